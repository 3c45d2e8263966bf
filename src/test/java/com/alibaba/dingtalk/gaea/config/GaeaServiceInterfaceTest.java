/*
 * Checks that GaeaServiceInterface.getInterfaceImpl returns an instance registered in the
 * ServiceLocator for its class, not its own default instance.
 */
package com.alibaba.dingtalk.gaea.config;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class GaeaServiceInterfaceTest {

    @Test
    public void aRegisteredImplementationIsServedInsteadOfTheBase() {
        GaeaServiceInterface registered = new GaeaServiceInterface();
        // Before registration the lookup must return some other instance, so the later assertSame
        // shows that the registration changed the result.
        assertNotSame(registered, GaeaServiceInterface.getInterfaceImpl());

        ServiceLocator.get().register(GaeaServiceInterface.class, registered);

        assertSame(registered, GaeaServiceInterface.getInterfaceImpl());
    }
}
