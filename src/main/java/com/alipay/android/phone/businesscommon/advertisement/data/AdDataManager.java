/*
 * Stores ad space records and fatigue rules in a local SQLite database through ORMLite DAOs.
 * getInstance builds a new manager on every call, but all managers share one static
 * AdDatabaseHelper, created lazily under the class lock. Each manager caches its own DAO
 * references. The write methods match existing rows by a business key (spaceCode or ruleId) and
 * copy the stored id onto the given object, so update overwrites that row. Reading the space list
 * applies a mini-program filter when AdUtils.isTinyApp returns true.
 */
package com.alipay.android.phone.businesscommon.advertisement.data;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.j256.ormlite.dao.Dao;
import com.alibaba.j256.ormlite.stmt.DeleteBuilder;
import com.alibaba.j256.ormlite.stmt.QueryBuilder;
import com.alibaba.j256.ormlite.stmt.Where;
import com.alipay.android.phone.businesscommon.advertisement.core.TinyAppTracker;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDatabaseHelper;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.FatigueRuleTable;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.util.AdUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * 本地sqlite数据管理类
 */
public final class AdDataManager {

    /**
     * Static and shared by every manager, so all managers use the same helper once it has been
     * created.
     */
    private static AdDatabaseHelper databaseHelper;

    private final Context context;

    private Dao<SpaceInfoTable, Integer> spaceInfoDao;
    private Dao<FatigueRuleTable, Integer> fatigueRuleDao;


    public static AdDataManager getInstance() {
        return new AdDataManager(LauncherApplicationAgent.getInstance().getApplicationContext());
    }

    private AdDataManager(Context context) {
        this.context = context;
    }

    /**
     * The class lock is what guards the static helper, because the instance locks of separate
     * managers do not exclude each other.
     */
    public final synchronized AdDatabaseHelper getDatabaseHelper() {
        synchronized (AdDataManager.class) {
            if (databaseHelper == null) {
                databaseHelper = new AdDatabaseHelper(context);
            }
            return databaseHelper;
        }
    }

    public final Dao<SpaceInfoTable, Integer> getSpaceInfoDao() throws SQLException {
        if (spaceInfoDao == null) {
            spaceInfoDao = getDatabaseHelper().getSpaceInfoTableDao();
        }

        return spaceInfoDao;
    }

    public final Dao<FatigueRuleTable, Integer> getFatigueRuleDao() throws SQLException {
        if (fatigueRuleDao == null) {
            fatigueRuleDao = getDatabaseHelper().getFatigueRuleTableDao();
        }

        return fatigueRuleDao;
    }


    /**
     * Update only: when no row has this spaceCode, nothing is written and false is returned. On a
     * match, the argument's id is overwritten with the first match's id, which changes the
     * caller's object. If several rows share the spaceCode, only the first one changes.
     */
    public final boolean updateSpaceInfo(SpaceInfoTable spaceInfoTable) throws SQLException {
        boolean result = false;
        List<SpaceInfoTable> spaceInfos = getSpaceInfoDao().queryBuilder().where().eq("spaceCode", spaceInfoTable.spaceCode).query();
        if (!spaceInfos.isEmpty()) {
            SpaceInfoTable existSpaceInfo = spaceInfos.get(0);
            spaceInfoTable.id = existSpaceInfo.id;
            result = getSpaceInfoDao().update(spaceInfoTable) > 0;
        }
        return result;
    }

    public final boolean insertOrUpdateSpaceInfo(SpaceInfoTable spaceInfoTable) throws SQLException {
        boolean result = false;
        List<SpaceInfoTable> spaceInfos = getSpaceInfoDao().queryBuilder().where().eq("spaceCode", spaceInfoTable.spaceCode).query();
        if (!spaceInfos.isEmpty()) {
            SpaceInfoTable existSpaceInfo = spaceInfos.get(0);
            spaceInfoTable.id = existSpaceInfo.id;
            result = getSpaceInfoDao().update(spaceInfoTable) > 0;
        } else {
            // With no existing row, create inserts one; true means at least one row was affected.
            result = getSpaceInfoDao().create(spaceInfoTable) > 0;
        }
        return result;
    }


