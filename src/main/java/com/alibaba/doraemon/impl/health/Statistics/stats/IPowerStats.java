package com.alibaba.doraemon.impl.health.Statistics.stats;

/**
 * Receives the error power statistics of each abuse PowerChecker finds.
 */
public interface IPowerStats {

    void reportErrPowerStats(boolean isErr, String type, PowerStatsModel model);

    void reportErrPowerStats(boolean isErr, String type, String subType, PowerStatsModel model);
}
