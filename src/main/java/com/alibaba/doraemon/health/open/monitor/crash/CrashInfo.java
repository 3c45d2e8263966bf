/*
 * Turns a crash report from the crash SDK into plain fields, and turns a subset of those fields
 * into one colon-separated line and back again. The report constructor copies SDK properties and
 * maps the textual report type to one of the int constants. getSaveString and fromString must use
 * the same 12-field order. mChannel and mCrashContent are left out of the saved line, so a parsed
 * instance has both null until the caller fills the content again.
 */
package com.alibaba.doraemon.health.open.monitor.crash;

import android.text.TextUtils;

import com.alibaba.motu.crashreporter.CrashReport;

public class CrashInfo {
    public static final int CRASH_TYPE_JAVA = 1;
    public static final int CRASH_TYPE_NATIVE = 2;
    public static final int CRASH_TYPE_ANR = 3;
    private static final String SPLIT = ":";

    public String mTime;
    public String mAppId;
    public String mAppKey;
    public String mAppVersion;
    public String mChannel;
    public String mCrashSDKName;
    public String mCrashSDKVersion;
    public String mDeviceModel;
    public String mBrand;
    public String mUTDid;
    public String mUserNick;
    public String mCrashContent;
    public String mFileLocalPath;
    public int mCrashType;

    public CrashInfo() {
    }

    public CrashInfo(CrashReport report) {
        // The capture time in milliseconds also serves as the storage key for this record in the
        // pending-crash store.
        this.mTime = String.valueOf(System.currentTimeMillis());
        this.mAppId = report.getProperty("APP_ID");
        this.mAppKey = report.getProperty("APP_KEY");
        this.mAppVersion = report.getProperty("APP_VERSION");
        this.mChannel = report.getProperty("CHANNEL");
        this.mCrashSDKName = report.getProperty("CRASH_SDK_NAME");
        this.mCrashSDKVersion = report.getProperty("CRASH_SDK_VERSION");
        this.mDeviceModel = report.getProperty("DEVICE_MODEL");
        this.mBrand = report.getProperty("BRAND");
        this.mUTDid = report.getProperty("UTDID");
        this.mUserNick = report.getProperty("USERNICK");
        // A missing or unrecognised type leaves mCrashType at 0, which matches none of the
        // constants.
        String type = report.getProperty("REPORT_TYPE");
        if ("java".equals(type)) {
            this.mCrashType = CRASH_TYPE_JAVA;
        } else if ("native".equals(type)) {
            this.mCrashType = CRASH_TYPE_NATIVE;
        } else if ("anr".equals(type)) {
            this.mCrashType = CRASH_TYPE_ANR;
        }
        this.mCrashContent = report.getReportContent();
    }

    /**
     * Fields are written in the order that fromString reads them back by index. mCrashType is
     * numeric, so it needs no escaping. For example, a nick "a:b" is written as "a%3Ab", so
     * splitting still gives exactly 12 sections.
     */
    public String getSaveString() {
        StringBuilder sb = new StringBuilder();
        sb.append(escape(mTime)).append(SPLIT);
        sb.append(escape(mAppId)).append(SPLIT);
        sb.append(escape(mAppKey)).append(SPLIT);
        sb.append(escape(mAppVersion)).append(SPLIT);
        sb.append(escape(mCrashSDKName)).append(SPLIT);
        sb.append(escape(mCrashSDKVersion)).append(SPLIT);
        sb.append(escape(mDeviceModel)).append(SPLIT);
        sb.append(escape(mBrand)).append(SPLIT);
        sb.append(escape(mUTDid)).append(SPLIT);
        sb.append(escape(mUserNick)).append(SPLIT);
        sb.append(mCrashType).append(SPLIT);
        sb.append(escape(mFileLocalPath));
        return sb.toString();
    }

    /**
     * Returns null for empty input or fewer than 12 sections. String.split drops trailing empty
     * strings, so an empty last field gives 11 sections and the record is rejected. A non-numeric
     * type section makes parseInt throw instead of returning null. A field that was saved from
     * null comes back as the four-letter string "null", not as null.
     */
    public static CrashInfo fromString(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String[] sections = str.split(SPLIT);
        if (sections.length < 12) {
            return null;
        }
        CrashInfo crashInfo = new CrashInfo();
        crashInfo.mTime = unescape(sections[0]);
        crashInfo.mAppId = unescape(sections[1]);
        crashInfo.mAppKey = unescape(sections[2]);
        crashInfo.mAppVersion = unescape(sections[3]);
        crashInfo.mCrashSDKName = unescape(sections[4]);
        crashInfo.mCrashSDKVersion = unescape(sections[5]);
        crashInfo.mDeviceModel = unescape(sections[6]);
        crashInfo.mBrand = unescape(sections[7]);
        crashInfo.mUTDid = unescape(sections[8]);
        crashInfo.mUserNick = unescape(sections[9]);
        crashInfo.mCrashType = Integer.parseInt(sections[10]);
        crashInfo.mFileLocalPath = unescape(sections[11]);

        return crashInfo;
    }

    /**
     * A nick, model or path may hold the separator, so each field is saved with '%' and ':'
     * escaped; null is saved as "null", as before.
     */
    private static String escape(String field) {
        return String.valueOf(field).replace("%", "%25").replace(SPLIT, "%3A");
    }

    /**
     * Order matters: "%3A" is restored before "%25". For example, an original "%3A" is saved as
     * "%253A". That form contains no "%3A", so it survives the first replace, and the second
     * replace turns it back into "%3A".
     */
    private static String unescape(String field) {
        return field.replace("%3A", SPLIT).replace("%25", "%");
    }

    @Override
    public String toString() {
        return "CrashInfo{" +
                "mTime='" + mTime + '\'' +
                ", mAppId='" + mAppId + '\'' +
                ", mAppKey='" + mAppKey + '\'' +
                ", mAppVersion='" + mAppVersion + '\'' +
                ", mChannel='" + mChannel + '\'' +
                ", mCrashSDKName='" + mCrashSDKName + '\'' +
                ", mCrashSDKVersion='" + mCrashSDKVersion + '\'' +
                ", mDeviceModel='" + mDeviceModel + '\'' +
                ", mBrand='" + mBrand + '\'' +
                ", mUTDid='" + mUTDid + '\'' +
                ", mUserNick='" + mUserNick + '\'' +
                ", mCrashContent='" + mCrashContent + '\'' +
                ", mFileLocalPath='" + mFileLocalPath + '\'' +
                '}';
    }
}
