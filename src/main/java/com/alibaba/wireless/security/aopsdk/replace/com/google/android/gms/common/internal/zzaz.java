/*
 * Routes a two-argument void call, zza, on a com.google.android.gms.common.internal.zzaz receiver
 * through the bridge when the configuration enables it; otherwise it calls zza directly. The
 * Invocation holds the receiver and both arguments in order. On the hooked path both arguments are
 * read back from the invocation by index, so a before-hook can replace either, a failure is stored
 * rather than thrown, and resultBridgeV closes the path. The plain path passes the original
 * arguments and reports timing even when zza throws.
 */
package com.alibaba.wireless.security.aopsdk.replace.com.google.android.gms.common.internal;

import com.alibaba.wireless.security.aopsdk.AopBridge;
import com.alibaba.wireless.security.aopsdk.AopManager;
import com.alibaba.wireless.security.aopsdk.Invocation;
import com.alibaba.wireless.security.aopsdk.config.ConfigManager;
import com.google.android.gms.common.internal.zzaw;
import com.google.android.gms.common.internal.zzz;

// Stand-in for com.google.android.gms.common.internal.zzaz calls that routes them through the AOP bridge.
public class zzaz extends AopBridge{
    public static void zza(com.google.android.gms.common.internal.zzaz thiz, zzaw first,zzz second) throws Throwable{
        if(!ConfigManager.getInstance().isEnabled()){
            thiz.zza(first,second);
            return;
        }
        Invocation invocation = new Invocation("com.google.android.gms.common.internal.zzaz.zza(com.google.android.gms.common.internal.zzaw,com.google.android.gms.common.internal.zzz)", thiz, new Object[]{first,second});
        AopBridge aopBridge = AopManager.getInstance().getBridge();
        // Hooks may block the call or replace its arguments.
        if(aopBridge.callBeforeBridge(invocation)){
            if (!invocation.shouldBlock()) {
                try{
                    // Indexes 0 and 1 follow the order of the argument array built above; a cast
                    // failure here is caught and stored like a failure of zza itself.
                    zzaw wrappedFirst = (zzaw)invocation.getArgL(0);
                    zzz wrappedSecond = (zzz)invocation.getArgL(1);
                    long begin = aopBridge.getTp() ? System.nanoTime() : 0L;
                    thiz.zza(wrappedFirst,wrappedSecond);
                    if(aopBridge.getTp()) {
                        invocation.invokeTimeCost = (System.nanoTime() - begin) / 1000L;
                    }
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
                thiz.zza(first, second);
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
