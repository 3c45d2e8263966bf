// Stand-in for the UI library's dialog result callback: the value the user entered.
package com.alibaba.android.dingtalkui.dialog.interfaces;

public interface IDtDialogResult {
    void onDataResult(Object result);
}
