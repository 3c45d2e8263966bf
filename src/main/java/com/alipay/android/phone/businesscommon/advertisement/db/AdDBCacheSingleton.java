package com.alipay.android.phone.businesscommon.advertisement.db;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.businesscommon.advertisement.core.TinyAppTracker;
import com.alipay.android.phone.businesscommon.advertisement.data.AdDataManager;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.FatigueRuleTable;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.FatigueRule;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The spaces the server last gave, kept in the database and in memory, so a space can still be
 * shown when the server can't be reached.
 */
public final class AdDBCacheSingleton {

    private static final AdDBCacheSingleton instance = new AdDBCacheSingleton();

    private final Map<String, SpaceInfo> spaces = new ConcurrentHashMap<>();

    private boolean loaded;

    public static AdDBCacheSingleton getInstance() {
        return instance;
    }

    /**
     * Loads the current app's cached spaces from the database, once, or again when reload is set
     * (a tiny app was created).
     */
    public synchronized void checkSpaceData(boolean reload) {
        if (loaded && !reload) {
            return;
        }
        try {
            spaces.clear();
            for (SpaceInfoTable row : AdDataManager.getInstance().getSpaceInfoList()) {
                SpaceInfo space = JSON.parseObject(row.spaceInfo, SpaceInfo.class);
                if (space != null) {
                    spaces.put(row.spaceCode, space);
                }
            }
            loaded = true;
        } catch (Exception e) {
            AdLog.e("checkSpaceData fail", e);
        }
    }

    public SpaceInfo getSpaceInfo(String spaceCode) {
        checkSpaceData(false);
        return spaces.get(spaceCode);
    }

    public void saveSpaceInfo(SpaceInfo space) {
        SpaceInfoTable row = new SpaceInfoTable();
        row.spaceCode = space.spaceCode;
        row.appId = TinyAppTracker.getInstance().getCurrentTinyAppId();
        row.spaceInfo = JSON.toJSONString(space);
        try {
            AdDataManager.getInstance().insertOrUpdateSpaceInfo(row);
            spaces.put(space.spaceCode, space);
        } catch (Exception e) {
            AdLog.e("saveSpaceInfo fail", e);
        }
    }

    /** Keeps each rule with a rule id as a row (its JSON), replacing the row of the same id. */
    public void insertFatigueRuleList(List<FatigueRule> rules) {
        if (rules == null) {
            return;
        }
        try {
            for (FatigueRule rule : rules) {
                if (rule != null && rule.ruleId != null) {
                    FatigueRuleTable row = new FatigueRuleTable();
                    row.ruleId = rule.ruleId;
                    row.fatigueRule = JSON.toJSONString(rule);
                    AdDataManager.getInstance().insertOrUpdateFatigueRule(row);
                }
            }
        } catch (Exception e) {
            AdLog.e("insertFatigueRuleList fail", e);
        }
    }

    public void deleteAll(Class<?> table) {
        try {
            AdDataManager.getInstance().deleteAll(table);
        } catch (Exception e) {
            AdLog.e("deleteAll fail", e);
        }
    }
}
