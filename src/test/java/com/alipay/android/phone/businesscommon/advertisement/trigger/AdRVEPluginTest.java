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

        plugin.cdpFeedback(null, JSON.parseObject("{\"spaceCode\":\"HOME_BANNER\",\"behavior\":\"CLOSE\"}"), answers::add);
        assertEquals(2, answers.get(0).getIntValue("error"));

        plugin.cdpFeedbackForServer(null, JSON.parseObject(
                "{\"spaceInfo\":\"{\\\"spaceCode\\\":\\\"HOME_BANNER\\\"}\",\"objectId\":\"o1\",\"behavior\":\"CLOSE\"}"),
                answers::add);
        plugin.cdpFeedback(null, JSON.parseObject("{\"spaceCode\":\"GONE\",\"objectId\":\"o2\",\"behavior\":\"CLOSE\"}"),
                answers::add);
        for (int i = 0; i < 100 && answers.size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, server.feedbacks.size());
        assertEquals("o1", server.feedbacks.get(0).objectId);
        List<Boolean> results = new ArrayList<>();
        results.add(answers.get(1).getBoolean("success"));
        results.add(answers.get(2).getBoolean("success"));
        assertEquals(1, results.stream().filter(Boolean::booleanValue).count());
        assertFalse(answers.get(1).containsKey("error"));
    }
}
