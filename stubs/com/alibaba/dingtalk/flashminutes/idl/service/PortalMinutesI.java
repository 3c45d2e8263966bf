// The minutes server's PortalMinutesI RPC interface (IDL); the calls FlashMinutesRpcImpl makes.
package com.alibaba.dingtalk.flashminutes.idl.service;

import com.alibaba.dingtalk.flashminutes.idl.model.DeleteMinutesTaskRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDetailRequestV2;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesShareListRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesShareListResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesTaskDetailModelV2;
import com.selrovel.idl.client.RequestHandler;

public interface PortalMinutesI {
    void deleteTaskV2(DeleteMinutesTaskRequest request, RequestHandler<Void> callback);

    void minutesList(MinutesListRequest request, RequestHandler<MinutesListResponse> callback);

    void minutesListAll(MinutesListAllRequest request, RequestHandler<MinutesListAllResponse> callback);

    void minutesShareList(MinutesShareListRequestModel request, RequestHandler<MinutesShareListResponseModel> callback);

    void minutesDetailV2(MinutesDetailRequestV2 request, RequestHandler<MinutesTaskDetailModelV2> callback);
}
