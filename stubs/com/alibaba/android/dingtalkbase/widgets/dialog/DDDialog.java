// Stand-in for the base library's dialog: a plain Dialog without a title bar.
package com.alibaba.android.dingtalkbase.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class DDDialog extends Dialog {

    public DDDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
