/*
 * Carries one jsapi invocation: the page it came from, the plugin and action to run, and the
 * arguments as a single string. The fields are public and set by the four-argument constructor or
 * directly. The getters read them back, and toString prints all four.
 */
package com.dingtalk.nest.core_plugin;

/**
 * 调用jsapi请求参数定义
 */
public final class NestJsapiRequest {

    /**
     * 当前jsapi调用的pageid
     */
    public String pageId;

    /**
     * 调用插件名称
     */
    public String plugin;

    /**
     * 调用接口名
     */
    public String action;

    /**
     * 接口参数
     */
    public String args;

    public NestJsapiRequest(String pageId, String plugin, String action, String args) {
        this.pageId = pageId;
        this.plugin = plugin;
        this.action = action;
        this.args = args;
    }

    /**
     * Leaves all four fields null.
     */
    public NestJsapiRequest() {
    }

    public final String getPageId() {
        return pageId;
    }

    public final String getPlugin() {
        return plugin;
    }

    public final String getAction() {
        return action;
    }

    public final String getArgs() {
        return args;
    }

    @Override
    public final String toString() {
        return "NestJsapiRequest{"
                + "pageId=" + pageId
                + ",plugin=" + plugin
                + ",action=" + action
                + ",args=" + args
                + "}";
    }
}
