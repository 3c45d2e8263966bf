// Stand-in for the RTC live engine's listener of one kind of server push.
package com.alibaba.android.mcslive.push;

public interface IPushEventListener<T> {
    void onPushEvent(T model);
}
