/*
 * Routes the static OAID lookup through the bridge when the configuration enables it, and calls
 * the real static method directly otherwise. Because the method is static, the Invocation is built
 * with a null receiver and the context as its only argument. On the hooked path the real lookup
 * runs with argument 0 read back from the invocation and the returned string comes from
 * resultBridge; on the plain path the real result is returned and only the timing is reported.
 */
package com.alibaba.wireless.security.aopsdk.replace.com.alibaba.openid;

import android.content.Context;

import com.alibaba.wireless.security.aopsdk.AopBridge;
import com.alibaba.wireless.security.aopsdk.AopManager;
import com.alibaba.wireless.security.aopsdk.Invocation;
import com.alibaba.wireless.security.aopsdk.config.ConfigManager;

// Stand-in for com.alibaba.openid.OpenDeviceId calls that routes them through the AOP bridge.
public class OpenDeviceId extends AopBridge{
    public static String getOAID(Context context1) throws Throwable{
        if(!ConfigManager.getInstance().isEnabled()){
            return com.alibaba.openid.OpenDeviceId.getOAID(context1);
        }
        String ret = null;
        Invocation invocation = new Invocation("com.alibaba.openid.OpenDeviceId.getOAID(android.content.Context)", null, new Object[]{context1});
        AopBridge aopBridge = AopManager.getInstance().getBridge();
        // Hooks may block the call or replace its arguments and result.
        if(aopBridge.callBeforeBridge(invocation)){
            if (!invocation.shouldBlock()) {
                try{
                    // Reading the context back from the invocation lets a before-hook substitute
                    // it; the cast and the call share the try, so a failing cast is stored on the
                    // invocation as well.
                    Context context2 = (Context)invocation.getArgL(0);
                    long begin = aopBridge.getTp() ? System.nanoTime() : 0L;
                    ret = com.alibaba.openid.OpenDeviceId.getOAID(context2);
                    if(aopBridge.getTp()) {
                        invocation.invokeTimeCost = (System.nanoTime() - begin) / 1000L;
                    }
                    invocation.setResult(ret);
                }catch (Throwable t){
                    invocation.setThrowable(t);
                }
            }
            aopBridge.callAfterBridge(invocation);
            if(aopBridge.getTp()) {
                aopBridge.reportTimeCost(invocation);
            }
            return (String)aopBridge.resultBridge(invocation);
        }else {
            long begin = aopBridge.getTp() ? System.nanoTime() : 0L;
            try{
                ret = com.alibaba.openid.OpenDeviceId.getOAID(context1);
            }finally {
                if(aopBridge.getTp()) {
                    invocation.invokeTimeCost = (System.nanoTime() - begin) / 1000L;
                }
                if(aopBridge.getTp()) {
                    aopBridge.reportTimeCost(invocation);
                }
            }
            return ret;
        }
    }
}
