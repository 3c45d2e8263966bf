package com.alibaba.android.projection.manager;

/**
 * Deferred call into the engine that carries the forceStop flag captured at creation.
 */
final class ProjectionEngine$20 implements Runnable {
    final  ProjectionEngine this$0;
    final  boolean val$forceStop;

    ProjectionEngine$20(ProjectionEngine this$0, boolean z) {
        this.this$0 = this$0;
        this.val$forceStop = z;
    }

    @Override
    public final void run() {
        ProjectionEngine.access$15500(this.this$0, this.val$forceStop);
    }
}
