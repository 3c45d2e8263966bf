package com.alibaba.android.projection.manager;

import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

/**
 * Dismiss-only listener for the dialog from the captured builder. There is no further action and
 * the engine is not used.
 */
public final class ProjectionEngine$18 implements DialogInterface.OnClickListener {
    final  ProjectionEngine this$0;
    final  DDAppCompatAlertDialog.Builder val$builder;

    public ProjectionEngine$18(ProjectionEngine this$0, DDAppCompatAlertDialog.Builder builder) {
        this.this$0 = this$0;
        this.val$builder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.val$builder.dismiss();
    }
}
