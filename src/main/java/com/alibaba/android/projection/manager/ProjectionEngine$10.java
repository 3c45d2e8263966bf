/*
 * Handles the reply to a session-id creation request. A reply whose code is 200 or absent stores
 * its sessionId on the engine, where other engine tasks later read it. Any other reply, or no
 * reply at all, is logged and reported as a failed-start tracking event. An exception callback
 * only logs.
 */
package com.alibaba.android.projection.manager;

import ali.mmpc.pwp.PwpClient;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.projection.idl.model.ShareCreateResultModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.SpmTracker;

final class ProjectionEngine$10 implements ApiEventListener {
    final  ProjectionEngine engine;

    ProjectionEngine$10(ProjectionEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onDataReceived(Object object) {
        ShareCreateResultModel dModel = (ShareCreateResultModel)object;
        // A null code counts as success, so a reply with no code still sets sessionId, even to
        // null if the reply carries none.
        if (dModel != null && (dModel.code == null || (dModel.code).intValue() == 200)) {
            this.engine.sessionId = dModel.sessionId;
            ProjectionEngine.log("ProjectionEngine", "createSessionIdSuccess: sessionId=" + this.engine.sessionId);
        } else {
            Map<String, String> map = new HashMap<String, String>();
            if (dModel != null) {
                ProjectionEngine$10.logSessionIdFailure(String.valueOf(dModel.code), dModel.cause);
                // decs joins code and cause with no separator, so code 500 and cause "busy" give
                // "500busy"; with a null reply this key is left out.
                map.put("decs", String.valueOf(dModel.code) + dModel.cause);
            } else {
                ProjectionEngine$10.logSessionIdFailure(null, null);
            }
            // Strategy FLUENCY_FIRST reports "1"; every other strategy, including null, reports
            // "2".
            map.put("resolution", this.engine.adaptionStrategy == PwpClient.ADAPTION_STRETEGY.FLUENCY_FIRST ? "1" : "2");
            map.put("is_succ", "0");
            map.put("result", "start_exp");
            map.put("_field_event_id", "2101");
            map.put("log_ding_version", "1.0");
            SpmTracker.getInstance().customEvent("Page_Focus_set_focus_code", "Page_Focus_set_focus_code_submit_click_result", map);
        }
    }

    @Override
    public final void onProgress(Object object, int i) {
    }

    @Override
    public final void onException(String errorCode, String errorDesc) {
        ProjectionEngine$10.logSessionIdFailure(errorCode, errorDesc);
    }

    private static void logSessionIdFailure(String errorCode, String errorDesc) {
        ProjectionEngine.log("ProjectionEngine", "createSessionIdFailed: errorCode=" + errorCode + ", errorDesc=" + errorDesc + '\n');
    }
}
