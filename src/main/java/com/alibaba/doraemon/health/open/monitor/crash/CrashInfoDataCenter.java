/*
 * A process-wide singleton that keeps crashes waiting to be reported in a private
 * SharedPreferences file. Each entry uses the crash's mTime as its key and getSaveString as its
 * value. init must run first: until it does, saving and deleting do nothing and reading returns
 * null. Reading parses every entry and skips unparseable ones. Because the saved line omits the
 * crash text, the text is reloaded from the file path stored with it.
 */
package com.alibaba.doraemon.health.open.monitor.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 管理 CrashInfo
 *
 */
public class CrashInfoDataCenter {
    private static final String SP_NAME = "dd_crash";

    private SharedPreferences mSharedPreferences;

    private static CrashInfoDataCenter sInstance;

    /**
     * Created lazily. The second null check under the class lock keeps two racing callers from
     * both constructing an instance.
     */
    public static CrashInfoDataCenter getInstance() {
        if (null == sInstance) {
            synchronized (CrashInfoDataCenter.class) {
                if (null == sInstance) {
                    sInstance = new CrashInfoDataCenter();
                }
            }
        }

        return sInstance;
    }

    private CrashInfoDataCenter() {
    }

    /**
     * A null context leaves the preferences unset, so every later call stays a no-op.
     */
    public void init(Context context) {
        if (null == context) {
            return;
        }

        mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void saveCrashInfoWaitToSend(CrashInfo crashInfo) {
        if (null == mSharedPreferences || null == crashInfo) {
            return;
        }

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Saving a record whose mTime is already present replaces the earlier entry.
        editor.putString(crashInfo.mTime, crashInfo.getSaveString());
        editor.apply();
    }

    public void deleteCrashInfoWaitToSend(CrashInfo crashInfo) {
        if (null == mSharedPreferences || null == crashInfo) {
            return;
        }

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.remove(crashInfo.mTime);
        editor.apply();
    }

    public List<CrashInfo> getAllCrashInfoWaitToSend() {
        if (null == mSharedPreferences) {
            return null;
        }

        Map<String, ?> all = mSharedPreferences.getAll();
        if (null == all) {
            return null;
        }

        List<CrashInfo> crashInfos = new ArrayList<>();
        Collection<?> values = all.values();
        for (Object value : values) {
            // The cast assumes every value in this preferences file is a String written by
            // saveCrashInfoWaitToSend.
            String crashInfoStr = (String) value;
            CrashInfo crashInfo = CrashInfo.fromString(crashInfoStr);
            if (null == crashInfo) {
                continue;
            }

            // The crash text is read back from its file. A record with no path gets "" from
            // readCrashContentFromFile.
            if (TextUtils.isEmpty(crashInfo.mCrashContent)) {
                crashInfo.mCrashContent = CrashUtils.readCrashContentFromFile(crashInfo.mFileLocalPath);
            }

            crashInfos.add(crashInfo);
        }

        return crashInfos;
    }
}
