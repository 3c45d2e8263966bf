/*
 * Holds a static list of business RPC plugins. loadPlugins fills it by reflection: it calls the
 * static no-argument getPlugin of each class named in PluginConfig.PLUGIN_CLASS_NAMES. Lookups
 * return the first registered plugin that claims the given space codes, or null when the
 * "CDP_BIZ_RPC_CLOSED" switch is "true" or no plugin matches.
 */
package com.alipay.android.phone.businesscommon.advertisement.plugin;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdBizRPCPlugin;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;
import com.alipay.mobile.base.config.ConfigService;

import java.util.ArrayList;
import java.util.List;

public class PluginHelper {
    /**
     * Registration order decides which plugin wins a lookup. Duplicates are not filtered, so
     * calling loadPlugins twice adds each plugin twice.
     */
    private static List<IAdBizRPCPlugin> plugins = new ArrayList<>();

    public static void loadPlugins() {
        for (String pluginClzName : PluginConfig.PLUGIN_CLASS_NAMES) {
            try {
                // getPlugin must be static, since invoke gets a null target. A class that fails to
                // load or cast is logged and skipped, and the loop goes on.
                IAdBizRPCPlugin plugin = (IAdBizRPCPlugin)Class.forName(pluginClzName).getMethod("getPlugin").invoke(null);
                registerPlugin(plugin);
            } catch (Exception e) {
                AdLog.e("PluginHelper fail to get plugin: " + pluginClzName, e);
            }
        }

    }

    public static void registerPlugin(IAdBizRPCPlugin plugin) {
        plugins.add(plugin);
    }

    /*
    * 给单个spaceCode使用
    */
    public static IAdBizRPCPlugin getPluginForSpaceCode(String spaceCode) {
        List<String> spaceCodeList = new ArrayList<String>();
        // A single code is wrapped in a one-element list so that both lookups share the same
        // switch check and matching.
        spaceCodeList.add(spaceCode);
        return getPluginForSpaceCodes(spaceCodeList);
    }

    /*
    * 给多个spaceCode使用 查询方法
    */
    public static IAdBizRPCPlugin getPluginForSpaceCodes(List<String> spaceCodeList) {
        // 通过开关控制业务调用
        ConfigService configService = ServiceLocator.findService(ConfigService.class);
        boolean cdpBizrpcClosed = configService != null && TextUtils.equals(configService.getConfig("CDP_BIZ_RPC_CLOSED"),"true");
        if(cdpBizrpcClosed){
            AdLog.w("CDP_BIZ_RPC_CLOSED: true getPluginForSpaceCode() return null");
            return null;
        }

        for (IAdBizRPCPlugin plugin : plugins) {
            // A plugin that throws is logged and treated as not matching, so later plugins still
            // get a chance.
            try {
                if(plugin.isBizRPCForSpaceCodes(spaceCodeList)) {
                    return plugin;
                }
            } catch (Exception e) {
                AdLog.e("PluginHelper fail to invoke method: " + plugin, e);
            }
        }

        return null;
    }
}
