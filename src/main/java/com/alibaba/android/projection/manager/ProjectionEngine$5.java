/*
 * Runnable that holds an engine, a callback and a value, so the three can be posted together and
 * later passed unchanged to ProjectionEngine.notifyCallback.
 */
package com.alibaba.android.projection.manager;

import com.alibaba.android.projection.common.Callback;

final class ProjectionEngine$5 implements Runnable {
    final ProjectionEngine engine;
    final Callback callback;
    final Object value;

    ProjectionEngine$5(ProjectionEngine engine, Callback callback, Object obj) {
        this.engine = engine;
        this.callback = callback;
        this.value = obj;
    }

    public final void run() {
        ProjectionEngine.notifyCallback(this.engine, this.callback, this.value);
    }
}
