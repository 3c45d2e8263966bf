package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/** Opens the calendar's mini-app pages and the mail login through the app's links. */
public final class MiniAppNavigator {
    static final String MINI_APP_URL = "dingtalk://dingtalkclient/action/open_mini_app";
    static final String MAIL_LOGIN_URL = "dingtalk://dingtalkclient/page/mail_login";

    private MiniAppNavigator() {
    }

    /** The mini app's page, with the query and the page parameters given. */
    public static boolean openMiniApp(Activity activity, String appId, String page, Bundle params, String query, String version, Bundle extras) {
        // miniAppId and page are always appended, even when null or empty; query and version are
        // appended only when non-empty. For example, appId a, page p and version 2 give
        // open_mini_app?miniAppId=a&page=p&version=2.
        Uri.Builder builder = Uri.parse(MINI_APP_URL).buildUpon().appendQueryParameter("miniAppId", appId).appendQueryParameter("page", page);
        if (!TextUtils.isEmpty(query)) {
            builder.appendQueryParameter("query", query);
        }
        if (!TextUtils.isEmpty(version)) {
            builder.appendQueryParameter("version", version);
        }
        // Each bundle entry becomes a query parameter in its String.valueOf form, so a null value
        // appears as the text null. A key already appended is added again rather than replaced.
        if (params != null) {
            for (String key : params.keySet()) {
                builder.appendQueryParameter(key, String.valueOf(params.get(key)));
            }
        }
        return Navigator.navigate(activity, builder.build().toString(), extras);
    }

    public static boolean openMailLogin(Activity activity) {
        return Navigator.navigate(activity, MAIL_LOGIN_URL, null);
    }
}
