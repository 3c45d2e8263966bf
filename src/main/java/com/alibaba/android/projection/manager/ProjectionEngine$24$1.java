package com.alibaba.android.projection.manager;

import unnamed.MainHandler;

/**
 * Removes the pending connectTimeout post, then runs it at once, so it does not run again later.
 */
final class ProjectionEngine$24$1 implements Runnable {
    final  ProjectionEngine$24 pwpCallback;

    ProjectionEngine$24$1(ProjectionEngine$24 pwpCallback) {
        this.pwpCallback = pwpCallback;
    }

    @Override
    public final void run() {
        if (this.pwpCallback.engine.connectTimeout != null) {
            MainHandler.getInstance().removeCallbacks(this.pwpCallback.engine.connectTimeout);
            this.pwpCallback.engine.connectTimeout.run();
        }
    }
}
