/*
 * Gets the GaeaServiceInterface from its static accessor and checks that it is
 * GaeaServiceInterfaceImpl. A change listener on im/banner_tip is expected to hear the update
 * before the update's own success callback runs. Updated values then read back through getString
 * and getBoolean, including the overloads that take an extra long argument, and a key never set
 * returns the caller's default.
 */
package com.alibaba.dingtalk.gaea.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GaeaServiceInterfaceImplTest {

    @Test
    public void afterTheStartAnUpdateReadsBackAndItsListenersHearOfIt() {
        GaeaServiceInterface service = GaeaServiceInterface.getInterfaceImpl();
        assertTrue(service instanceof GaeaServiceInterfaceImpl);
        final List<String> heard = new ArrayList<>();
        // The listener is registered before the update so that it hears it, and it records each
        // change as namespace/key=value.
        service.addConfigChangeListener("im", "banner_tip", new ConfigChangeListener() {
            @Override
            public void onChanged(String namespace, String key, String value) {
                heard.add(namespace + "/" + key + "=" + value);
            }
        });

        service.updateString("im", "banner_tip", "welcome", new ConfigUpdateResultListener() {
            @Override
            public void onSuccess() {
                heard.add("success");
            }

            @Override
            public void onFail(String code, String desc) {
                heard.add("fail " + code);
            }
        });
        // A null result listener is passed, and nothing listens on banner_on, so this update adds
        // nothing to heard.
        service.updateBoolean("im", "banner_on", true, null);

        // Exactly two entries, in this order: the change listener fires before onSuccess, onFail
        // never runs, and both happen before updateString returns.
        assertEquals(Arrays.asList("im/banner_tip=welcome", "success"), heard);
        assertEquals("welcome", service.getString("im", "banner_tip", "none"));
        // The overload with the extra long argument is expected to return the same stored value.
        assertEquals("welcome", service.getString("im", "banner_tip", 42L, "none"));
        assertTrue(service.getBoolean("im", "banner_on", 42L, false));
        // A key that was never set falls back to the default the caller passes.
        assertEquals("none", service.getString("im", "never_set", "none"));
    }
}