    /**
     * If the filter throws, the error is logged and the list is returned as the filter left it.
     * Because removal happens in place, that list may be unfiltered or partly filtered.
     */
    public final List<SpaceInfoTable> getSpaceInfoList() throws SQLException {
        List<SpaceInfoTable> spaceInfoTables = getSpaceInfoDao().queryBuilder().query();
        try {
            spaceInfoTables = filterTinySpaceInfo(spaceInfoTables);
        } catch (Exception e) {
            AdLog.e("error when filterTinySpaceInfo!", e);
        }
        return spaceInfoTables;
    }

    /**
     * Same lookup-and-overwrite as insertOrUpdateSpaceInfo, keyed by ruleId. A null argument is
     * logged and returns false rather than throwing.
     */
    public final boolean insertOrUpdateFatigueRule(FatigueRuleTable fatigueRuleTable) throws SQLException {
        if (fatigueRuleTable == null) {
            AdLog.w("insertOrUpdateFatigueRule fatigueRuleTable is null!");
            return false;
        }
        boolean result = false;
        List<FatigueRuleTable> fatigueRules = getFatigueRuleDao().queryBuilder().where().eq("ruleId", fatigueRuleTable.ruleId).query();
        if (!fatigueRules.isEmpty()) {
            FatigueRuleTable existFatigueRule = fatigueRules.get(0);
            fatigueRuleTable.id = existFatigueRule.id;
            result = getFatigueRuleDao().update(fatigueRuleTable) > 0;
        } else {
            result = getFatigueRuleDao().create(fatigueRuleTable) > 0;
        }
        return result;
    }

    public final List<FatigueRuleTable> getFatigueRuleList() throws SQLException {
        return getFatigueRuleDao().queryBuilder().query();
    }

    /**
     * Removes entries in place from the list it is given. With current app id "A" and rows whose
     * appId is "A", "B" and null, only the "A" row stays, while null list entries are kept.
     * Outside a tiny app, or with no current app id, the list is returned whole.
     */
    private List<SpaceInfoTable> filterTinySpaceInfo(List<SpaceInfoTable> allSpaceInfoTables) {
        AdLog.d("before filterTinySpaceInfo spaceInfoTables.size(): " + allSpaceInfoTables.size());
        if (AdUtils.isTinyApp()) { //非小程序，不过滤
            String curAppId = TinyAppTracker.getInstance().getCurrentTinyAppId();
            if (TextUtils.isEmpty(curAppId)) { //当前小程序为空
                AdLog.d("filterTinySpaceInfo appId is empty");
                return allSpaceInfoTables;
            }
            Iterator<SpaceInfoTable> spaceInfoTableIterator = allSpaceInfoTables.iterator();
            while (spaceInfoTableIterator.hasNext()) {
                SpaceInfoTable spaceInfoTable = spaceInfoTableIterator.next();
                if (spaceInfoTable != null) {
                    if (!TextUtils.equals(spaceInfoTable.appId, curAppId)) {
                        spaceInfoTableIterator.remove();
                    }
                }
            }
        }
        AdLog.d("after filterTinySpaceInfo spaceInfoTables.size(): " + allSpaceInfoTables.size());
        return allSpaceInfoTables;
    }

    /**
     * Returns the first row with this spaceCode, or null when none exists.
     */
    public final SpaceInfoTable getSpaceInfoByCode(String spaceCode) throws SQLException {
        QueryBuilder<SpaceInfoTable, Integer> queryBuilder = getSpaceInfoDao().queryBuilder();
        Where<SpaceInfoTable, Integer> where = queryBuilder.where();
        where.eq("spaceCode", spaceCode);
        List<SpaceInfoTable> tableList = queryBuilder.query();
        if (tableList != null && !tableList.isEmpty()) {
            return tableList.get(0);
        }
        return null;
    }

    /**
     * Deletes every row with this spaceCode, not only the first.
     */
    public final void deleteSpaceInfo(String spaceCode) throws SQLException {
        DeleteBuilder<SpaceInfoTable, Integer> deleteBuilder = getSpaceInfoDao().deleteBuilder();
        Where<SpaceInfoTable, Integer> where = deleteBuilder.where();
        where.eq("spaceCode", spaceCode);
        deleteBuilder.delete();
    }

    /**
     * Empties the whole table mapped to clazz through the shared helper, without using this
     * manager's cached DAOs.
     */
    public final void deleteAll(Class<?> clazz) throws SQLException {
        getDatabaseHelper().getDao(clazz).deleteBuilder().delete();
    }
}
