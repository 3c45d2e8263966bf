/*
 * Holds the networking layer's feature switches as static state. Each flag is read once from the
 * NetworkUtils2 config store (or, for the lemon-marked ones, from a BaseLWPSwitchProvider), parsed
 * so that only "1" means on, and cached in a volatile field for the rest of the process. Writes go
 * the other way in a batch: injectStart() opens a pending map, the set* methods record "1"/"0" or
 * raw strings into it, and injectSetup() pushes the batch to NetworkUtils2.putConfigs. Getters
 * cache on first read, so a batch must be applied before the matching getter first runs, and
 * setSwitchProvider must come before the provider-backed getters. Two parsed rule maps decide
 * per-key backup-server handling and the QUIC long-link RPC list.
 */
package com.selrovel.protocol;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.selrovel.protocol.android.SwitchConfigParser;
import com.selrovel.protocol.util.NetworkUtils2;
import com.selrovel.protocol.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static and nothing here resets a cached flag, so a value read once stays fixed
 * for the process even if the store or provider changes later.
 */
public class LWPSwitch {
    private static String logTag = "LWPSwitch";

    /**
     * Tri-state caches: null means not read yet, and the first getter call replaces it with the
     * parsed value. The plain getters take no lock, so racing threads may each read and store a
     * result, and the last write stays; volatile makes the stored Boolean visible to the other
     * threads.
     */
    private static volatile Boolean quicRouterV4Enable = null;
    private static volatile Boolean quicTraceServiceEnable = null;
    private static volatile Boolean messageIpcOpt = null;
    private static volatile Boolean providerGetOpt = null;
    private static volatile Boolean flowControlMultiProcessOpt = null;
    private static volatile Boolean sendMsgOpt = null;
    private static volatile Boolean appHeartbeatAliveAlarmOpt = null;
    private static volatile Boolean quicFdOomFixOpt = null;
    private static volatile Boolean tranIdOpt = null;
    private static volatile Boolean backupRequestV2 = null;
    private static volatile Boolean backupAllNet = null;
    private static volatile Boolean backupStrategyOpt = null;
    private static volatile Boolean threadOomFix = null;
    private static volatile Boolean vipTimeoutOpt = null;
    private static volatile Boolean tokenChangeOpt = null;
    private static volatile Boolean ipcAnrOpt = null;
    private static volatile Boolean serviceAlarmOpt = null;
    private static volatile Boolean ipcCallFrequencyOpt = null;
    private static volatile Boolean ipcInvalidDowngradeOpt = null;
    private static volatile Boolean ipcNotifyOpt = null;
    private static volatile Boolean ipcRegisterCallbacksOpt = null;
    private static volatile Boolean resDeadLockOpt = null;
    private static volatile Boolean aladdinRefresh = null;
    private static volatile Boolean unknownCacheRouteOpt = null;
    private static volatile Boolean progressiveConn = null;
    private static volatile Boolean progressiveConnRetreat = null;
    private static volatile Boolean vipScheduleOpt = null;
    private static volatile Boolean samsungHeartbeatV2Opt = null;
    private static volatile Boolean quicUpgradeOpt = null;
    private static volatile Boolean quicLongLinkOpt = null;
    private static volatile Boolean gaeaLwpReqOpt = null;
    private static volatile Boolean foregroundSmartHeartOpt = null;
    private static volatile Boolean strategySwitchV2 = null;
    private static volatile Boolean netState = null;
    private static volatile Boolean connectPause = null;
    private static volatile Boolean supportMultiProcess = null;
    private static volatile Boolean slaverRouteOpt = null;
    private static volatile Boolean slaverConnectionOpt = null;
    /**
     * Lemon-marked flags come from the provider rather than NetworkUtils2 and are filled under the
     * class lock with double-checked locking.
     */
    private static volatile Boolean rttDetectEnable = null; // lemon
    private static volatile Boolean routeSaveOpt = null; // lemon
    private static volatile Boolean asyncExecuteOpt = null; // lemon
    private static volatile Boolean quicLazyBuildOpt = null;// lemon
    private static volatile Boolean mobanFrameworkEnable = null;

