// Stand-in for the light-app runtime's launch statistics: logs each mini-app launch the navigator ends.
package com.alibaba.lightapp.runtime.monitor;

import android.util.Log;

public final class RuntimeStatistics {
    private RuntimeStatistics() {
    }

    public static void commitRuntimeNavigatorLaunchMiniApp(boolean byNavigator, String miniAppId, int openStatus, String fallbackUrl, String originUrl) {
        Log.d("RuntimeStatistics", "launch " + miniAppId + " status " + openStatus + " fallback " + fallbackUrl + " url " + originUrl);
    }
}
