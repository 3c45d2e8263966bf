// Stand-in for the meeting SDK's subtitle configuration of a conference: whether the service is open and available,
// and the languages one may speak and read.
package com.alibaba.android.mozisdk.conf.subtitle;

import java.util.List;

public class SubtitleInfo {
    public boolean isServiceOpen;
    public boolean isServiceAvailable;
    public List<Language> speakLanguage;
    public List<Language> subtitleLanguage;

    public static class Language {
        public String type;

        public Language(String type) {
            this.type = type;
        }
    }
}
