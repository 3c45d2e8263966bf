// The minutes server's PortalMinutesIService RPC interface (IDL); the calls FlashMinutesRpcImpl makes.
package com.alibaba.dingtalk.flashminutes.idl.service;

import com.alibaba.dingtalk.flashminutes.idl.model.DeleteMinutesTaskRequest;
import com.selrovel.idl.client.RequestHandler;

public interface PortalMinutesIService {
    void deleteTask(DeleteMinutesTaskRequest request, RequestHandler<Void> callback);
}
