/*
 * Dialog button handler that only closes the alert through the builder it was created with; the
 * which argument is ignored, so any button wired to it behaves the same.
 */
package com.alibaba.android.projection.manager;

import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

public final class ProjectionEngine$18 implements DialogInterface.OnClickListener {
    final  ProjectionEngine engine;
    final  DDAppCompatAlertDialog.Builder builder;

    public ProjectionEngine$18(ProjectionEngine engine, DDAppCompatAlertDialog.Builder builder) {
        this.engine = engine;
        this.builder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.builder.dismiss();
    }
}
