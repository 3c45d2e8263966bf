/*
 * Describes how the live settings panel fills its views and hands back the edited result, so
 * LiveSettingFragment can switch implementations by live type. The fragment calls initView with
 * the inflated root, then bindData. In onDestroy it reads getSettingObject, and its thumb-up click
 * handlers call disableThumbup(true).
 */
package com.alibaba.android.dingtalk.live.ui.setting;

import android.view.View;

import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

/**
 * 设置界面初始化策略接口
 */
public interface ISettingStrategy {

    /**
     * 根据数据绑定view
     *
     * @param settingObject    对外提供数据
     * @param liveInfo         liveInfo
     * @param commerceAbility  直播商业化能力
     * @param ownerOrgInfo     直播所属组织信息
     */
    void bindData(SettingObject settingObject, LiveInfoObject liveInfo,
                  CommerceAbilityObject commerceAbility, OwnerOrgInfoObject ownerOrgInfo);

    /**
     * 初始化view
     */
    void initView(View root);


    /**
     * 返回SettingObject
     */
    SettingObject getSettingObject();


    void disableThumbup(boolean isShowing);
}
