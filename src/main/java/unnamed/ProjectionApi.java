/*
 * Turns the share service's synchronous answers into listener calls, and the listener is always
 * called before the method returns. A null answer from lookups becomes onException with a fixed
 * code and reason, for example an unknown share code in checkServerShare gives "404".
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.projection.idl.model.DevShareInfo;
import com.alibaba.android.projection.idl.model.QueryShareInfoParam;
import com.alibaba.android.projection.idl.model.ShareCreateResultModel;
import com.alibaba.android.projection.idl.service.ShareInfoService;

/** Calls of the projection share server. */
public final class ProjectionApi {

    public static void sendVerificationCode(String shareCode, ApiEventListener<Object> listener) {
        // The returned code is used only as a found-or-not test; on success the listener receives
        // null, not the code.
        String code = ShareInfoService.getInstance().sendVerificationCode(shareCode);
        if (code == null) {
            listener.onException("404", "unknown share code");
        } else {
            listener.onDataReceived(null);
        }
    }

    public static void queryShareInfo(QueryShareInfoParam param, ApiEventListener<DevShareInfo> listener) {
        answer(ShareInfoService.getInstance().queryShareInfo(param), "403", "invalid verification code", listener);
    }

    /** The device behind a cast code (its address and uid), without a verification code. */
    public static void checkServerShare(String shareCode, ApiEventListener<DevShareInfo> listener) {
        answer(ShareInfoService.getInstance().share(shareCode), "404", "unknown share code", listener);
    }

    public static void createShareSession(String shareCode, ApiEventListener<ShareCreateResultModel> listener) {
        // There is no null check here, so the listener is given whatever the service returns, null
        // included, as data.
        listener.onDataReceived(ShareInfoService.getInstance().createSession(shareCode));
    }

    /**
     * A null info becomes onException with the caller's code and reason; anything else is passed
     * on unchanged.
     */
    private static void answer(DevShareInfo info, String code, String reason, ApiEventListener<DevShareInfo> listener) {
        if (info == null) {
            listener.onException(code, reason);
        } else {
            listener.onDataReceived(info);
        }
    }
}
