package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.projection.idl.model.DevShareInfo;
import com.alibaba.android.projection.idl.model.QueryShareInfoParam;
import com.alibaba.android.projection.idl.service.ShareInfoService;

/** Calls of the projection share server. */
public final class ProjectionApi {

    public static void sendVerificationCode(String shareCode, ApiEventListener<Object> listener) {
        String code = ShareInfoService.getInstance().sendVerificationCode(shareCode);
        if (code == null) {
            listener.onException("404", "unknown share code");
        } else {
            listener.onDataReceived(null);
        }
    }

    public static void queryShareInfo(QueryShareInfoParam param, ApiEventListener<DevShareInfo> listener) {
        DevShareInfo info = ShareInfoService.getInstance().queryShareInfo(param);
        if (info == null) {
            listener.onException("403", "invalid verification code");
        } else {
            listener.onDataReceived(info);
        }
    }
}
