/*
 * Dialog button handler whose only effect is closing the alert built by its builder; the button
 * index and the dialog argument are ignored.
 */
package com.alibaba.android.projection.manager;

import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

final class ProjectionEngine$22 implements DialogInterface.OnClickListener {
    final  ProjectionEngine engine;
    final  DDAppCompatAlertDialog.Builder builder;

    ProjectionEngine$22(ProjectionEngine engine, DDAppCompatAlertDialog.Builder builder) {
        this.engine = engine;
        this.builder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.builder.dismiss();
    }
}
