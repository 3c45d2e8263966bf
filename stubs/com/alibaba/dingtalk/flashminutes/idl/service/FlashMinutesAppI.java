// The minutes server's FlashMinutesAppI RPC interface (IDL); the calls FlashMinutesRpcImpl makes.
package com.alibaba.dingtalk.flashminutes.idl.service;

import com.alibaba.dingtalk.flashminutes.idl.model.EndRecordRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.HeartbeatRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.ReConnectRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.ReConnectResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.RecordErrorRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.UploadRequest;
import com.selrovel.idl.client.RequestHandler;

public interface FlashMinutesAppI {
    void uploadRecord(UploadRequest request, RequestHandler<MinutesResponse> callback);

    void endRecordV2(EndRecordRequest request, RequestHandler<MinutesResponse> callback);

    void endMinutes(String request, RequestHandler<MinutesResponse> callback);

    void resume(Long request, RequestHandler<MinutesResponse> callback);

    void reConnect(ReConnectRequest request, RequestHandler<ReConnectResponse> callback);

    void recordError(RecordErrorRequest request, RequestHandler<Void> callback);

    void heartbeatV2(HeartbeatRequest request, RequestHandler<MinutesResponse> callback);
}
