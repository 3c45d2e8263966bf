/*
 * Checks that SubPackageHelper.applyMetaDataPackageUrls swaps each row's package_url for its
 * "main" sub-package URL only while a remote switch is on, and otherwise returns the input string
 * itself. The switch is global config in the lightapp group, so tearDown clears it after each test
 * to keep it out of later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.lightapp.runtime.miniapp.rpc.model.MiniAppMetaDataQueryModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubPackageHelperTest {

    /**
     * App a has a sub_packages map with a main entry and app b has none, so only a's URL should
     * change.
     */
    private static final String ROWS = "[{\"app_id\":\"a\",\"package_url\":\"https://cdn.example/a.amr\","
            + "\"sub_packages\":{\"main\":\"https://cdn.example/a-main.amr\"}},"
            + "{\"app_id\":\"b\",\"package_url\":\"https://cdn.example/b.amr\"}]";
    /**
     * One empty query model per JSON row; the list length is what the last assertion varies.
     */
    private final List<MiniAppMetaDataQueryModel> models = Arrays.asList(new MiniAppMetaDataQueryModel(), new MiniAppMetaDataQueryModel());

    @After
    public void tearDown() {
        GaeaConfigInterface.getInstance().updateString("lightapp", "ga_5115x_sub_pkg_metainfo_v3", null);
    }

    @Test
    public void withTheSwitchOnAPackageUrlBecomesItsMainSubPackage() {
        // With the switch unset, the helper returns the very same string, checked by identity
        // rather than equality.
        assertSame(ROWS, SubPackageHelper.applyMetaDataPackageUrls(models, ROWS));
        GaeaConfigInterface.getInstance().updateString("lightapp", "ga_5115x_sub_pkg_metainfo_v3", "true");

        JSONArray rows = JSONArray.parseArray(SubPackageHelper.applyMetaDataPackageUrls(models, ROWS));
        assertEquals("https://cdn.example/a-main.amr", rows.getJSONObject(0).getString("package_url"));
        assertEquals("https://cdn.example/b.amr", rows.getJSONObject(1).getString("package_url"));
        // With one model for two rows, the input comes back untouched even though the switch is
        // on.
        assertSame(ROWS, SubPackageHelper.applyMetaDataPackageUrls(models.subList(0, 1), ROWS));
    }
}
