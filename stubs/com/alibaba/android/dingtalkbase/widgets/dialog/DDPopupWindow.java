// Stand-in for the base library's popup window: a plain PopupWindow.
package com.alibaba.android.dingtalkbase.widgets.dialog;

import android.content.Context;
import android.widget.PopupWindow;

public class DDPopupWindow extends PopupWindow {

    public DDPopupWindow(Context context) {
        super(context);
    }
}
