// The minutes server's MinutesLiveI RPC interface (IDL); the calls FlashMinutesRpcImpl makes.
package com.alibaba.dingtalk.flashminutes.idl.service;

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLiveCreateResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLiveDetailModel;
import com.selrovel.idl.client.RequestHandler;

public interface MinutesLiveI {
    void createMinutes(MinutesLiveDetailModel request, RequestHandler<MinutesLiveCreateResponse> callback);
}
