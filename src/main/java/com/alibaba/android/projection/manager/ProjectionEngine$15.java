/*
 * Click handler for a failure detail dialog: closing the dialog is its only effect, and nothing is
 * reported or retried.
 */
package com.alibaba.android.projection.manager;

import android.view.View;

import com.alibaba.android.projection.widget.ProjectionDetailFailDialog;

final class ProjectionEngine$15 implements View.OnClickListener {
    final  ProjectionEngine engine;
    final  ProjectionDetailFailDialog dialog;

    ProjectionEngine$15(ProjectionEngine engine, ProjectionDetailFailDialog projectionDetailFailDialog) {
        this.engine = engine;
        this.dialog = projectionDetailFailDialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
