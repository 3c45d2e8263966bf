/*
 * Checks how ConfigModel.Companion.fromConfig builds a model from a Context and a GaeaConfig: the
 * uid comes from the config, the version from the installed package info, and the os is fixed at
 * Android.
 */
package com.alibaba.dingtalk.gaea.config.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GaeaConfig;

@RunWith(RobolectricTestRunner.class)
public class ConfigModelTest {

    @Test
    public void modelTakesUidFromConfigAndVersionFromTheInstalledPackage() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's mutable package info sets the versionName that fromConfig should read back
        // through the package manager.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "7.6.5";

        ConfigModel model = ConfigModel.Companion.fromConfig(app, new GaeaConfig("1001"));
        assertEquals("7.6.5", model.getAppVersion());
        assertEquals("1001", model.getUid());
        assertEquals("Android", model.getOs());

        // A null Context yields an empty version string rather than a failure, while a null config
        // yields no model at all.
        assertEquals("", ConfigModel.Companion.fromConfig(null, new GaeaConfig("1001")).getAppVersion());
        assertNull(ConfigModel.Companion.fromConfig(app, null));
    }
}
