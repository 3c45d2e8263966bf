package com.alibaba.android.projection.manager;

/**
 * Any state other than Loaded is reported as error "-2". On Loaded the engine is told first, then
 * the listener receives true.
 */
final class ProjectionEngine$27$2 implements SoLoadManager.Listener {
    final  ProjectionEngine$27 this$1;

    ProjectionEngine$27$2(ProjectionEngine$27 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public final void onCallback(Object object) {
        if (SoLoadManager.SoState.Loaded == ((SoLoadManager.SoState)object)) {
            this.this$1.engine.onSoReady();
            if (this.this$1.listener != null) {
                this.this$1.listener.onDataReceived(Boolean.valueOf(true));
            }
        } else if (this.this$1.listener != null) {
            this.this$1.listener.onException("-2", "load failed");
        }
    }
}
