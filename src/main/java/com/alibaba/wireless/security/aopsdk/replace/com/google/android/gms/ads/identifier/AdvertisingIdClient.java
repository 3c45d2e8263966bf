/*
 * Routes the static advertising-ID lookup through the bridge when the configuration enables it,
 * and calls the real static method directly otherwise. The Invocation has a null receiver and the
 * context as argument 0. On the hooked path the real lookup uses the context read back from the
 * invocation and the caller receives the object produced by resultBridge, cast back to Info; on
 * the plain path it receives the real result. In both paths the call time is measured only while
 * getTp is true.
 */
package com.alibaba.wireless.security.aopsdk.replace.com.google.android.gms.ads.identifier;

import android.content.Context;

import com.alibaba.wireless.security.aopsdk.AopBridge;
import com.alibaba.wireless.security.aopsdk.AopManager;
import com.alibaba.wireless.security.aopsdk.Invocation;
import com.alibaba.wireless.security.aopsdk.config.ConfigManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient.Info;

// Stand-in for com.google.android.gms.ads.identifier.AdvertisingIdClient calls that routes them through the AOP bridge.
public class AdvertisingIdClient extends AopBridge{
    public static Info getAdvertisingIdInfo(Context context1) throws Throwable{
        if(!ConfigManager.getInstance().isEnabled()){
            return com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context1);
        }
        Info ret = null;
        Invocation invocation = new Invocation("com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(android.content.Context)", null, new Object[]{context1});
        AopBridge aopBridge = AopManager.getInstance().getBridge();
        // Hooks may block the call or replace its arguments and result.
        if(aopBridge.callBeforeBridge(invocation)){
            if (!invocation.shouldBlock()) {
                try{
                    Context context2 = (Context)invocation.getArgL(0);
                    // begin is taken after the argument is read, so the reported time covers only
                    // the real lookup; it stays 0L when timing is off.
                    long begin = aopBridge.getTp() ? System.nanoTime() : 0L;
                    ret = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context2);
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
            // If resultBridge yields anything other than an Info or null, this cast throws
            // ClassCastException.
            return (Info)aopBridge.resultBridge(invocation);
        }else {
            long begin = aopBridge.getTp() ? System.nanoTime() : 0L;
            try{
                ret = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context1);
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
