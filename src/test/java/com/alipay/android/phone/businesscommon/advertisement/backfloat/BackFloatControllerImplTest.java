/*
 * Checks the back float for a resumed tiny app that was started with backAppId and backUrl. The
 * float must appear over the activity's content, and BackFloatControllerImpl must report a page
 * with dismiss code 0. Clicking the float must start the back app with the back URL, remove the
 * float, and change the dismiss code to 1.
 */
package com.alipay.android.phone.businesscommon.advertisement.backfloat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.alibaba.ariver.app.api.App;
import com.alipay.android.phone.businesscommon.advertisement.impl.BackFloatViewMgr;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Page;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackFloatControllerImplTest {

    @Test
    public void theBackFloatOfAResumedTinyAppGoesBackToItsMainPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        Bundle start = new Bundle();
        start.putString("backAppId", "20000067");
        start.putString("backUrl", "https://a/main");
        BackFloatViewMgr.getInstance().checkAndShowForTinyAppResume(
                new H5Page(new App("2021", "tiny", start), "https://a/tiny", activity, null));
        BackFloatController controller = new BackFloatControllerImpl();
        assertTrue(controller.hasPage());
        assertEquals(0, controller.getDismissCode());

        // The float is the last child added to the content view, so clicking it does what a user's
        // tap would.
        content.getChildAt(content.getChildCount() - 1).performClick();
        // startedApps keeps launches in order, so the last entry comes from this click; its second
        // element is the app id and its third the start bundle.
        List<Object[]> started = LauncherApplicationAgent.getInstance().getMicroApplicationContext().startedApps;
        assertEquals("20000067", started.get(started.size() - 1)[1]);
        assertEquals("https://a/main", ((Bundle) started.get(started.size() - 1)[2]).getString("url"));
        // After the click the content view must be empty again, meaning the float removed itself.
        assertEquals(0, content.getChildCount());
        assertEquals(1, controller.getDismissCode());
    }
}
