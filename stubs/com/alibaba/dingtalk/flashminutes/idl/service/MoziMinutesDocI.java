// The minutes server's MoziMinutesDocI RPC interface (IDL); the calls FlashMinutesRpcImpl makes.
package com.alibaba.dingtalk.flashminutes.idl.service;

import com.alibaba.dingtalk.flashminutes.idl.model.MoziMinutesDocReqModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MoziMinutesDocResultModel;
import com.selrovel.idl.client.RequestHandler;

public interface MoziMinutesDocI {
    void createMinutesDoc(MoziMinutesDocReqModel request, RequestHandler<MoziMinutesDocResultModel> callback);

    void getMinutesDoc(String taskUuid, RequestHandler<MoziMinutesDocResultModel> callback);
}
