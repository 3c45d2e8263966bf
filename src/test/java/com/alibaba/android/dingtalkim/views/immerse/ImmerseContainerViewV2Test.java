/*
 * Robolectric tests of ImmerseContainerViewV2, which shows a mini-app page in a sheet over an
 * activity. The show helper gives a FragmentActivity a content frame carrying the base UI content
 * id and then calls show with a uri; the uri's query sets the sheet's default height and whether
 * scrolling is off. A local broadcast with action_on_activity_result is passed on to the
 * container's delegate until close clears the delegate or the host's destroy drops the activity.
 */
package com.alibaba.android.dingtalkim.views.immerse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.FrameLayout;

import com.alibaba.lightapp.runtime.immerse.IImmerseCtnrDelegate;
import com.alibaba.lightapp.runtime.immerse.IImmerseNavUICallback;
import com.uc.webview.export.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.DisplayUtils;
import unnamed.R;

/** The immersive container: its sheet's height from the uri, and activity results relayed to the page until the host goes. */
@RunWith(RobolectricTestRunner.class)
public class ImmerseContainerViewV2Test {

    /** The page the mini-app runtime hands in; it keeps the last activity result. */
    static class Page implements IImmerseCtnrDelegate {
        /**
         * The last request code passed in, so the test can see which broadcast reached the page.
         */
        int requestCode;
        int closes;

        @Override public void commmitView(Activity activity, int containerId, String tag) { }
        @Override public void setImmerseCtnrUICallback(IImmerseNavUICallback callback) { }
        @Override public WebView getImmerseWebView() { return null; }
        @Override public void handleClose() { closes++; }
        @Override public int getCtnrNavBarBackgroundColor() { return 0; }
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { this.requestCode = requestCode; }
    }

    private ImmerseContainerViewV2 show(FragmentActivity activity, String uri) {
        FrameLayout content = new FrameLayout(activity);
        // The frame gets the base UI activity content id before show runs.
        content.setId(R.id.ui_common_base_ui_activity_content);
        activity.setContentView(content);
        ImmerseContainerViewV2 container = new ImmerseContainerViewV2();
        container.show(activity, Uri.parse(uri));
        return container;
    }

    @Test
    public void theUriSetsTheSheetsHeightAndScrolling() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int screen = DisplayUtils.getScreenHeight(activity);
        // panelHeight=semi wins over mobileHeight=full here and gives half the screen;
        // android_scroll=false turns scrolling off.
        ImmerseContainerViewV2 semi = show(activity, "https://applink.example/page?panelHeight=semi&mobileHeight=full&android_scroll=false");
        assertEquals(screen / 2, semi.defaultHeight);
        assertTrue(semi.scrollDisabled);
        // With no panelHeight, mobileHeight=percent50 also gives half the screen;
        // android_scroll=no does not turn scrolling off.
        ImmerseContainerViewV2 mobile = show(activity, "https://applink.example/page?mobileHeight=percent50&android_scroll=no");
        assertEquals(screen / 2, mobile.defaultHeight);
        assertFalse(mobile.scrollDisabled);
        ImmerseContainerViewV2 other = show(activity, "https://applink.example/page?panelHeight=full");
        // panelHeight=full gives 0.83 of the screen, truncated to an int; on a 1920 pixel screen
        // that is 1593.6, so 1593.
        assertEquals((int) (0.83f * screen), other.defaultHeight);
        // The runtime here has no immersive page, so no sheet shows.
        assertFalse(other.sheet.isShowing());
    }

    @Test
    public void activityResultsReachThePageUntilTheHostIsDestroyed() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        ImmerseContainerViewV2 container = show(activity, "https://applink.example/page");
        Page page = new Page();
        // The test's Page is set as delegate by hand so the codes in the broadcast can be read
        // back.
        container.delegate = page;
        // sendBroadcastSync delivers at once, so request code 7 can be checked on the next line.
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(new Intent("action_on_activity_result")
                .putExtra("intent_key_request_code", 7).putExtra("intent_key_result_code", Activity.RESULT_OK));
        assertEquals(7, page.requestCode);

        // close clears the delegate; it is then set back so the check after destroy tests the
        // host's destroy on its own.
        container.close();
        assertNull(container.delegate);
        container.delegate = page;
        controller.destroy();
        // After the host is destroyed, the broadcast with code 8 must not reach the page, which
        // still holds 7.
        assertNull(container.activity);
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(new Intent("action_on_activity_result")
                .putExtra("intent_key_request_code", 8));
        assertEquals(7, page.requestCode);
    }
}
