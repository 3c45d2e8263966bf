package com.alibaba.android.projection.manager;

/**
 * Forwards load progress to the listener with a null data object. Does nothing without a listener.
 */
final class ProjectionEngine$27$1 implements SoLoadManager.ProgressListener {
    final  ProjectionEngine$27 this$1;

    ProjectionEngine$27$1(ProjectionEngine$27 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public final void onProgress(int progress) {
        if (this.this$1.listener != null) {
            this.this$1.listener.onProgress(null, progress);
        }
    }
}
