// Stand-in for the meeting SDK's subtitle service of a session (no subtitle server here): it answers the config that
// the conference's signalling (here the caller) hands it, and accepts a speak language only from that config.
package com.alibaba.android.mozisdk.conf.subtitle;

import com.alibaba.android.mozisdk.utils.DDCallback;

import unnamed.ErrorInfo;

public class SubtitleService {
    private volatile SubtitleInfo configInfo;
    private volatile String currentSpeakLanguage;

    public void setSubtitleConfigInfo(SubtitleInfo info) {
        configInfo = info;
    }

    public void getSubtitleConfigInfo(DDCallback<Object> callback) {
        SubtitleInfo info = configInfo;
        if (info == null) {
            callback.onFail(new ErrorInfo("-1", "no subtitle config"));
        } else {
            callback.onSuccess(info);
        }
    }

    public void changeSpeakLanguage(String type, DDCallback<Object> callback) {
        SubtitleInfo info = configInfo;
        if (info != null && info.speakLanguage != null) {
            for (SubtitleInfo.Language language : info.speakLanguage) {
                if (language.type != null && language.type.equals(type)) {
                    callback.onSuccess(type);
                    return;
                }
            }
        }
        callback.onFail(new ErrorInfo("-1", "unsupported speak language " + type));
    }

    public String getCurrentSpeakLanguage() {
        return currentSpeakLanguage;
    }

    public void setCurrentSpeakLanguage(String type) {
        currentSpeakLanguage = type;
    }
}
