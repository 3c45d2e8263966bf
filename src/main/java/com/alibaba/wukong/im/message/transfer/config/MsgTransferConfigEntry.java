/*
 * Holds the message-transfer settings that MessageMultiDBManager.loadTransferContext builds with
 * Gson from a JSON config string; the transfer code then reads them through getters. Only isStop
 * has a setter, so every other value is fixed once parsed, and toString renders the settings for
 * the config log line.
 */
package com.alibaba.wukong.im.message.transfer.config;

import java.util.Arrays;

public class MsgTransferConfigEntry {

    /**
     * These field initializers are the defaults for keys missing from the JSON, because Gson
     * creates the object through the no-argument constructor before it fills the matching fields.
     */
    private boolean isEnable = false;
    private int version = 1;
    private boolean isRemoveOldTable = false;
    private long maxCidCount = 500;
    /**
     * 5 * 60 evaluates to 300.
     */
    private long batchOverTime = 5 * 60;
    private int batchSize = 300;
    /**
     * Stays null when the JSON has no stage key. getStage returns this array itself, not a copy,
     * and Arrays.toString prints null for it.
     */
    private int[] stage;


    private boolean isStop = false;
    private boolean isVip = false;

    private boolean isRollback = false;
    private int deleteSize = 1000;
    private boolean enableTransferDiagnosis = false;

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isRemoveOldTable() {
        return isRemoveOldTable;
    }

    public long getMaxCidCount() {
        return maxCidCount;
    }

    public int[] getStage() {
        return stage;
    }

    private void updateConfig() {
    }

    public boolean isStop() {
        return isStop;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    public boolean isVip() {
        return isVip;
    }

    public long getBatchOverTime() {
        return batchOverTime;
    }

    public boolean isRollback() {
        return isRollback;
    }

    public int getVersion() {
        return version;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public boolean isEnableTransferDiagnosis() {
        return enableTransferDiagnosis;
    }

    public int getDeleteSize() {
        return deleteSize;
    }

    @Override
    public String toString() {
        return "MsgTransferConfigEntry{"
                + "isEnable=" + isEnable
                + ", version=" + version
                + ", isRemoveOldTable=" + isRemoveOldTable
                + ", maxCidCount=" + maxCidCount
                + ", stage=" + Arrays.toString(stage)
                + ", batchOverTime=" + batchOverTime
                + ", batchSize=" + batchSize
                + ", deleteSize=" + deleteSize
                + ", isStop=" + isStop
                + ", isVip=" + isVip
                + ", isRollback=" + isRollback
                + '}';
    }
}
