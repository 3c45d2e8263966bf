/*
 * Caps how often full-screen ad spaces are shown to a logged-in user within rolling day windows. A
 * config value lists the controlled space codes and global rules of the form {day, showTimes}.
 * Per-user counters keyed by day live in showRecords and are saved as JSON in default shared
 * preferences under the user id. scheduleRefresh loads the config and the user's saved counters on
 * a background executor; until it has run, recordShow and isFatigued do nothing. recordShow
 * increments every rule's counter and saves the result, and isFatigued compares the counters with
 * the rules and logs an event when a limit is reached.
 */
package com.alipay.android.phone.businesscommon.advertisement.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.biz.transport.AdExcutorService;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.android.phone.lottie.utils.SharedPreferenceUtil;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.base.config.SimpleConfigGetter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.antevent.AntEvent;
import com.alipay.mobile.framework.service.common.TimeService;

import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FatigueDialogManager {
    /**
     * Set once a non-empty config has been seen, so later refreshes skip parsing even if the
     * config changes; an empty config leaves it false so that a later refresh tries again.
     */
    private boolean configLoaded;
    /**
     * Space codes that the limits apply to; while this list is empty, every public check returns
     * early.
     */
    private final List<String> fullSpaceCodes = new CopyOnWriteArrayList<>();

    /**
     * Rules from fullGlobalShowFatigue, each a window length in days and the number of shows
     * allowed within it.
     */
    private final List<FatigueRecord> fullGlobalRules = new CopyOnWriteArrayList<>();

    /**
     * The login open id serves as the storage key; "" when logged out, which refreshUser treats as
     * having no user.
     */
    private String getCurrentUserId() {
        AuthService authService = AuthService.getInstance();
        return authService.isLogin() ? String.valueOf(authService.getOpenId()) : "";
    }

    /**
     * Runs refreshUser on the ad executor instead of the caller's thread.
     */
    public void scheduleRefresh() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                refreshUser();
            }
        };
        AdExcutorService.getInstance().excute(runnable);
    }

    private String userId;

    private void loadFatigueConfig() {
        if (configLoaded) {
            return;
        }
        String config = SimpleConfigGetter.INSTANCE.getConfig("CDP_FULL_USER_SHOW_FATIGUE");
        if (TextUtils.isEmpty(config)) {
            return;
        }
        configLoaded = true;
        try {
            JSONObject rules = JSONObject.parseObject(config);
            if (rules != null && !rules.isEmpty()) {
                String codes = rules.getString("fullSpaceCodes");
                // Without space codes the global rules are not parsed either, which leaves the
                // manager inactive.
                if (TextUtils.isEmpty(codes)) {
                    return;
                }
                String[] split = codes.split(",");
                if (split == null || split.length == 0) {
                    return;
                }
                for (Object code : split) {
                    if (code instanceof String && !TextUtils.isEmpty((String) code)) {
                        fullSpaceCodes.add((String) code);
                    }
                }

                JSONArray globalRules = rules.getJSONArray("fullGlobalShowFatigue");
                parseFatigueRules(globalRules, fullGlobalRules);

                if (fullGlobalRules.size() > 1) {
                    Collections.sort(fullGlobalRules, new Comparator() {
                        @Override
                        public int compare(Object o, Object t1) {
                            return compareByDay((FatigueRecord) o, (FatigueRecord) t1);
                        }

                        public int compareByDay(FatigueRecord record1, FatigueRecord record2) {
                            if (record1.day > record2.day) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Shared by config parsing and by loading saved counters. Entries missing day or showTimes are
     * skipped, and a positive firstTimes is copied so that saved windows keep their start.
     */
    private void parseFatigueRules(JSONArray rules, List<FatigueRecord> fatigueRecords) {
        if (rules == null || rules.isEmpty()) {
            return;
        }

        for (Object object : rules) {
            if (!(object instanceof JSONObject)) {
                continue;
            }
            JSONObject rule = (JSONObject) object;
            Integer day = rule.getInteger("day");
            Integer showTimes = rule.getInteger("showTimes");
            if (day != null && showTimes != null) {
                FatigueRecord record = new FatigueRecord(day, showTimes);
                fatigueRecords.add(record);
                Long firstTime = rule.getLong("firstTimes");
                if (firstTime != null && firstTime > 0) {
                    record.firstShowTime = firstTime;
                }
            }
        }
    }

    /**
     * Per-user counters keyed by rule day, one per window length; emptied when the user changes.
     */
    private final Map<Integer, FatigueRecord> showRecords = new ConcurrentHashMap<>();

    /**
     * Serves both as a rule (day, limit) and as a counter (day, shows so far, window start in
     * milliseconds).
     */
    class FatigueRecord {
        private int day;
        private int showTimes;
        private long firstShowTime;

        private FatigueRecord(int day, int showTimes) {
            this.day = day;
            this.showTimes = showTimes;
        }

        /**
         * A window expires once the whole days elapsed reach day: with day 3 and a start at
         * midnight Monday it expires from midnight Thursday. A start later than now also counts as
         * expired.
         */
        boolean isExpired(long now) {
            if (firstShowTime > now) {
                return true;
            }
            int intervalDay = (int) ((now - firstShowTime) / 86400000L);
            boolean expired = intervalDay >= day;
            return expired;
        }
    }

    /**
     * Synchronized so that concurrent refreshes cannot interleave the clear-and-load sequence.
     * Counters are kept only in the main process, and nothing changes when the user is the same or
     * logged out.
     */
    private synchronized void refreshUser() {
        if (!LoggerFactory.getProcessInfo().isMainProcess()) {
            return;
        }

        String user = getCurrentUserId();
        if (TextUtils.isEmpty(user) || user.equals(userId)) {
            return;
        }
        // clearRecords blanks userId, so it has to run before the assignment; loadShowRecords
        // needs userId set, so it comes after.
        clearRecords();
        loadFatigueConfig();
        userId = user;
        loadShowRecords();
    }

    private void clearRecords() {
        showRecords.clear();
        userId = "";
    }

    /**
     * Keeps only saved counters whose day still matches a configured rule, dropping windows that
     * belong to rules no longer configured.
     */
    private void loadShowRecords() {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        try {
            // Skipped when the config has no codes or no rules, because the counters would never
            // be consulted.
            if (!fullSpaceCodes.isEmpty() && !fullGlobalRules.isEmpty()) {
                String data = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(LoggerFactory.getLogContext().getApplicationContext()).getString(userId, "");
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                JSONArray array = JSONArray.parseArray(data);
                List<FatigueRecord> hitRecords = new LinkedList<>();
                parseFatigueRules(array, hitRecords);
                if (hitRecords.isEmpty()) {
                    return;
                }
                for (FatigueRecord record : hitRecords) {
                    if (record != null && hasRuleForDay(record)) {
                        showRecords.put(record.day, record);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private boolean hasRuleForDay(FatigueRecord record) {
        if (fullGlobalRules.isEmpty()) {
            return false;
        }
        for (FatigueRecord fatigueRecord : fullGlobalRules) {
            if (fatigueRecord != null && fatigueRecord.day == record.day) {
                return true;
            }
        }
        return false;
    }

    private static FatigueDialogManager instance;

    private FatigueDialogManager() {
    }

    /**
     * Lazily creates the single shared instance under the class lock.
     */
    public static FatigueDialogManager getInstance() {
        if (instance == null) {
            synchronized (FatigueDialogManager.class) {
                if (instance == null) {
                    instance = new FatigueDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Counting runs on the ad executor; spaces that are not listed, or whose objects carry
     * IGNORE_FATIGUE_RULE, are not counted.
     */
    public void recordShow(final SpaceInfo info2) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (fullSpaceCodes.isEmpty() || fullGlobalRules.isEmpty()) {
                    return;
                }
                if (info2 == null) {
                    return;
                }
                if (!fullSpaceCodes.contains(info2.spaceCode)) {
                    return;
                }
                if (hasIgnoreFatigueRule(info2)) {
                    return;
                }

                // Uses the same clock as isFatigued, so window starts and expiry checks agree.
                long now = getServerTime();
                for (FatigueRecord rule : fullGlobalRules) {
                    if (rule == null) {
                        continue;
                    }
                    // Every rule's counter advances on each show: with rules {1,2} and {7,5}, one
                    // show adds one to both the 1-day and the 7-day counters.
                    FatigueRecord record = showRecords.get(rule.day);
                    if (record == null) {
                        // A new window starts at local midnight of the current day, so windows
                        // line up with calendar days.
                        record = new FatigueRecord(rule.day, 0);
                        record.firstShowTime = startOfDay(now);
                        showRecords.put(rule.day, record);
                        AdLog.d("FatigueDialogManager.addShowTimeForFullGlobalFatigueWithSpaceInfo : " + record.firstShowTime);
                    } else if (record.isExpired(now)) {
                        record.showTimes = 0;
                        record.firstShowTime = startOfDay(now);
                    }
                    record.showTimes++;
                }

                saveShowRecords();
            }

            // Truncates to midnight in the default time zone; on any error the raw time is used
            // instead.
            private long startOfDay(long timeMills) {
                try {
                    Calendar calendar = Calendar.getInstance();
                    Date date = new Date(timeMills);
                    calendar.setTime(date);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    return calendar.getTime().getTime();
                } catch (Throwable t) {
                    return timeMills;
                }
            }
        };
        AdExcutorService.getInstance().excute(runnable);
    }

    /**
     * Writes the counters as a JSON array of {day, showTimes, firstTimes}, the shape
     * parseFatigueRules reads back. Nothing is written when there are no counters or no user, and
     * commit writes synchronously on the executor thread.
     */
    private void saveShowRecords() {
        if (showRecords.isEmpty()) {
            return;
        }
        Collection<FatigueRecord> values = showRecords.values();
        if (values == null) {
            return;
        }
        JSONArray array = new JSONArray();
        for (FatigueRecord record : values) {
            if (record == null) {
                continue;
            }
            JSONObject jo = new JSONObject();
            jo.put("day", record.day);
            jo.put("showTimes", record.showTimes);
            jo.put("firstTimes", record.firstShowTime);
            array.add(jo);
        }

        String recordData = array.toJSONString();
        if (TextUtils.isEmpty(recordData)) {
            return;
        }
        // The field is read once, so the empty check and the write use the same id.
        String userId = this.userId;
        try {
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            SharedPreferenceUtil.getInstance().getDefaultSharedPreference(LoggerFactory.getLogContext().getApplicationContext()).edit().putString(userId, recordData).commit();
        } catch (Exception e) {
        }
    }

    /**
     * Returns true when any live window's count has reached its rule's limit; for example, rule
     * {day 1, showTimes 2} with two shows today gives true. Expired windows are removed here, but
     * that removal is saved only by the next recordShow.
     */
    public boolean isFatigued(SpaceInfo info) {
        if (fullSpaceCodes.isEmpty() || fullGlobalRules.isEmpty()) {
            return false;
        }
        if (info == null) {
            return false;
        }

        if (!fullSpaceCodes.contains(info.spaceCode)) {
            return false;
        }

        if (hasIgnoreFatigueRule(info)) {
            return false;
        }

        long now = getServerTime();
        for (FatigueRecord rule : fullGlobalRules) {
            if (rule == null) {
                continue;
            }
            FatigueRecord record = showRecords.get(rule.day);
            if (record == null) {
                continue;
            }
            if (record.isExpired(now)) {
                showRecords.remove(rule.day);
                continue;
            }
            if (record.showTimes >= rule.showTimes) {
                sendShowEvent(info);
                return true;
            }
        }

        return false;
    }

    /**
     * Falls back to the device clock when the time service cannot be found.
     */
    private long getServerTime() {
        TimeService ts = (TimeService) AdValidator.getServiceByName(TimeService.class.getName());
        if (ts != null) {
            return ts.getServerTime();
        }
        return System.currentTimeMillis();
    }

    /**
     * True when any space object's bizExtInfo has IGNORE_FATIGUE_RULE set to exactly "true", which
     * exempts the whole space from both counting and checks.
     */
    private boolean hasIgnoreFatigueRule(SpaceInfo info) {
        if (info == null) {
            return false;
        }
        if (info.spaceObjectList != null) {
            for (SpaceObjectInfo objectInfo : info.spaceObjectList) {
                if (objectInfo == null) {
                    continue;
                }
                if (objectInfo.bizExtInfo != null) {
                    if (TextUtils.equals(objectInfo.bizExtInfo.get("IGNORE_FATIGUE_RULE"), "true")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reports a fatigue hit with the first object's id and the space code; nothing is sent when
     * the space has no objects.
     */
    private static void sendShowEvent(SpaceInfo info) {
        if (info == null) {
            return;
        }

        List<SpaceObjectInfo> objectInfos = info.spaceObjectList;
        if (objectInfos == null || objectInfos.isEmpty()) {
            return;
        }

        SpaceObjectInfo objectInfo = objectInfos.get(0);

        AntEvent.Builder ab = new AntEvent.Builder();
        ab.setEventID("1020179");
        ab.setBizType("Promotion");
        ab.setLoggerLevel(2);
        ab.addExtParam("object_id", objectInfo.objectId);
        ab.addExtParam("space_code", info.spaceCode);

        AntEvent antEvent = ab.build();
        antEvent.send();
    }
}
