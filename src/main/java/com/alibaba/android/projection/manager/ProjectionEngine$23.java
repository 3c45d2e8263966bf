package com.alibaba.android.projection.manager;

/**
 * Marks the engine ready only when the library reaches Loaded. Other states are ignored.
 */
public final class ProjectionEngine$23 implements SoLoadManager.Listener {
    final  ProjectionEngine this$0;

    public ProjectionEngine$23(ProjectionEngine this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onCallback(Object object) {
        if (SoLoadManager.SoState.Loaded == ((SoLoadManager.SoState)object)) {
            this.this$0.onSoReady();
        }
    }
}
