// Stand-in for the mPaaS logging SDK: trace logs go to android.util.Log; monitor reports are kept in memory
// (no log server here).
package com.alipay.mobile.common.logging.api;

import android.content.Context;
import android.util.Log;

import com.alibaba.doraemon.Doraemon;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import com.alipay.mobile.common.logging.api.monitor.Performance;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoggerFactory {

    private static final TraceLogger TRACE_LOGGER = new TraceLogger();
    private static final MonitorLogger MONITOR_LOGGER = new MonitorLogger();

    public static TraceLogger getTraceLogger() {
        return TRACE_LOGGER;
    }

    public static MonitorLogger getMonitorLogger() {
        return MONITOR_LOGGER;
    }

    public static LogContext getLogContext() {
        return LOG_CONTEXT;
    }

    public static ProcessInfo getProcessInfo() {
        return PROCESS_INFO;
    }

    private static final LogContext LOG_CONTEXT = new LogContext();
    private static final ProcessInfo PROCESS_INFO = new ProcessInfo();

    /** The app context the logs belong to, from the bundle framework. */
    public static class LogContext {
        public Context getApplicationContext() {
            return LauncherApplicationAgent.getInstance().getApplicationContext();
        }
    }

    /** Which process logs: the app runs in one (main) process here. */
    public static class ProcessInfo {
        public boolean isMainProcess() {
            return Doraemon.isMainProcess();
        }

        public boolean isLiteProcess() {
            return false;
        }
    }

    public static class TraceLogger {
        public void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
        public void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
        public void warn(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
        public void warn(String tag, String msg, Throwable e) { Log.w(tag, msg, e); }
        public void warn(String tag, Throwable e) { Log.w(tag, e); }
        public void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
        public void error(String tag, String msg, Throwable e) { Log.e(tag, msg, e); }
        public void error(String tag, Throwable e) { Log.e(tag, "", e); }
    }

    /** Keeps each report as {bizType, subName, value, params} or {type, Performance}. */
    public static class MonitorLogger {
        public final List<Object[]> reports = new CopyOnWriteArrayList<>();

        public void mtBizReport(String bizType, String subName, String value, Map<String, String> params) {
            reports.add(new Object[]{bizType, subName, value, params});
        }

        public void performance(String type, Performance performance) {
            reports.add(new Object[]{type, performance});
        }
    }
}
