package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.doraemon.navigator.Navigator;

/**
 * The circle's pages: opening them by url and the source a page was opened from.
 */
public final class PageNameUtils {

    static final String FUNCTION_PAGE = "dingtalk://dingtalkclient/page/circle_function?functionId=";

    /** Opens the page of a circle function (its feed and push settings). */
    public static boolean openFunction(Activity activity, long functionId) {
        return new Navigator().from(activity).to(FUNCTION_PAGE + functionId);
    }

    public static boolean a(Activity activity, long functionId) {
        return openFunction(activity, functionId);
    }

    /** The tracking page (spm c) of the page the context shows; null when it names none. */
    public static String a(Context context) {
        Activity activity = DisplayUtils.getActivity(context);
        return activity == null || activity.getIntent() == null ? null : activity.getIntent().getStringExtra("spm_c");
    }

    /** The source ("from") the intent's page was opened from. */
    public static String a(Intent intent) {
        return intent == null ? null : intent.getStringExtra("from");
    }
}
