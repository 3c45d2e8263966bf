package com.alibaba.doraemon.utils;

import android.content.Context;

/**
 * Common helpers (smallest form the long-link area needs; the common helper owns this class).
 */
public class CommonUtils {

    /** The uid this app runs under, or -1 without a context. */
    public static int getApplicationUid(Context context) {
        return context == null ? -1 : context.getApplicationInfo().uid;
    }
}
