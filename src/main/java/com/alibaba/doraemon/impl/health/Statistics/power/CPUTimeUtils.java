/*
 * Reads CPU time counters from the Linux proc filesystem: the device total from /proc/stat, and
 * per-process or per-thread user, system and child times from stat files, which parseProcStat
 * turns into ThreadTimeInfo records. getCPUTimeByApp sums the records of the running processes
 * that share this app's uid. getThreadTimeByPid collects one record per entry under a process's
 * task directory. getJiffiesUnit samples /proc/timer_list twice, one second apart, to derive
 * milliseconds per jiffy. Every call reads the files afresh, so each result is a snapshot of
 * counters that only grow.
 */
package com.alibaba.doraemon.impl.health.Statistics.power;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.DoraemonLog;
import com.alibaba.doraemon.utils.CommonUtils;
import com.alibaba.doraemon.utils.IOUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.FileStringUtils;

public class CPUTimeUtils {

    private static final String TAG = "CPUTimeUtils";

    private final static String LINE_SEPERATOR = "\n";

    /**
     * Matches the timer list line holding the current clock in nanoseconds; group 1 is the number.
     */
    private static final Pattern NOW_AT_PATTERN = Pattern
            .compile("^now at (\\d+) nsecs");

    /**
     * Matches the jiffies counter line. Both patterns are anchored, so a line counts only if it
     * begins with these words.
     */
    private static final Pattern JIFFIES_AT_PATTERN = Pattern
            .compile("^jiffies: (\\d+)");

    /**
     * One parsed stat record. The tick counters are copied from the file as they are, so they are
     * cumulative totals and not per-interval values.
     */
    public static class ThreadTimeInfo {

        public String tName;
        public int tid;
        public String stat;
        public long utime;
        public long stime;
        public long cutime;
        public long cstime;

        /**
         * Returns a new record with summed counters and leaves both inputs unchanged; tid, name
         * and state come from this record, not obj. For example, utime 5 plus utime 7 gives 12
         * under this record's tid.
         */
        public ThreadTimeInfo add(ThreadTimeInfo obj) {
            ThreadTimeInfo ret = new ThreadTimeInfo();
            ret.tid = tid;
            ret.tName = tName;
            ret.stat = stat;
            ret.utime = utime + obj.utime;
            ret.stime = stime + obj.stime;
            ret.cutime = cutime + obj.cutime;
            ret.cstime = cstime + obj.cstime;

            return ret;
        }

        @Override
        public String toString() {
            return "[ThreadTimeInfo] tid=" + tid + " state=" + stat + " tName=" + tName + " utime=" + utime + " stime=" + stime + " cutime=" + cutime
                    + " cstime=" + cstime;
        }

        /**
         * Own times plus the times of waited-for children; getThreadJiffies leaves the children
         * out.
         */
        public long getJiffies() {
            return utime + stime + cutime + cstime;
        }

        public long getThreadJiffies() {
            return utime + stime;
        }
    }

    /**
     * Adds every numeric column of the first line, so idle time is counted too. A missing file
     * raises IllegalArgumentException, and a non-numeric token raises NumberFormatException to the
     * caller.
     */
    public static long getCPUTotalTime() throws IllegalArgumentException, FileNotFoundException {

        File file = new File("/proc/stat");
        if (!file.exists()) {
            throw new IllegalArgumentException("/proc/stat is not exists !");
        }

        FileInputStream fis = new FileInputStream(file);
        String statString = IOUtils.inputStreamToString(fis);
        String[] lines = statString.split(LINE_SEPERATOR);

        String[] cpuTimes = null;
        // Splitting on single spaces leaves empty tokens wherever two spaces follow "cpu"; the
        // isEmpty check below skips them.
        if (lines.length > 0) {

            // first line: CPU Info
            // cpu 1992901 4233 1163849 251520733 1221811 1575 19836 0 0
            cpuTimes = lines[0].split(" ");
        }
        long total = 0;
        if (cpuTimes != null && cpuTimes.length > 0) {

            // Starts at 1 to skip the "cpu" label. For "cpu 10 20 30" the total is 60.
            for (int i = 1; i < cpuTimes.length; i++) {
                if (!TextUtils.isEmpty(cpuTimes[i])) {
                    total += Long.parseLong(cpuTimes[i]);
                }
            }
        }
        return total;

    }

