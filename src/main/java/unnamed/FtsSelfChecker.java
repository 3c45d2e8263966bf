/*
 * Runs a throttled self-check of the full-text search indexes and, when it finds problems, repairs
 * the flagged tables. startSelfCheck returns unless SearchParams.aV() holds and its stored
 * interval has passed. It then hands work to a runnable that first checks the task cursors via
 * checkFtsPos. Next it asks FtsSelfCheckService to check the databases named by
 * FTSIndexBuilder.o() and p() (when non-empty) plus 0.db, reports each through printSummary and
 * reportMonitor, and passes the non-null result lists to repairIndexes. stopSelfCheck posts a
 * matching runnable that calls the service's c() on the same databases. Every metric commit goes
 * through the shared static statistics handle and a one-time registration flag.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.search.SearchParams;
import com.alibaba.android.search.engine.FTSIndexBuilder;
import com.alibaba.android.searchengine.models.SelfCheckResult;
import com.alibaba.android.searchengine.utils.SearchEngineStatisticsUtils;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValue;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全文索引任务自检功能
 */
public final class FtsSelfChecker {
    /**
     * Looked up once when the class loads and shared by every reportMonitor call, so all
     * registration and commits go through this one handle.
     */
    private static Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
    /**
     * Set after the first registration so the fts_monitor/fts_self_check_v2 layout is registered a
     * single time per process.
     */
    private static boolean monitorRegistered = false;

    /**
     * Returns at once when SearchParams.aV() is false or the interval has not passed; otherwise
     * the work goes to the runnable started via DisplayUtils.b("fts_self_check").
     */
    public static void startSelfCheck() {
        if (!SearchParams.aV()) {
            return;
        }
        // 查询上次执行任务自查任务的时间戳并更新
        long l = LocalStorage.d("last_fts_self_check_time");
        // Elapsed milliseconds since the stored time are compared with days × 86400000. With the
        // day count at 1 and a last run 23 hours ago, 82,800,000 < 86,400,000 and nothing happens;
        // after 25 hours the check proceeds.
        if (System.currentTimeMillis() - l < LocalStorage.a(AppContextHolder.a().c(),
            "pref_key_fts_self_check_days", Integer.valueOf(1)) * 86400000L) {
            return;
        }
        // The time is stored before the check starts, so a run that fails or is interrupted still
        // counts and the next attempt waits a full interval.
        LocalStorage.b("last_fts_self_check_time", System.currentTimeMillis());
        SearchMonitor.b("search_fts_self_check_start");

        // 开始自检
        DisplayUtils.b("fts_self_check").start(new Runnable() {
            @Override
            public void run() {
                AvLog.a("fts_self_check", "", "startSelfCheck: start");
                // The repair branch wins when both flags hold; it counts message rows only in
                // debug running mode, while the detect-only branch always counts them.
                if (SearchParams.aX()) {
                    // 任务游标检测并自动修复
                    checkFtsPos(Doraemon.getRunningMode() == Doraemon.MODE_DEBUG, true);
                } else if (SearchParams.aW()) {
                    // 任务游标只检测
                    checkFtsPos(true, false);
                }

                // Holds only databases whose check returned a non-null list; a null result is
                // still reported but never reaches repairIndexes.
                Map<String, List<SelfCheckResult>> checkErrMap = new HashMap<>();
                List<SelfCheckResult> selfCheckResults;
                long l;

                // Each of the three blocks keeps the same order: time the service call, keep a
                // non-null result, then log via printSummary and report duration with the result
                // size, where null counts as 0.
                if (!TextUtils.isEmpty(FTSIndexBuilder.o())) {
                    l = System.currentTimeMillis();
                    selfCheckResults = FtsSelfCheckService.a().b(FTSIndexBuilder.o());
                    if (selfCheckResults != null) {
                        checkErrMap.put(FTSIndexBuilder.o(), selfCheckResults);
                    }
                    l = System.currentTimeMillis() - l;
                    printSummary(FTSIndexBuilder.o(), l, selfCheckResults);
                    reportMonitor(FTSIndexBuilder.o(), "start", l,
                        selfCheckResults == null ? 0 : selfCheckResults.size());
                }

                if (!TextUtils.isEmpty(FTSIndexBuilder.p())) {
                    l = System.currentTimeMillis();
                    selfCheckResults = FtsSelfCheckService.a().b(FTSIndexBuilder.p());
                    if (selfCheckResults != null) {
                        checkErrMap.put(FTSIndexBuilder.p(), selfCheckResults);
                    }
                    l = System.currentTimeMillis() - l;
                    printSummary(FTSIndexBuilder.p(), l, selfCheckResults);
                    reportMonitor(FTSIndexBuilder.p(), "start", l,
                        selfCheckResults == null ? 0 : selfCheckResults.size());
                }

                // 自检 0.db
                l = System.currentTimeMillis();
                selfCheckResults = FtsSelfCheckService.a().b("0.db");
                if (selfCheckResults != null) {
                    checkErrMap.put("0.db", selfCheckResults);
                }
                l = System.currentTimeMillis() - l;
                printSummary("0.db", l, selfCheckResults);
                reportMonitor("0.db", "start", l, selfCheckResults == null ? 0 : selfCheckResults.size());

                // 修复自检出错的索引
                repairIndexes(checkErrMap);
            }
        });
    }

