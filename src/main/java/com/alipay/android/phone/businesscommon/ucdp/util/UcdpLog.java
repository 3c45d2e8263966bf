/*
 * Thin front end over the framework trace logger that prefixes every message with a
 * "[UCDP,category]" tag. The numbered methods take a plain message, or a title and message joined
 * by joinMessage, with or without a Throwable. The unnumbered overloads forward to them by
 * argument list. generateId builds id strings, and reportMonitor files a monitor business report.
 */
package com.alipay.android.phone.businesscommon.ucdp.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

/**
 * 日志类
 *
 */
public class UcdpLog {

    public static String generateId(String key, List<String> idList) {
        // Concatenates key, the current millis and the list's toString: key "q", millis 123 and
        // [a, b] give "q123_[a, b]", and a null list prints as "null".
        return key + System.currentTimeMillis() + "_" + idList;
    }

    //debug
    public static void debug3(String category, String logInfo) {
        LoggerFactory.getTraceLogger().debug(buildTag("UCDP", category), logInfo);
    }

    //info
    public static void info3(String category, String logInfo) {
        LoggerFactory.getTraceLogger().info(buildTag("UCDP", category), logInfo);
    }

    //error
    public static void error3(String category, String logInfo) {
        LoggerFactory.getTraceLogger().error(buildTag("UCDP", category), logInfo);
    }

    //error+e
    public static void error4(String category, Throwable e) {
        // Logs only the Throwable, with no message text.
        LoggerFactory.getTraceLogger().error(buildTag("UCDP", category), e);
    }

    //error+msg+e
    public static void error5(String category, String logInfo, Throwable e) {
        LoggerFactory.getTraceLogger().error(buildTag("UCDP", category), logInfo, e);
    }

    //warn
    public static void warn3(String category, String logInfo) {
        LoggerFactory.getTraceLogger().warn(buildTag("UCDP", category), logInfo);
    }

    //warn+e
    public static void warn4(String category, String logInfo, Throwable e) {
        LoggerFactory.getTraceLogger().warn(buildTag("UCDP", category), logInfo, e);
    }

    //debug
    public static void debug2(String category, String logTitle, String logInfo) {
        LoggerFactory.getTraceLogger().debug(buildTag("UCDP", category), joinMessage(logTitle, logInfo));
    }

    //info
    public static void info2(String category, String logTitle, String logInfo) {
        LoggerFactory.getTraceLogger().info(buildTag("UCDP", category), joinMessage(logTitle, logInfo));
    }

    //error
    public static void error2(String category, String logTitle, String logInfo) {
        LoggerFactory.getTraceLogger().error(buildTag("UCDP", category), joinMessage(logTitle, logInfo));
    }

    //error+e
    public static void error6(String category, String logTitle, String logInfo, Throwable e) {
        LoggerFactory.getTraceLogger().error(buildTag("UCDP", category), joinMessage(logTitle, logInfo), e);
    }

    //warn
    public static void warn2(String category, String logTitle, String logInfo) {
        LoggerFactory.getTraceLogger().warn(buildTag("UCDP", category), joinMessage(logTitle, logInfo));
    }

    //warn+e
    public static void warn5(String category, String logTitle, String logInfo, Throwable e) {
        LoggerFactory.getTraceLogger().warn(buildTag("UCDP", category), joinMessage(logTitle, logInfo), e);
    }

    // The names the callers use: by argument list, as the methods above.
    public static void debug(String category, String logInfo) {
        debug3(category, logInfo);
    }

    public static void info(String category, String logTitle, String logInfo) {
        info2(category, logTitle, logInfo);
    }

    public static void info3(String category, String logInfo, Throwable e) {
        // Passes a null title, so the message is logInfo alone followed by the exception.
        infoWithError(category, null, logInfo, e);
    }

    public static void infoWithError(String category, String logTitle, String logInfo, Throwable e) {
        // The Throwable is appended by string concatenation, so only its toString reaches the log,
        // at info level and without a stack trace; a null e prints as "null".
        LoggerFactory.getTraceLogger().info(buildTag("UCDP", category), joinMessage(logTitle, logInfo) + " " + e);
    }

    public static void error(String category, String logInfo) {
        error3(category, logInfo);
    }

    public static void warn(String category, String logInfo) {
        warn3(category, logInfo);
    }

    public static void warn(String category, String logInfo, Throwable e) {
        warn4(category, logInfo, e);
    }

    public static void warnWithId(String category, String logTitle, String logInfo) {
        warn2(category, logTitle, logInfo);
    }

    public static void error(String category, String logInfo, Throwable e) {
        error5(category, logInfo, e);
    }

    private static String joinMessage(String logTitle, String logInfo) {
        // A null title returns logInfo unchanged; otherwise title and info are separated by one
        // space, so "load" and "ok" give "load ok". An empty title still adds the space.
        if (logTitle == null) {
            return logInfo;
        }
        return logTitle + " " + logInfo;
    }

    private static String buildTag(String extType, String category) {
        // Category "LangUtil" gives "[UCDP,LangUtil]"; a null category prints as null.
        return "[" + extType + "," + category + "]";
    }

    public static void reportMonitor(String key, String msg) {
        // Uses key as the business type and msg as the subtype, with an empty third argument and
        // no extra parameters, unlike the count "1" that MonitorReporter sends.
        LoggerFactory.getMonitorLogger().mtBizReport(key, msg, "", null);
    }

}
