// Stand-in for the Doraemon library's memory-trim listener.
package com.alibaba.doraemon.lifecycle;

public interface MemStateListener {
    void onTrimMemory(int level);

    default void onLowMemory() {
    }
}
