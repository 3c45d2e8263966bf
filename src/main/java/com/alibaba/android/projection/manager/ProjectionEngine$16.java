/*
 * Click handler for the failure detail dialog that chooses a follow-up action from the failure
 * reason, records the click, and then closes the dialog. Reason 31 opens a help page in the in-app
 * web view, and reasons 11 and 12 open the system Wi-Fi settings. Any other reason only closes the
 * dialog.
 */
package com.alibaba.android.projection.manager;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.projection.idl.model.LocalShareStatusIndicationResult;
import com.alibaba.android.projection.widget.ProjectionDetailFailDialog;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;

import unnamed.DisplayUtils;

final class ProjectionEngine$16 implements View.OnClickListener {
    final  ProjectionEngine engine;
    final  LocalShareStatusIndicationResult result;
    final  ProjectionDetailFailDialog dialog;

    ProjectionEngine$16(ProjectionEngine engine, LocalShareStatusIndicationResult localShareStatusIndicationResult, ProjectionDetailFailDialog projectionDetailFailDialog) {
        this.engine = engine;
        this.result = localShareStatusIndicationResult;
        this.dialog = projectionDetailFailDialog;
    }

    @Override
    public final void onClick(View v) {
        // With no result there is no reason to branch on, so the dialog, if present, is closed and
        // nothing is recorded.
        if (this.result == null) {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
            return;
        }
        if (31 == this.result.reason.intValue()) {
            DoraemonUT.uploadClickProps(null, "failed_isolute_click", null, null);
            // The activity is needed as the context for opening the page, so it is checked first;
            // a dead activity still gets the click recorded and the dialog closed.
            if (DisplayUtils.isActivityAlive(this.engine.activity)) {
                WebViewInterface.getInstance().openUrl(this.engine.activity, "https://help.example/admindetail.html?id=zlyj_wlgl", null);
            }
        } else if (11 == this.result.reason.intValue() || 12 == this.result.reason.intValue()) {
            DoraemonUT.uploadClickProps(null, "failed_wifi_click", null, null);
            if (DisplayUtils.isActivityAlive(this.engine.activity)) {
                this.engine.activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
            }
        } else {
            this.result.reason.intValue();
        }
        this.dialog.dismiss();
    }
}
