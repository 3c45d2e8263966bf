// Stand-in for the base library's listener of an action that has finished.
package com.alibaba.android.dingtalkbase.utils;

public interface IActionListener {

    void onDone();
}
