/*
 * Wraps the two clipboard text calls so that, when the configuration enables it, each call is
 * described as an Invocation and passed through the bridge from AopManager before and after the
 * real call. When disabled, the real method runs directly and no Invocation is built. Otherwise
 * callBeforeBridge picks between a hooked path, where the block flag, the argument list and the
 * after-hook shape the outcome, and a plain path that only times the call. Timing is collected
 * only while getTp returns true and is stored in microseconds.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.text;

import com.alibaba.wireless.security.aopsdk.AopBridge;
import com.alibaba.wireless.security.aopsdk.AopManager;
import com.alibaba.wireless.security.aopsdk.Invocation;
import com.alibaba.wireless.security.aopsdk.config.ConfigManager;

// Stand-in for android.text.ClipboardManager calls that routes them through the AOP bridge.
public class ClipboardManager extends AopBridge{
    /**
     * Returns the clipboard text of thiz; on the hooked path the caller gets whatever resultBridge
     * yields for the invocation, which need not be the text read here.
     */
    public static CharSequence getText(android.text.ClipboardManager thiz) throws Throwable{
        if(!ConfigManager.getInstance().isEnabled()){
            return thiz.getText();
        }
        CharSequence result = null;
        // The invocation carries the method signature as a string, the receiver, and an empty
        // argument array since getText takes no arguments.
        Invocation invocation = new Invocation("android.text.ClipboardManager.getText()", thiz, new Object[]{});
        AopBridge aopBridge = AopManager.getInstance().getBridge();
        // Hooks may block the call or replace its result.
        if(aopBridge.callBeforeBridge(invocation)){
            if (!invocation.shouldBlock()) {
                long begin = aopBridge.getTp() ? System.nanoTime() : 0L;
                try{
                    result = (CharSequence) thiz.getText();
                    if(aopBridge.getTp()) {
                        // Elapsed nanoseconds divided by 1000 give microseconds, e.g. 1,500,000 ns
                        // becomes 1500.
                        invocation.invokeTimeCost = (System.nanoTime() - begin) / 1000L;
                    }
                    invocation.setResult(result);
                }catch (Throwable t){
                    // A failure of the real call is recorded on the invocation instead of being
                    // thrown here, so callAfterBridge and resultBridge still run.
                    invocation.setThrowable(t);
                }
            }
            aopBridge.callAfterBridge(invocation);
            if(aopBridge.getTp()) {
                aopBridge.reportTimeCost(invocation);
            }
            return (CharSequence)aopBridge.resultBridge(invocation);
        }else {
            long begin = aopBridge.getTp() ? System.nanoTime() : 0L;
            // With no catch, an exception from the real call reaches the caller, while the finally
            // block still records and reports the timing.
            try{
                result = thiz.getText();
            }finally {
                if(aopBridge.getTp()) {
                    invocation.invokeTimeCost = (System.nanoTime() - begin) / 1000L;
                }
                if(aopBridge.getTp()) {
                    aopBridge.reportTimeCost(invocation);
                }
            }
            return result;
        }
    }

    /**
     * Sets the clipboard text of thiz; on the hooked path the text written is argument 0 as held
     * by the invocation, so a before-hook that rewrites it changes what reaches the clipboard,
     * while the plain path writes text unchanged.
     */
    public static void setText(android.text.ClipboardManager thiz, CharSequence text) throws Throwable{
        if(!ConfigManager.getInstance().isEnabled()){
            thiz.setText(text);
            return;
        }
        Invocation invocation = new Invocation("android.text.ClipboardManager.setText(java.lang.CharSequence)", thiz, new Object[]{text});
        AopBridge aopBridge = AopManager.getInstance().getBridge();
        // Hooks may block the call or replace its arguments.
        if(aopBridge.callBeforeBridge(invocation)){
            if (!invocation.shouldBlock()) {
                try{
                    CharSequence wmText = (CharSequence)invocation.getArgL(0);
                    long begin = aopBridge.getTp() ? System.nanoTime() : 0L;
                    thiz.setText(wmText);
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
                thiz.setText(text);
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
