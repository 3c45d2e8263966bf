package com.alibaba.android.dingtalk.live.ui.linkmic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.dingtalk.live.ui.linkmic.LinkMicDialogListener;

/**
 * A link-mic dialog: placed on screen by the layout params its kind builds, its actions told to the listener, and
 * closed by the back key only when allowed.
 */
public abstract class LinkMicDialog extends Dialog {

    public LinkMicDialogListener messageListener;
    protected boolean canceledOnBack;

    protected LinkMicDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** A column beside the live (full height) or a sheet over its lower part. */
    protected static int getThemeResId(boolean fullHeight) {
        return fullHeight ? android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
                : android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar;
    }

    public abstract WindowManager.LayoutParams buildLayoutParams(Window window);

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = buildLayoutParams(window);
        if (params != null) {
            window.setAttributes(params);
        }
    }

    @Override
    public void onBackPressed() {
        if (canceledOnBack) {
            super.onBackPressed();
        }
    }
}
