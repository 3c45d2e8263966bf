/*
 * Seeds the local space server with one space and one fatigue rule, then queries through
 * SpaceRpcService and checks that the answers come back as domain models converted from the PB
 * types. The request carries a trace id in its extInfo, and that id must appear as the biz log of
 * the RPC invoke context for the server proxy. The initial space and fatigue queries are checked
 * against the same seeded data.
 */
package com.alipay.android.phone.businesscommon.advertisement.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.cdp.biz.rpc.space.LocalSpaceServer;
import com.alipay.cdp.biz.rpc.space.query.SpaceQueryFacade;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryResult;
import com.alipay.cdp.common.service.facade.space.domain.pb.FatigueRulePB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceInfoPB;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SpaceRpcServiceTest {

    @Test
    public void queriesCarryTheTraceIdAndComeBackAsDomainModels() {
        RpcService rpc = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        LocalSpaceServer server = (LocalSpaceServer) rpc.getRpcProxy(SpaceQueryFacade.class);
        SpaceInfoPB space = new SpaceInfoPB();
        space.spaceCode = "MY_TOP";
        space.extInfo = Collections.singletonMap("ANIMATION_TYPE", "up_down");
        // Spaces are keyed by space code. Only MY_TOP is seeded, so NONE in the request has
        // nothing to return.
        server.spaces.put(space.spaceCode, space);
        FatigueRulePB rule = new FatigueRulePB();
        rule.ruleId = "r1";
        server.fatigueRules.add(rule);

        SpaceRpcService service = new SpaceRpcService();
        SpaceQueryReq req = new SpaceQueryReq();
        req.spaceCodeList = Arrays.asList("MY_TOP", "NONE");
        req.extInfo = Collections.singletonMap("trace_id", "t-42");
        SpaceQueryResult result = service.queryBySpaceCode(req);
        assertTrue(result.success);
        // Asking for MY_TOP and NONE yields exactly one space: the unknown code is left out rather
        // than returned as an empty entry, and the call still counts as a success.
        assertEquals(1, result.spaceInfoList.size());
        // extInfo carries over from SpaceInfoPB to the domain SpaceInfo.
        assertEquals("up_down", result.spaceInfoList.get(0).extInfo.get("ANIMATION_TYPE"));
        // The trace_id value t-42 from the request's extInfo is expected as the biz log on this
        // proxy's invoke context.
        assertEquals("t-42", rpc.getRpcInvokeContext(server).getBizLog());
        // anyMatch is used, so other spaces in the initial list don't fail the check; only the
        // presence of MY_TOP matters.
        assertTrue(service.initialSpaceInfo().spaceInfoList.stream().anyMatch(s -> "MY_TOP".equals(s.spaceCode)));
        assertEquals("r1", service.initialFatigueInfo().fatigueRuleList.get(0).ruleId);
    }
}
