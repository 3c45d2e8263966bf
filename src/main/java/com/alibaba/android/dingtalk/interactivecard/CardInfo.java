package com.alibaba.android.dingtalk.interactivecard;

/**
 * 用于整个框架的卡片数据
 */
public interface CardInfo {

    /**
     * 微应用id
     *
     * @return 微应用id
     */
    @Deprecated
    String getAppId();

    /**
     * 获取微应用id
     * 
     * @param platform 卡片渲染平台
     * @return 微应用id
     */
    String getAppId(String platform);

    /**
     * 小部件名称
     *
     * @return 小部件名称
     */
    @Deprecated
    String getWidgetName();

    /**
     * 获取微应用的小部件名称
     *
     * @param platform 卡片渲染平台
     * @return widgetName
     */
    String getWidgetName(String platform);

    /**
     * 卡片id
     *
     * @return 卡片id
     */
    long getCardId();

    /**
     * 获取卡片版本
     *
     * @return 卡片版本
     */
    long getCardVersion();

    /**
     * 卡片创建时间
     *
     * @return 卡片创建时间
     */
    long getCreateTime();

    /**
     * 卡片携带的数据
     *
     */
    String getData();

    /**
     * 获取格式化之后的JSON数据，默认返回 ""
     *
     * @return 格式化数据
     */
    default String getFormatData() {
        // Implementations without formatted data return the empty string instead of null.
        return "";
    }

    /**
     * 获取格式化处理的状态，默认返回0
     *
     * @return 处理状态
     */
    default int getFormatStatus() {
        // Status 0 is the default for implementations that do no formatting.
        return 0;
    }

    /**
     * 获取拉取配置
     * 
     * @return 拉取配置
     */
    default Object getPullConfigModel() {
        // Null by default. Callers must handle a missing pull config.
        return null;
    }

    /**
     * 获取数据更新对应的unique列表
     *
     * @return unique列表
     */
    default Object getUniqueKeyMetaList() {
        // Null by default, meaning no unique key metadata.
        return null;
    }

    /**
     * 返回本地数据
     *
     * @return 本地卡片数据
     */
    String getLocalData();

    /**
     * 获取上下文，用于存放一些参数
     *
     * @return Card context
     */
    default Object getContext() {
        return null;
    }

    /**
     * Has no default, so every implementation must provide it.
     */
    String getPrivateData();
}
