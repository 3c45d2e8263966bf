// Stand-in for the Doraemon library's app foreground/background listener.
package com.alibaba.doraemon.lifecycle;

public interface APPStateListener {
    void onEnterForeground();

    void onEnterBackground();
}
