/*
 * Serializable description of one tab in a tab list: its title, type, red-dot flag, position
 * index, auto-refresh flag and navigation URL. Every setter stores its value unchanged, with no
 * validation or defaults.
 */
package com.alibaba.android.dingtalk.circle.profession.tab;

import java.io.Serializable;

/**
 * tab 列表 item tab
 */
public class ProfessionTab implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized tabs readable as long as this value is not
     * changed.
     */
    private static final long serialVersionUID = 7577529161025977021L;

    private String title;
    private String type;
    /** 是否显示红点 */
    private boolean reddotEnable;
    /** index 在 tab 表中的索引位置 */
    private int index;
    /** 是否支持自动刷新 */
    private boolean autoRefreshEnable;
    /** 跳转地址 */
    private String navigateUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isReddotEnable() {
        return reddotEnable;
    }

    public void setReddotEnable(boolean reddotEnable) {
        this.reddotEnable = reddotEnable;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        // The index is stored without any bounds check.
        this.index = index;
    }

    public boolean isAutoRefreshEnable() {
        return autoRefreshEnable;
    }

    public void setAutoRefreshEnable(boolean autoRefreshEnable) {
        this.autoRefreshEnable = autoRefreshEnable;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public void setNavigateUrl(String navigateUrl) {
        // The URL is stored as given. A null value is accepted.
        this.navigateUrl = navigateUrl;
    }
}
