/*
 * Retry button handler for a local-share warning dialog. It closes the dialog, asks the server
 * again whether the device can be shared to, and records the retry. With no device it only closes
 * the dialog and logs.
 */
package com.alibaba.android.projection.manager;

import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.projection.data.FocusDeviceObject;
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;

import java.util.HashMap;
import java.util.Map;

import unnamed.SpmTracker;

final class ProjectionEngine$21 implements DialogInterface.OnClickListener {
    final  ProjectionEngine engine;
    final  DDAppCompatAlertDialog.Builder builder;
    final  FocusDeviceObject device;

    ProjectionEngine$21(ProjectionEngine engine, DDAppCompatAlertDialog.Builder builder, FocusDeviceObject deviceObject) {
        this.engine = engine;
        this.builder = builder;
        this.device = deviceObject;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.builder.dismiss();
        // Returning here skips both tracking calls, so retries without a device are not counted.
        if (this.device == null) {
            ProjectionEngine.log("ProjectionEngine", "Invalid warning device");
            return;
        }
        SpmTracker.getInstance().ctrlClicked("focus_local_share_retry_click");
        // The new server check starts before the relink click is uploaded, and beLocal is sent as
        // "1" on every retry.
        ProjectionEngine.checkServerShare(this.engine, this.device);
        Map<String, String> map = new HashMap<String, String>();
        map.put("_field_event_id", "2101");
        map.put("log_ding_version", "1.0");
        map.put("device_type", "focus");
        map.put("beLocal", "1");
        DoraemonUT.uploadClickProps(null, "relink", map, "a2q0r.11900331.1.relink");
    }
}