    /**
     * Returns null if the process list can't be read, if no process shares this uid, or if none of
     * their stat files parse. Otherwise the first record absorbs the rest through add, so the
     * result carries the first process's tid and name.
     */
    public static ThreadTimeInfo getCPUTimeByApp(Context context) throws IllegalArgumentException {

        ThreadTimeInfo totalTimeInfo = null;

        int myUid = android.os.Process.myUid();

        List<ActivityManager.RunningAppProcessInfo> pids = null;

        try {
            // Any failure here is printed, and the method then carries on as if the list were
            // empty.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            pids = activityManager.getRunningAppProcesses();

        } catch (Throwable t) {
            t.printStackTrace();

        }

        if (pids != null && pids.size() > 0) {

            for (ActivityManager.RunningAppProcessInfo info : pids) {

                // Skip processes that don't belong to this app.
                if (info.uid != myUid) {

                    continue;
                }

                ThreadTimeInfo time = getCPUTimeByPid(info.pid);
                if (time == null) {

                    continue;
                }

                if (totalTimeInfo == null) {
                    totalTimeInfo = time;
                } else {
                    totalTimeInfo = totalTimeInfo.add(time);
                }
            }
        }

        return totalTimeInfo;
    }

    /**
     * A negative pid throws outside release mode and returns null in release mode. A pid with no
     * stat file logs an error and returns null.
     */
    public static ThreadTimeInfo getCPUTimeByPid(int pid) {

        if (pid < 0) {
            if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
                throw new IllegalArgumentException("pid must greater than 0");
            }
            return null;
        }

        File statFile = new File("/proc/" + pid + "/stat");
        if (!statFile.exists()) {
            DoraemonLog.outLogError(TAG, "pid is illegal, no process with pid " + pid);
            return null;
        }

        ThreadTimeInfo info = parseProcStat(statFile);

