/*
 * Routes startLocation on a location client through the bridge when the configuration enables it;
 * otherwise the real method runs directly. The method takes no arguments and returns nothing, so
 * the invocation holds only the receiver, its result is set to null after a successful call, and
 * the hooked path ends with resultBridgeV instead of returning a value. The plain path times the
 * call and lets any exception reach the caller.
 */
package com.alibaba.wireless.security.aopsdk.replace.com.amap.api.location;

import com.alibaba.wireless.security.aopsdk.AopBridge;
import com.alibaba.wireless.security.aopsdk.AopManager;
import com.alibaba.wireless.security.aopsdk.Invocation;
import com.alibaba.wireless.security.aopsdk.config.ConfigManager;

// Stand-in for com.amap.api.location.AMapLocationClient calls that routes them through the AOP bridge.
public class AMapLocationClient extends AopBridge{
    public static void startLocation(com.amap.api.location.AMapLocationClient thiz) throws Throwable{
        if(!ConfigManager.getInstance().isEnabled()){
            thiz.startLocation();
            return;
        }
        Invocation invocation = new Invocation("com.amap.api.location.AMapLocationClient.startLocation()", thiz, new Object[]{});
        AopBridge aopBridge = AopManager.getInstance().getBridge();
        // Hooks may block the call.
        if(aopBridge.callBeforeBridge(invocation)){
            if (!invocation.shouldBlock()) {
                long begin = aopBridge.getTp() ? System.nanoTime() : 0L;
                try{
                    thiz.startLocation();
                    if(aopBridge.getTp()) {
                        invocation.invokeTimeCost = (System.nanoTime() - begin) / 1000L;
                    }
                    // A null result marks completion of the void call; it is recorded only when
                    // startLocation did not throw.
                    invocation.setResult(null);
                }catch (Throwable t){
                    invocation.setThrowable(t);
                }
            }
            aopBridge.callAfterBridge(invocation);
            if(aopBridge.getTp()) {
                aopBridge.reportTimeCost(invocation);
            }
            aopBridge.resultBridgeV(invocation);
        }else {
            long begin = aopBridge.getTp() ? System.nanoTime() : 0L;
            try{
                thiz.startLocation();
            }finally {
                if(aopBridge.getTp()) {
                    invocation.invokeTimeCost = (System.nanoTime() - begin) / 1000L;
                }
                if(aopBridge.getTp()) {
                    aopBridge.reportTimeCost(invocation);
                }
            }
        }
    }
}
