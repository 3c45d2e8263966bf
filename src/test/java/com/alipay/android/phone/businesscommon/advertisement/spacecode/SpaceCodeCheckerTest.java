/*
 * Feeds SpaceCodeChecker two cdpcode payloads, one the local server knows and one it doesn't. It
 * expects an APAdvertisementView tagged with the known code to appear in the activity's content
 * view. The view is added later, so the test pumps the main looper until the tag shows up or about
 * two seconds pass. It also checks that the shown code counts as a dynamic space, and that
 * isMatchDecision answers false for "match_decision".
 */
package com.alipay.android.phone.businesscommon.advertisement.spacecode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.util.SpaceUtils;
import com.alipay.cdp.biz.rpc.space.LocalSpaceServer;
import com.alipay.cdp.biz.rpc.space.query.SpaceQueryFacade;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceInfoPB;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpaceCodeCheckerTest {

    @Test
    public void aCdpCodeShowsTheServersSpaceOnTheTopActivity() throws Exception {
        RpcService rpc = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        SpaceInfoPB space = new SpaceInfoPB();
        space.spaceCode = "PAY_RESULT_FLOAT";
        ((LocalSpaceServer) rpc.getRpcProxy(SpaceQueryFacade.class)).spaces.put(space.spaceCode, space);
        // No activity is handed to the checker. The test expects the view in this one, the most
        // recently set-up activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);

        // This code is not in the server's spaces, so no view with its tag should appear.
        SpaceCodeChecker.getInstance().handleSpaceCode(JSON.parseObject("{\"cdpcode\":\"NOT_ON_SERVER\"}"));
        SpaceCodeChecker.getInstance().handleSpaceCode(JSON.parseObject("{\"cdpcode\":\"PAY_RESULT_FLOAT\"}"));
        // Only the known code's tag is watched, since the unknown one never produces a view.
        for (int i = 0; i < 100 && content.findViewWithTag("PAY_RESULT_FLOAT") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(content.findViewWithTag("PAY_RESULT_FLOAT") instanceof APAdvertisementView);
        assertNull(content.findViewWithTag("NOT_ON_SERVER"));
        // After handling, PAY_RESULT_FLOAT counts as a dynamic space.
        assertTrue(SpaceUtils.isDynamicSpace("PAY_RESULT_FLOAT"));
        assertFalse(SpaceCodeChecker.getInstance().isMatchDecision("match_decision"));
    }
}
