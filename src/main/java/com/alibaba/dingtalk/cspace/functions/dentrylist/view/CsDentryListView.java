package com.alibaba.dingtalk.cspace.functions.dentrylist.view;

/** The cloud space's dentry list. */
public final class CsDentryListView {
    private CsDentryListView() {
    }

    /** Rows of type 1 (synced) and 2 (local) are dentries; others are headers and labels. */
    public static boolean isDentryType(int type) {
        return type == 1 || type == 2;
    }
}
