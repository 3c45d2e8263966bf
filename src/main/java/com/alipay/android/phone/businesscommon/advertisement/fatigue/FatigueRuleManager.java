/*
 * Keeps an in-memory table of fatigue rules keyed by rule id, plus a mapping from each space code
 * to the rule ids that apply to it, and serves the rules for a space from the two. `ensureInit` or
 * `checkAndInit` fills the table: it compares a remotely configured version with a per-user
 * version in SharedPreferences, then either fetches every rule over RPC and rewrites the database,
 * or reads the database cache. It then loads the space mapping from a per-user JSON string.
 * `getFatigueRuleList2` answers queries only after initialization finishes, unless the fallback
 * switch is on. `updateRuleMapping` and `saveRules` change the in-memory state and persist it.
 */
package com.alipay.android.phone.businesscommon.advertisement.fatigue;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.businesscommon.advertisement.data.AdDataManager;
import com.alipay.android.phone.businesscommon.advertisement.core.SpaceDataSource;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.FatigueRuleTable;
import com.alipay.android.phone.businesscommon.advertisement.handler.AdClickHandler;
import com.alipay.android.phone.businesscommon.advertisement.rpc.SpaceRpcService;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;
import com.alipay.android.phone.businesscommon.advertisement.util.UserUtil;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.cdp.common.service.facade.space.domain.FatigueRule;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFatigueQueryResult;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.base.config.SimpleConfigGetter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class FatigueRuleManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile FatigueRuleManager instance = null;
    /**
     * Map<代表疲劳规则ID, FatigueRule规则详情>
     */
    private ConcurrentHashMap<String, FatigueRule> fatigueRules;
    /**
     * Map<代表告诉你目前的资位被哪些疲劳规则圈住了>
     */
    private ConcurrentHashMap<String, List<String>> ruleMapping;
    /**
     * 初始化状态，保证所有资位的疲劳规则都被成功加载才能被使用（-1=未初始化，1=初始化中，0=初始化完毕）
     */
    private AtomicInteger initState;
    /**
     * 为true时不检查初始化状态，每次直接执行初始化，查询规则时也不要求已初始化
     */
    private boolean fallbackInit = false;

    /**
     * The fallback switch is read once here, so a later change to that config value does not
     * affect this singleton.
     */
    private FatigueRuleManager() {
        this.fatigueRules = new ConcurrentHashMap<>();
        this.ruleMapping = new ConcurrentHashMap<>();
        this.initState = new AtomicInteger(-1);
        // 这里留个开关，如果一旦改成了true,表示会开始自行处理未ready时的投放
        this.fallbackInit = TextUtils.equals(SimpleConfigGetter.INSTANCE.getConfig("CDP_DELAY_FATIGUE_INIT_FALLBACK"), "true");
    }

    public static FatigueRuleManager getInstance(){
        if(instance == null) {
            synchronized (FatigueRuleManager.class) {
                if(instance == null) {
                    instance = new FatigueRuleManager();
                }
            }
        }
        return instance;
    }

    /**
     * 延迟调用，先阻塞当前调用，确保checkAndInit被初始化
     */
    public void ensureInit() {
        // With fallback on, every call runs the full initialization again, without taking the lock
        // and without setting the in-progress state.
        if (fallbackInit) {
            checkAndInit();
            return;
        }
        // Lock-free fast path: once the state is 0, callers return without touching the monitor.
        if (initState.get() == 0) {
            return;
        }
        synchronized (this) {
            // Checked again inside the lock, so threads that waited while another thread
            // initialized return instead of loading a second time.
            if (initState.get() == 0) {
                return;
            }
            // State 1 marks initialization as in progress; during that time getFatigueRuleList2
            // reports a monitor event and returns an empty list.
            initState.set(1);
            checkAndInit();
            initState.set(0);
        }
    }

    public void checkAndInit() {
        AdLog.d("FatigueRuleMgr checkAndInit fatigue rule");
        // Stays 0 when the config is empty or cannot be parsed, so the comparison below then picks
        // the cache path unless a negative version was stored.
        long configValue = 0;
        ConfigService configService = ServiceLocator.getService(ConfigService.class);
        try {
            String configString = configService.getConfig("CDP_UPDATE_FATIGUE");
            if (!TextUtils.isEmpty(configString)) {
                configValue = Long.parseLong(configString);
            }
        } catch (Exception ex) {
            AdLog.e("FatigueRuleMgr error when parse config CDP_UPDATE_FATIGUE", ex);
        }
        AdLog.d("FatigueRuleMgr checkAndInit configValue: " + configValue);

        // The user id is the SharedPreferences key for the version that was last fetched
        // successfully, so each user refreshes on their own.
        String curUserId = UserUtil.getUserId();
        APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), "CDP_FATIGUE_UPDATE_TIME");
        long cacheVersion = sp.getLong(curUserId, 0);

        // For example, config "5" against a stored 3 triggers the RPC; config "3" against a stored
        // 3 reads the database instead.
        if (configValue > cacheVersion) {
            // 如果version更新直接去查询rpc缓存进去
            queryAndCache2(sp, curUserId, configValue);
        } else {
            // 从数据库读取对应的fatigueRule信息
            loadRulesFromCache();
        }

        // 尝试加载Space与FatigueRule的关系
        ConcurrentHashMap<String, List<String>> loadRuleMapping = loadRuleMapping(curUserId);
        // A null or empty mapping leaves the previous mapping in place; onSwitchUser handles this
        // case differently.
        if (loadRuleMapping != null && !loadRuleMapping.isEmpty()) {
            this.ruleMapping = loadRuleMapping;
        }
        AdLog.d("FatigueRuleMgr checkAndInit ruleList: " + this.fatigueRules + ", ruleMapping: " + this.ruleMapping);

        // Also sets the ready state when this method is called directly, outside ensureInit, so
        // queries can proceed after a direct call too.
        initState.set(0);
    }

    public void onSwitchUser() {
        AdLog.d("FatigueRuleMgr onSwitchUser");
        String curUserId = UserUtil.getUserId();
        // Cached rules are merged into the existing table: entries are added or overwritten, and
        // none are removed.
        loadRulesFromCache();

        ConcurrentHashMap<String, List<String>> loadRuleMapping = loadRuleMapping(curUserId);
        // Unlike checkAndInit, a missing mapping is replaced with an empty map, so the previous
        // user's space mapping is not kept.
        this.ruleMapping = loadRuleMapping == null ? new ConcurrentHashMap<String, List<String>>() : loadRuleMapping;
        AdLog.d("FatigueRuleMgr onSwitchUser ruleList: " + this.fatigueRules + ", ruleMapping: " + this.ruleMapping);
    }

    /**
     * Resolves the space's rule ids through the rule table, keeping mapping order. Blank ids and
     * ids with no loaded rule are skipped. For example, mapping ["a","","b"] where only "a" is
     * loaded returns [rule a].
     */
    public List<FatigueRule> getFatigueRuleList2 (String spaceId) {
        List<FatigueRule> returnList = new ArrayList<>();
        // Returns an empty list before initialization finishes, rather than a partial result.
        if (!fallbackInit && this.initState.get() != 0) {
            LoggerFactory.getMonitorLogger().mtBizReport("MTBIZ_CDP", "GET_EMPTY_SPACE_GROUP_FATIGUE", "1", null);
            AdLog.w("FatigueRuleMgr FatigueRuleMgr getFatigueRuleList() not inited! return empty list.");
            return returnList;
        }
        if (TextUtils.isEmpty(spaceId)) {
            AdLog.w("getFatigueRuleList but spaceCode is empty");
            return returnList;
        }
        List<String> ruleIdList = ruleMapping.get(spaceId);
        if (ruleIdList == null || ruleIdList.isEmpty()) {
            return returnList;
        }

        for (String ruleId : ruleIdList) {
            if (TextUtils.isEmpty(ruleId)) {
                continue;
            }

            FatigueRule rule = fatigueRules.get(ruleId);
            if (rule != null) {
                returnList.add(rule);
            }
        }
        return returnList;
    }

    /**
     * 存入DB的同时也存入内存
     */
    public void saveRules (List<FatigueRule> ruleList) {
        // Only rules with a non-empty id enter the memory table, but the whole list, including
        // null or id-less entries, is handed to the database insert.
        if (ruleList == null || ruleList.isEmpty()) {
            return;
        }
        for (FatigueRule fatigueRule : ruleList) {
            if (fatigueRule != null && !TextUtils.isEmpty(fatigueRule.ruleId)) {
                fatigueRules.put(fatigueRule.ruleId, fatigueRule);
            }
        }
        AdDBCacheSingleton.getInstance().insertFatigueRuleList(ruleList);
    }

    /**
     * 通过rpc查询全部疲劳规则并缓存，成功后记录版本号，失败时从缓存读取
     */
    private void queryAndCache2(APSharedPreferences sp, String curUserId, long configValue) {
        // On RPC success the database and the stored version are both replaced. On failure or a
        // null result, the cached rules are loaded instead.
        SpaceDataSource dataSource = new SpaceRpcService();
        SpaceFatigueQueryResult result = null;
        try {
            result = dataSource.initialFatigueInfo();
        } catch (Exception ex) {
            AdLog.e("FatigueRuleMgr fatigue checkAndInit, rpc fail", ex);
        }
        if (result == null || !result.success) {
            AdLog.e("FatigueRuleMgr init fatigue rule rpc faild :" + result);
            // 如果失败了那就从数据库来读取最后的缓存数据
            loadRulesFromCache();
        } else {
            // Every existing row is deleted before the insert, so the database mirrors the server
            // list. The memory table is not cleared, so rules the server dropped stay in memory
            // until the process restarts.
            AdDBCacheSingleton.getInstance().deleteAll(FatigueRuleTable.class);
            AdDBCacheSingleton.getInstance().insertFatigueRuleList(result.fatigueRuleList);
            // 缓存疲劳规则
            if (result.fatigueRuleList != null) {
                for (FatigueRule fatigueRule : result.fatigueRuleList) {
                    if (fatigueRule != null && !TextUtils.isEmpty(fatigueRule.ruleId)) {
                        fatigueRules.put(fatigueRule.ruleId, fatigueRule);
                    }
                }
            }
            AdLog.d("FatigueRuleMgr queryAndCache() configValue: " + configValue + ", result: " + result);
            // The version is written only after a successful fetch, so a failed RPC is retried on
            // the next initialization.
            sp.putLong(curUserId, configValue);
            sp.commit();
        }
    }

    private void loadRulesFromCache () {
        try {
            // Any exception while reading or converting the cache is logged and swallowed; rules
            // already put into the table before the failure stay there.
            List<FatigueRule> fatigueRuleList = AdClickHandler.toFatigueRuleList(AdDataManager.getInstance().getFatigueRuleList());
            if (fatigueRuleList != null) {
                for (FatigueRule cachedRule : fatigueRuleList) {
                    if (cachedRule != null && !TextUtils.isEmpty(cachedRule.ruleId)) {
                        fatigueRules.put(cachedRule.ruleId, cachedRule);
                    }
                }
            }
        } catch (Exception ex) {
            AdLog.e("FatigueRuleMgr error reading fatigue rule cache", ex);
        }
    }

    private static ConcurrentHashMap<String, List<String>> loadRuleMapping (String curUserId) {
        // The key is "mapping_list" plus the user id; String.valueOf turns a null id into "null",
        // so that key is used as well.
        String spRuleMappingStr = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), "CDP_FATIGUE_RULE_MAPPING").getString("mapping_list" + String.valueOf(curUserId), null);
        ConcurrentHashMap<String, List<String>> spRuleMapping = null;
        try {
            // A parse failure is logged and leaves null, which callers treat as "no mapping".
            spRuleMapping = JSON.parseObject(spRuleMappingStr, ConcurrentHashMap.class);
        } catch (Exception ex) {
            AdLog.e("FatigueRuleMgr error parsing cached rule mapping string", ex);
        }
        return spRuleMapping;
    }

    /**
     * 存入全部资位的规则映射，以当前用户为key
     */
    private static void saveRuleMapping (Map<String, List<String>> mapping) {
        // The user id is read at write time. If JSON serialization throws, a null string is stored
        // under the key.
        APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), "CDP_FATIGUE_RULE_MAPPING");
        String cacheStr = null;
        try {
            cacheStr = JSON.toJSONString(mapping);
        } catch (Exception e) {
            AdLog.e("FatigueRuleMgr error converting cacheStr to String",e);
        }
        sp.putString("mapping_list" + String.valueOf(UserUtil.getUserId()), cacheStr);
        sp.commit();
    }

    /**
     * 传进来的spaceCodeList表明我要更新哪些资位的mapping
     * 对应资位的规则mapping里面为空，则可以把规则mapping对应值清空
     * 将完成的mapping缓存以userId为key
     */
    public void updateRuleMapping (Map<String, String> strRuleMapping, List<String> spaceCodeList) {
        // Only the listed space codes are touched; other spaces keep their current rule ids. A
        // blank JSON value removes the space's entry, and an unparseable one keeps the old entry.
        // For example, list ["s1","s2"] with {"s1":"[\"r1\"]","s2":""} sets s1 to [r1] and removes
        // s2.
        if (strRuleMapping == null || strRuleMapping.isEmpty()) {
            AdLog.w("FatigueRuleMgr updateStrRuleMapping() spaceFatigueRuleStrMapping is null or empty");
            return;
        }
        if (spaceCodeList == null || spaceCodeList.isEmpty()) {
            AdLog.w("FatigueRuleMgr updateStrRuleMapping() spaceCodeList is null or empty");
            return;
        }
        for (String spaceCode : spaceCodeList) {
            if (TextUtils.isEmpty(spaceCode)) {
                continue;
            }

            String ruleMappingStr = strRuleMapping.get(spaceCode);
            if (TextUtils.isEmpty(ruleMappingStr)) {
                AdLog.d("FatigueRuleMgr updateStrRuleMapping spaceCode mapping is empty, remove its mapping. " + String.valueOf(spaceCode));
                ruleMapping.remove(spaceCode);
                continue;
            }

            List<String> ruleIdList = null;
            try {
                ruleIdList = JSON.parseArray(ruleMappingStr, String.class);
            } catch (Exception e) {
                AdLog.e("FatigueRuleMgr updateStrRuleMapping parse ruleIdList error", e);
            }
            if (ruleIdList != null) {
                ruleMapping.put(spaceCode, ruleIdList);
            }
        }

        // The whole mapping is persisted, including spaces not named in this call, so the stored
        // string always reflects the full in-memory state.
        saveRuleMapping(ruleMapping);
        AdLog.d("FatigueRuleMgr updateStrRuleMapping ruleMapping: " + this.ruleMapping);
    }
}
