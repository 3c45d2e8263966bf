/*
 * Tells whether a dentry model is a folder by its type string, treating a null model as not a
 * folder.
 */
package unnamed;

import com.alibaba.alimei.cspace.model.DentryModel;

public final class DentryModelUtils {
    private DentryModelUtils() {
    }

    public static boolean isFolder(DentryModel model) {
        return model != null && "folder".equals(model.getType());
    }
}
