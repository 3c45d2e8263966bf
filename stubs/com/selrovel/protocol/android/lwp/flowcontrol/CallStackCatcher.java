// Stand-in for the long-link SDK's flow-control call-stack catcher: keeps the latest caller stack per url.
package com.selrovel.protocol.android.lwp.flowcontrol;

import java.util.HashMap;
import java.util.Map;

public class CallStackCatcher {

    private static final Map<String, String> STACKS = new HashMap<>();

    public static synchronized void catchCallStack(String url, String stack) {
        STACKS.put(url, stack);
    }
}
