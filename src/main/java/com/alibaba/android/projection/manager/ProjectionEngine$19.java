/*
 * Intent rewriter that adds two launch flags to every intent passed through it and returns that
 * same intent object rather than a copy.
 */
package com.alibaba.android.projection.manager;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

public final class ProjectionEngine$19 implements IntentRewriter {
    final  ProjectionEngine engine;

    public ProjectionEngine$19(ProjectionEngine engine) {
        this.engine = engine;
    }

    @Override
    public final Intent onIntentRewrite(Intent intent) {
        // FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(268435456);
        intent.addFlags(536870912);
        return intent;
    }
}