    /**
     * Mirrors startSelfCheck for the same databases but without the interval throttle; the
     * service's return code is only logged, and each report sends type "stop" with an error table
     * count of 0.
     */
    public static void stopSelfCheck() {
        if (!SearchParams.aV()) {
            return;
        }
        DisplayUtils.b("fts_self_check").start(new Runnable() {
            @Override
            public void run() {
                int result = 0;
                long l = 0;

                if (!TextUtils.isEmpty(FTSIndexBuilder.o())) {
                    l = System.currentTimeMillis();
                    result = FtsSelfCheckService.a().c(FTSIndexBuilder.o());
                    SearchEngineStatisticsUtils.a("ftsSelfCheckStop returns %d,db=%s", result,
                        FTSIndexBuilder.o());
                    l = System.currentTimeMillis() - l;
                    reportMonitor(FTSIndexBuilder.o(), "stop", l, 0);
                }

                if (!TextUtils.isEmpty(FTSIndexBuilder.p())) {
                    l = System.currentTimeMillis();
                    result = FtsSelfCheckService.a().c(FTSIndexBuilder.p());
                    SearchEngineStatisticsUtils.a("ftsSelfCheckStop returns %d,db=%s", result,
                        FTSIndexBuilder.p());
                    l = System.currentTimeMillis() - l;
                    reportMonitor(FTSIndexBuilder.p(), "stop", l, 0);
                }

                // 0.db is handled every time, unlike the two builder-named databases, which are
                // skipped when their names are empty.
                l = System.currentTimeMillis();
                result = FtsSelfCheckService.a().c("0.db");
                SearchEngineStatisticsUtils.a("ftsSelfCheckStop returns %d,db=%s", result,
                    "0.db");
                l = System.currentTimeMillis() - l;
                reportMonitor("0.db", "stop", l, 0);
            }
        });
    }

