/*
 * Dialog button handler that closes the alert built by the given builder and then calls
 * PermissionCheckUtil.openAppSettings; the dismiss comes first so the alert is gone before
 * settings are shown.
 */
package com.alibaba.android.projection.manager;

import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.utils.PermissionCheckUtil;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

public final class ProjectionEngine$17 implements DialogInterface.OnClickListener {
    final  ProjectionEngine engine;
    final  DDAppCompatAlertDialog.Builder builder;

    public ProjectionEngine$17(ProjectionEngine engine, DDAppCompatAlertDialog.Builder builder) {
        this.engine = engine;
        this.builder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.builder.dismiss();
        PermissionCheckUtil.openAppSettings();
    }
}
