/*
 * Sends UCDP monitoring events through the framework monitor logger. Each failure reporter files
 * one business report under the "ucdp" type with a fixed subtype and a count of "1".
 * reportRpcQueueWait instead files a performance record that carries the queue wait time.
 */
package com.alipay.android.phone.businesscommon.ucdp.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;

import java.util.HashMap;
import java.util.Map;

/**
 * 监控相关
 */
public final class MonitorReporter {

    /**
     * 反馈接口rpc失败
     */
    public static void reportFeedbackRpcFail() {
        LoggerFactory.getMonitorLogger().mtBizReport("ucdp", "FEEDBACK_RPC_FAIL", "1",
            null);
    }

    /**
     * 查询接口rpc失败
     */
    public static void reportQueryRpcFail() {
        LoggerFactory.getMonitorLogger().mtBizReport("ucdp", "QUERY_RPC_FAIL", "1",
            null);
    }

    /**
     * 读取本地资源失败
     */
    public static void reportReadResFail(String creativeCode) {
        Map<String, String> extParams = new HashMap<String, String>();
        extParams.put("creativeCode", creativeCode);
        // The creative code is attached as an extra parameter; the other failure reports send
        // none.
        LoggerFactory.getMonitorLogger().mtBizReport("ucdp", "READ_RES_FAIL", "1", extParams);
    }


    /**
     * 读取数据库失败
     */
    public static void reportReadDbFail() {
        LoggerFactory.getMonitorLogger().mtBizReport("ucdp", "READ_DB_FAIL", "1", null);
    }

    /**
     * rpc请求入队后耗时
     */
    public static void reportRpcQueueWait(long costTime) {
        Performance performance = new Performance();
        performance.setSubType("RPC_QUEUE_WAIT");
        // costTime is sent as its decimal string, in whatever unit the caller measured.
        performance.addExtParam("costTime", String.valueOf(costTime));

        LoggerFactory.getMonitorLogger().performance("ucdp", performance);
    }

}