        return info;

    }

    /**
     * Uses the same pid checks as getCPUTimeByPid. tid itself is not range-checked, so a bad tid
     * just finds no file and gives null.
     */
    public static ThreadTimeInfo getCPUTimeOf(int pid, int tid) {

        if (pid < 0) {
            if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
                throw new IllegalArgumentException("pid must greater than 0");
            }
            return null;
        }

        File statFile = new File("/proc/" + pid + "/task/" + tid + "/stat");
        if (!statFile.exists()) {
            DoraemonLog.outLogError(TAG, "pid is illegal, no process with pid " + pid + " tid " + tid);
            return null;
        }

        ThreadTimeInfo info = parseProcStat(statFile);

        return info;

    }

    /**
     * Unlike the single lookups, a negative or absent pid throws here in every mode, from
     * findTidByPid. Entries that fail to parse are skipped. Records are keyed by the tid read from
     * each file, so a repeated tid keeps the last record.
     */
    public static SparseArray<ThreadTimeInfo> getThreadTimeByPid(int pid) throws IllegalArgumentException {

        SparseArray<ThreadTimeInfo> threadTimeInfos = new SparseArray<CPUTimeUtils.ThreadTimeInfo>();

        File[] threadStatusDirs = findTidByPid(pid);

        // listFiles gives null when the directory can't be listed, and that yields an empty array.
        if (threadStatusDirs != null) {
            ThreadTimeInfo info = null;
            for (File statFile : threadStatusDirs) {
                File file = new File(statFile, "stat");
                info = CPUTimeUtils.parseProcStat(file);
                if (info != null) {
                    threadTimeInfos.put(info.tid, info);
                }
            }
        }

        return threadTimeInfos;
    }

    /**
     * Returns -1 if either sample is null or anything throws, including division by zero when the
     * jiffies counter did not move between samples. The call blocks its thread for one second.
     */
    public static int getJiffiesUnit() {

        int stampMills = -1;
        try {
            JiffesPair startPair = parseTimerList();
            Thread.sleep(1000);
            JiffesPair endPair = parseTimerList();

            if (null != startPair && null != endPair) {
                // Nanoseconds per jiffy, plus 300,000, divided down to milliseconds. For example,
                // 1,000,000,000 ns over 100 jiffies gives 10,000,000; adding 300,000 and dividing
                // by 1,000,000 gives 10.
                stampMills = (int) (((endPair.mJiffiesNow - startPair.mJiffiesNow) / (endPair.mJiffesJiffes - startPair.mJiffesJiffes) + 300000) / 1000 / 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stampMills;
    }

    private static JiffesPair parseTimerList() {

        BufferedReader reader = null;
        JiffesPair pair = null;

        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/timer_list")), 1024);
            long now = -1;
            long jiffies = -1;
            // Stops once both values are found or the file ends. Each value keeps its first match.
            do {

                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                if (-1 == now) {
                    // parse now
                    Matcher m = NOW_AT_PATTERN.matcher(line);
                    boolean find = m.find();
                    if (find) {
                        now = Long.parseLong(m.group(1));
                    }
                }
                if (-1 == jiffies) {
                    // parse jiffies
                    Matcher m = JIFFIES_AT_PATTERN.matcher(line);
                    boolean find = m.find();
                    if (find) {
                        jiffies = Long.parseLong(m.group(1));
                    }
                }

            } while (-1 == now || -1 == jiffies);

            // A pair is made only when both values were read; a null pair makes getJiffiesUnit
            // return -1.
            if (-1 != now && -1 != jiffies) {
                pair = new JiffesPair();
                pair.mJiffiesNow = now;
                pair.mJiffesJiffes = jiffies;
            }

        } catch (Throwable e) {
            CommonUtils.printStackTrace(TAG, e);
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return pair;
    }

    private static File[] findTidByPid(int pid) throws IllegalArgumentException {

        if (pid < 0) {
            throw new IllegalArgumentException("pid must greater than 0");
        }

        File statFile = new File("/proc/" + pid + "/task");
        if (!statFile.exists()) {
            throw new IllegalArgumentException("pid is illegal, no process with pid " + pid);
        }

        File[] threadStatusDirs = statFile.listFiles();

        return threadStatusDirs;
    }

    /**
     * Parses a line of the form "tid (name) state ...". Returns null for a missing or empty file,
     * a line with no space or parentheses, fewer than 15 fields after the name, or a bad number.
     */
    public static ThreadTimeInfo parseProcStat(File procStatFile) throws IllegalArgumentException {

        if (procStatFile == null || !procStatFile.exists()) {
            return null;
        }
        try {
            // fetch and parse cpu time info
            String stat = FileStringUtils.readToString(procStatFile, "UTF-8");
            if (TextUtils.isEmpty(stat)) {
                return null;
            }

            /**
             * parse the stat file
             */
            ThreadTimeInfo threadTimeInfo = new ThreadTimeInfo();

            // parse tid
            int startPos1 = stat.indexOf(' ');
            if (startPos1 < 0) {
                return null;
            }
            String tidStr = stat.substring(0, startPos1);
            threadTimeInfo.tid = Integer.parseInt(tidStr);

            // match '()' pos; the name itself may hold ')', so the last one closes it
            int startPos2 = stat.indexOf('(');
            int endPos2 = stat.lastIndexOf(')');
            if (startPos2 < 0 || endPos2 < 0) {
                return null;
            }
            // parse thread name
            if (threadTimeInfo.tid == android.os.Process.myPid()) {
                // A tid equal to this process's pid is the main thread, so it is labelled "main"
                // and the kernel's name is not used.
                threadTimeInfo.tName = "main";
            } else {
                threadTimeInfo.tName = stat.substring(startPos2 + 1, endPos2);
            }


            // fields after the name:
            // [0] thread stat
            // [11] u time
            // [12] s time
            // [13] CU time
            // [14] CS time
            String other = stat.substring(endPos2 + 1).trim();
            // Index 0 here is the line's third field, so indices 11 to 14 are fields 14 to 17 of
            // the whole line.
            String[] otherInfo = other.split(" ");
            int otherSize = otherInfo.length;
            if (otherSize < 15) {
                return null;
            }
            threadTimeInfo.stat = otherInfo[0];
            threadTimeInfo.utime = Long.parseLong(otherInfo[11]);
            threadTimeInfo.stime = Long.parseLong(otherInfo[12]);
            threadTimeInfo.cutime = Long.parseLong(otherInfo[13]);
            threadTimeInfo.cstime = Long.parseLong(otherInfo[14]);

            return threadTimeInfo;

        } catch (NumberFormatException nfe) {
            // Parse failures are printed and fall through to return null.
            nfe.printStackTrace();

        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * One timer list sample; -1 in a field means that value was not read.
     */
    static final class JiffesPair {
        public long /* ns */ mJiffiesNow = -1;
        public long /* jiffies */ mJiffesJiffes = -1;
    }
}
