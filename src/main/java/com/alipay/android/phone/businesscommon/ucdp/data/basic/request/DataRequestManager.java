package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import android.content.Context;

import com.alipay.android.phone.businesscommon.ucdp.api.PageInfo;
import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.android.phone.businesscommon.ucdp.data.ResourceRequestContext;
import com.alipay.android.phone.businesscommon.ucdp.data.model.PositionModel;
import com.alipay.android.phone.businesscommon.ucdp.data.model.request.CreativeDeliverRequest;
import com.alipay.android.phone.businesscommon.ucdp.data.model.request.CreativeFeedbackRequest;
import com.alipay.android.phone.businesscommon.ucdp.data.process.callback.PageCallback;
import com.alipay.android.phone.businesscommon.ucdp.data.service.callback.DataCallback;
import com.alipay.android.phone.businesscommon.ucdp.util.MonitorReporter;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The creative data requests of the app: queries and feedback go through one RequestTaskManager
 * (its processors for page, position and feedback requests) to the creative server; delivered and
 * synced positions go through PositionProcessor into the position cache.
 */
public final class DataRequestManager {

    private static volatile DataRequestManager instance;

    private final RequestTaskManager taskManager;

    private DataRequestManager() {
        WeakReference<Context> contextRef = new WeakReference<>(LauncherApplicationAgent.getInstance().getApplicationContext());
        taskManager = new RequestTaskManager().setExecutor(new TaskPoster()).addProcessors(
                new QueryPageRequestProcessor().setContextRef(contextRef),
                new QueryPositionRequestProcessor().setContextRef(contextRef),
                new FeedbackRequestProcessor().setContextRef(contextRef));
    }

    public static DataRequestManager getInstance() {
        if (instance == null) {
            synchronized (DataRequestManager.class) {
                if (instance == null) {
                    instance = new DataRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Queries the positions of a page (or, without a page code, the positions asked). The callback
     * gets the page with its positions processed and cached, or null when the query failed.
     */
    public final void query(ResourceContext2 context, CreativeDeliverRequest request, PageCallback callback) {
        DeliverRequest deliverRequest = new DeliverRequest();
        deliverRequest.requestType = request.pageCode != null ? "REQUEST_TYPE_QUERY_PAGE" : "REQUEST_TYPE_QUERY_POSITION";
        deliverRequest.context = context;
        deliverRequest.param = request;
        deliverRequest.dataSource = CreativeDataRpc.getInstance();
        context.operation = "QUERY";
        deliverRequest.callback = (requestContext, result) -> {
            if (!result.success || result.data == null) {
                UcdpLog.warn2("DataRequestManager", requestContext.traceId, "query failed");
                MonitorReporter.reportQueryRpcFail();
                callback.onPage(null);
                return;
            }
            PositionProcessor.getInstance().processPage(requestContext, result.data, callback);
        };
        taskManager.post(deliverRequest);
    }

    /**
     * Sends a user's feedback on a creative; the callback gets the result.
     */
    public final void feedback(ResourceContext2 context, CreativeFeedbackRequest request, ResponseCallback<RpcResult> callback) {
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.requestType = "REQUEST_TYPE_FEEDBACK";
        feedbackRequest.context = context;
        feedbackRequest.param = request;
        feedbackRequest.callback = (requestContext, result) -> {
            if (!result.success) {
                MonitorReporter.reportFeedbackRpcFail();
            }
            callback.onResponse(requestContext, result);
        };
        taskManager.post(feedbackRequest);
    }

    /**
     * Positions that reach the client without a query (a sync) are processed and cached as a
     * query's are; the callback gets them by code.
     */
    public static void dispatch(ResourceRequestContext context, List<PositionModel> positions, DataCallback callback) {
        PositionProcessor.processRemotePositions(context, positions, callback::onData);
    }
}
