// The minutes server's MinutesEamIService RPC interface (IDL); the calls FlashMinutesRpcImpl makes.
package com.alibaba.dingtalk.flashminutes.idl.service;

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCommonResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamMultiUserModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamPermissionModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesPermissionCheckResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesPermissionPanelResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesResUserResponseModel;
import com.selrovel.idl.client.RequestHandler;

public interface MinutesEamIService {
    void permissionPanel(MinutesEamPermissionModel request, RequestHandler<MinutesPermissionPanelResponseModel> callback);

    void applyPermission(MinutesEamPermissionModel request, RequestHandler<MinutesCommonResponseModel> callback);

    void addPermission(MinutesEamPermissionModel request, RequestHandler<MinutesCommonResponseModel> callback);

    void resourceAdmin(MinutesEamPermissionModel request, RequestHandler<MinutesResUserResponseModel> callback);

    void preCheck(MinutesEamMultiUserModel request, RequestHandler<MinutesPermissionCheckResponseModel> callback);

    void sendToChart(MinutesEamMultiUserModel request, RequestHandler<MinutesCommonResponseModel> callback);
}
