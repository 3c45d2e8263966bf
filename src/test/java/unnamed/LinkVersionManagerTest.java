/*
 * Drives the shared LinkVersionManager through the remote-config switch. A registered "feed"
 * callback must receive the newer feed version, and the total version must reach both the manager
 * field and the preferences. The stub service holds the versions for user 42, and each change to
 * "link_version_common" makes the manager query them again. The test reads the results right after
 * each config update, so it depends on the query and the callbacks finishing inside updateString.
 * A second change with the same versions must not call the callback again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.dingtalk.circle.profession.idl.service.LinkVersionService;
import com.alibaba.android.dingtalk.circlebase.linkversion.model.LinkAllVersionsObject;
import com.alibaba.android.dingtalk.circlebase.linkversion.model.LinkVersionObject;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LinkVersionManagerTest {

    @After
    public void tearDown() {
        // Setting the v2 switch back to null keeps it from staying on for later tests that share
        // the config singleton.
        GaeaConfigInterface.getInstance().updateString("circle", "enable_link_version_v2_android", null);
    }

    /**
     * Builds a bare version entry with only the biz name and the number set.
     */
    private static LinkVersionObject version(String biz, long value) {
        LinkVersionObject version = new LinkVersionObject();
        version.versionBiz = biz;
        version.version = value;
        return version;
    }

    @Test
    public void aNewerTargetInTheConfigQueriesAndTellsTheNewerBiz() {
        LinkVersionManager manager = LinkVersionManager.getInstance();
        // Must equal the user id the service stub is keyed with below; otherwise the query finds
        // no versions.
        manager.userId = 42L;
        List<LinkVersionObject> updates = new ArrayList<>();
        // Only "feed" is registered, so the "mail" entry is never passed to a callback.
        manager.registerCallback("feed", updates::add);

        LinkAllVersionsObject versions = new LinkAllVersionsObject();
        versions.totalVersion = version("total", 5);
        versions.bizVersions = Arrays.asList(version("feed", 3), version("mail", 1));
        LinkVersionService.getInstance().putVersions(42L, versions);

        GaeaConfigInterface config = GaeaConfigInterface.getInstance();
        // The switch has to be on before the common key changes, because only that change is
        // expected to start the query.
        config.updateString("circle", "enable_link_version_v2_android", "true");
        config.updateString("circle", "link_version_common", "7");
        assertEquals(5L, manager.totalVersion);
        assertEquals(5L, PrefUtils2.getLong("pre_key_link_version_total_version"));
        // One call, for "feed" at version 3. "mail" at 1 has no callback, and the total of 5 goes
        // to the field and the preferences, not to the callback.
        assertEquals(1, updates.size());
        assertEquals(3L, updates.get(0).version);

        // The same versions again are not newer: nobody is told.
        config.updateString("circle", "link_version_common", "8");
        assertEquals(1, updates.size());
    }
}