    /**
     * Cached global backup timeout; once getBackupTimeout has returned, it holds a positive value.
     */
    private static volatile Long backupTimeout = null;
    /**
     * Parsed rules from lwp_backup_svr_config. This stays null while the stored text is empty, so
     * every lookup retries the load until text appears.
     */
    private static Map<String, SwitchConfigParser> backupSvrConfig;
    /**
     * Same lazy scheme for the long-link RPC list, except the text is read through the provider's
     * string switch, not NetworkUtils2.
     */
    private static Map<String, SwitchConfigParser> quicLongLinkRpcConfig;
    /**
     * Source for the provider-backed switches; null until setSwitchProvider, and getSwitchProvider
     * hands back this same reference.
     */
    private static volatile BaseLWPSwitchProvider provider;
    // switches collected between injectStart() and injectSetup()
    private static Map<String, String> pendingSwitches;

    /**
     * Encodes a flag in the only form parseSwitchValue treats as on, so a true staged through a
     * setter reads back as true after injectSetup.
     */
    private static String toSwitchValue(boolean enable) {
        return enable ? "1" : "0";
    }

    /**
     * Only the exact string "1" is true; "true", "01", " 1", an empty string or null all read as
     * false. Null is handled because the constant is the receiver of equals.
     */
    private static boolean parseSwitchValue(String value) {
        return "1".equals(value);
    }

    /**
     * Reads the raw rule text on every call and gives only non-empty text to the parser. Empty
     * text yields null rather than an empty map, and callers treat null as no rule matching.
     */
    private static Map<String, SwitchConfigParser> loadBackupSvrConfig() {
        String config = NetworkUtils2.getConfig("lwp_backup_svr_config", "");
        return TextUtils.isEmpty(config) ? null: SwitchConfigParser.Parser.parse(config);
    }

    /**
     * The list is parsed only once it is found non-empty. While the provider is missing or returns
     * empty text, the field stays null and the next call asks again. Once parsed, the map is kept
     * and later provider changes are not seen.
     */
    private static Map<String, SwitchConfigParser> loadQuicLongLinkRpcConfig() {
        if (quicLongLinkRpcConfig == null) {
            String config = readLemonString("lwp_quic_long_link_rpc_opt_android", "");
            if (!TextUtils.isEmpty(config)) {
                quicLongLinkRpcConfig = SwitchConfigParser.Parser.parse(config);
            }
        }

        return quicLongLinkRpcConfig;
    }

