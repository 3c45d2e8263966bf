/*
 * Sends feedback through AdRVEPlugin's two bridge methods and checks both the answers handed to
 * the callback and what the local feedback server recorded. A request without an objectId gets
 * error 2 back. A valid request through cdpFeedbackForServer, with spaceInfo given as a JSON
 * string, reaches the server and answers success. A request for an unseeded space code still
 * reaches the server but answers success false. answers is filled from the callbacks, and
 * awaitAnswers pumps the main looper until the expected count arrives.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.cdp.biz.rpc.space.LocalSpaceServer;
import com.alipay.cdp.biz.rpc.space.feedback.SpaceFeedbackFacade;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceInfoPB;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdRVEPluginTest {

    /**
     * Collects every callback answer in arrival order; the indexes 0 to 2 match the three calls in
     * turn.
     */
    private final List<JSONObject> answers = new ArrayList<>();

    @Test
    public void feedbackReachesTheServerThroughTheRegisteredServiceAndBadParamsAreRefused() throws Exception {
        RpcService rpc = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        LocalSpaceServer server = (LocalSpaceServer) rpc.getRpcProxy(SpaceFeedbackFacade.class);
        SpaceInfoPB space = new SpaceInfoPB();
        space.spaceCode = "HOME_BANNER";
        server.spaces.put(space.spaceCode, space);
        AdRVEPlugin plugin = new AdRVEPlugin();

        // No objectId is given, and the answer with error 2 is already there when checked, without
        // any waiting.
        plugin.cdpFeedback(null, JSON.parseObject("{\"spaceCode\":\"HOME_BANNER\",\"behavior\":\"CLOSE\"}"), answers::add);
        assertEquals(2, answers.get(0).getIntValue("error"));

        // Recorded so the checks below look only at the feedbacks this test added.
        int before = server.feedbacks.size();
        // The service sends each feedback on the IO pool, so two calls made at once may reach the server in either
        // order: each call waits for its own answer before the next is made.
        plugin.cdpFeedbackForServer(null, JSON.parseObject(
                "{\"spaceInfo\":\"{\\\"spaceCode\\\":\\\"HOME_BANNER\\\"}\",\"objectId\":\"o1\",\"behavior\":\"CLOSE\"}"),
                answers::add);
        awaitAnswers(2);
        // GONE isn't in server.spaces, yet the feedback is still expected to be stored.
        plugin.cdpFeedback(null, JSON.parseObject("{\"spaceCode\":\"GONE\",\"objectId\":\"o2\",\"behavior\":\"CLOSE\"}"),
                answers::add);
        awaitAnswers(3);
        // Both feedbacks reach the server in call order, including the one for GONE.
        assertEquals(before + 2, server.feedbacks.size());
        assertEquals("o1", server.feedbacks.get(before).objectId);
        assertEquals("HOME_BANNER", server.feedbacks.get(before).spaceCode);
        assertEquals("o2", server.feedbacks.get(before + 1).objectId);
        assertEquals(Boolean.TRUE, answers.get(1).getBoolean("success"));
        assertFalse(answers.get(1).containsKey("error"));
        // The GONE request answers success false even though its feedback was stored.
        assertEquals(Boolean.FALSE, answers.get(2).getBoolean("success"));
    }

    /**
     * Polls up to 500 rounds of 20 ms, then asserts the exact count, so an extra answer fails the
     * check just as a missing one does.
     */
    private void awaitAnswers(int count) throws InterruptedException {
        for (int i = 0; i < 500 && answers.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, answers.size());
    }
}
