// Plain stand-in for the live player's DLNA projection controller (no device search here): starts the projection of
// the page's play request and stops it.
package com.alibaba.android.dingtalk.live.ui.projection.controller;

import com.alibaba.android.dingtalk.dlna.ProjectionManager;

public class ProjectionViewController {

    public interface ProjectionCallback {
        void getPlayReq(ProjectionManager.Callback<ProjectionManager.PlayRequest> callback);

        void onProjectionStart();

        void onProjectionStop();
    }

    private final ProjectionCallback callback;

    public ProjectionViewController(ProjectionCallback callback) {
        this.callback = callback;
    }

    public void startProjection() {
        callback.getPlayReq(request -> {
            ProjectionManager.getInstance().play(request);
            callback.onProjectionStart();
        });
    }

    public void stopProjection() {
        ProjectionManager.getInstance().stop();
        callback.onProjectionStop();
    }
}
