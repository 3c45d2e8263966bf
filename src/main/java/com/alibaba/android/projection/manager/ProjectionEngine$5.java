package com.alibaba.android.projection.manager;

import com.alibaba.android.projection.common.Callback;

/**
 * Defers delivery of one value to a callback through the engine; engine, callback and value are
 * all fixed at construction.
 */
final class ProjectionEngine$5 implements Runnable {
    final ProjectionEngine val$engine;
    final Callback val$callback;
    final Object val$value;

    ProjectionEngine$5(ProjectionEngine engine, Callback callback, Object obj) {
        this.val$engine = engine;
        this.val$callback = callback;
        this.val$value = obj;
    }

    public final void run() {
        ProjectionEngine.notifyCallback(this.val$engine, this.val$callback, this.val$value);
    }
}
