package com.alibaba.android.dingtalk.live.ui.setting;

import java.io.Serializable;
import java.util.List;

/**
 * The settings of a group live that the setting panel edits and hands back: sharing and viewers' thumb-ups.
 */
public class SettingObject implements Serializable {

    /** True when the panel is opened while the live is being created. */
    public boolean isFromCreate;
    /** 0 not shared, 1 public, 2 group members and the organisations. */
    public int shareType;
    public List<Long> shareOrgIds;
    public boolean thumbupDisabled;
}