    /**
     * 任务游标自动检测/修复
     * 异常情况：fullPos或deltaPos大于对应任务表最大rowid + 2
     * 修复时将超出的游标置为对应任务表最大rowid - 1000（不小于0）
     * @param isDebug   是否统计消息表数据个数
     * @param recover   是否修复
     */
    static void checkFtsPos(boolean isDebug, boolean recover) {
        long startTime;
        int fullTaskCount;
        int deltaTaskCount;
        int fullPos;
        int deltaPos;
        int[] info;     // info[0]:fullPos info[1]:deltaPos info[2]:maxRowId
        String msgTableNamePrefix;
        int msgCount;
        int indexCount;
        boolean isDeltaTaskOverflow;
        boolean isFullTaskOverflow;

        // Declared outside the try so the finally block can call c() on it on every exit after
        // construction, including the early returns below.
        FtsPosChecker ftsPosChecker = null;
        try {
            startTime = SystemClock.elapsedRealtime();
            msgTableNamePrefix = FTSIndexBuilder.m();
            ftsPosChecker = new FtsPosChecker(DbContext.b(), DbContext.c(), msgTableNamePrefix);

            // 索引个数，-1时放弃检测
            indexCount = ftsPosChecker.a();

            // Returning here, or on a null info, still runs the finally block.
            if (indexCount == -1) {
                return;
            }

            // 读取任务游标
            info = ftsPosChecker.b();
            if (info == null) {
                return;
            }
            fullPos = info[0];
            deltaPos = info[1];
            // Overflow means a cursor more than 2 past the max rowid: with fullTaskCount 5000,
            // fullPos 5002 is accepted and 5003 is flagged.
            deltaTaskCount = DbUtils.b(DbContext.b(),"select max(rowid) from sql_tbl_delta_v1");
            fullTaskCount = DbUtils.b(DbContext.b(),"select max(rowid) from sql_tbl_full_v1");
            isFullTaskOverflow = fullPos > (fullTaskCount + 2);
            isDeltaTaskOverflow = deltaPos > (deltaTaskCount + 2);

            // 消息表所有数据个数
            if (isDebug) {
                // Sums COUNT(*) over every table DbUtils.a lists for the prefix tbmsg_, one query
                // per table; when isDebug is false, -1 marks the count as skipped.
                msgCount = 0;
                List<String> msgTableNames = DbUtils.a(DbContext.b(), "tbmsg_");
                for (String msgTableName : msgTableNames) {
                    int count = DbUtils.b(DbContext.b(),String.format("SELECT COUNT(*) FROM %s;", msgTableName));
                    msgCount = msgCount + count;
                }
            } else {
                msgCount = -1;
            }

            // The traced and monitored values are the ones read before any repair, so reports show
            // the overflowing cursor rather than the corrected one.
            long spendTime = SystemClock.elapsedRealtime() - startTime;
            SearchTrace.a("search", "FTSSelfChecker.checkFtsPos:"
                    + "fullTaskCount=%s,deltaTaskCount=%s,fullPos=%s,deltaPos=%s,"
                    + "isFullTaskOverflow=%s,isDeltaTaskOverflow=%s,"
                    + "msgCount=%s,indexCount=%s,rowId=%s,cost=%s",
                    new Object[]{fullTaskCount, deltaTaskCount, fullPos, deltaPos,
                    isFullTaskOverflow, isDeltaTaskOverflow,msgCount, indexCount,info[2], spendTime});
            SearchMonitor.a("search_fts_self_check_task_pos", new Object[]{
                    "db_name", FTSIndexBuilder.a(DbContext.b()),
                    "msgCount", msgCount,
                    "indexCount", indexCount,
                    "fullTaskCount", fullTaskCount,
                    "deltaTaskCount", deltaTaskCount,
                    "fullPos", fullPos,
                    "deltaPos", deltaPos,
                    "isFullTaskOverflow", isFullTaskOverflow,
                    "isDeltaTaskOverflow", isDeltaTaskOverflow
            });

            if (recover) {
                if (isFullTaskOverflow || isDeltaTaskOverflow) {

                    // 任务表自动修复
                    if (isDeltaTaskOverflow) {
                        // With deltaTaskCount 5000 and deltaPos 5010, deltaPos becomes 4000; with
                        // deltaTaskCount 600 it becomes max(0, -400) = 0. The count variable is
                        // overwritten but not read after this point.
                        deltaTaskCount -= 1000;
                        deltaPos = Math.max(0, deltaTaskCount);
                    }

                    if (isFullTaskOverflow) {
                        fullTaskCount -= 1000;
                        fullPos = Math.max(0, fullTaskCount);
                    }

                    // 修复任务游标
                    int maxRowId = info[2];
                    long repairRet = ftsPosChecker.a(maxRowId,fullPos,deltaPos);
                    SearchTrace.a("search", "FTSSelfChecker.checkFtsPos:repairRet=%s", new Object[]{repairRet});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ftsPosChecker != null) {
                ftsPosChecker.c();
            }
        }
    }

    /** 打印详细的自查结果 */
    static void printSummary(String db, long cost, List<SelfCheckResult> list) {
        // A null list is reported as err_tbl_cnt -1, which keeps a check that returned nothing
        // apart from a clean one with 0 flagged tables.
        SearchMonitor.a("search_fts_self_check_summary", new Object[]{
            "db_name", FTSIndexBuilder.a(db),
            "err_tbl_cnt", String.valueOf(list == null ? -1 : list.size()),
            "duration", cost});

        if (list != null) {
            AvLog.a("fts_self_check", "",
                StringUtils2.a(new String[]{"printSelfCheck:", FTSIndexBuilder.a(db), "=",
                    String.valueOf(list.size())}));

            // Null entries are skipped; each other entry yields one log line and one detail event
            // with its business and index counts.
            for (SelfCheckResult it : list) {
                if (it != null) {
                    AvLog.a("fts_self_check", "",
                        StringUtils2.a(new String[]{"printSelfCheck:", it.toString()}));
                    SearchMonitor.a("search_fts_self_check_detail", new Object[]{
                        "db_name", FTSIndexBuilder.a(db),
                        "biz_type_name", it.bizTypeName,
                        "biz_cnt", String.valueOf(it.bizCnt),
                        "fts_cnt", String.valueOf(it.ftsCnt)});
                }
            }
        } else {
            AvLog.a("fts_self_check", "",
                StringUtils2.a(new String[]{"printSelfCheck:", FTSIndexBuilder.a(db), "=", null}));
        }
    }

    /** 上报性能统计 */
    static void reportMonitor(String db, String event, long duration, int errTblCnt) {
        // Registration must come before the first commit, and the dimension and measure names here
        // must match the keys set on the value sets below.
        if (!monitorRegistered) {
            DimensionSet dimensionSet = DimensionSet.create();
            dimensionSet.addDimension("db_name");
            dimensionSet.addDimension("type");
            MeasureSet measureSet = MeasureSet.create();
            measureSet.addMeasure("duration");
            measureSet.addMeasure("err_tbl_cnt");
            statistics.register("fts_monitor", "fts_self_check_v2", dimensionSet, measureSet, true);

            monitorRegistered = true;
        }

        DimensionValueSet dimValueSet = DimensionValueSet.create();
        dimValueSet.setValue("db_name", FTSIndexBuilder.a(db));
        dimValueSet.setValue("type", event);
        MeasureValueSet measureValueSet = MeasureValueSet.create();
        // For "stop" events errTblCnt is always 0, so err_tbl_cnt carries information only on
        // "start" events.
        measureValueSet.setValue("duration", MeasureValue.create(duration));
        measureValueSet.setValue("err_tbl_cnt", MeasureValue.create(errTblCnt));

        statistics.commit("fts_monitor", "fts_self_check_v2", dimValueSet, measureValueSet);
    }

    static void repairIndexes(Map<String, List<SelfCheckResult>> errMap) {
        // Returning before touching the stored time means a run with nothing to repair does not
        // use up the repair interval.
        if (errMap.size() <= 0) return;

        long l = LocalStorage.d("last_fts_repair_time");
        // Same throttle as startSelfCheck but on its own key; with the day count at 2 the window
        // is 172,800,000 ms, so daily self-checks trigger repairs at most once per window.
        if (System.currentTimeMillis() - l <
            LocalStorage.a(AppContextHolder.a().c(), "pref_key_fts_repair_days", Integer.valueOf(2)) * 86400000L) {
            return;
        }
        LocalStorage.b("last_fts_repair_time", System.currentTimeMillis());

        for (Map.Entry<String, List<SelfCheckResult>> entry : errMap.entrySet()) {
            String db = entry.getKey();
            List<SelfCheckResult> list = entry.getValue();
            // Entries with an empty database name or an empty or null list are skipped.
            if (TextUtils.isEmpty(db) || list == null || list.size() <= 0) continue;

            for (SelfCheckResult selfCheckResult : list) {
                if (selfCheckResult == null) {
                    continue;
                }
                // All three names are passed to the sync call; a result missing any of them is
                // skipped without logging.
                if (TextUtils.isEmpty(selfCheckResult.bizTypeName)
                    || TextUtils.isEmpty(selfCheckResult.bizTblName)
                    || TextUtils.isEmpty(selfCheckResult.tblBatchSync)) {
                    continue;
                }
                // Requests a batch-mode full sync for the flagged table; the return code is only
                // logged and never stops the loop, so one failing table does not block the others.
                int rtCode = FtsSelfCheckService.a().a(db, selfCheckResult.bizTypeName,
                    selfCheckResult.bizTblName, selfCheckResult.tblBatchSync,
                    FTSIndexBuilder.FullSyncMode.BatchSync.getValue());
                SearchEngineStatisticsUtils.a("fullSyncIndex returns %d,bizType=%s,bizTblName=%s",
                    rtCode, selfCheckResult.bizTypeName, selfCheckResult.bizTblName);
            }
        }
    }
}
