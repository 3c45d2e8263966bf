// Stand-in for the base library's app-styled dialog: a plain Dialog.
package com.alibaba.android.dingtalkbase.widgets.views;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }
}
