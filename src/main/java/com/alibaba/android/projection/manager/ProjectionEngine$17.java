package com.alibaba.android.projection.manager;

import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.utils.PermissionCheckUtil;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

/**
 * Closes the dialog from the captured builder first, then opens the app's settings page through
 * PermissionCheckUtil.
 */
public final class ProjectionEngine$17 implements DialogInterface.OnClickListener {
    final  ProjectionEngine this$0;
    final  DDAppCompatAlertDialog.Builder val$builder;

    public ProjectionEngine$17(ProjectionEngine this$0, DDAppCompatAlertDialog.Builder builder) {
        this.this$0 = this$0;
        this.val$builder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.val$builder.dismiss();
        PermissionCheckUtil.openAppSettings();
    }
}
