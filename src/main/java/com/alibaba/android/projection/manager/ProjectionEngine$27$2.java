/*
 * Load listener for the wifi check. On Loaded it calls onSoReady first and then tells the listener
 * true; any other state is reported to the listener as exception code -2.
 */
package com.alibaba.android.projection.manager;

final class ProjectionEngine$27$2 implements SoLoadManager.Listener {
    final  ProjectionEngine$27 wifiCheck;

    ProjectionEngine$27$2(ProjectionEngine$27 wifiCheck) {
        this.wifiCheck = wifiCheck;
    }

    @Override
    public final void onCallback(Object object) {
        if (SoLoadManager.SoState.Loaded == ((SoLoadManager.SoState)object)) {
            this.wifiCheck.engine.onSoReady();
            if (this.wifiCheck.listener != null) {
                this.wifiCheck.listener.onDataReceived(Boolean.valueOf(true));
            }
        } else if (this.wifiCheck.listener != null) {
            this.wifiCheck.listener.onException("-2", "load failed");
        }
    }
}
