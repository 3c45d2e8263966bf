/*
 * Reads CPU-time counters from Linux procfs for the current process and each of its threads,
 * parsing one stat file at a time into ThreadTimeInfo. getCurrentThreadStat reads the
 * process-level /proc/<pid>/stat. getAllThreadStats reads every /proc/<pid>/task/<tid>/stat into a
 * SparseArray keyed by tid. A file that is missing, empty or malformed yields null and is left
 * out.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;

import java.io.File;

public final class ProcessStatReader {

    public static final class ThreadTimeInfo {

        public int tid;
        public String state;
        public String threadName;
        /**
         * Counters are clock ticks as the kernel reports them. Callers compare differences between
         * two readings, not absolute values.
         */
        public long utime;
        public long stime;
        public long cutime;
        public long cstime;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("[ThreadTimeInfo] tid=").append(tid);
            sb.append(" state=").append(state);
            sb.append(" tName=").append(threadName);
            sb.append(" utime=").append(utime);
            sb.append(" stime=").append(stime);
            sb.append(" cutime=").append(cutime);
            sb.append(" cstime=").append(cstime);
            return sb.toString();
        }
    }

    /**
     * Returns null when the process stat file does not exist.
     */
    public static ThreadTimeInfo getCurrentThreadStat() {
        int currentProcessId = android.os.Process.myPid();
        File statFile = new File("/proc/" + currentProcessId + "/stat");
        if (!statFile.exists()) {
            ACLog.d("no stat file with pid " + currentProcessId);
            return null;
        }

        return parseStat(statFile);
    }


    public static SparseArray<ThreadTimeInfo> getAllThreadStats() {
        final SparseArray<ThreadTimeInfo> threadStatInfos = new SparseArray<>();

        // 读取当前进程的各个线程statFile
        int currentProcessId = android.os.Process.myPid();
        // Both checks only log and continue. For a missing directory, listFiles returns null and
        // the method returns an empty array.
        if (currentProcessId < 0) {
            ACLog.d("pid must greater than 0, pid = " + currentProcessId);
        }
        File taskFile = new File("/proc/" + currentProcessId + "/task");
        if (!taskFile.exists()) {
            ACLog.d("pid is illegal, no process with pid " + currentProcessId);

        }
        File[] threadDirs = taskFile.listFiles();
        if (threadDirs != null) {
            for (File threadDir : threadDirs) {
                File statFile = new File(threadDir, "stat");

                final ThreadTimeInfo ttInfo = parseStat(statFile);
                if (ttInfo != null) {
                    // Keyed by tid; a duplicate tid would replace the earlier entry.
                    threadStatInfos.put(ttInfo.tid, ttInfo);
                }
            }
        }
        return threadStatInfos;
    }


    /**
     * Any parse failure is caught, logged and turned into null, so callers only need to check for
     * null.
     */
    private static ThreadTimeInfo parseStat(final File statFile) {
        if (!statFile.exists()) {
            ACLog.b("proc stat File not found! statFile=" + statFile);
            return null;
        }
        try {
            String stat = FileUtils.readText(statFile, "UTF-8");
            if (TextUtils.isEmpty(stat)) {
                return null;
            }
            ThreadTimeInfo timeInfo = new ThreadTimeInfo();
            // 截取TID
            int indexSpace = stat.indexOf(' ');
            if (indexSpace < 0) {
                return null;
            }
            // The first field is the tid. A non-numeric value throws NumberFormatException, which
            // the catch below turns into null.
            timeInfo.tid = Integer.parseInt(stat.substring(0, indexSpace));
            // 截取threadName
            int indexSpaceS = stat.indexOf('(');
            // The name lies between the first '(' and the last ')', so names that contain spaces
            // or ')' stay whole. For example, "12 (a) b) S ..." gives "a) b".
            int indexSpaceE = stat.lastIndexOf(')');
            if (indexSpaceS < 0 || indexSpaceE < 0) {
                return null;
            }
            // The thread whose tid equals the pid is given the name "main" instead of its kernel
            // name.
            if (timeInfo.tid == android.os.Process.myPid()) {
                // 主线程的threadName设置为main
                timeInfo.threadName = "main";
            } else {
                timeInfo.threadName = stat.substring(indexSpaceS + 1, indexSpaceE);
            }

            // 截取state信息

            String[] stats = stat.substring(indexSpaceE + 1).trim().split(" ");
            // After the closing ')', stats[k] is field k + 3 of the stat line. So index 11 is
            // field 14 (utime) and index 14 is field 17 (cstime), which is why at least 15 entries
            // are required.
            if (stats.length < 15) {
                return null;
            }
            timeInfo.state = stats[0];
            // utime:用户模式所花费的时间HZ数。
            timeInfo.utime = Long.parseLong(stats[11]);
            // stime:内核模式所花费的时间HZ数。
            timeInfo.stime = Long.parseLong(stats[12]);
            // cutime:子进程用户模式所花费的时间HZ数。
            timeInfo.cutime = Long.parseLong(stats[13]);
            // cstime:子进程内核模式所花费的时间HZ数。
            timeInfo.cstime = Long.parseLong(stats[14]);

            // The state is kept as the raw single-letter field.
            return timeInfo;
        } catch (Throwable t) {
            ACLog.a(t.getLocalizedMessage(), t);
            return null;
        }
    }
}
