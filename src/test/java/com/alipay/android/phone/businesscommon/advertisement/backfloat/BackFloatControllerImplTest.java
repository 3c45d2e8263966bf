package com.alipay.android.phone.businesscommon.advertisement.backfloat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.alibaba.ariver.app.api.App;
import com.alipay.android.phone.businesscommon.advertisement.impl.BackFloatViewMgr;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.api.H5Page;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackFloatControllerImplTest {

    @Test
    public void theBackFloatOfAResumedTinyAppGoesBackToItsMainPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        BackFloatController controller = new BackFloatControllerImpl();
        BackFloatViewMgr.getInstance().checkAndShowForTinyAppResume(
                new H5Page(new App("2021", "tiny", null), "https://a/tiny", activity, null));
        assertFalse(controller.hasPage());
        assertEquals(1, controller.getDismissCode());

        Bundle start = new Bundle();
        start.putString("backAppId", "20000067");
        start.putString("backUrl", "https://a/main");
        BackFloatViewMgr.getInstance().checkAndShowForTinyAppResume(
                new H5Page(new App("2021", "tiny", start), "https://a/tiny", activity, null));
        assertTrue(controller.hasPage());
        assertEquals(0, controller.getDismissCode());
        assertEquals("https://a/main", controller.getMainPageInfo().url);
        int floats = content.getChildCount();

        content.getChildAt(floats - 1).performClick();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Object[] started = context.startedApps.get(context.startedApps.size() - 1);
        assertEquals("20000067", started[1]);
        assertEquals("https://a/main", ((Bundle) started[2]).getString("url"));
        assertEquals(floats - 1, content.getChildCount());
        assertNull(controller.getMainPageInfo());
        assertEquals(1, controller.getDismissCode());
    }
}
