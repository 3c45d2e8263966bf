/*
 * Records, per position code, the language in effect when saveLanguage was last called, in the
 * "ucdp_positioninfo_lang" preferences, so that isLangChanged can compare it with the current
 * language. Both paths read the language through getCurrentLanguage. isLangChanged reads from the
 * static langCache, which loadLangCache fills from the preferences and saveLanguage refreshes
 * after each commit.
 */
package com.alipay.android.phone.businesscommon.ucdp.util;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.locale.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

public final class LangUtil {
    /**
     * Snapshot mapping each stored position code to its language; values are cast to String when
     * read. Null until the first isLangChanged or saveLanguage.
     */
    private static Map<String, ?> langCache;
    public static String getCurrentLanguage() {
        try {
            String lang = LocaleHelper.getInstance().getAlipayLocaleDes();
            UcdpLog.debug3("LangUtil", "getCurrentLanguage lang: " + lang);
            return lang;
        } catch (Exception e) {
            UcdpLog.error5("LangUtil", "getCurrentLanguage 异常", e);
        }
        // On failure the empty string is returned, and because a missing entry reads as null,
        // isLangChanged then reports a change for every position code.
        return "";
    }
    
    public static boolean isLangChanged(String positionCode) {
        if(TextUtils.isEmpty(positionCode)) {
            UcdpLog.debug3("LangUtil", "isLangChanged positionCode为空: " + positionCode + ", 直接返回false");
            return false;
        }
        
        // Preferences are read into memory on first use and again after each saveLanguage, and
        // reused by the calls in between.
        if(langCache == null) {
            loadLangCache();
        }
        
        // A code never saved yields null, which differs from any current language, so it counts as
        // changed; stored "en" against current "en" gives false.
        String lastLang = (String) langCache.get(positionCode);
        String currenLang = LangUtil.getCurrentLanguage();
        boolean result = !TextUtils.equals(lastLang, currenLang);
        
        UcdpLog.debug3("LangUtil", "isLangChanged positionCode: " + positionCode + " lastLang: " + lastLang + ", currenLang: " + currenLang + ", result: " + result);
        return result;
    }
    
    public static void saveLanguage(String positionCode) {
        APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), "ucdp_positioninfo_lang");
        if(sp == null) {
            return;
        }
        sp.putString(positionCode, LangUtil.getCurrentLanguage());
        sp.commit();
        // Reloads the cache so the value just committed is seen by the next isLangChanged.
        loadLangCache();
    }
    
    private static void loadLangCache() {
        APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), "ucdp_positioninfo_lang");
        if(sp != null) {
            langCache = sp.getAll();
        }
        
        // If the preferences are unavailable, an earlier snapshot is kept, or an empty map is used
        // on the first load, so isLangChanged never calls get on null.
        if(langCache == null) {
            langCache =  new HashMap<String, String>();
        }
    }
}
