// Stand-in for the mPaaS RPC service: hands out the local stand-in behind each RPC interface (the ad server's three
// space interfaces are one LocalSpaceServer, the creative server's one LocalCreativeServer) and an invoke context
// per proxy that keeps its biz log.
package com.alipay.mobile.framework.service.common;

import com.alipay.cdp.biz.rpc.space.LocalSpaceServer;
import com.alipay.cdp.biz.rpc.space.feedback.SpaceFeedbackFacade;
import com.alipay.cdp.biz.rpc.space.query.SpaceFatigueQueryFacade;
import com.alipay.cdp.biz.rpc.space.query.SpaceQueryFacade;
import com.alipay.mobile.framework.service.CommonService;
import com.alipay.ucdp.biz.rpc.CreativeDataService;
import com.alipay.ucdp.biz.rpc.LocalCreativeServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RpcService implements CommonService {

    private final Map<Class<?>, Object> servers = new ConcurrentHashMap<>();
    private final Map<Object, RpcInvokeContext> contexts = new ConcurrentHashMap<>();

    public RpcService() {
        LocalSpaceServer spaceServer = new LocalSpaceServer();
        servers.put(SpaceQueryFacade.class, spaceServer);
        servers.put(SpaceFatigueQueryFacade.class, spaceServer);
        servers.put(SpaceFeedbackFacade.class, spaceServer);
        servers.put(CreativeDataService.class, new LocalCreativeServer());
    }

    @SuppressWarnings("unchecked")
    public <T> T getRpcProxy(Class<T> clz) {
        return (T) servers.get(clz);
    }

    public RpcInvokeContext getRpcInvokeContext(Object proxy) {
        return contexts.computeIfAbsent(proxy, key -> new RpcInvokeContext());
    }

    public static class RpcInvokeContext {
        private volatile String bizLog;

        public void setBizLog(String bizLog) {
            this.bizLog = bizLog;
        }

        public String getBizLog() {
            return bizLog;
        }
    }
}
