/*
 * Native library load listener that calls onSoReady only when the reported state is Loaded; any
 * other state is ignored without logging.
 */
package com.alibaba.android.projection.manager;

public final class ProjectionEngine$23 implements SoLoadManager.Listener {
    final  ProjectionEngine engine;

    public ProjectionEngine$23(ProjectionEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onCallback(Object object) {
        if (SoLoadManager.SoState.Loaded == ((SoLoadManager.SoState)object)) {
            this.engine.onSoReady();
        }
    }
}
