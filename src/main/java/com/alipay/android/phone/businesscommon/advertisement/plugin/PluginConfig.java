package com.alipay.android.phone.businesscommon.advertisement.plugin;

/**
 * The business RPC plugin classes that PluginHelper loads; each has a public static getPlugin().
 */
public final class PluginConfig {

    public static final String[] PLUGIN_CLASS_NAMES = {};
}
