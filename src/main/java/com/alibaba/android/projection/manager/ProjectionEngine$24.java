/*
 * Receives connection events from PwpClient and turns them into engine actions and tracking
 * events. The engine's connectTimeout Runnable, pending on MainHandler, is shared state. Accept,
 * reject and busy remove it, while a failed connect posts a task that removes it and runs it at
 * once. Server stop ends the projection without force, while heartbeat timeout and server
 * disconnect end it with force, and a disconnect is ignored once the engine is stopped. Reconnect
 * details go to a tracking event, and record info is saved under the current sessionId.
 */
package com.alibaba.android.projection.manager;

import ali.mmpc.pwp.PwpClient;
import ali.mmpc.pwp.PwpClientCallback;

import com.alibaba.android.projection.data.FocusConstants;
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;

import java.util.HashMap;
import java.util.Map;

import unnamed.MainHandler;
import unnamed.ProjectionRecorder;
import unnamed.ProjectionSession;
import unnamed.SpmTracker;

/**
 * Connection callbacks from PwpClient, each forwarded to the engine. The reject and busy paths
 * cancel the pending connectTimeout before showing an error.
 */
final class ProjectionEngine$24 implements PwpClientCallback {
    final  ProjectionEngine engine;

    ProjectionEngine$24(ProjectionEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onConnectFailed() {
        ProjectionEngine.log("ProjectionEngine", "onConnectFailed");
        // The timeout is run through a post to MainHandler rather than directly inside this
        // callback.
        MainHandler.getInstance().post(new ProjectionEngine$24$1(this));
    }

    @Override
    public final void onAcceptProjection() {
        ProjectionEngine.log("ProjectionEngine", "onAcceptProjection");
        Map<String, String> map = new HashMap<String, String>();
        // resolution is "1" for FLUENCY_FIRST and "2" for any other strategy, matching the failure
        // event sent when session creation fails.
        map.put("resolution", this.engine.adaptionStrategy == PwpClient.ADAPTION_STRETEGY.FLUENCY_FIRST ? "1" : "2");
        map.put("is_succ", "1");
        map.put("_field_event_id", "2101");
        map.put("log_ding_version", "1.0");
        DoraemonUT.uploadClickProps(null, "succ", map, "a2q0r.11900331.1.succ");
        // Order: release the session, cancel connectTimeout, post the result screen, set status to
        // Running, then mark preparation complete.
        ProjectionSession.getInstance().release();
        MainHandler.getInstance().removeCallbacks(this.engine.connectTimeout);
        // The session id is sent only after the connect timeout has been removed and before the
        // result screen is posted.
        ProjectionEngine.sendSessionId(this.engine);
        MainHandler.getInstance().post(new ProjectionEngine$24$2(this));
        ProjectionEngine.setShareStatus(this.engine, FocusConstants.AppShareStatus.Running);
        // The prepare state is set after the status becomes Running, and notifyShareReady runs
        // last, once both are updated.
        this.engine.appSharePrepareState = ProjectionEngine.AppSharePrepareState.Prepare_ShareComplete;
        ProjectionEngine.notifyShareReady(this.engine);
    }

    @Override
    public final void onRejectProjection() {
        ProjectionEngine.log("ProjectionEngine", "onRejectProjection");
        MainHandler.getInstance().removeCallbacks(this.engine.connectTimeout);
        this.engine.showError("peer_reject");
    }

    @Override
    public final void onPeerBusy() {
        ProjectionEngine.log("ProjectionEngine", "onPeerBusy");
        MainHandler.getInstance().removeCallbacks(this.engine.connectTimeout);
        this.engine.showError("peer_busy");
    }

    @Override
    public final void onServerStopProjection() {
        ProjectionEngine.log("ProjectionEngine", "onStopProjection");
        ProjectionEngine.endProjection(this.engine, false);
    }

    @Override
    public final void onHeartbeatTimeout() {
        ProjectionEngine.log("ProjectionEngine", "onHeartbeatTimeout");
        ProjectionEngine.endProjection(this.engine, true);
    }

    @Override
    public final void onServerDisconnect(boolean isReconnect) {
        ProjectionEngine.log("ProjectionEngine", "onServerDisconnect");
        // When stopped is already true, a disconnect ends nothing further.
        if (!this.engine.stopped) {
            ProjectionEngine.endProjection(this.engine, true);
        }
    }

    @Override
    public final void onReconnectInfo(boolean result, int reconnectCount, int errCode) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("reconnect_ret", String.valueOf(errCode));
        hashMap.put("reconnect_times", String.valueOf(reconnectCount));
        // A successful reconnect is reported as "1" and a failed one as "0", alongside the attempt
        // count and errCode.
        hashMap.put("reconnect", String.valueOf(result ? 1 : 0));
        hashMap.put("_field_event_id", "2101");
        hashMap.put("device_type", "focus");
        hashMap.put("log_ding_version", "1.9.3");
        SpmTracker.getInstance().customEvent("Page_Focus_set_focus_code", "Page_Focus_set_focus_code_relink", hashMap);
    }

    @Override
    public final void onRecordInfo(String info) {
        // sessionId may still be null here if session creation never succeeded; the record is
        // saved under whatever value the engine holds.
        ProjectionRecorder.saveRecord(this.engine.sessionId, info);
    }

    @Override
    public final void onChangeToPublic() {
        ProjectionEngine.log("ProjectionEngine", "onChangeToPublic");
    }
}
