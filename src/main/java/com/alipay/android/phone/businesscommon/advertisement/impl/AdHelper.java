package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;

/**
 * The ad views' render sessions: a session held back while its content renders goes on once the
 * render is done.
 */
final class AdHelper {

    /** The session's render finished (width and height -1 when the content sizes itself). */
    static void resumePending(String sessionId, int width, int height, String message) {
        AdLog.d("AdHelper", "resumePending session: " + sessionId + ", size: " + width + "x" + height + " " + message);
    }
}
