/*
 * Opens a user profile from the query parameters of a URI. navToProfile tries three routes in
 * order: a cipher uid when the exclusive-search switch is on, a numeric user id decoded from the
 * "profile" parameter, and finally a phone number through navToProfileFallback. The last two
 * routes share buildProfileBundle for org and stranger-display options, then add the source
 * fields. When a cid is present and the URL asks to forbid adding a friend, the IM side is asked
 * first, and the profile opens from that callback.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.rimet.utils.UrlUtils;
import com.alibaba.wukong.Callback;
import com.selrovel.protocol.media.MediaIdManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 跳转资料页通用类.<br/>
 */
public final class NavToProfileUtil {

    /**
     * 解析Url 跳转至个人资料页
     *
     * @param uri      Uri.
     * @param activity 当前Activity
     */
    public static void navToProfile(Uri uri, Activity activity) {
        if (uri != null && activity != null) {
            String uidCipher = UrlUtils.getQueryParameter(uri, "uidCipher");
            String from = UrlUtils.getQueryParameter(uri, "fr_source_title");
            int fr_source = NumberParser.parseInt(UrlUtils.getQueryParameter(uri, "fr_source"), 0);
            // This route needs both the switch and a non-empty uidCipher. Its bundle skips
            // buildProfileBundle, so no org or stranger options are passed.
            if (GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.SEARCH_RESULT_SUPPORT_EXCLUSIVE, false) && !TextUtils.isEmpty(uidCipher)) {
                Bundle bundle = new Bundle();
                bundle.putString("uidCipher", uidCipher);
                bundle.putInt("fr_source", fr_source);
                if (!TextUtils.isEmpty(from)) {
                    bundle.putString("fr_source_title", from);
                }
                ContactInterface.getInstance().showProfile(activity, bundle);
                return;
            }
            String uid = UrlUtils.getQueryParameter(uri, "profile");//用户UID
            // With no "profile" parameter, the phone-based fallback is tried instead.
            if (TextUtils.isEmpty(uid)) {
                navToProfileFallback(uri, activity, fr_source, from);
                return;
            }
            final long userId = parseUidToSequence(uid);
            // parseUidToSequence returns 0 on any failure, so an undecodable uid also ends in the
            // fallback.
            if (userId <= 0) {
                navToProfileFallback(uri, activity, fr_source, from);
                return;
            }
            // onlySpecificOrg参数指定显示本组织身份
            // forbiddenAddFriend参数指定是否可以发送好友请求
            // cid参数， 为了获取好友关系
            String forbiddenAddFriend = UrlUtils.getQueryParameter(uri, "intent_key_forbidden_add_friend");
            boolean addFriend = false;
            // intent_key_forbidden_add_friend takes priority; it counts only when its text is
            // "true" in any case. The legacy forbiddenAddFriend counts only as a number above 0.
            // Either way, addFriend ends up holding whether adding is forbidden.
            if (TextUtils.isEmpty(forbiddenAddFriend)) {
                addFriend = NumberParser.parseInt(UrlUtils.getQueryParameter(uri, "forbiddenAddFriend"), 0) > 0 ? true : false;
            } else {
                addFriend = String.valueOf(true).equalsIgnoreCase(forbiddenAddFriend) ? true : false;
            }
            // A final copy, so that the anonymous callback below can read it.
            final boolean forbidden = addFriend;
            String cid = UrlUtils.getQueryParameter(uri, "cid");
            final Bundle bundle = buildProfileBundle(uri);
            bundle.putInt("fr_source", fr_source);
            if (!TextUtils.isEmpty(from)) {
                bundle.putString("fr_source_title", from);
            }
            // Without a cid, the flag from the URL is used as is and no IM check is made.
            if (TextUtils.isEmpty(cid)) {
                bundle.putBoolean("intent_key_forbidden_add_friend", forbidden);
                ContactInterface.getInstance().showUserProfile(activity, userId, bundle);
            } else {
                //强制禁止添加好友
                if (forbidden) {
                    //判断是否真的不能添加好友
                    IMInterface.getInstance().checkAddFriendForbidden(cid, userId, new Callback<Boolean>() {
                        // A failed check does not block the user: the profile opens with adding
                        // allowed.
                        @Override
                        public void onException(String code, String reason) {
                            //容错，则此时按可添加处理
                            bundle.putBoolean("intent_key_forbidden_add_friend", false);
                            ContactInterface.getInstance().showUserProfile(activity, userId, bundle);
                        }

                        // Progress updates are ignored; the profile opens only from onException or
                        // onSuccess.
                        @Override
                        public void onProgress(Boolean data, int progress) {

                        }

                        @Override
                        public void onSuccess(Boolean result) {
                            // A null result is treated as not forbidden.
                            Boolean forbidden = (result == null) ? Boolean.valueOf(false) : result;
                            bundle.putBoolean("intent_key_forbidden_add_friend", forbidden);
                            ContactInterface.getInstance().showUserProfile(activity, userId, bundle);
                        }
                    });
                } else {
                    //如果能添加好友，则直接继续打开个人资料
                    bundle.putBoolean("intent_key_forbidden_add_friend", false);
                    // The URL did not ask to forbid, so the profile opens at once with adding
                    // allowed.
                    ContactInterface.getInstance().showUserProfile(activity, userId, bundle);
                }
            }
        } else {
            // A null uri or activity opens nothing and is only logged.
            AvLog.log("im", null, StringUtils2.concat(
                    "NavToProfileUtil",
                    "nav to profile param is null."
            ));
        }
    }

    private static void navToProfileFallback(Uri uri, Activity activity, int fr_source, String from) {
        String phone = UrlUtils.getQueryParameter(uri, "phone");//允许不填用户UID，使用用户phone
        String name = UrlUtils.getQueryParameter(uri, "name");
        // Only a non-empty name is decoded; on UnsupportedEncodingException the undecoded value is
        // kept and the error is logged.
        if (!TextUtils.isEmpty(name)) {
            try {
                name = URLDecoder.decode(name, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                AvLog.log("im", null, StringUtils2.concat(
                        "NavToProfileUtil",
                        "decode name error, ",
                        e.getMessage()
                ));
            }
        }
        final Bundle bundle = buildProfileBundle(uri);
        bundle.putInt("fr_source", fr_source);
        if (!TextUtils.isEmpty(from)) {
            bundle.putString("fr_source_title", from);
        }
        // Without a phone number, a toast reports the failure and no profile opens.
        if (!TextUtils.isEmpty(phone)) {
            ContactInterface.getInstance().showProfileByPhone(activity, phone, name, bundle);
        } else {
            DisplayUtils.showToast(R.string.intent_to_profile_failed);
        }
    }

    /**
     * 解析用户sequence
     */
    private static long parseUidToSequence(String uid) {
        long sequence = 0;
        try {
            // The uid is URL-decoded and then converted by MediaIdManager. Any exception,
            // including a null from the conversion, leaves sequence at 0.
            sequence = MediaIdManager.transferToMediaIdObj(URLDecoder.decode(uid, "UTF-8"))
                    .getSequence();
        } catch (Exception e) {
            AvLog.log("im", null, StringUtils2.concat(
                    "NavToProfileUtil",
                    " get uid error, ",
                    e.getMessage()
            ));
        }
        return sequence;
    }

    /**
     * build profile bundle
     *
     * @param uri uri
     * @return Bundle
     */
    private static Bundle buildProfileBundle(Uri uri) {
        Bundle bundle = new Bundle();

        final long orgId = getOrgId(uri);
        // org_id is added only when the parsed value is positive.
        if (orgId > 0) {
            bundle.putLong("org_id", orgId);
        }

        boolean onlySpecificOrg = isOnlySpecificOrg(uri);
        bundle.putBoolean("onlySpecificOrg", onlySpecificOrg);

        // Boolean.parseBoolean is true only for "true" ignoring case, so a missing parameter
        // (null) gives false; the same holds for the next two keys.
        bundle.putBoolean("hideActionBarIfStranger"
                , Boolean.parseBoolean(UrlUtils.getQueryParameter(uri, "hideActionBarIfStranger")));
        bundle.putBoolean("hideRightBarButtonIfStranger"
                , Boolean.parseBoolean(UrlUtils.getQueryParameter(uri, "hideRightBarButtonIfStranger")));
        bundle.putBoolean("hideKanKanIfStranger"
                , Boolean.parseBoolean(UrlUtils.getQueryParameter(uri, "hideKanKanIfStranger")));

        return bundle;
    }

    /**
     * Get uri orgId
     *
     * @param uri Uri
     * @return long
     */
    private static long getOrgId(Uri uri) {
        String orgId = UrlUtils.getQueryParameter(uri, "orgId");
        String corpId = UrlUtils.getQueryParameter(uri, "corpId");
        // Both orgId and corpId are handed to UrlUtils.parseOrgId, which picks the result.
        return UrlUtils.parseOrgId(orgId, corpId);
    }

    /**
     * Get by uri onlySpecificOrg
     *
     * @param uri Uri
     * @return boolean
     */
    private static boolean isOnlySpecificOrg(Uri uri) {
        // Only a value of exactly 1 turns this on; any other number turns it off.
        return NumberParser.parseInt(UrlUtils.getQueryParameter(uri, "onlySpecificOrg"), 0) == 1;
    }
}
