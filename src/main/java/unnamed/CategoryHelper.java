/*
 * Builds a two-entry map with a content category's id and name, for tracking in the category's
 * feed.
 */
package unnamed;

import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A content category's properties, as its feed tracks them.
 */
public final class CategoryHelper {

    public static Map<String, String> getCategoryConfig(ContentCategoryObject category) {
        Map<String, String> config = new HashMap<>(2);
        // A null id or name becomes an empty string, so both keys are always present.
        config.put("cid", category.categoryId == null ? "" : category.categoryId);
        config.put("category_name", category.name == null ? "" : category.name);
        return config;
    }
}
