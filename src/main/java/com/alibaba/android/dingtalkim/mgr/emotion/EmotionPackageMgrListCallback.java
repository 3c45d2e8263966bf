/*
 * Handles the answer to a fetch of organisation emotion packages. On success it replaces the
 * shared manager's list, marks it fetched, then saves the versions as JSON under a preference key,
 * or an empty string when there are none. On failure it only logs, so the manager's list and flag
 * stay as they were.
 */
package com.alibaba.android.dingtalkim.mgr.emotion;

import com.alibaba.android.dingtalkim.models.OrgVersionObject;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.List;

import unnamed.HolidayArrangementCodec;
import unnamed.LocalStorage;
import unnamed.ImLogger;

/**
 * Takes the organisations' emotion packages into the manager and keeps the versions they were fetched at.
 */
public class EmotionPackageMgrListCallback implements Callback<List<Object>> {
    private final EmotionPackageMgr manager;
    private final List<OrgVersionObject> versions;

    public EmotionPackageMgrListCallback(EmotionPackageMgr manager, List<OrgVersionObject> versions) {
        this.manager = manager;
        this.versions = versions;
    }

    @Override
    public void onSuccess(List<Object> packages) {
        // Assigns a fresh copy instead of changing the old list in place, and turns null into an
        // empty list.
        manager.orgEmotions = packages == null ? new ArrayList<>() : new ArrayList<>(packages);
        manager.orgEmotionFetched = true;
        LocalStorage.putString("pref_key_emotion_org_version", versions == null ? "" : HolidayArrangementCodec.toJson(versions));
    }

    @Override
    public void onException(String code, String reason) {
        ImLogger.logStrings("EmotionPackageMgr", "get org emotion fail ", code, reason);
    }
}
