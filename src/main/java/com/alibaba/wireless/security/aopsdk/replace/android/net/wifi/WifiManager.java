/*
 * Static replacements for three android.net.wifi.WifiManager calls. Each takes the real manager as
 * thiz and passes a Callable that makes the real call to one shared routine. When the AOP config
 * is off, that routine just runs the real call. Otherwise it builds an Invocation named by the
 * call's signature and lets the bridge from AopManager run hooks around the call, block it or
 * replace its result. It also measures the call's time when the bridge's getTp asks for that.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.net.wifi;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;

import com.alibaba.wireless.security.aopsdk.AopBridge;
import com.alibaba.wireless.security.aopsdk.AopManager;
import com.alibaba.wireless.security.aopsdk.Invocation;
import com.alibaba.wireless.security.aopsdk.config.ConfigManager;

import java.util.List;
import java.util.concurrent.Callable;

// Stand-in for android.net.wifi.WifiManager calls that routes them through the AOP bridge.
public class WifiManager extends AopBridge {

    public static WifiInfo getConnectionInfo(final android.net.wifi.WifiManager thiz) throws Throwable {
        return (WifiInfo) call("android.net.wifi.WifiManager.getConnectionInfo()", thiz, new Callable<Object>() {
            @Override
            public Object call() {
                return thiz.getConnectionInfo();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static List<WifiConfiguration> getConfiguredNetworks(final android.net.wifi.WifiManager thiz) throws Throwable {
        return (List<WifiConfiguration>) call("android.net.wifi.WifiManager.getConfiguredNetworks()", thiz, new Callable<Object>() {
            @Override
            public Object call() {
                return thiz.getConfiguredNetworks();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static List<ScanResult> getScanResults(final android.net.wifi.WifiManager thiz) throws Throwable {
        return (List<ScanResult>) call("android.net.wifi.WifiManager.getScanResults()", thiz, new Callable<Object>() {
            @Override
            public Object call() {
                return thiz.getScanResults();
            }
        });
    }

    /** The original call, as the bridge lets it run: hooks may block it or replace its result. */
    private static Object call(String name, Object thiz, Callable<Object> original) throws Throwable {
        if (!ConfigManager.getInstance().isEnabled()) {
            return original.call();
        }
        // None of the three wrapped calls takes arguments, so the Invocation gets an empty
        // argument array.
        Invocation invocation = new Invocation(name, thiz, new Object[]{});
        AopBridge aopBridge = AopManager.getInstance().getBridge();
        // When the before-hook takes the call, a blocked call never runs and the after-hook and
        // resultBridge decide what is returned. Otherwise the real result, or the throwable it
        // raised, is stored on the invocation instead of escaping.
        if (aopBridge.callBeforeBridge(invocation)) {
            if (!invocation.shouldBlock()) {
                // Time is measured only when getTp is true, and the cost is kept in microseconds,
                // e.g. 2,500,000 ns gives 2500.
                long begin = aopBridge.getTp() ? System.nanoTime() : 0L;
                try {
                    Object result = original.call();
                    if (aopBridge.getTp()) {
                        invocation.invokeTimeCost = (System.nanoTime() - begin) / 1000L;
                    }
                    invocation.setResult(result);
                } catch (Throwable t) {
                    invocation.setThrowable(t);
                }
            }
            aopBridge.callAfterBridge(invocation);
            if (aopBridge.getTp()) {
                aopBridge.reportTimeCost(invocation);
            }
            return aopBridge.resultBridge(invocation);
        }
        // When the before-hook declines, the real call runs directly and its result or exception
        // reaches the caller unchanged. The finally block still reports the time cost, even when
        // the call threw.
        long begin = aopBridge.getTp() ? System.nanoTime() : 0L;
        try {
            return original.call();
        } finally {
            if (aopBridge.getTp()) {
                invocation.invokeTimeCost = (System.nanoTime() - begin) / 1000L;
                aopBridge.reportTimeCost(invocation);
            }
        }
    }
}
