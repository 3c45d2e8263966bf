// Stand-in for the long-link SDK's call-stack IPC form: the caller's stack for a flow-controlled url.
package com.selrovel.protocol.ipc;

import android.os.Bundle;

public class CallStackConvert {

    static final String CALL_STACK = "call-stack";

    public static void catchStack2Bundle(Bundle data, String url) {
        StringBuilder stack = new StringBuilder();
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            stack.append(element).append('\n');
        }
        data.putString(MessageWrapper.TYPE, CALL_STACK);
        data.putString("url", url);
        data.putString(CALL_STACK, stack.toString());
    }

    public static String getCallStackFromBundle(Bundle data) {
        return data.getString(CALL_STACK);
    }

    public static String getUrlFromBundle(Bundle data) {
        return data.getString("url");
    }
}
