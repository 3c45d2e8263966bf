/*
 * Runnable that calls endProjection on the engine with the forceStop flag fixed at construction,
 * so the stop can be posted to run later.
 */
package com.alibaba.android.projection.manager;

final class ProjectionEngine$20 implements Runnable {
    final  ProjectionEngine engine;
    final  boolean forceStop;

    ProjectionEngine$20(ProjectionEngine engine, boolean z) {
        this.engine = engine;
        this.forceStop = z;
    }

    @Override
    public final void run() {
        ProjectionEngine.endProjection(this.engine, this.forceStop);
    }
}
