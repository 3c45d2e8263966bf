/*
 * Forwards native library load progress to the listener held by the wifi check, passing a null
 * data object with the progress value; without a listener the progress is dropped.
 */
package com.alibaba.android.projection.manager;

final class ProjectionEngine$27$1 implements SoLoadManager.ProgressListener {
    final  ProjectionEngine$27 wifiCheck;

    ProjectionEngine$27$1(ProjectionEngine$27 wifiCheck) {
        this.wifiCheck = wifiCheck;
    }

    @Override
    public final void onProgress(int progress) {
        if (this.wifiCheck.listener != null) {
            this.wifiCheck.listener.onProgress(null, progress);
        }
    }
}