    /**
     * Looks the key up in the provider's "general" group. With no provider, or if the provider
     * throws anything including an Error, the caller's default comes back.
     */
    private static String readLemonString(String key, String defaultValue) {
        if (provider != null) {
            try {
                return provider.getLemonSwitchString("general", key, defaultValue);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return defaultValue;
    }

    // without a provider the switch reads as disabled
    private static boolean readLemonSwitch(String key, boolean defaultValue) {
        // Unlike readLemonString, a missing provider ignores defaultValue here. So
        // isRttDetectEnable and isQuicLazyBuildOpt, whose default is true, read false if called
        // before setSwitchProvider.
        if (provider == null) {
            return false;
        } else {
            try {
                return provider.isLemonSwitchEnable("general", key, defaultValue);
            } catch (Throwable e) {
                // A provider that throws falls back to the caller's default instead, after the
                // stack trace is printed.
                e.printStackTrace();
                return defaultValue;
            }
        }
    }

    /**
     * Default "1" makes this switch on when nothing is stored; only a stored value other than "1",
     * such as the "0" written by setLwpIpcProviderOpt(false), turns it off.
     */
    public static boolean isProviderGetOpt() {
        if (providerGetOpt == null) {
            providerGetOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_provider_get_opt", "1"));
        }

        return providerGetOpt;
    }

    public static boolean isAppHeartbeatAliveAlarmOpt() {
        if (appHeartbeatAliveAlarmOpt == null) {
            appHeartbeatAliveAlarmOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_app_heartbeat_alive_alarm_v2_opt", "0"));
        }

        return appHeartbeatAliveAlarmOpt;
    }

    public static boolean isMessageIpcOpt() {
        if (messageIpcOpt == null) {
            messageIpcOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_message_ipc_opt", "0"));
        }

        return messageIpcOpt;
    }

    public static boolean isStrategySwitchV2() {
        if (strategySwitchV2 == null) {
            // Another switch that reads as on when stack_strategy_switch_v2 is absent, because its
            // default is "1".
            strategySwitchV2 = parseSwitchValue(NetworkUtils2.getConfig("stack_strategy_switch_v2", "1"));
        }

        return strategySwitchV2;
    }

    /**
     * Resolves the global backup timeout. The stored text goes through StringUtils.toLong and is
     * cached, then any value of zero or below is replaced by 1000. For example, a stored "-5" or
     * "0" yields 1000, while "300" yields 300.
     */
    public static long getBackupTimeout() {
        if (backupTimeout == null) {
            backupTimeout = StringUtils.toLong(NetworkUtils2.getConfig("lwp_backup_timeout_v2", ""));
        }

        // This check runs on every call, but after the first replacement the cache already holds
        // 1000, so it changes the field at most once.
        if (backupTimeout <= 0L) {
            backupTimeout = 1000L;
        }

        return backupTimeout;
    }

    /**
     * Asks the rule map whether this key is a backup server. An empty key, empty rule text, or an
     * exception from loading or matching each gives false.
     */
    public static boolean isBackupSvr(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        } else {
            try {
                Map<String, SwitchConfigParser> config = getBackupSvrConfig();
                if (config != null) {
                    return SwitchConfigParser.Parser.matches(config, key);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Starts from the global timeout and lets a matching rule override it. The override is taken
     * when it is zero or more, so a per-key 0 is returned as 0 even though the global value is
     * never 0; a negative result keeps the global value. With a global 1000, a rule result of 250
     * gives 250 and -1 gives 1000.
     */
    public static long getBackupTimeoutFor(String key) {
        long timeout = getBackupTimeout();
        if (TextUtils.isEmpty(key)) {
            return timeout;
        } else {
            try {
                if (getBackupSvrConfig() != null) {
                    // getBackupSvrConfig has just filled the field on the line above, so reading
                    // backupSvrConfig directly uses the same map that passed the null check.
                    long configTimeout = SwitchConfigParser.Parser.getTimeout(backupSvrConfig, key);
                    if (configTimeout >= 0L) {
                        timeout = configTimeout;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return timeout;
        }
    }

    public static boolean isQuicRouterV4Enable() {
        // Default off. The first read is also written to the log at error level when NetworkUtils2
        // logging is on; later calls log nothing because the cache is already set.
        if (quicRouterV4Enable == null) {
            quicRouterV4Enable = parseSwitchValue(NetworkUtils2.getConfig("lwp_quic_router_v4_enable", "0"));
            if (NetworkUtils2.isLogEnabled()) {
                Log.e(logTag, "isEnableQuicRouterForceIPv4: " + quicRouterV4Enable);
            }
        }

        return quicRouterV4Enable;
    }

    public static boolean isQuicTraceServiceEnable() {
        if (quicTraceServiceEnable == null) {
            // Unlike the router switch above, this defaults to on ("1").
            quicTraceServiceEnable = parseSwitchValue(NetworkUtils2.getConfig("lwp_quic_trace_service_enable", "1"));
            if (NetworkUtils2.isLogEnabled()) {
                Log.e(logTag, "isEnableQuicTraceService: " + quicTraceServiceEnable);
            }
        }

        return quicTraceServiceEnable;
    }

    /**
     * Public path to the backup rules and the same lazy load that backs isBackupSvr and
     * getBackupTimeoutFor; callers receive the cached map itself, not a copy made here.
     */
    public static Map<String, SwitchConfigParser> getBackupSvrConfig() {
        if (backupSvrConfig == null) {
            backupSvrConfig = loadBackupSvrConfig();
        }

        return backupSvrConfig;
    }

    public static boolean isBackupRequestSupport() {
        if (backupRequestV2 == null) {
            backupRequestV2 = parseSwitchValue(NetworkUtils2.getConfig("lwp_backup_request_v2", "0"));
        }

        // The stored flag is cached regardless of device, and the API level 21 test is applied on
        // each call. On older devices the result is false even when the switch is "1".
        return Build.VERSION.SDK_INT >= 21 && backupRequestV2;
    }

    public static boolean isBackupAllNet() {
        if (backupAllNet == null) {
            backupAllNet = parseSwitchValue(NetworkUtils2.getConfig("lwp_backup_all_net", "0"));
        }

        return backupAllNet;
    }

    public static boolean isSendMsgOpt() {
        if (sendMsgOpt == null) {
            sendMsgOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_send_msg_opt", "0"));
        }

        return sendMsgOpt;
    }

    /**
     * Provider-backed switch filled by double-checked locking on the class. The unlocked null test
     * skips the lock once cached, and the second test inside stops two threads that both saw null
     * from both querying the provider. A call before setSwitchProvider caches false, and that
     * value stays.
     */
    public static boolean isAsyncExecuteOpt() {
        if (asyncExecuteOpt == null) {
            synchronized (LWPSwitch.class) {
                if (asyncExecuteOpt == null) {
                    asyncExecuteOpt = readLemonSwitch("lwp_async_execute_opt_v2", false);
                }
            }
        }

        return asyncExecuteOpt;
    }

    public static boolean isBackupStrategyOpt() {
        if (backupStrategyOpt == null) {
            backupStrategyOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_backup_strategy_opt", "0"));
        }

        return backupStrategyOpt;
    }

    public static boolean isThreadOomFix() {
        if (threadOomFix == null) {
            threadOomFix = parseSwitchValue(NetworkUtils2.getConfig("lwp_thread_oom_fix", "0"));
        }

        return threadOomFix;
    }

    public static boolean isVipTimeoutOpt() {
        if (vipTimeoutOpt == null) {
            vipTimeoutOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_vip_timeout_opt", "0"));
        }

        return vipTimeoutOpt;
    }

    public static boolean isTokenChangeOpt() {
        if (tokenChangeOpt == null) {
            tokenChangeOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_token_change_opt", "0"));
        }

        return tokenChangeOpt;
    }

    public static boolean isServiceAlarmOpt() {
        if (serviceAlarmOpt == null) {
            serviceAlarmOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_service_alarm_opt", "0"));
        }

        return serviceAlarmOpt;
    }

    public static boolean isIpcNotifyOpt() {
        if (ipcNotifyOpt == null) {
            // This key text must match the one in setLwpIpcNotifyOpt character for character, or
            // staged values would never be read; both use the same spelling.
            ipcNotifyOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_ipc_notitfy_opt", "0"));
        }

        return ipcNotifyOpt;
    }

    public static boolean isIpcAnrOpt() {
        if (ipcAnrOpt == null) {
            ipcAnrOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_ipc_anr_opt", "0"));
        }

        return ipcAnrOpt;
    }

    public static boolean isIpcCallFrequencyOpt() {
        if (ipcCallFrequencyOpt == null) {
            ipcCallFrequencyOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_ipc_call_frequency_opt", "0"));
        }

        return ipcCallFrequencyOpt;
    }

    public static boolean isIpcRegisterCallbacksOpt() {
        if (ipcRegisterCallbacksOpt == null) {
            ipcRegisterCallbacksOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_ipc_register_callbacks_opt", "0"));
        }

        return ipcRegisterCallbacksOpt;
    }

    public static boolean isUnknownCacheRouteOpt() {
        if (unknownCacheRouteOpt == null) {
            unknownCacheRouteOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_unknown_cache_route_opt", "0"));
        }

        return unknownCacheRouteOpt;
    }

    public static boolean isIpcInvalidDowngradeOpt() {
        if (ipcInvalidDowngradeOpt == null) {
            ipcInvalidDowngradeOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_ipc_invalid_downgrade_opt", "0"));
        }

        return ipcInvalidDowngradeOpt;
    }

    public static boolean isResDeadLockOpt() {
        if (resDeadLockOpt == null) {
            resDeadLockOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_res_dead_lock_opt", "0"));
        }

        return resDeadLockOpt;
    }

    public static boolean isProgressiveConn() {
        if (progressiveConn == null) {
            progressiveConn = parseSwitchValue(NetworkUtils2.getConfig("progressive_conn", "0"));
        }

        return progressiveConn;
    }

    public static boolean isProgressiveConnRetreat() {
        if (progressiveConnRetreat == null) {
            progressiveConnRetreat = parseSwitchValue(NetworkUtils2.getConfig("pro_conn_retreat", "0"));
        }

        return progressiveConnRetreat;
    }

    public static boolean isVipScheduleOpt() {
        if (vipScheduleOpt == null) {
            vipScheduleOpt = parseSwitchValue(NetworkUtils2.getConfig("vip_schedule_opt", "0"));
        }

        return vipScheduleOpt;
    }

    public static boolean isQuicFdOomFixOpt() {
        if (quicFdOomFixOpt == null) {
            quicFdOomFixOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_quic_fd_oom_fix_opt", "0"));
        }

        return quicFdOomFixOpt;
    }

    public static boolean isTranIdOpt() {
        if (tranIdOpt == null) {
            tranIdOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_tran_id_opt", "0"));
        }

        return tranIdOpt;
    }

    public static boolean isAladdinRefresh() {
        if (aladdinRefresh == null) {
            aladdinRefresh = parseSwitchValue(NetworkUtils2.getConfig("lwp_aladdin_refresh", "0"));
        }

        return aladdinRefresh;
    }

    public static boolean isSamsungHeartbeatV2Opt() {
        if (samsungHeartbeatV2Opt == null) {
            samsungHeartbeatV2Opt = parseSwitchValue(NetworkUtils2.getConfig("lwp_samsung_heartbeat_v2_opt", "0"));
        }

        return samsungHeartbeatV2Opt;
    }

    public static boolean isQuicUpgradeOpt() {
        if (quicUpgradeOpt == null) {
            quicUpgradeOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_quic_upgrade_opt", "0"));
        }

        return quicUpgradeOpt;
    }

    public static boolean isQuicLongLinkOpt() {
        if (quicLongLinkOpt == null) {
            quicLongLinkOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_quic_long_link_opt", "0"));
        }

        // Same API level 21 gate as isBackupRequestSupport, checked on every call.
        return Build.VERSION.SDK_INT >= 21 && quicLongLinkOpt;
    }

    /**
     * Checks a key against the provider's RPC list. An empty key, a missing or empty list, or a
     * thrown exception gives false.
     */
    public static boolean isQuicLongLinkRpcListed(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        } else {
            try {
                Map<String, SwitchConfigParser> config = loadQuicLongLinkRpcConfig();
                if (config != null) {
                    return SwitchConfigParser.Parser.matches(config, key);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }

    public static boolean isGaeaLwpReqOpt() {
        if (gaeaLwpReqOpt == null) {
            gaeaLwpReqOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_gaea_lwp_req_opt", "0"));
        }

        return gaeaLwpReqOpt;
    }

    public static boolean isForegroundSmartHeartOpt() {
        if (foregroundSmartHeartOpt == null) {
            foregroundSmartHeartOpt = parseSwitchValue(NetworkUtils2.getConfig("foreground_smart_heart_opt", "0"));
        }

        return foregroundSmartHeartOpt;
    }

    /**
     * Constant true; it reads no config and caches nothing.
     */
    public static boolean isDefaultEnabled() {
        return true;
    }

    public static boolean isNetState() {
        if (netState == null) {
            netState = parseSwitchValue(NetworkUtils2.getConfig("lwp_state", "0"));
        }

        return netState;
    }

    public static boolean isConnectPause() {
        if (connectPause == null) {
            // Absent means on here, because the default is "1"; any stored value other than "1"
            // reads as false.
            connectPause = parseSwitchValue(NetworkUtils2.getConfig("lwp_connect_pause", "1"));
        }

        return connectPause;
    }

    /**
     * Setters only stage values. Without a preceding injectStart the map is null and the call is
     * dropped silently. Repeated calls for one key before injectSetup keep only the last value,
     * because HashMap.put overwrites.
     */
    public static void setAladdinRefreshOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_aladdin_refresh", toSwitchValue(enable));
        }

    }

    /**
     * Logs the requested value before staging it, even when no batch is open and the value is then
     * dropped.
     */
    public static void setEnableQuicRouterForceIPv4(boolean enable) {
        if (NetworkUtils2.isLogEnabled()) {
            Log.e(logTag, "setEnableQuicRouterForceIPv4: " + enable);
        }

        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_quic_router_v4_enable", toSwitchValue(enable));
        }

    }

    public static void setEnableQuicTraceService(boolean enable) {
        if (NetworkUtils2.isLogEnabled()) {
            Log.e(logTag, "setEnableQuicTraceService: " + enable);
        }

        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_quic_trace_service_enable", toSwitchValue(enable));
        }

    }

    public static void setForegroundHeartBeatOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("foreground_smart_heart_opt", toSwitchValue(enable));
        }

    }

    public static void setGaeaLwpReqSupportOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_gaea_lwp_req_opt", toSwitchValue(enable));
        }

    }

    public static void setIPv6QuickApply(boolean enable) {
    }

    public static void setIPv6RouterSupport(boolean enable) {
    }

    public static void setIPv6SelectFirstly(boolean enable) {
    }

    public static void setIpcCallFrequencyOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_ipc_call_frequency_opt", toSwitchValue(enable));
        }

    }

