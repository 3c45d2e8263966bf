package com.alibaba.doraemon.health.open.monitor.crash;

import android.text.TextUtils;

import com.alibaba.motu.crashreporter.CrashReport;

/**
 * Flat record of one crash. It is built from a CrashReport and kept as one colon-joined line until
 * it is reported.
 */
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
    /**
     * Holds one of the CRASH_TYPE_ constants, or 0 when REPORT_TYPE matches none of them.
     */
    public int mCrashType;

    public CrashInfo() {
    }

    public CrashInfo(CrashReport report) {
        // This is the time of capture here, not the time of the crash. It also serves as the
        // storage key in CrashInfoDataCenter.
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
     * Writes twelve fields in a fixed order, and fromString reads them back by index. mChannel and
     * mCrashContent are not included; the content lives in the file at mFileLocalPath. Any change
     * to the order or count here needs the same change in fromString.
     */
    public String getSaveString() {
        StringBuilder sb = new StringBuilder();
        sb.append(mTime).append(SPLIT);
        sb.append(mAppId).append(SPLIT);
        sb.append(mAppKey).append(SPLIT);
        sb.append(mAppVersion).append(SPLIT);
        sb.append(mCrashSDKName).append(SPLIT);
        sb.append(mCrashSDKVersion).append(SPLIT);
        sb.append(mDeviceModel).append(SPLIT);
        sb.append(mBrand).append(SPLIT);
        sb.append(mUTDid).append(SPLIT);
        sb.append(mUserNick).append(SPLIT);
        sb.append(mCrashType).append(SPLIT);
        sb.append(mFileLocalPath);
        return sb.toString();
    }

    public static CrashInfo fromString(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Index 0 is mTime, 10 is mCrashType and 11 is mFileLocalPath, mirroring getSaveString.
        String[] sections = str.split(SPLIT);
        // Fewer than twelve sections cannot fill every field, so the entry is dropped.
        if (sections.length < 12) {
            return null;
        }
        CrashInfo crashInfo = new CrashInfo();
        crashInfo.mTime = sections[0];
        crashInfo.mAppId = sections[1];
        crashInfo.mAppKey = sections[2];
        crashInfo.mAppVersion = sections[3];
        crashInfo.mCrashSDKName = sections[4];
        crashInfo.mCrashSDKVersion = sections[5];
        crashInfo.mDeviceModel = sections[6];
        crashInfo.mBrand = sections[7];
        crashInfo.mUTDid = sections[8];
        crashInfo.mUserNick = sections[9];
        crashInfo.mCrashType = Integer.parseInt(sections[10]);
        crashInfo.mFileLocalPath = sections[11];

        return crashInfo;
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
