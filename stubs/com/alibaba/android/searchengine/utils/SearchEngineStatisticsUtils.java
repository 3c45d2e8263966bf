// Stand-in for the search engine's statistics log: formatted lines to android.util.Log.
package com.alibaba.android.searchengine.utils;

import android.util.Log;

public final class SearchEngineStatisticsUtils {

    private SearchEngineStatisticsUtils() {
    }

    public static void a(String format, Object... args) {
        Log.i("SearchEngine", String.format(format, args));
    }
}
