// Plain stand-in for the HTTP DNS resolver of the live player (its DNS server is not here): a parse resolves no ip
// and reports the failure on the main thread, after which it counts as ready.
package com.alibaba.android.dingtalk.live.httpdns;

import android.os.Handler;
import android.os.Looper;

public class HttpDnsParse {

    public interface IParseIpsCallback {
        void ipsResultCallBack(String ip, boolean status);
    }

    private boolean ready;

    public boolean isReady() {
        return ready;
    }

    public void parse(String domain, final IParseIpsCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                callback.ipsResultCallBack(null, false);
            }
        });
    }

    /** The url with its scheme made https. */
    public static String toHttpsUrl(String url) {
        return url != null && url.startsWith("http://") ? "https://" + url.substring("http://".length()) : url;
    }
}
