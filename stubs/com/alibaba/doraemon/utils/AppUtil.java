// Stand-in for the Doraemon library's app-state helper, answered by Doraemon's lifecycle artifact.
package com.alibaba.doraemon.utils;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;

public final class AppUtil {

    public static boolean isAppBackgroundCompat() {
        Object lifecycle = Doraemon.getArtifact("LIFECYCLE");
        return !(lifecycle instanceof LifecycleMonitor) || ((LifecycleMonitor) lifecycle).isBackgroundCompat();
    }
}
