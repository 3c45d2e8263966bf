/*
 * Checks SoLoadManager's load cycle against the pwp_client library file in the app's dso folder.
 * loadSo starts a load and returns true, the outcome arrives once the main looper is idled, and
 * each state passes through stateListener. With no file, the load ends in LoadError. Once the file
 * exists, a retry reaches Loaded, and any later call returns false.
 */
package com.alibaba.android.projection.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SoLoadManagerTest {

    @Test
    public void missingLibraryFailsThenPresentLibraryLoadsOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SoLoadManager manager = new SoLoadManager(activity);
        final List<SoLoadManager.SoState> states = new ArrayList<>();
        manager.stateListener = states::add;

        assertTrue(manager.loadSo());
        ShadowLooper.idleMainLooper();
        assertEquals(SoLoadManager.SoState.LoadError, manager.state);

        File dso = new File(activity.getFilesDir(), "dso");
        dso.mkdirs();
        new File(dso, System.mapLibraryName("pwp_client")).createNewFile();
        // After LoadError, a new call is accepted again.
        assertTrue(manager.loadSo());
        ShadowLooper.idleMainLooper();
        assertFalse(manager.loadSo());
        assertEquals(SoLoadManager.SoState.Loaded, manager.state);
        // Each attempt reports Loading before its outcome.
        assertEquals("[Loading, LoadError, Loading, Loaded]", states.toString());
    }
}
