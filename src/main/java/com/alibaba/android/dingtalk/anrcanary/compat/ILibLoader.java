/*
 * Loads a library by name; implementations choose how it is loaded.
 */
package com.alibaba.android.dingtalk.anrcanary.compat;

public interface ILibLoader {
    void loadLibrary(String name);
}
