// Stand-in for the UI library's theme helper: dark mode is the system's night mode.
package com.alibaba.android.dingtalkui.dark;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeHelper {

    private ThemeHelper() {
    }

    public static boolean isDarkMode() {
        return (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
