package com.alibaba.android.projection.manager;

import unnamed.MainHandler3;

/**
 * Removes the pending playRate post, then runs it at once, so it does not run again later.
 */
final class ProjectionEngine$24$1 implements Runnable {
    final  ProjectionEngine$24 this$1;

    ProjectionEngine$24$1(ProjectionEngine$24 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public final void run() {
        if (this.this$1.this$0.playRate != null) {
            MainHandler3.getInstance().removeCallbacks(this.this$1.this$0.playRate);
            this.this$1.this$0.playRate.run();
        }
    }
}
