// Stand-in for the AV base library's confirm dialog: a plain Dialog.
package com.alibaba.android.avbase.widget;

import android.app.Dialog;
import android.content.Context;

public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context) {
        super(context);
    }
}
