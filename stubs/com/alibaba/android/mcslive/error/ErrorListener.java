// Stand-in for the RTC live engine's error listener.
package com.alibaba.android.mcslive.error;

public interface ErrorListener {
    void onError(int code, String reason);
}
