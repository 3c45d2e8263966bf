/*
 * Writes string values into the GaeaConfigInterface singleton and reads them back through it,
 * ConfigInterface and MainModuleInterface, expecting all three readers to see the same value. The
 * tests cover boolean parsing with defaults, a per-org key that overrides the module key, and
 * listeners filtered by key. tearDown writes null for both keys the tests set, so values do not
 * carry into later tests through the shared singleton.
 */
package com.alibaba.android.dingtalk.config.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.dingtalk.launcherbase.MainModuleInterface;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GaeaConfigInterfaceTest {

    @After
    public void tearDown() {
        GaeaConfigInterface.getInstance().updateString("im", "flag", null);
        GaeaConfigInterface.getInstance().updateString("im", "flag@7", null);
    }

    @Test
    public void setValuesReachEveryReaderAndNonBooleansGiveTheDefault() {
        GaeaConfigInterface.getInstance().updateString("im", "flag", "true");
        // The same "true" value reads as enabled through the static helper, ConfigInterface and
        // MainModuleInterface alike.
        assertTrue(GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "im", "flag", false));
        assertTrue(ConfigInterface.getInstance().isFeatureEnabled("im", "flag", false, true));
        assertTrue(MainModuleInterface.getInstance().getBoolean("im", "flag", false));
        // a value that is no boolean leaves the default
        GaeaConfigInterface.getInstance().updateString("im", "flag", "yes");
        // With "yes" stored, each call returns whatever default it passes: false here and true on
        // the next line.
        assertFalse(GaeaConfigInterface.getInstance().getBoolean("im", "flag", false));
        assertTrue(GaeaConfigInterface.getInstance().getBoolean("im", "flag", true));
    }

    @Test
    public void orgValueOverridesTheModuleValue() {
        GaeaConfigInterface config = GaeaConfigInterface.getInstance();
        config.updateString("im", "flag", "true");
        // The key "flag@7" holds the value for org 7 and wins over the module value "true".
        config.updateString("im", "flag@7", "false");
        assertFalse(config.getBooleanForOrg("im", "flag", 7, true));
        // Org 8 has no key of its own, so it falls back to the module value "true" instead of the
        // default false.
        assertTrue(config.getBooleanForOrg("im", "flag", 8, false));
    }

    @Test
    public void listenersHearTheirKeyOnly() {
        final List<String> heard = new ArrayList<>();
        // The listener is registered for "flag" only and records each value it hears.
        GaeaConfigInterface.getInstance().registerListener("im", "flag", (ns, key, value) -> heard.add(value));
        GaeaConfigInterface.getInstance().updateString("im", "other", "1");
        GaeaConfigInterface.getInstance().updateString("im", "flag", "false");
        // The update to "other" was not delivered, so exactly one value was heard.
        assertEquals(1, heard.size());
        assertEquals("false", heard.get(0));
    }
}
