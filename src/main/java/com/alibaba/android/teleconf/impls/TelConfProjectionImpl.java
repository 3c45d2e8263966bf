package com.alibaba.android.teleconf.impls;

import android.app.Activity;

import com.alibaba.android.projection.common.Callback;
import com.alibaba.android.projection.manager.ProjectionEngine;

/**
 * Plugin "module_teleConfProjection_impl" of the registry: the conference module's screen projection to a
 * meeting-room device, run by ProjectionEngine.
 */
public class TelConfProjectionImpl {

    public void startProjection(Activity activity, String castCode, Callback callback) {
        ProjectionEngine.getInstance().startProjection(activity, castCode, callback);
    }

    public void stopProjection() {
        ProjectionEngine.getInstance().stopProjection(false);
    }
}
