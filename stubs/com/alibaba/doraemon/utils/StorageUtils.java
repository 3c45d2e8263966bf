// Stand-in for the Doraemon library's storage helper: per-module folders under the app's cache.
package com.alibaba.doraemon.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    /** "<external cache, or internal cache when none>/<module>/<bizName>". */
    public static String getExternalCacheDir(Context context, String module, String bizName) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        return new File(new File(root, module), bizName).getAbsolutePath();
    }
}