    public static void setLwpAllNetBackup(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_backup_all_net", toSwitchValue(enable));
        }

    }

    public static void setLwpAppAliveAlarmOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_app_heartbeat_alive_alarm_v2_opt", toSwitchValue(enable));
        }

    }

    /**
     * Stores the rule text unchanged. It reaches lwp_backup_svr_config on injectSetup, and
     * getBackupSvrConfig parses it only while its cached map is still null.
     */
    public static void setLwpBackupReqConfig(String config) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_backup_svr_config", config);
        }

    }

    public static void setLwpBackupReqStrategyOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_backup_strategy_opt", toSwitchValue(enable));
        }

    }

    public static void setLwpBackupReqSupport(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_backup_request_v2", toSwitchValue(enable));
        }

    }

    /**
     * Stored as decimal text. getBackupTimeout maps any value of zero or below to 1000, so staging
     * 0 or a negative number reads back as 1000, not that number.
     */
    public static void setLwpBackupReqTimeout(long timeout) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_backup_timeout_v2", String.valueOf(timeout));
        }

    }

    public static void setLwpDualRouteOpt(boolean enable) {
    }

    public static void setLwpIpcAnrOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_ipc_anr_opt", toSwitchValue(enable));
        }

    }

    public static void setLwpIpcInvalidDowngradeOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_ipc_invalid_downgrade_opt", toSwitchValue(enable));
        }

    }

    public static void setLwpIpcNotifyOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_ipc_notitfy_opt", toSwitchValue(enable));
        }

    }

    public static void setLwpIpcProviderOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_provider_get_opt", toSwitchValue(enable));
        }

    }

    public static void setLwpIpcRegisterCallbacksOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_ipc_register_callbacks_opt", toSwitchValue(enable));
        }

    }

    public static void setLwpNetStatOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_state", toSwitchValue(enable));
        }

    }

    public static void setLwpPauseEnable(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_connect_pause", toSwitchValue(enable));
        }

    }

    public static void setLwpResDeadLockOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_res_dead_lock_opt", toSwitchValue(enable));
        }

    }

    public static void setLwpServiceAlarmOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_service_alarm_opt", toSwitchValue(enable));
        }

    }

    public static void setLwpThreadOOMFix(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_thread_oom_fix", toSwitchValue(enable));
        }

    }

    public static void setLwpTranIdSupport(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_tran_id_opt", toSwitchValue(enable));
        }

    }

    public static void setLwpVipScheduleOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("vip_schedule_opt", toSwitchValue(enable));
        }

    }

    public static void setMessageIPCOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_message_ipc_opt", toSwitchValue(enable));
        }

    }

    public static void setProgressiveConnect(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("progressive_conn", toSwitchValue(enable));
        }

    }

    public static void setProgressiveConnectRetreat(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("pro_conn_retreat", toSwitchValue(enable));
        }

    }

    public static void setQuicConnFdOOMFix(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_quic_fd_oom_fix_opt", toSwitchValue(enable));
        }

    }

    public static void setQuicLongLinkSupport(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_quic_long_link_opt", toSwitchValue(enable));
        }

    }

    public static void setQuicUpgradeOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_quic_upgrade_opt", toSwitchValue(enable));
        }

    }

    public static void setSamsungHeartbeatOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_samsung_heartbeat_v2_opt", toSwitchValue(enable));
        }

    }

    public static void setSendMsgOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_send_msg_opt", toSwitchValue(enable));
        }

    }

    public static void setSmartHeartBeatOpt(boolean enable) {
    }

    public static void setStrategySwitch(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("stack_strategy_switch_v2", toSwitchValue(enable));
        }

    }

    /**
     * Replaces the provider for later reads only. Provider-backed flags already cached and an
     * already parsed RPC list keep their values.
     */
    public static void setSwitchProvider(BaseLWPSwitchProvider switchProvider) {
        provider = switchProvider;
    }

    public static void setTokenChangeOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_token_change_opt", toSwitchValue(enable));
        }

    }

    public static void setTokenRequiredOpt(boolean enable) {
    }

    public static void setUnknownCacheRouteOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_unknown_cache_route_opt", toSwitchValue(enable));
        }

    }

    public static void setVipTimeoutOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_vip_timeout_opt", toSwitchValue(enable));
        }

    }

    public static void setVipUriUpdateOpt(boolean enable) {
    }

    public static String getFlowControlConfig() {
        // Not cached, unlike the flag getters: every call reads the store again, so a value
        // applied by injectSetup is seen at once, and "" comes back when nothing is stored.
        return NetworkUtils2.getConfig("lwp_flow_control_config", "");
    }

    public static BaseLWPSwitchProvider getSwitchProvider() {
        return provider;
    }

    public static void setFileUploadOpt(boolean enable) {
    }

    public static void setFlowControlV2Enable(boolean enable) {
    }

    /**
     * Provider-backed with default false; same locking, and same caching of false before a
     * provider is set, as isAsyncExecuteOpt.
     */
    public static boolean isRouteSaveOpt() {
        if (routeSaveOpt == null) {
            synchronized (LWPSwitch.class) {
                if (routeSaveOpt == null) {
                    routeSaveOpt = readLemonSwitch("lwp_route_save_opt", false);
                }
            }
        }

        return routeSaveOpt;
    }

    public static void setFlowControlConfig(String config) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_flow_control_config", config);
        }

    }

    /**
     * The true default is passed to the provider and is returned if the provider throws; with no
     * provider set, this still caches false.
     */
    public static boolean isRttDetectEnable() {
        if (rttDetectEnable == null) {
            synchronized (LWPSwitch.class) {
                if (rttDetectEnable == null) {
                    rttDetectEnable = readLemonSwitch("lwp_rtt_detect_enable", true);
                }
            }
        }

        return rttDetectEnable;
    }

    /**
     * Same provider-backed pattern with a true default, so it reads false only when no provider is
     * set, the provider throws with a false result, or the provider reports false.
     */
    public static boolean isQuicLazyBuildOpt() {
        if (quicLazyBuildOpt == null) {
            synchronized (LWPSwitch.class) {
                if (quicLazyBuildOpt == null) {
                    quicLazyBuildOpt = readLemonSwitch("lwp_quic_lazy_build_opt_android", true);
                }
            }
        }

        return quicLazyBuildOpt;
    }

    public static boolean isFlowControlMultiProcessOpt() {
        if (flowControlMultiProcessOpt == null) {
            flowControlMultiProcessOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_flow_control_multi_process_opt", "0"));
        }

        return flowControlMultiProcessOpt;
    }

    public static void setFlowControlForMultiProcessOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_flow_control_multi_process_opt", toSwitchValue(enable));
        }

    }

    /**
     * Opens a staging batch with a fresh map. Calling it again discards any values staged but not
     * yet applied.
     */
    public static void injectStart() {
        pendingSwitches = new HashMap<>();
    }

    /**
     * Pushes all staged values in one putConfigs call, then clears the map rather than dropping
     * it, so later set* calls stage into the same open batch for the next injectSetup. An empty or
     * unopened batch makes no call. Getters that already cached a flag do not see the new values.
     */
    public static void injectSetup() {
        if (pendingSwitches != null && !pendingSwitches.isEmpty()) {
            NetworkUtils2.putConfigs(pendingSwitches);
            pendingSwitches.clear();
        }
    }

    public static boolean isSlaverRouteOpt() {
        if (slaverRouteOpt == null) {
            slaverRouteOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_slaver_route_opt", "0"));
        }

        return slaverRouteOpt;
    }

    public static boolean isSlaverConnectionOpt() {
        if (slaverConnectionOpt == null) {
            slaverConnectionOpt = parseSwitchValue(NetworkUtils2.getConfig("lwp_slaver_connection_opt", "0"));
        }

        return slaverConnectionOpt;
    }

    public static void setSlaverConnectionOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_slaver_connection_opt", toSwitchValue(enable));
        }

    }

    public static void setSlaverRouteOpt(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_slaver_route_opt", toSwitchValue(enable));
        }

    }

    public static boolean isMobanFrameworkEnable() {
        if (mobanFrameworkEnable == null) {
            mobanFrameworkEnable = parseSwitchValue(NetworkUtils2.getConfig("moban_framework_enable", "0"));
        }

        return mobanFrameworkEnable;
    }

    public static void setSupportMultiProcess(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("lwp_support_multi_process_enable", toSwitchValue(enable));
        }

    }

    /**
     * Setter and getter share lwp_support_multi_process_enable; like the other flags, this one is
     * cached on first read, so it must be staged and applied before the first call.
     */
    public static boolean isSupportMultiProcess() {
        if (supportMultiProcess == null) {
            supportMultiProcess = parseSwitchValue(NetworkUtils2.getConfig("lwp_support_multi_process_enable", "0"));
        }

        return supportMultiProcess;
    }

    public static void setMobanFrameworkEnable(boolean enable) {
        if (pendingSwitches != null) {
            pendingSwitches.put("moban_framework_enable", toSwitchValue(enable));
        }

    }
}
