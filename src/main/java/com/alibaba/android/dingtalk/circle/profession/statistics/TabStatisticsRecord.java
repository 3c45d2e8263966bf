/*
 * Serializable record of the statistics context for one tab: category, request id, record index,
 * recommended-user position, enter time, source, and tracking page name and app id. Page name and
 * app id start with default values. setEnterTime is the only setter that changes its input; every
 * other setter stores the value as given.
 */
package com.alibaba.android.dingtalk.circle.profession.statistics;

import java.io.Serializable;

public class TabStatisticsRecord implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized records readable as long as this value is not
     * changed.
     */
    private static final long serialVersionUID = -5564300332045399950L;

    private String categoryId;
    /** 接口标识 */
    private String requestId;
    /** 记录 index */
    private int recordIndex;
    /** 当前第x个推荐位显示的推荐用户 */
    private int recommendUserIndex;
    /** 进入时间 */
    private long enterTime = -1;
    /** 进入来源 */
    private String enterFrom;
    /** ut page name */
    private String pageName = "Page_kankan_main";
    /** ut app Id */
    private String appId = "main";

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getRecordIndex() {
        return recordIndex;
    }

    public void setRecordIndex(int recordIndex) {
        this.recordIndex = recordIndex;
    }

    public int getRecommendUserIndex() {
        return recommendUserIndex;
    }

    public void setRecommendUserIndex(int recommendUserIndex) {
        this.recommendUserIndex = recommendUserIndex;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(long enterTime) {
        // Non-positive times collapse to -1. For example, 0 or -5 are stored as -1, while 1700 is
        // stored unchanged.
        this.enterTime = enterTime <= 0 ? -1 : enterTime;
    }

    public void setEnterFrom(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    public String getEnterFrom() {
        return enterFrom;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
