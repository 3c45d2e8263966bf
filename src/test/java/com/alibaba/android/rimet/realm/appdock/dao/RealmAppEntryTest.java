/*
 * Checks, as a plain JUnit test, that a RealmAppEntry filled from a RealmAppModel converts back
 * with its fields intact and also yields a top tab. The entry's i18nName and appType are set after
 * fillWith.
 */
package com.alibaba.android.rimet.realm.appdock.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.rimet.realm.model.RealmAppModel;
import com.alibaba.android.rimet.realm.model.ShortcutBarAppTopTabModel;

import org.junit.Test;

public class RealmAppEntryTest {

    @Test
    public void dockAppRoundTripsAndBecomesATopTab() {
        RealmAppModel app = new RealmAppModel();
        app.appId = "a1";
        app.name = "Approvals";
        app.actionUri = "dingtalk://approve";
        app.defaultSelected = true;
        app.isStickOnTab = false;
        RealmAppEntry entry = new RealmAppEntry().fillWith(app);
        // i18nName is JSON keyed by language, and toTopTab reads it back as the title map.
        entry.i18nName = "{\"en\":\"Approvals\"}";
        entry.appType = 3;

        RealmAppModel back = entry.toRealmAppModel();
        assertEquals("dingtalk://approve", back.actionUri);
        assertTrue(back.defaultSelected);
        assertFalse(back.isStickOnTab());

        ShortcutBarAppTopTabModel tab = entry.toTopTab();
        // appId becomes the tab's appInfoId.
        assertEquals("a1", tab.appInfoId);
        assertEquals("Approvals", tab.title.get("en"));
        assertEquals(3, tab.appType);
    }
}
