/*
 * Checks that showHintForApi, on a geolocation API call, replaces the title bar's more-button text
 * with the location icon and animates it, then restores the more icon at full opacity once time
 * has passed.
 */
package com.alibaba.lightapp.runtime.miniapp.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import dingtalk.alipay.mobile.h5container.api.H5Event;
import dingtalk.alipay.mobile.h5container.api.H5Page;
import dingtalk.alipay.mobile.nebula.view.H5TitleView;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class MiniAppPermissionHintManagerTest {

    @Test
    public void locationApiBlinksTheHintOnTheMoreButtonThenRestoresIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        H5TitleView titleBar = new H5TitleView(activity);
        activity.setContentView(titleBar.getContentView());
        Bundle params = new Bundle();
        params.putString("appId", "2021001");
        // The event's page is built from params holding the app id and from the title view whose
        // more_text view is checked.
        H5Event event = new H5Event("getLocation", new H5Page(params, titleBar), null);
        TextView more = titleBar.getContentView().findViewById(R.id.more_text);

        MiniAppPermissionHintManager.getInstance().showHintForApi(event, "device.geolocation", "get");
        assertEquals(activity.getString(R.string.icon_orientation_fill), more.getText().toString());
        assertNotNull(more.getAnimation());

        // Twenty steps of 100 ms move the main looper two seconds ahead so the delayed restore can
        // run.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(activity.getString(R.string.icon_miniapps_more), more.getText().toString());
        assertEquals(1f, more.getAlpha(), 0f);
    }
}
