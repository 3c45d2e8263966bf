/*
 * Checks that H5DynamicViewMgr removes a dynamic space's view once the page moves to a URL other
 * than the one the view was added for. This applies to space codes listed in the
 * CDP_SUPPORT_CLEAR_DYNAMICSPACE config, which CdpConfig reads as a comma-separated list. The test
 * also checks that SpaceAnimator's up_down enter animation lasts 500 ms.
 */
package com.alipay.android.phone.businesscommon.advertisement.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.helper.CdpConfig;
import com.alipay.android.phone.businesscommon.advertisement.helper.SpaceAnimator;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class H5DynamicViewMgrTest {

    @Test
    public void aConfiguredSpaceIsRemovedWhenThePageMovesToAnotherUrl() {
        ConfigService config = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        config.saveConfig("CDP_SUPPORT_CLEAR_DYNAMICSPACE", "H5_FLOAT,H5_TOP");
        // The comma-separated value must split into the two codes, in order.
        assertEquals(Arrays.asList("H5_FLOAT", "H5_TOP"), CdpConfig.getSupportClearDynamicSpaces());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View adView = new View(activity);
        // The view is found later only by this tag, which matches the space code.
        adView.setTag("H5_FLOAT");
        content.addView(adView);
        SpaceInfo spaceInfo = new SpaceInfo();
        spaceInfo.spaceCode = "H5_FLOAT";
        spaceInfo.extInfo = Collections.singletonMap("ANIMATION_TYPE", "up_down");
        SpaceAnimator.startEnterAnimation(activity, adView, spaceInfo);
        assertEquals(500L, adView.getAnimation().getDuration());

        // Registers the space under page1 for this activity.
        H5DynamicViewMgr.addDynamicInfo(activity, "https://a.example/page1", "H5_FLOAT", spaceInfo);
        H5DynamicViewMgr.clearDynamicViewsExcept("https://a.example/page1");
        // Clearing everything except page1 must keep the view, because it belongs to page1.
        assertNotNull(content.findViewWithTag("H5_FLOAT"));
        H5DynamicViewMgr.clearDynamicViewsExcept("https://a.example/page2");
        // Clearing everything except page2 must remove it from the content view.
        assertNull(content.findViewWithTag("H5_FLOAT"));
        // Resets the config so that later tests see no clearable spaces.
        config.saveConfig("CDP_SUPPORT_CLEAR_DYNAMICSPACE", null);
    }
}
