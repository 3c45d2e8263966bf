// Stand-in for the crash-reporter SDK's crash report: the properties and content of one captured crash.
package com.alibaba.motu.crashreporter;

import java.util.HashMap;
import java.util.Map;

public class CrashReport {
    private final Map<String, String> mProperties = new HashMap<>();
    private final String mReportContent;

    public CrashReport(Map<String, String> properties, String reportContent) {
        if (properties != null) {
            mProperties.putAll(properties);
        }
        mReportContent = reportContent;
    }

    public String getProperty(String key) {
        return mProperties.get(key);
    }

    public String getReportContent() {
        return mReportContent;
    }
}
