/*
 * Decides whether the app may run in multi-process mode and provides the helpers a child process
 * uses. isMultiForbidden checks three things in turn: a fixed device table matched against the
 * Build values, a stored single-mode flag combined with a recent reset record, and a recent
 * IPC-invalid record. The counters live in the "multi_lwp" preferences. increaseTimes adds an
 * hour-precision timestamp once a counter reaches its threshold. isWithinResetWindow treats that
 * stamped record as active for a number of days and deletes it once it is stale. Other helpers
 * match process names, build the IPC permission and broadcast, tag bundles with the app uid, and
 * parse dates and ints.
 */
package com.selrovel.protocol.multiprocess;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.doraemon.utils.CommonUtils;
import com.alibaba.doraemon.utils.PrefUtils;
import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.android.log.TraceLogger;
import com.selrovel.protocol.ipc.IPCShareProxy;
import com.selrovel.protocol.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MultiProcessUtils {

    /**
     * Each entry is a brand, model and OS release triple. A match on all three, ignoring case,
     * makes isMultiForbidden return true before any stored state is read.
     */
    private static final DeviceInfo[] forbiddenDevices = new DeviceInfo[] {
            new DeviceInfo("vivo", "V2055A", "11"),
            new DeviceInfo("vivo", "V1916A", "11"),
            new DeviceInfo("vivo", "V1836A", "10"),
            new DeviceInfo("OPPO", "PEQM00", "12"),
            new DeviceInfo("HONOR", "TNA-AN00", "12"),
            new DeviceInfo("Xiaomi", "2106118C", "12")
    };

    /**
     * In-memory flag written by setSingleMode and read by isMultiModeAllowed. It starts false in
     * every new process, whatever value "run_single_mode" has in the preferences.
     */
    private static boolean singleMode = false;

    /**
     * Builds the expected name as the bare package name for "MAIN", or as "package:processName"
     * otherwise. For example, "com.x" with "push" gives "com.x:push". It first searches the
     * running app processes for that exact name. If none is found and pid is positive, it compares
     * the name with the first line of /proc/<pid>/cmdline instead. It returns false for a null
     * context, for an empty name together with a non-positive pid, or when neither lookup matches.
     */
    public static boolean isProcessMatch(Context context, String processName, int pid){
        if(context == null || (TextUtils.isEmpty(processName) && pid <= 0)){
            return false;
        }
        String fullName = context.getPackageName();
        if(!"MAIN".equals(processName)){
            StringBuilder name = new StringBuilder();
            name.append(fullName)
                    .append(':')
                    .append(processName);
            fullName = name.toString();
        }
        String name = null;
        try{
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if(manager != null){
                List<ActivityManager.RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
                if(!processInfos.isEmpty()) {
                    for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                        if (info == null) {
                            continue;
                        }
                        // The loop only stops on an exact match, so a non-empty name always equals
                        // fullName and the check below then returns true.
                        if(!TextUtils.isEmpty(info.processName) && TextUtils.equals(info.processName, fullName)){
                            name = info.processName;
                            break;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(name)) {
            return TextUtils.equals(name, fullName);
        }else if(pid > 0){
            String cmdLine = null;
            FileInputStream fileInputStream = null;
            InputStreamReader inputStreamReader = null;
            BufferedReader bufferedReader = null;
            try {
                File cmdFile = new File("/proc/" + pid + "/cmdline");
                fileInputStream = new FileInputStream(cmdFile);
                inputStreamReader = new InputStreamReader(fileInputStream);
                bufferedReader = new BufferedReader(inputStreamReader);
                cmdLine = bufferedReader.readLine();
                if (!TextUtils.isEmpty(cmdLine)) {
                    // cmdline entries end in NUL characters. trim strips every leading and
                    // trailing char at or below U+0020, NUL included. Without it, the trailing NUL
                    // would make the equality check fail.
                    cmdLine = cmdLine.trim();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            } finally {
                // Each stream is closed on its own, so a partly built chain still releases
                // whatever was opened before the failure.
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                    if (inputStreamReader != null) {
                        inputStreamReader.close();
                    }
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(cmdLine)) {
                return TextUtils.equals(cmdLine, fullName);
            }
        }
        return false;
    }

    /**
     * Does nothing in the main process. In a child process it shuts down LWP first and then kills
     * the current pid, so no code after this call runs there.
     */
    public static void destroyChildProcess(){
        if(!IPCShareProxy.isMainProcess()){
            LWP.destroy();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Preference file that holds every value this class persists: the single-mode flag and both
     * counter records.
     */
    private static String SP_NAME = "multi_lwp";

    /**
     * Gives "<package>.permission.IPC". sendIpcCall passes it so that only holders of this
     * permission receive the broadcast. Returns null for a null context.
     */
    public static String getIpcPermission(Context context){
        if(context != null){
            StringBuilder name = new StringBuilder();
            name.append(context.getPackageName())
                    .append(".permission.IPC");
            return name.toString();
        }
        return null;
    }

    /**
     * A null date yields "". A new formatter per call avoids sharing SimpleDateFormat state
     * between threads.
     */
    public static String formatDate(Date date, String format) {
        String v = "";
        if (date == null) {
            return v;
        } else {
            SimpleDateFormat df = new SimpleDateFormat(format);
            return df.format(date);
        }
    }

    /**
     * Stores the app uid under "app-uid". A null bundle is replaced by a new one; otherwise the
     * caller's bundle itself is changed and returned.
     */
    public static Bundle attachAppUid(Context context, Bundle data){
        if(data == null){
            data = new Bundle();
        }
        data.putInt("app-uid", CommonUtils.getApplicationUid(context));
        return data;
    }

    /**
     * Only a positive uid that differs from the app's own counts, so 0 or a negative value is
     * treated as the same app.
     */
    public static boolean isOtherUid(Context context, int uid){
        return uid > 0 && uid != CommonUtils.getApplicationUid(context);
    }

    /**
     * Trims the input first and returns null for null, blank or unparsable text rather than
     * throwing.
     */
    public static Date parseDate(String date, String format) {
        if (date == null) {
            return null;
        }
        date = date.trim();
        if (date.length() == 0) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Null, empty and non-numeric input all give 0, so "abc" cannot be told apart from "0".
     */
    public static int parseIntSafe(String num) {
        if (num == null || num.length() == 0) {
            return 0;
        }
        int ret = 0;
        try {
            ret = Integer.parseInt(num);
        } catch (Exception e) {
            return 0;
        }
        return ret;
    }

    /**
     * Sends the call name and the app uid in one broadcast, restricted to holders of the IPC
     * permission. A failure is only logged, so the caller never learns whether it was delivered.
     */
    public static void sendIpcCall(Context context, String name){
        if(context != null && !TextUtils.isEmpty(name)){
            try{
                Intent intent = new Intent("com.selrovel.protocol.multiprocess.IPC_CALL");
                intent.putExtra("ipc-call", name);
                intent.putExtra("app-uid", CommonUtils.getApplicationUid(context));
                context.sendBroadcast(intent, getIpcPermission(context));
            }catch (Throwable throwable){
                TraceLogger.w("Send IPC_CALL bc exp");
            }
        }
    }

    /**
     * equals compares brand, model and OS version ignoring case. It is false whenever one of this
     * instance's fields is null. Instances are only compared through equals in the linear scan of
     * isForbiddenDevice.
     */
    static class DeviceInfo {
        String brand;
        String model;
        String osVersion;

        DeviceInfo(String brand, String model, String osVersion) {
            this.brand = brand;
            this.model = model;
            this.osVersion = osVersion;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof DeviceInfo)) {
                return false;
            }
            DeviceInfo comparer = (DeviceInfo) o;
            if (brand != null && brand.equalsIgnoreCase(comparer.brand)) {
                if (model != null && model.equalsIgnoreCase(comparer.model)) {
                    if (osVersion != null && osVersion.equalsIgnoreCase(comparer.osVersion)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Holds the IPC window result for the life of the process. Later increaseIpcInvalidCount calls
     * do not affect it until the process restarts.
     */
    private static Boolean forbidCache = null;

    private static boolean isForbiddenDevice() {
        boolean rs = false;
        DeviceInfo curDevice = new DeviceInfo(Build.BRAND, Build.MODEL, Build.VERSION.RELEASE);
        for (DeviceInfo item : forbiddenDevices) {
            if (curDevice.equals(item)) {
                rs = true;
                break;
            }
        }
        return rs;
    }

    /**
     * The IPC record is active once its count reached 4 and its timestamp lies within the last 7
     * days.
     */
    private static boolean isIpcForbidden() {
        if(forbidCache == null){
            forbidCache = isWithinResetWindow("multi_ipc_invalid_t_and_d", 7, 4);
        }
        return forbidCache;
    }

    /**
     * True only for the exact value "1"; setSingleMode writes "1" or "0", and a missing key reads
     * as "".
     */
    public static boolean isSingleModeSet() {
        boolean rs = false;
        SharedPreferences sp = PrefUtils.getSharedPreferences(SP_NAME);
        String value = sp.getString("run_single_mode", "");
        if ("1".equals(value)) {
            rs = true;
        }
        return rs;
    }

    /**
     * The reset record is active once its count reached 3 and its timestamp lies within the last 2
     * days.
     */
    private static boolean isResetForbidden(){
        return isWithinResetWindow("multi_reset_t_and_d", 2, 3);
    }

    /**
     * 禁用多模式
     * @return {@code true} 禁用，{@code false} 否则
     */
    public static boolean isMultiForbidden(){
        // The device check returns early. isResetForbidden runs even when the single flag is
        // unset, so a stale reset record is still removed here. The reset record forbids only
        // together with the single flag.
        boolean rs = isForbiddenDevice();
        TraceLogger.i(StringUtils.getAppendString("Multi-forbid [device] = ", rs));
        if(rs){
            return true;
        }

        boolean singleSet = isSingleModeSet();
        rs = isResetForbidden();
        TraceLogger.i(StringUtils.getAppendString("Multi-forbid [reset] = ", singleSet, ", ", rs));
        if(singleSet && rs){
            return true;
        }

        // Cached after the first call, so repeated calls in one process give the same answer.
        rs = isIpcForbidden();
        TraceLogger.i(StringUtils.getAppendString("Multi-forbid [ipc] = ", rs));
        return rs;
    }

    /**
     * The in-memory flag changes at once. apply writes the stored value asynchronously.
     */
    public static void setSingleMode(boolean single) {
        singleMode = single;

        SharedPreferences sp = PrefUtils.getSharedPreferences(SP_NAME);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("run_single_mode", single?"1":"0");

        editor.apply();
    }

    public static boolean isMultiModeAllowed() {
        return !singleMode;
    }

    /**
     * Removes only the reset record; the IPC-invalid record stays until its own window expires.
     */
    public static void clearResetRecord() {
        SharedPreferences sp = PrefUtils.getSharedPreferences(SP_NAME);
        removeResetRecord(sp);
    }

    public static void increaseResetCount() {
        // Threshold 3 matches the count isResetForbidden requires.
        increaseTimes("multi_reset_t_and_d", 3);
    }

    public static synchronized void increaseIpcInvalidCount() {
        // Threshold 4 matches isIpcForbidden. synchronized keeps concurrent callers in this
        // process from losing an increment between the read and the write.
        increaseTimes("multi_ipc_invalid_t_and_d", 4);
    }

    // Record format is "count" or, once count reaches times, "count:yyyy-MM-dd-HH"
    private static void increaseTimes(String key, int times) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            SharedPreferences sp = PrefUtils.getSharedPreferences(SP_NAME);
            String record = sp.getString(key, "");
            // Value stored when no record exists yet.
            String rs = "1";
            int count = 0;
            if (!TextUtils.isEmpty(record)) {
                // The date pattern contains no colon, so the first part is always the count and
                // the second, if present, is the date.
                String[] results = record.split(":");
                if (results.length > 0) {
                    try {
                        count = Integer.parseInt(results[0]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // An unparsable count stays 0 and becomes 1. For example, "2" with times 3
                    // becomes "3:<current yyyy-MM-dd-HH>". Each further call past the threshold
                    // raises the count and refreshes the timestamp, which restarts the window.
                    count++;

                    if(count >= times){
                        String date = MultiProcessUtils.formatDate(new Date(), "yyyy-MM-dd-HH");
                        StringBuilder builder = new StringBuilder();
                        builder.append(count)
                                .append(":")
                                .append(date);
                        rs = builder.toString();
                    }else{
                        rs = String.valueOf(count);
                    }
                }
            }
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                editor.putString(key, rs).apply();
            }
        } catch (Exception e) {
            TraceLogger.e("increase reset times exp: ", e);
        }
    }

    private static void removeResetRecord(SharedPreferences sp) {
        removeKey(sp, "multi_reset_t_and_d");
    }

    private static void removeKey(SharedPreferences sp, String key) {
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                editor.remove(key).apply();
            }
        }
    }

    // True if the record reached times and its date lies within the last timeRange days; an expired record is removed
    private static boolean isWithinResetWindow(String key, int timeRange, int times) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        try {
            SharedPreferences sp = PrefUtils.getSharedPreferences(SP_NAME);
            String record = sp.getString(key, "");
            if (!TextUtils.isEmpty(record)) {
                String[] results = record.split(":");
                if (results.length > 0) {
                    int count = 0;
                    try {
                        count = Integer.parseInt(results[0]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Records below the threshold or without a date return false and are left
                    // unchanged.
                    if (count >= times) {
                        if (results.length >= 2) {
                            String resetDate = results[1];
                            if (!TextUtils.isEmpty(resetDate)) {
                                TraceLogger.w(StringUtils.getAppendString("Multi mode reset date: ", resetDate));
                                Date parsedDate = MultiProcessUtils.parseDate(resetDate, "yyyy-MM-dd-HH");
                                if (parsedDate != null) {
                                    Calendar cal = Calendar.getInstance();
                                    // Compares the hour-precision stamp with now minus timeRange
                                    // days. With 7, a stamp from 6 days ago is active and one from
                                    // 8 days ago is not.
                                    cal.add(Calendar.DATE, timeRange * -1);
                                    boolean rs = parsedDate.after(cal.getTime());
                                    if(!rs){
                                        // Deleting the stale record resets the counter, so the
                                        // next increaseTimes starts again from 1.
                                        removeKey(sp, key);
                                    }
                                    return rs;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            TraceLogger.e("Get reset times exp: ", e);
        }
        return false;
    }
}
