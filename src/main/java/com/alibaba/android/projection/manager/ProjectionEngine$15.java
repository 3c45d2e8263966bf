package com.alibaba.android.projection.manager;

import android.view.View;

import com.alibaba.android.projection.widget.ProjectionDetailFailDialog;

/**
 * Only closes the captured fail dialog. The engine reference is held but not used.
 */
final class ProjectionEngine$15 implements View.OnClickListener {
    final  ProjectionEngine this$0;
    final  ProjectionDetailFailDialog val$dialog;

    ProjectionEngine$15(ProjectionEngine this$0, ProjectionDetailFailDialog projectionDetailFailDialog) {
        this.this$0 = this$0;
        this.val$dialog = projectionDetailFailDialog;
    }

    @Override
    public final void onClick(View v) {
        this.val$dialog.dismiss();
    }
}
