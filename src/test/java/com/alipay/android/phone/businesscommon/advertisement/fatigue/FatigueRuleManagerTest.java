/*
 * Checks FatigueRuleManager's rule fetch and per-user space mapping against the local RPC server.
 * Before init, the SPLASH space maps to no rules. After ensureInit, a mapping from SPLASH to rule
 * r1 must resolve to that rule, and AdDataManager must hold the same rule list. Switching to
 * another user clears the mapping, and switching back restores it, so mappings are kept per user.
 */
package com.alipay.android.phone.businesscommon.advertisement.fatigue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.wukong.auth.AuthService;
import com.alipay.android.phone.businesscommon.advertisement.data.AdDataManager;
import com.alipay.cdp.biz.rpc.space.LocalSpaceServer;
import com.alipay.cdp.biz.rpc.space.query.SpaceFatigueQueryFacade;
import com.alipay.cdp.common.service.facade.space.domain.pb.FatigueRulePB;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FatigueRuleManagerTest {

    @Test
    public void aNewerRuleVersionIsFetchedAndCachedAndEachUserKeepsItsSpaceMapping() throws Exception {
        MicroApplicationContext framework = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        LocalSpaceServer server = (LocalSpaceServer) ((RpcService) framework
                .findServiceByInterface(RpcService.class.getName())).getRpcProxy(SpaceFatigueQueryFacade.class);
        FatigueRulePB rule = new FatigueRulePB();
        rule.ruleId = "r1";
        server.fatigueRules.add(rule);
        ((ConfigService) framework.findServiceByInterface(ConfigService.class.getName())).saveConfig("CDP_UPDATE_FATIGUE", "3");
        AuthService.getInstance().login("+86-13800000011");
        FatigueRuleManager manager = FatigueRuleManager.getInstance();
        // With no mapping yet the list is empty rather than null, since isEmpty is called on it.
        assertTrue(manager.getFatigueRuleList2("SPLASH").isEmpty());

        manager.ensureInit();
        // The mapping value is a JSON array of rule ids, which getFatigueRuleList2 resolves into
        // the fetched rule objects.
        manager.updateRuleMapping(Collections.singletonMap("SPLASH", "[\"r1\"]"), Collections.singletonList("SPLASH"));
        assertEquals("r1", manager.getFatigueRuleList2("SPLASH").get(0).ruleId);
        assertEquals("r1", AdDataManager.getInstance().getFatigueRuleList().get(0).ruleId);

        AuthService.getInstance().login("+86-13800000012");
        // The test calls onSwitchUser after each login; the manager then answers only for the user
        // now signed in.
        manager.onSwitchUser();
        assertTrue(manager.getFatigueRuleList2("SPLASH").isEmpty());
        AuthService.getInstance().login("+86-13800000011");
        manager.onSwitchUser();
        assertEquals("r1", manager.getFatigueRuleList2("SPLASH").get(0).ruleId);
    }
}
