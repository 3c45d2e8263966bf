package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Gray (staged) switches of the user module: the new work-client manage page and its url template. */
public final class UserGrayUtil {
    static final String NEW_WORK_CLIENT_URL = "https://h5.dingtalk.com/work-client/index.html?corpId=__corpId__&source=__source__";

    private UserGrayUtil() {
    }

    public static boolean isNewWorkClientEnabled() {
        return ExceptionConfigStore.getInstance().getBoolean("new_work_client_android", false);
    }

    public static String getNewWorkClientUrl() {
        return GaeaConfigInterface.getInstance().getString("new_work_client_url_android", NEW_WORK_CLIENT_URL);
    }
}
