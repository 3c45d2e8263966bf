// Stand-in for the security SDK's guarded clipboard access: reads the clipboard as the platform gives it.
package com.alibaba.wireless.security.aopsdk.replace.android.content;

import android.content.ClipData;

public final class ClipboardManager {

    private ClipboardManager() {
    }

    public static ClipData getPrimaryClip(android.content.ClipboardManager manager) {
        return manager.getPrimaryClip();
    }
}
