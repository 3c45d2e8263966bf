/*
 * Task posted through MainHandler when a projection is accepted. It logs, then opens the capture
 * result screen from the engine's activity, skipping the launch if that activity is no longer
 * alive.
 */
package com.alibaba.android.projection.manager;

import android.content.Intent;

import com.alibaba.android.projection.activity.CaptureResultActivity;

import unnamed.DisplayUtils;

final class ProjectionEngine$24$2 implements Runnable {
    final  ProjectionEngine$24 pwpCallback;

    ProjectionEngine$24$2(ProjectionEngine$24 pwpCallback) {
        this.pwpCallback = pwpCallback;
    }

    @Override
    public final void run() {
        ProjectionEngine.log("ProjectionEngine", "start Projection ");
        if (DisplayUtils.isActivityAlive(this.pwpCallback.engine.activity)) {
            this.pwpCallback.engine.activity.startActivity(new Intent(this.pwpCallback.engine.activity, CaptureResultActivity.class));
        }
    }
}
