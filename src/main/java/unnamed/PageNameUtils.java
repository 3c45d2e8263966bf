package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.doraemon.navigator.Navigator;

import java.util.HashMap;
import java.util.Map;

/**
 * The circle's pages: opening them by url and the source a page was opened from.
 */
public final class PageNameUtils {

    static final String FUNCTION_PAGE = "dingtalk://dingtalkclient/page/circle_function?functionId=";
    static final String POST_PAGE = "dingtalk://dingtalkclient/page/circle_post_detail?postId=";
    static final String COMMENT_PAGE = "dingtalk://dingtalkclient/page/circle_comment_list?postId=";
    static final String USER_PAGE = "dingtalk://dingtalkclient/page/circle_user?uid=";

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

    /** The tracking page name of the screen the context shows; null when it names none. */
    public static String getPageName(Context context) {
        Activity activity = DisplayUtils.getActivity(context);
        return activity instanceof DingtalkBaseActivity ? ((DingtalkBaseActivity) activity).getPageName() : null;
    }

    /** The user liked a post, so the double-tap like guidance is not shown again. */
    public static void onLikeClicked() {
        PrefUtils2.putBoolean("circle_pref_key_like_double_click_guidance", false);
    }

    public static boolean openPostDetail(Activity activity, ContentObject content, String anchor, Map<String, String> extras) {
        return activity != null && content != null
                && new Navigator().from(activity).to(POST_PAGE + content.postId + tokenParam(content.token));
    }

    public static boolean openCommentList(Activity activity, int bizType, long postId, String token) {
        return activity != null
                && new Navigator().from(activity).to(COMMENT_PAGE + postId + "&bizType=" + bizType + tokenParam(token));
    }

    /** Opens the author's profile: its own url when it has one, else the circle's user page. */
    public static boolean openUserProfile(Activity activity, String profileUrl, long uid) {
        return activity != null && new Navigator().from(activity).to(TextUtils.isEmpty(profileUrl) ? USER_PAGE + uid : profileUrl);
    }

    /** A tap on a post's page, tracked with the post and the page's parameters. */
    public static void trackClick(Activity activity, ContentObject content, String name, Map<String, String> utParams) {
        Map<String, String> params = new HashMap<>();
        if (utParams != null) {
            params.putAll(utParams);
        }
        if (content != null) {
            params.putAll(UtTracker.buildParams(content));
        }
        UtTracker.getInstance().trackClick(TextUtils.isEmpty(name) ? "post" : name, getPageName(activity), params);
    }

    /** The long-press menu of a post's video: copies the video's link. */
    public static void showLongPressMenu(final DingtalkBaseActivity activity, final String videoUrl, ContentObject content,
                                         boolean isVideo, DialogInterface.OnDismissListener onDismiss) {
        if (TextUtils.isEmpty(videoUrl)) {
            if (onDismiss != null) {
                onDismiss.onDismiss(null);
            }
            return;
        }
        new AlertDialog.Builder(activity).setItems(new String[]{activity.getString(R.string.circle_copy_link)}, (dialog, which) -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("video", videoUrl));
        }).setOnDismissListener(onDismiss).show();
    }

    private static String tokenParam(String token) {
        return TextUtils.isEmpty(token) ? "" : "&token=" + token;
    }
}
