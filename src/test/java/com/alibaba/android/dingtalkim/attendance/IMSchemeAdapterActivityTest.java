/*
 * Robolectric test that starts IMSchemeAdapterActivity with an https VIEW intent and checks the
 * dingtalk URI it opens before finishing. The expected URI keeps the incoming query parameters in
 * their order and then appends ddMode, containerType and page, which here equal hybridType and the
 * still-encoded pageUrl, followed by a miniAppId.
 */
package com.alibaba.android.dingtalkim.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IMSchemeAdapterActivityTest {

    @Test
    public void opensTheMiniAppUrlAndFinishes() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://im.example/open?pageUrl=a%2Fb&hybridType=web&im_open_hybrid_panel=1"));
        // Only create() runs, so the redirect and the finish must both already happen in onCreate.
        IMSchemeAdapterActivity activity = Robolectric.buildActivity(IMSchemeAdapterActivity.class, intent)
                .create().get();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("dingtalk://dingtalkclient/action/open_mini_app?pageUrl=a%2Fb&hybridType=web"
                + "&im_open_hybrid_panel=1&ddMode=float&containerType=web&page=a%2Fb&miniAppId=111",
                opened.getDataString());
        assertTrue(activity.isFinishing());
    }
}
