/*
 * Keeps two in-memory lists of trade app ids, enabled and disabled. It loads them from remote
 * config or a preference fallback, saves changes both to preferences and through SettingService,
 * and broadcasts status changes inside the process. The constructor parses the initial setting.
 * When config is empty it registers one-shot listeners, whose handler re-parses the setting or
 * announces that the kankan trade became enabled. updateTradeApps, replaceTradeApps and
 * migrateKankanTrade rewrite both lists and save them. isKankanTradeEnabled answers from either
 * the stored all-trade list or the enabled list, depending on a feature switch.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.circle.export.config.TradeUserSettingModel;
import com.alibaba.android.dingtalk.circle.profession.idl.model.PropertyModel;
import com.alibaba.android.dingtalk.circle.profession.idl.model.SettingModel;
import com.alibaba.android.dingtalk.circle.profession.idl.service.SettingService;
import com.alibaba.android.dingtalk.circlebase.model.TradeConfigModel;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.dingtalk.gaea.config.ConfigChangeListener;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TradeSettingsManager {
    private static TradeSettingsManager instance;
    private final String settingKey = "pre_key_circle_trade_user_config";
    private final String kankanConfigKey = "kankan_trade_config";
    /**
     * Public mutable lists. Each rewrite clears them in place, so anyone holding a reference sees
     * the new contents.
     */
    public ArrayList<String> enabledApps = new ArrayList<>();
    public ArrayList<String> disabledApps = new ArrayList<>();
    private String cachedSetting;
    /**
     * Formats to "enable_kankan_trade_trade_kankan_android".
     */
    public static final String enableConfigKey = String.format("enable_kankan_trade_%s_android", "trade_kankan");
    private final ConfigChangeListener kankanConfigListener = (ns, key, value) -> {onKankanConfigChanged(ns, key, value);};
    private final ConfigChangeListener enableConfigListener = (ns, key, value) -> {onEnableConfigChanged(ns, key, value);};
    /**
     * A successful update is ignored; only errors are logged.
     */
    private final ApiEventListener<Void> apiListener = new ApiEventListener<Void>() {
        @Override
        public final void onDataReceived(Void o) {
        }

        @Override
        public final void onException(String errorCode, String errorMessage) {
            CircleLogger.log("TradeSsManager, ", "updata User Trade lippi_setting error ", errorCode, errorMessage);
        }

        @Override
        public final void onProgress(Void p, int progress) {
        }
    };

    private TradeSettingsManager() {
        // Remote config comes first. When it has a value, preferences are overwritten so the
        // fallback stays current.
        this.cachedSetting = loadSetting();
        if (!TextUtils.isEmpty(cachedSetting)) {
            PrefUtils2.put("pre_key_circle_trade_user_config", this.cachedSetting);
        } else {
            CircleLogger.log("TradeSsManager, ", "trade read lippi setting empty value");
            // With no remote value, the last saved setting is used, possibly null. Listeners then
            // wait for the config to arrive.
            this.cachedSetting = PrefUtils2.getString("pre_key_circle_trade_user_config", null);
            GaeaConfigInterface.getInstance().registerListener("circle", kankanConfigKey, kankanConfigListener);
            // The enable listener is needed only while the kankan trade switch is still off.
            if (!FeatureConfig.isEnabled("trade_kankan")) {
                GaeaConfigInterface.getInstance().registerListener("circle", enableConfigKey, enableConfigListener);
            }
        }

        // Runs on both branches. A null or empty setting leaves both lists empty.
        this.parseSetting(this.cachedSetting);
    }

    private void onKankanConfigChanged(String namespace, String key, String value) {
        this.handleConfigChange(namespace, key);
    }

    private void onEnableConfigChanged(String namespace, String key, String value) {
        this.handleConfigChange(namespace, key);
    }

    /**
     * Handles only the circle namespace. Each branch unregisters its own listener first, so each
     * reacts to at most one change.
     */
    private void handleConfigChange(String namespace, String key) {
        if ("circle".equals(namespace)) {
            if (kankanConfigKey.equals(key)) {
                GaeaConfigInterface.getInstance().unregisterListener("circle", this.kankanConfigKey, this.kankanConfigListener);
                String newSetting = loadSetting();
                // The listener is already removed at this point, so an unchanged value ends the
                // listening without reparsing.
                if (TextUtils.equals(newSetting, this.cachedSetting)) {
                    return;
                }

                PrefUtils2.put("pre_key_circle_trade_user_config", newSetting);
                this.parseSetting(newSetting);
                // Broadcasts the whole enabled list, not only the ids that changed.
                notifyLocalTradeAppStatusChange(this.enabledApps);
                CircleLogger.log("TradeSsManager, ", "trade config changed new setting: " + newSetting);
            } else if (enableConfigKey.equals(key)) {
                GaeaConfigInterface.getInstance().unregisterListener("circle", enableConfigKey, enableConfigListener);
                boolean enable = FeatureConfig.isEnabled("trade_kankan");
                CircleLogger.log("TradeSsManager, ", "video slip enable config changed enable? " + enable);
                // Announces only a switch that turned on. A switch that is still off just ends the
                // listening.
                if (enable) {
                    ArrayList<String> changed = new ArrayList<>();
                    changed.add("trade_kankan");
                    notifyLocalTradeAppStatusChange(changed);
                }
            }

        }
    }

    public static synchronized TradeSettingsManager getInstance() {
        if (instance == null) {
            instance = new TradeSettingsManager();
        }

        return instance;
    }

    /**
     * Returns null when nothing is stored or decoding fails, so callers must treat null as no
     * apps.
     */
    private static List<String> readAllTradeApps() {
        String stored = PrefUtils2.getString("pre_key_circle_trade_all_trade", "");
        if (TextUtils.isEmpty(stored)) {
            return null;
        } else {
            try {
                List<String> apps = HolidayArrangementCodec.decodeList(stored, String.class);
                return apps;
            } catch (Exception e) {
                CircleLogger.log("TradeSsManager, ", "get all trade apps error ", e.toString());
                return null;
            }
        }
    }

    /**
     * Replaces both lists from the given models. Null models and empty appIds are skipped, and a
     * null or empty list leaves that side empty. The result is then saved.
     */
    public final void updateTradeApps(List<TradeConfigModel> allow, List<TradeConfigModel> block) {
        this.enabledApps.clear();
        this.disabledApps.clear();
        if (!CollectionUtils.isEmpty(allow)) {
            Iterator it = allow.iterator();
            TradeConfigModel tradeConfig;
            while (it.hasNext()) {
                tradeConfig = (TradeConfigModel) it.next();
                if (tradeConfig != null && !TextUtils.isEmpty(tradeConfig.appId)) {
                    this.enabledApps.add(tradeConfig.appId);
                }
            }
        }

        if (!CollectionUtils.isEmpty(block)) {
            Iterator it = block.iterator();

            TradeConfigModel tradeConfig;
            while (it.hasNext()) {
                tradeConfig = (TradeConfigModel) it.next();
                if (tradeConfig != null && !TextUtils.isEmpty(tradeConfig.appId)) {
                    this.disabledApps.add(tradeConfig.appId);
                }
            }
        }

        this.saveSettings();
    }

    /**
     * Saves the current lists both remotely through SettingService and in preferences under the
     * same key the constructor reads back.
     */
    private void saveSettings() {
        TradeUserSettingModel model = new TradeUserSettingModel();
        model.s = this.enabledApps;
        model.h = this.disabledApps;
        String encodedModel = HolidayArrangementCodec.encode(model);
        this.persistSetting(encodedModel);
        PrefUtils2.put("pre_key_circle_trade_user_config", encodedModel);
    }

    /**
     * Clears both fields before reading the arguments. Callers must pass separate lists, since
     * passing the fields themselves would empty them first.
     */
    private void replaceTradeApps(List<String> enabled, List<String> disabled) {
        this.enabledApps.clear();
        this.disabledApps.clear();
        if (!CollectionUtils.isEmpty(enabled)) {
            Iterator it = enabled.iterator();

            String appId;
            while (it.hasNext()) {
                appId = (String) it.next();
                if (!TextUtils.isEmpty(appId)) {
                    this.enabledApps.add(appId);
                }
            }
        }

        if (!CollectionUtils.isEmpty(disabled)) {
            Iterator it = disabled.iterator();

            String appId;
            while (it.hasNext()) {
                appId = (String) it.next();
                if (!TextUtils.isEmpty(appId)) {
                    this.disabledApps.add(appId);
                }
            }
        }

        this.saveSettings();
    }

    private static String loadSetting() {
        return GaeaConfigInterface.getString(GaeaConfigInterface.getInstance(), "circle", "kankan_trade_config", "");
    }

    /**
     * Without a SettingService the remote update is skipped silently. The caller still writes
     * preferences.
     */
    private void persistSetting(String value) {
        SettingService settingService = (SettingService) ServiceLocator.get(SettingService.class);
        if (settingService == null) {
            return;
        }

        SettingModel settingModel = new SettingModel();
        settingModel.type = 0;
        PropertyModel propertyModel = new PropertyModel();
        propertyModel.type = 0L;
        settingModel.property = propertyModel;
        settingModel.md = "circle";
        settingModel.key = "kankan_trade_config";
        settingModel.value = value;
        // Failures reach apiListener, which only logs them. Nothing is retried and the in-memory
        // lists are not rolled back.
        settingService.update(settingModel, new ApiEventCallback<Void>(this.apiListener) {
        });
    }

    /**
     * The "s" array fills the enabled list and the "h" array fills the disabled list, each on its
     * own. A missing array leaves that list unchanged. A failure after the clear leaves that list
     * empty.
     */
    private void parseSetting(String settingStr) {
        if (TextUtils.isEmpty(settingStr)) {
            return;
        }

        JSONObject root = HolidayArrangementCodec.decodeJsonObject(settingStr);
        if (root == null) {
            return;
        }

        List listV;
        try {
            JSONArray arr = root.getJSONArray("s");
            if (arr != null) {
                this.enabledApps.clear();
                listV = arr.toJavaList(String.class);
                if (listV != null) {
                    this.enabledApps.addAll(listV);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONArray arr = root.getJSONArray("h");
            if (arr != null) {
                this.disabledApps.clear();
                listV = arr.toJavaList(String.class);
                if (listV != null) {
                    this.disabledApps.addAll(listV);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isKankanTradeEnabled() {
        // With trade v2 on, the answer comes from the all-trade list in preferences; otherwise it
        // comes from the in-memory enabled list.
        if (FeatureConfig.isTradeV2Enabled()) {
            List<String> allTrades = readAllTradeApps();
            return allTrades != null && allTrades.contains("trade_kankan");
        } else {
            return this.enabledApps.contains("trade_kankan");
        }
    }

    /**
     * Example: a switch-tab link with to_app=trade_kankan and kk_force_show=true returns true.
     * kk_force_show=TRUE returns false, since the comparison is case-sensitive. Any other prefix
     * returns false before parsing.
     */
    public static boolean isKankanSwitchUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!url.startsWith("dingtalk://dingtalkclient/action/switchtab")) {
            return false;
        }

        try {
            Uri uri = Uri.parse(url);
            String toApp = uri.getQueryParameter("to_app");
            String forceShow = uri.getQueryParameter("kk_force_show");
            return "trade_kankan".equals(toApp) && "true".equals(forceShow);
        } catch (Throwable thr) {
            CircleLogger.log("TradeSsManager, ", "parse video slip url error: ", thr.toString(), ", url:", url);
            return false;
        }
    }

    /**
     * A null or empty list sends nothing. LocalBroadcastManager delivers only inside this app's
     * process.
     */
    private static void notifyLocalTradeAppStatusChange(ArrayList<String> changedList) {
        if (CollectionUtils.isEmpty(changedList)) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction("action_circle_trade_status_changed");
        intent.putStringArrayListExtra("key_circle_trade_status_change_list", changedList);
        LocalBroadcastManager.getInstance(AppContextHolder.context).sendBroadcast(intent);
    }

    /**
     * Moves trade_kankan from the disabled list to the enabled one. Example: enabled [a] and
     * disabled [trade_kankan, b] become [a, trade_kankan] and [b], followed by a broadcast and
     * true. Already enabled, or in neither list, returns false.
     */
    public static boolean migrateKankanTrade() {
        List<String> enabledApps = getInstance().enabledApps;
        if (enabledApps != null && !enabledApps.contains("trade_kankan")) {
            List<String> disabledApps = getInstance().disabledApps;
            if (disabledApps == null) {
                return false;
            }

            if (disabledApps.contains("trade_kankan")) {
                // Copies are needed because replaceTradeApps clears these same field lists before
                // reading its arguments.
                List<String> newEnabledApps = new ArrayList<>(enabledApps);
                newEnabledApps.add("trade_kankan");
                List<String> newDisabledApps = new ArrayList<>(disabledApps);
                newDisabledApps.remove("trade_kankan");
                getInstance().replaceTradeApps(newEnabledApps, newDisabledApps);
                ArrayList<String> changed = new ArrayList<>();
                changed.add("trade_kankan");
                notifyLocalTradeAppStatusChange(changed);
                return true;
            }
        }

        return false;
    }
}
