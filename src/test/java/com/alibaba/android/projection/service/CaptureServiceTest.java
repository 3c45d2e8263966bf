/*
 * Checks that CaptureService, started with a consent Intent but no accepted projection, still goes
 * to the foreground with notification id 2001 and then stops itself.
 */
package com.alibaba.android.projection.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureServiceTest {

    @Test
    public void consentWithoutAnAcceptedProjectionStopsTheServiceAfterGoingToTheForeground() {
        // The consent result travels in the "data" extra.
        Intent start = new Intent().putExtra("data", new Intent("consent"));
        CaptureService service = Robolectric.buildService(CaptureService.class, start).create().startCommand(0, 1).get();
        assertEquals(2001, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
