/*
 * Checks that TemplateManagerFactory builds a TemplateManagerV2 when called with the application
 * and null as its second argument, with no switch set.
 */
package com.alipay.mobile.fortunealertsdk.containermix.template;

import static org.junit.Assert.assertTrue;

import com.alipay.mobile.fortunealertsdk.containermix.template.impl.TemplateManagerV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TemplateManagerFactoryTest {

    @Test
    public void theV2ManagerIsMadeUnlessItsDisableSwitchIsOn() {
        assertTrue(TemplateManagerFactory.create(RuntimeEnvironment.getApplication(), null) instanceof TemplateManagerV2);
    }
}
