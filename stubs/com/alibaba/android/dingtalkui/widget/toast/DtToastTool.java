// Stand-in for the UI library's toast tool: a plain Toast on the app's context.
package com.alibaba.android.dingtalkui.widget.toast;

import android.widget.Toast;

import com.alibaba.doraemon.Doraemon;

public final class DtToastTool {

    public static void show(String text, int duration) {
        Toast.makeText(Doraemon.getContext(), text, duration).show();
    }
}
