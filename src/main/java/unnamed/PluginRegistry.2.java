package unnamed;
import com.alibaba.dingtalk.dingtalkframework.api.condition.ConditionFunctionCommander;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.GeneratedCode;
import com.alibaba.dingtalk.dingtalkframework.impl.condition.ConditionCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 生成的插件接入类
 */
public final class PluginRegistry implements GeneratedCode {
    private Map<Class<?>, String> classInfoMap = new HashMap<Class<?>, String>();

    // Values starting with "$" refer to other entries of the map by key.
    private static void registerRawConfigs(Map<String, RawConfig> rawConfigMap) {
        // Autoboxing true yields Boolean.TRUE, so every "visible", "editable" and "seatTypeFixed"
        // value below is that one instance. It is declared at method scope because blocks
        // throughout the method use it.
        Boolean trueValue = true;
        {
            // Each entry with params gets its own brace block so that params, values, menus and
            // the other locals can be declared again under the same names in the next block. The
            // int is only HashMap's initial capacity, a sizing hint and not a limit; see the
            // "home" entry for a worked number.
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("app", "DingTalk");
            // The first constructor argument repeats the map key, and every put in this method
            // keeps the two identical. The second argument is the type name, which may differ from
            // the key.
            rawConfigMap.put("lightapp_systemInfo_container", new RawConfigItem("lightapp_systemInfo_container", "lightapp_systemInfo_container", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This is a forward reference: __uuid411 is put near the end of the method. Since
            // references are only stored as strings here, a target may be registered after the
            // entry that names it.
            params.put("notification_settings_items", "$__uuid411");
            rawConfigMap.put("setting", new RawConfigItem("setting", "setting", params));
        }
        // This is a parameterless entry: params is null, unlike the empty map given to
        // tele_conf_settings_fragment. It is reached only through the "$__uuid137" reference in
        // im_conversationSettingFunc_slot.
        rawConfigMap.put("__uuid137", new RawConfigItem("__uuid137", "im_conversationSetting_groupToDo_plugin", null));
        rawConfigMap.put("__uuid379", new RawConfigItem("__uuid379", "im_conversationSetting_menu_announce_plugin", null));
        rawConfigMap.put("__uuid138", new RawConfigItem("__uuid138", "im_conversationSetting_miniApp_plugin", null));
        rawConfigMap.put("__uuid135", new RawConfigItem("__uuid135", "im_conversationSetting_busy_plugin", null));
        rawConfigMap.put("__uuid377", new RawConfigItem("__uuid377", "im_conversationSetting_menu_clear_plugin", null));
        rawConfigMap.put("__uuid136", new RawConfigItem("__uuid136", "im_conversationSetting_sport_plugin", null));
        rawConfigMap.put("__uuid378", new RawConfigItem("__uuid378", "im_conversationSetting_menu_burn_plugin", null));
        rawConfigMap.put("__uuid139", new RawConfigItem("__uuid139", "im_conversationSetting_message_top_plugin", null));
        rawConfigMap.put("__uuid371", new RawConfigItem("__uuid371", "im_conversationSetting_menu_shortCut_plugin", null));
        rawConfigMap.put("__uuid130", new RawConfigItem("__uuid130", "im_conversationSetting_pic_plugin", null));
        rawConfigMap.put("__uuid372", new RawConfigItem("__uuid372", "im_conversationSetting_menu_globalShortCut_plugin", null));
        rawConfigMap.put("__uuid370", new RawConfigItem("__uuid370", "im_conversationSetting_menu_pin_plugin", null));
        rawConfigMap.put("__uuid133", new RawConfigItem("__uuid133", "im_conversationSetting_live_plugin", null));
        rawConfigMap.put("__uuid375", new RawConfigItem("__uuid375", "im_conversationSetting_menu_single_chat_group_switch_plugin", null));
        rawConfigMap.put("__uuid134", new RawConfigItem("__uuid134", "im_conversationSetting_search_plugin", null));
        rawConfigMap.put("__uuid376", new RawConfigItem("__uuid376", "im_conversationSetting_menu_complain_plugin", null));
        rawConfigMap.put("__uuid131", new RawConfigItem("__uuid131", "im_conversationSetting_file_plugin", null));
        rawConfigMap.put("__uuid373", new RawConfigItem("__uuid373", "im_conversationSetting_menu_aiTranslator_plugin", null));
        rawConfigMap.put("__uuid132", new RawConfigItem("__uuid132", "im_conversationSetting_link_plugin", null));
        rawConfigMap.put("__uuid374", new RawConfigItem("__uuid374", "im_conversationSetting_menu_bg_plugin", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            values.add("$__uuid379");
            // __uuid380 is put further down than this entry; see the forward-reference note on
            // "setting".
            values.add("$__uuid380");
            // This "value" is a list of two references. The sibling __uuid149 stores a single
            // reference under the same param name.
            params.put("value", values);
            rawConfigMap.put("__uuid148", new RawConfigItem("__uuid148", "im_conversationSetting_menu_list_plugin", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // The "value" param of a menu_list_plugin entry is a single String here but an
            // ArrayList in __uuid148 just above. The same key therefore carries either shape
            // across entries of this type.
            params.put("value", "$__uuid381");
            rawConfigMap.put("__uuid149", new RawConfigItem("__uuid149", "im_conversationSetting_menu_list_plugin", params));
        }
        // This "_v2" type appears only in the "_new" function slot list, at position seven of
        // eight.
        rawConfigMap.put("__uuid146", new RawConfigItem("__uuid146", "im_conversationSetting_groupToDo_plugin_v2", null));
        rawConfigMap.put("__uuid388", new RawConfigItem("__uuid388", "im_conversationSetting_menu_noteName_plugin", null));
        rawConfigMap.put("module_telephoneContact", new RawConfigItem("module_telephoneContact", "module_telephoneContact_impl", null));
        rawConfigMap.put("__uuid147", new RawConfigItem("__uuid147", "im_conversationSetting_sport_plugin_v2", null));
        rawConfigMap.put("__uuid389", new RawConfigItem("__uuid389", "im_conversationSetting_menu_group_plugin", null));
        // __uuid130 has the same type and sits in the old function slot list, while this key sits
        // in the "_new" list. The two are independent entries.
        rawConfigMap.put("__uuid140", new RawConfigItem("__uuid140", "im_conversationSetting_pic_plugin", null));
        rawConfigMap.put("__uuid382", new RawConfigItem("__uuid382", "im_conversationSetting_menu_myNick_plugin", null));
        rawConfigMap.put("__uuid141", new RawConfigItem("__uuid141", "im_conversationSetting_file_plugin", null));
        rawConfigMap.put("__uuid383", new RawConfigItem("__uuid383", "im_conversationSetting_menu_sticky_plugin", null));
        rawConfigMap.put("__uuid380", new RawConfigItem("__uuid380", "im_conversationSetting_menu_busy_plugin", null));
        rawConfigMap.put("__uuid381", new RawConfigItem("__uuid381", "im_conversationSetting_menu_app_plugin", null));
        rawConfigMap.put("__uuid144", new RawConfigItem("__uuid144", "im_conversationSetting_miniApp_plugin", null));
        rawConfigMap.put("__uuid386", new RawConfigItem("__uuid386", "im_conversationSetting_menu_ownerManage_plugin", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> dataSources = new ArrayList<String>();
            dataSources.add("$__uuid570");
            dataSources.add("$__uuid571");
            params.put("dataSources", dataSources);
            // This param names two data source entries, __uuid570 and __uuid571, which are put
            // later without params.
            rawConfigMap.put("tele_impl_av_schedule_list_data_source", new RawConfigItem("tele_impl_av_schedule_list_data_source", "tele_impl_av_schedule_list_data_source", params));
        }
        rawConfigMap.put("__uuid145", new RawConfigItem("__uuid145", "im_conversationSetting_message_top_plugin", null));
        rawConfigMap.put("__uuid387", new RawConfigItem("__uuid387", "im_conversationSetting_menu_name_plugin", null));
        rawConfigMap.put("__uuid142", new RawConfigItem("__uuid142", "im_conversationSetting_link_plugin", null));
        rawConfigMap.put("__uuid384", new RawConfigItem("__uuid384", "im_conversationSetting_menu_mute_plugin", null));
        rawConfigMap.put("__uuid143", new RawConfigItem("__uuid143", "im_conversationSetting_live_plugin", null));
        rawConfigMap.put("__uuid385", new RawConfigItem("__uuid385", "im_conversationSetting_menu_pin_plugin", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<Object> unreadSlots = new ArrayList<Object>();
            // This is the first of many condition predicates, and they all follow one shape. Each
            // is an anonymous ConditionCode created inside a static method, so it has no enclosing
            // instance and captures no locals. The argument array is built fresh on every call, so
            // a callee that alters it cannot affect the next evaluation. The catch covers
            // Throwable, so any failure inside commander.execute reads as false instead of
            // reaching the code that evaluates the config.
            ConditionCode isEducationChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        // The function name and the chat type are plain strings that nothing
                        // checks at compile time. A misspelt one still compiles, and any exception
                        // it causes comes back as false through the catch below.
                        return commander.execute("matchChatType", new String[]{"education"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            // The list is typed Object because its elements are either bare "$" strings or
            // ConditionalValue objects that pair a reference with a predicate. Both kinds occur in
            // the same list elsewhere, for example in im_chat_menu_container and
            // im_chat_subtitle_container.
            unreadSlots.add(new ConditionalValue("$__uuid75", isEducationChat));
            ConditionCode isVideoConfChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            unreadSlots.add(new ConditionalValue("$__uuid76", isVideoConfChat));
            // Two gated unread slots: education names __uuid75 and videoConf names __uuid76.
            params.put("im_chat_msg_unread", unreadSlots);
            rawConfigMap.put("im_chat_msg_unread_container", new RawConfigItem("im_chat_msg_unread_container", "im_chat_msg_unread_container", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            // These entries pass an empty type name and carry only a visible flag. This one is
            // reached by key through addContact's mobileFriend param.
            rawConfigMap.put("addContact_mobileFriend", new RawConfigItem("addContact_mobileFriend", "", params));
        }
        rawConfigMap.put("__uuid115", new RawConfigItem("__uuid115", "video_preview_menu_save_space", null));
        rawConfigMap.put("__uuid357", new RawConfigItem("__uuid357", "im_chat_menu_all_select", null));
        rawConfigMap.put("__uuid116", new RawConfigItem("__uuid116", "tiny_video_preview_menu_save_phone", null));
        rawConfigMap.put("__uuid358", new RawConfigItem("__uuid358", "im_chat_menu_search", null));
        rawConfigMap.put("and_tele_share_item_sms", new RawConfigItem("and_tele_share_item_sms", "and_tele_share_item_sms", null));
        rawConfigMap.put("__uuid113", new RawConfigItem("__uuid113", "video_preview_menu_to_my_self", null));
        rawConfigMap.put("__uuid355", new RawConfigItem("__uuid355", "im_chat_menu_set_theme", null));
        rawConfigMap.put("__uuid114", new RawConfigItem("__uuid114", "video_preview_menu_favorite", null));
        rawConfigMap.put("__uuid356", new RawConfigItem("__uuid356", "im_chat_menu_file_preview", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("value", "$__uuid365");
            rawConfigMap.put("__uuid119", new RawConfigItem("__uuid119", "im_conversationSetting_menu_list_plugin", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("value", "$__uuid363");
            rawConfigMap.put("__uuid117", new RawConfigItem("__uuid117", "im_conversationSetting_menu_list_plugin", params));
        }
        rawConfigMap.put("__uuid359", new RawConfigItem("__uuid359", "im_chat_menu_more", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("value", "$__uuid364");
            rawConfigMap.put("__uuid118", new RawConfigItem("__uuid118", "im_conversationSetting_menu_list_plugin", params));
        }
        rawConfigMap.put("__uuid350", new RawConfigItem("__uuid350", "im_chat_menu_top", null));
        rawConfigMap.put("__uuid111", new RawConfigItem("__uuid111", "video_preview_menu_open_with_other_app", null));
        rawConfigMap.put("__uuid353", new RawConfigItem("__uuid353", "im_chat_menu_shield", null));
        rawConfigMap.put("and_lite_tele_share_item_copy", new RawConfigItem("and_lite_tele_share_item_copy", "and_lite_tele_share_item_copy", null));
        rawConfigMap.put("__uuid112", new RawConfigItem("__uuid112", "video_preview_menu_forward", null));
        rawConfigMap.put("__uuid354", new RawConfigItem("__uuid354", "im_chat_menu_print", null));
        rawConfigMap.put("__uuid351", new RawConfigItem("__uuid351", "im_chat_menu_global_tag", null));
        rawConfigMap.put("__uuid110", new RawConfigItem("__uuid110", "online_video_preview_menu_save_phone", null));
        rawConfigMap.put("__uuid352", new RawConfigItem("__uuid352", "im_chat_menu_send_to_project_circle", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("value", "$__uuid376");
            rawConfigMap.put("__uuid126", new RawConfigItem("__uuid126", "im_conversationSetting_menu_list_plugin", params));
        }
        rawConfigMap.put("__uuid368", new RawConfigItem("__uuid368", "im_conversationSetting_menu_group_plugin", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("value", "$__uuid377");
            rawConfigMap.put("__uuid127", new RawConfigItem("__uuid127", "im_conversationSetting_menu_list_plugin", params));
        }
        rawConfigMap.put("__uuid369", new RawConfigItem("__uuid369", "im_conversationSetting_menu_mute_plugin", null));
        {
            // This is the shape of every "dependentView" entry in this method: capacity 2, a
            // visible flag, and a depend reference to a module_ key that is also put in this map.
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_webview");
            rawConfigMap.put("teleConfRetry_retryTips", new RawConfigItem("teleConfRetry_retryTips", "dependentView", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("value", "$__uuid374");
            rawConfigMap.put("__uuid124", new RawConfigItem("__uuid124", "im_conversationSetting_menu_list_plugin", params));
        }
        rawConfigMap.put("__uuid366", new RawConfigItem("__uuid366", "im_conversationSetting_menu_encrypt_plugin", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("value", "$__uuid375");
            rawConfigMap.put("__uuid125", new RawConfigItem("__uuid125", "im_conversationSetting_menu_list_plugin", params));
        }
        rawConfigMap.put("__uuid367", new RawConfigItem("__uuid367", "im_conversationSetting_menu_sticky_plugin", null));
        rawConfigMap.put("module_share", new RawConfigItem("module_share", "module_share_impl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("value", "$__uuid378");
            rawConfigMap.put("__uuid128", new RawConfigItem("__uuid128", "im_conversationSetting_menu_list_plugin", params));
        }
        rawConfigMap.put("__uuid129", new RawConfigItem("__uuid129", "im_conversationSetting_announce_plugin", null));
        rawConfigMap.put("__uuid360", new RawConfigItem("__uuid360", "im_chat_menu_class_room", null));
        rawConfigMap.put("__uuid361", new RawConfigItem("__uuid361", "im_chat_menu_msg_to_hot", null));
        rawConfigMap.put("and_tele_alert_statistic", new RawConfigItem("and_tele_alert_statistic", "and_tele_alert_statistic", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("value", "$__uuid372");
            rawConfigMap.put("__uuid122", new RawConfigItem("__uuid122", "im_conversationSetting_menu_list_plugin", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            values.add("$__uuid406");
            values.add("$__uuid407");
            values.add("$__uuid408");
            values.add("$__uuid409");
            values.add("$__uuid410");
            params.put("value", values);
            // This entry is the middle of a three-level chain. __uuid118 in the single-chat menu
            // slot list has "$__uuid364" as its value, and this entry's value is a list of five
            // more references, __uuid406 through __uuid410. Its type differs from the
            // menu_list_plugin type used by its neighbours, while its leaves reuse types that also
            // appear under other keys.
            rawConfigMap.put("__uuid364", new RawConfigItem("__uuid364", "im_single_conversationSetting_menu_func_plugin", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("value", "$__uuid373");
            rawConfigMap.put("__uuid123", new RawConfigItem("__uuid123", "im_conversationSetting_menu_list_plugin", params));
        }
        rawConfigMap.put("__uuid365", new RawConfigItem("__uuid365", "im_conversationSetting_menu_search_plugin", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            values.add("$__uuid366");
            values.add("$__uuid367");
            values.add("$__uuid368");
            values.add("$__uuid369");
            values.add("$__uuid370");
            params.put("value", values);
            rawConfigMap.put("__uuid120", new RawConfigItem("__uuid120", "im_conversationSetting_menu_list_plugin", params));
        }
        rawConfigMap.put("__uuid362", new RawConfigItem("__uuid362", "im_chat_menu_ext_config", null));
        rawConfigMap.put("module_favorite", new RawConfigItem("module_favorite", "module_favorite_impl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("value", "$__uuid371");
            rawConfigMap.put("__uuid121", new RawConfigItem("__uuid121", "im_conversationSetting_menu_list_plugin", params));
        }
        rawConfigMap.put("__uuid363", new RawConfigItem("__uuid363", "im_conversationSetting_menu_user_profile_plugin", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> opSlots = new ArrayList<String>();
            opSlots.add("$__uuid19");
            opSlots.add("$__uuid20");
            opSlots.add("$__uuid21");
            opSlots.add("$__uuid22");
            opSlots.add("$__uuid23");
            opSlots.add("$__uuid24");
            params.put("live_anchor_op_slot", opSlots);
            // Six slot references, __uuid19 to __uuid24, in insertion order.
            rawConfigMap.put("live_anchor_op_container", new RawConfigItem("live_anchor_op_container", "live_anchor_op_container", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_lightapp");
            rawConfigMap.put("conf_home_codeConf", new RawConfigItem("conf_home_codeConf", "dependentView", params));
        }
        rawConfigMap.put("web_service", new RawConfigItem("web_service", "web_service_impl", null));
        rawConfigMap.put("home_more_add_friend", new RawConfigItem("home_more_add_friend", "home_more_add_friend", null));
        rawConfigMap.put("im_service", new RawConfigItem("im_service", "im_service_impl", null));
        rawConfigMap.put("and_tele_share_item_qq", new RawConfigItem("and_tele_share_item_qq", "and_tele_share_item_qq", null));
        rawConfigMap.put("__uuid335", new RawConfigItem("__uuid335", "im_chat_menu_voice_translate", null));
        rawConfigMap.put("__uuid577", new RawConfigItem("__uuid577", "tele_impl_av_schedule_list_viewholder_binder", null));
        rawConfigMap.put("__uuid336", new RawConfigItem("__uuid336", "im_chat_menu_delete", null));
        rawConfigMap.put("__uuid578", new RawConfigItem("__uuid578", "tele_conf_choose_contact_dt_app", null));
        rawConfigMap.put("__uuid333", new RawConfigItem("__uuid333", "im_chat_menu_recall", null));
        rawConfigMap.put("__uuid575", new RawConfigItem("__uuid575", "tele_impl_av_schedule_list_viewholder_empty", null));
        rawConfigMap.put("__uuid334", new RawConfigItem("__uuid334", "im_chat_menu_copy_text", null));
        rawConfigMap.put("__uuid576", new RawConfigItem("__uuid576", "tele_impl_av_schedule_list_viewholder_footer", null));
        rawConfigMap.put("__uuid339", new RawConfigItem("__uuid339", "im_chat_menu_ding_schedule", null));
        rawConfigMap.put("__uuid337", new RawConfigItem("__uuid337", "im_chat_menu_resend", null));
        rawConfigMap.put("__uuid338", new RawConfigItem("__uuid338", "im_chat_menu_ding_task", null));
        rawConfigMap.put("__uuid570", new RawConfigItem("__uuid570", "tele_impl_conf_schedule_list_data_source", null));
        rawConfigMap.put("__uuid331", new RawConfigItem("__uuid331", "im_chat_menu_reply", null));
        rawConfigMap.put("__uuid573", new RawConfigItem("__uuid573", "tele_impl_av_schedule_list_viewholder_conf", null));
        rawConfigMap.put("__uuid332", new RawConfigItem("__uuid332", "im_chat_menu_do_later", null));
        rawConfigMap.put("__uuid574", new RawConfigItem("__uuid574", "tele_impl_av_schedule_list_viewholder_live", null));
        rawConfigMap.put("__uuid571", new RawConfigItem("__uuid571", "tele_impl_live_schedule_list_data_source", null));
        rawConfigMap.put("__uuid330", new RawConfigItem("__uuid330", "im_chat_menu_forward", null));
        rawConfigMap.put("__uuid572", new RawConfigItem("__uuid572", "tele_impl_av_schedule_list_viewholder_header", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_webview");
            rawConfigMap.put("tekePstnConf_bigShow", new RawConfigItem("tekePstnConf_bigShow", "dependentView", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ConditionCode showTeleDanmaku = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("showTeleDanmaku", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            // A ConditionalValue can stand directly as a param value, not only as a list element.
            // The danmaku panel, __uuid8, is offered only when showTeleDanmaku returns true.
            params.put("danmakuFragment", new ConditionalValue("$__uuid8", showTeleDanmaku));
            rawConfigMap.put("dt_mozi_video_conf_running_float_action_panel", new RawConfigItem("dt_mozi_video_conf_running_float_action_panel", "dt_mozi_video_conf_running_float_action_panel", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("discovery_realm", new RawConfigItem("discovery_realm", "", params));
        }
        rawConfigMap.put("module_im", new RawConfigItem("module_im", "module_im_impl", null));
        {
            // Track tab: order 12 with seat type "more". Every tab with an order above 5 uses
            // "more", and orders 1 to 5 use "tab".
            HashMap<String, Object> params = new HashMap<String, Object>(4);
            params.put("seatType", "more");
            params.put("editable", trueValue);
            params.put("appId", "track_track");
            params.put("order", 12);
            rawConfigMap.put("home_tabApp_track_track", new RawConfigItem("home_tabApp_track_track", "home_track_tabApp", params));
        }
        rawConfigMap.put("__uuid104", new RawConfigItem("__uuid104", "im_chat_bottom_menu_microApps", null));
        rawConfigMap.put("__uuid346", new RawConfigItem("__uuid346", "im_chat_menu_space_link_share", null));
        rawConfigMap.put("__uuid105", new RawConfigItem("__uuid105", "im_chat_bottom_menu_note", null));
        rawConfigMap.put("__uuid347", new RawConfigItem("__uuid347", "im_chat_menu_favorite_emotion", null));
        rawConfigMap.put("__uuid102", new RawConfigItem("__uuid102", "im_chat_bottom_menu_delete", null));
        rawConfigMap.put("__uuid344", new RawConfigItem("__uuid344", "im_chat_menu_open_space", null));
        rawConfigMap.put("__uuid103", new RawConfigItem("__uuid103", "im_chat_bottom_menu_report", null));
        rawConfigMap.put("__uuid345", new RawConfigItem("__uuid345", "im_chat_menu_open_wuying", null));
        rawConfigMap.put("__uuid108", new RawConfigItem("__uuid108", "video_preview_menu_save_phone", null));
        rawConfigMap.put("__uuid109", new RawConfigItem("__uuid109", "video_preview_menu_open_with_other_app", null));
        rawConfigMap.put("__uuid106", new RawConfigItem("__uuid106", "video_preview_menu_save_phone", null));
        rawConfigMap.put("__uuid348", new RawConfigItem("__uuid348", "im_chat_menu_view_emotion_store_page", null));
        rawConfigMap.put("__uuid107", new RawConfigItem("__uuid107", "video_preview_menu_open_with_other_app", null));
        // This is the named group variant. Several add-app lists reference it by key instead of
        // each getting its own __uuid entry.
        rawConfigMap.put("im_chat_add_app_red_packet_group", new RawConfigItem("im_chat_add_app_red_packet_group", "im_chat_add_app_red_packet", null));
        rawConfigMap.put("__uuid349", new RawConfigItem("__uuid349", "im_chat_menu_more_topic_emotion", null));
        rawConfigMap.put("__uuid100", new RawConfigItem("__uuid100", "im_chat_bottom_menu_quick_operate", null));
        rawConfigMap.put("__uuid342", new RawConfigItem("__uuid342", "im_chat_menu_open_doc_after_trans", null));
        rawConfigMap.put("__uuid101", new RawConfigItem("__uuid101", "im_chat_bottom_menu_favorite", null));
        rawConfigMap.put("__uuid343", new RawConfigItem("__uuid343", "im_chat_menu_save_space", null));
        rawConfigMap.put("__uuid340", new RawConfigItem("__uuid340", "im_chat_menu_ding_note", null));
        rawConfigMap.put("__uuid341", new RawConfigItem("__uuid341", "im_chat_menu_tans_to_doc", null));
        rawConfigMap.put("module_teleConf", new RawConfigItem("module_teleConf", "module_teleConf_impl", null));
        rawConfigMap.put("__uuid308", new RawConfigItem("__uuid308", "im_chat_add_app_group_bill", null));
        rawConfigMap.put("__uuid309", new RawConfigItem("__uuid309", "im_chat_add_app_favorite", null));
        rawConfigMap.put("__uuid313", new RawConfigItem("__uuid313", "im_chat_add_app_group_vote", null));
        rawConfigMap.put("__uuid555", new RawConfigItem("__uuid555", "tele_conf_theme_input_view", null));
        rawConfigMap.put("__uuid314", new RawConfigItem("__uuid314", "im_chat_add_app_festival_red_packet", null));
        rawConfigMap.put("__uuid556", new RawConfigItem("__uuid556", "tele_conf_common_mode_view", null));
        rawConfigMap.put("__uuid311", new RawConfigItem("__uuid311", "im_chat_add_app_shenpi", null));
        rawConfigMap.put("__uuid553", new RawConfigItem("__uuid553", "tele_conf_switch_camera_toggle_view_dt_app", null));
        rawConfigMap.put("__uuid312", new RawConfigItem("__uuid312", "im_chat_add_app_ding_task", null));
        rawConfigMap.put("__uuid554", new RawConfigItem("__uuid554", "tele_conf_virtual_background_toggle_view_dt_app", null));
        rawConfigMap.put("__uuid317", new RawConfigItem("__uuid317", "im_chat_add_app_enterprise_home", null));
        rawConfigMap.put("__uuid559", new RawConfigItem("__uuid559", "tele_conf_mic_icon_toggle_view_dt_app", null));
        rawConfigMap.put("__uuid318", new RawConfigItem("__uuid318", "im_chat_add_app_action_activities", null));
        rawConfigMap.put("__uuid315", new RawConfigItem("__uuid315", "im_chat_add_app_micro_app", null));
        rawConfigMap.put("__uuid557", new RawConfigItem("__uuid557", "tele_conf_classroom_mode_view", null));
        rawConfigMap.put("__uuid316", new RawConfigItem("__uuid316", "im_chat_add_app_video", null));
        rawConfigMap.put("__uuid558", new RawConfigItem("__uuid558", "tele_conf_room_info_view", null));
        rawConfigMap.put("home_more_scan", new RawConfigItem("home_more_scan", "home_more_qr", null));
        rawConfigMap.put("__uuid551", new RawConfigItem("__uuid551", "tele_conf_speaker_small_toggle_view_dt_app", null));
        rawConfigMap.put("__uuid310", new RawConfigItem("__uuid310", "im_chat_add_app_voice_to_text", null));
        rawConfigMap.put("__uuid552", new RawConfigItem("__uuid552", "tele_conf_top_right_more_view_dt_app", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            // Two slot references. Both targets are dependentView entries that depend on
            // module_webview.
            params.put("slot_tele_pstn_conf_purchase", "$tekePstnConf_purchase");
            params.put("slot_tele_pstn_conf_big_show", "$tekePstnConf_bigShow");
            rawConfigMap.put("container_tele_pstn_conf", new RawConfigItem("container_tele_pstn_conf", "container_tele_pstn_conf", params));
        }
        rawConfigMap.put("__uuid550", new RawConfigItem("__uuid550", "authLogin_overriderUrl_handler", null));
        rawConfigMap.put("__uuid319", new RawConfigItem("__uuid319", "im_chat_add_app_custom", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // Two lifecycle references, __uuid488 and __uuid489, separate from home_data's 35.
            ArrayList<String> lifecycle = new ArrayList<String>();
            lifecycle.add("$__uuid488");
            lifecycle.add("$__uuid489");
            params.put("lifecycle", lifecycle);
            rawConfigMap.put("moban_lifecycle_service", new RawConfigItem("moban_lifecycle_service", "moban_lifecycle_service", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_lightapp");
            rawConfigMap.put("conf_home_bookconf", new RawConfigItem("conf_home_bookconf", "dependentView", params));
        }
        rawConfigMap.put("__uuid324", new RawConfigItem("__uuid324", "im_chat_menu_voice_translate", null));
        rawConfigMap.put("__uuid566", new RawConfigItem("__uuid566", "tele_conf_top_right_more_view_dt_app", null));
        rawConfigMap.put("__uuid325", new RawConfigItem("__uuid325", "im_chat_menu_debug", null));
        rawConfigMap.put("__uuid567", new RawConfigItem("__uuid567", "tele_conf_virtual_background_toggle_view_dt_app", null));
        rawConfigMap.put("__uuid322", new RawConfigItem("__uuid322", "im_chat_menu_delete", null));
        rawConfigMap.put("__uuid564", new RawConfigItem("__uuid564", "tele_conf_collaborative_view", null));
        rawConfigMap.put("__uuid323", new RawConfigItem("__uuid323", "im_chat_menu_recall", null));
        rawConfigMap.put("__uuid565", new RawConfigItem("__uuid565", "tele_conf_face_beauty_toggle_view_dt_app", null));
        {
            // Seven of these eight params are ConditionalValue objects that wrap Boolean.FALSE
            // under a chat-type predicate. show_floating_button wraps a "$" reference instead, and
            // show_add_app_tips holds a list of two ConditionalValue objects. The first argument
            // of ConditionalValue is therefore a Boolean in some places and a reference string in
            // others.
            HashMap<String, Object> params = new HashMap<String, Object>(8);
            // Autoboxing gives Boolean.FALSE. It is scoped to this block because no other entry in
            // the method uses a false value.
            Boolean falseValue = false;
            // Seven predicates in this block call matchChatType with "videoConf" and two call it
            // with "education". Each is its own instance, so changing the chat type for one param
            // leaves the others untouched.
            ConditionCode titleClickCondition = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            params.put("enable_title_click", new ConditionalValue(falseValue, titleClickCondition));
            ConditionCode quickViewCondition = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            params.put("show_quick_view", new ConditionalValue(falseValue, quickViewCondition));
            ConditionCode faceEntryCondition = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            params.put("show_face_entry", new ConditionalValue(falseValue, faceEntryCondition));
            // show_add_app_tips is the one param here whose value is a list. Its two entries are
            // checked under different chat types, videoConf first and education second.
            ArrayList<Object> addAppTips = new ArrayList<Object>();
            ConditionCode addAppTipsVideoConfCondition = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            addAppTips.add(new ConditionalValue(falseValue, addAppTipsVideoConfCondition));
            ConditionCode addAppTipsEducationCondition = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"education"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            addAppTips.add(new ConditionalValue(falseValue, addAppTipsEducationCondition));
            params.put("show_add_app_tips", addAppTips);
            ConditionCode titleUnreadCountCondition = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            params.put("show_title_unread_count", new ConditionalValue(falseValue, titleUnreadCountCondition));
            ConditionCode floatingButtonCondition = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"education"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            // This is the only param in im_chat_config whose conditional value is a reference
            // rather than a Boolean. It points to __uuid67, the education floating button entry.
            params.put("show_floating_button", new ConditionalValue("$__uuid67", floatingButtonCondition));
            ConditionCode voiceRecordCondition = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            params.put("show_voice_record", new ConditionalValue(falseValue, voiceRecordCondition));
            ConditionCode fullScreenEditCondition = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            params.put("show_full_screen_edit", new ConditionalValue(falseValue, fullScreenEditCondition));
            rawConfigMap.put("im_chat_config", new RawConfigItem("im_chat_config", "im_chat_config", params));
        }
        rawConfigMap.put("__uuid328", new RawConfigItem("__uuid328", "im_chat_menu_translate", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // Two menu references, __uuid110 and __uuid111, kept in this order because ArrayList
            // preserves insertion order.
            ArrayList<String> menus = new ArrayList<String>();
            menus.add("$__uuid110");
            menus.add("$__uuid111");
            params.put("onlineVideoPreview", menus);
            rawConfigMap.put("online_video_preview_container", new RawConfigItem("online_video_preview_container", "online_video_preview_container", params));
        }
        rawConfigMap.put("__uuid329", new RawConfigItem("__uuid329", "im_chat_menu_copy_link", null));
        rawConfigMap.put("__uuid326", new RawConfigItem("__uuid326", "im_chat_menu_ding", null));
        rawConfigMap.put("__uuid568", new RawConfigItem("__uuid568", "tele_conf_face_beauty_toggle_view_dt_app", null));
        rawConfigMap.put("__uuid327", new RawConfigItem("__uuid327", "im_chat_menu_copy", null));
        rawConfigMap.put("__uuid569", new RawConfigItem("__uuid569", "tele_conf_home_fragment", null));
        rawConfigMap.put("home_top_entry_todo", new RawConfigItem("home_top_entry_todo", "im_session_dingKitBar_todo", null));
        rawConfigMap.put("__uuid320", new RawConfigItem("__uuid320", "im_chat_menu_debug", null));
        rawConfigMap.put("__uuid562", new RawConfigItem("__uuid562", "tele_conf_create_long_view", null));
        rawConfigMap.put("__uuid321", new RawConfigItem("__uuid321", "im_chat_menu_copy", null));
        rawConfigMap.put("home_more_paycode", new RawConfigItem("home_more_paycode", "home_more_payment", null));
        rawConfigMap.put("__uuid563", new RawConfigItem("__uuid563", "tele_conf_room_info_config_view", null));
        rawConfigMap.put("__uuid560", new RawConfigItem("__uuid560", "tele_conf_speaker_toggle_view_dt_app", null));
        rawConfigMap.put("__uuid561", new RawConfigItem("__uuid561", "tele_conf_camera_toggle_icon_view_dt_app", null));
        rawConfigMap.put("tele_conf_hangup_control_tab", new RawConfigItem("tele_conf_hangup_control_tab", "tele_conf_hangup_control_tab", null));
        rawConfigMap.put("home_top_entry_calendar", new RawConfigItem("home_top_entry_calendar", "im_session_dingKitBar_calendar", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // Three slots, two of them gated. The videoConf slot names __uuid93, which lists two
            // menu items, and the isBurnChat slot names __uuid94, which lists three.
            ArrayList<Object> menuSlots = new ArrayList<Object>();
            ConditionCode isVideoConfChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            menuSlots.add(new ConditionalValue("$__uuid93", isVideoConfChat));
            ConditionCode isBurnChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("isBurnChat", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            menuSlots.add(new ConditionalValue("$__uuid94", isBurnChat));
            // This last slot has no predicate. It names __uuid95, which lists 38 items, __uuid325
            // through __uuid362.
            menuSlots.add("$__uuid95");
            params.put("im_chat_menu_slot_list", menuSlots);
            rawConfigMap.put("im_chat_menu_container", new RawConfigItem("im_chat_menu_container", "im_chat_menu_container", params));
        }
        rawConfigMap.put("module_mailCalendar", new RawConfigItem("module_mailCalendar", "module_mailCalendar_impl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("chat_redPacket", new RawConfigItem("chat_redPacket", "", params));
        }
        {
            // Three params at capacity 3 give a table of 4 with threshold 3, so all three fit. The
            // lifecycle list that follows holds 35 references, __uuid416 through __uuid450.
            HashMap<String, Object> params = new HashMap<String, Object>(3);
            ArrayList<String> lifecycle = new ArrayList<String>();
            // The sequence of this list comes from these adds, not from where each lifecycle entry
            // is put. Those puts are scattered through the method out of numeric order.
            lifecycle.add("$__uuid416");
            lifecycle.add("$__uuid417");
            lifecycle.add("$__uuid418");
            lifecycle.add("$__uuid419");
            lifecycle.add("$__uuid420");
            lifecycle.add("$__uuid421");
            lifecycle.add("$__uuid422");
            lifecycle.add("$__uuid423");
            lifecycle.add("$__uuid424");
            lifecycle.add("$__uuid425");
            lifecycle.add("$__uuid426");
            lifecycle.add("$__uuid427");
            lifecycle.add("$__uuid428");
            lifecycle.add("$__uuid429");
            lifecycle.add("$__uuid430");
            lifecycle.add("$__uuid431");
            lifecycle.add("$__uuid432");
            lifecycle.add("$__uuid433");
            lifecycle.add("$__uuid434");
            lifecycle.add("$__uuid435");
            lifecycle.add("$__uuid436");
            lifecycle.add("$__uuid437");
            lifecycle.add("$__uuid438");
            lifecycle.add("$__uuid439");
            lifecycle.add("$__uuid440");
            lifecycle.add("$__uuid441");
            lifecycle.add("$__uuid442");
            lifecycle.add("$__uuid443");
            lifecycle.add("$__uuid444");
            lifecycle.add("$__uuid445");
            lifecycle.add("$__uuid446");
            lifecycle.add("$__uuid447");
            lifecycle.add("$__uuid448");
            lifecycle.add("$__uuid449");
            lifecycle.add("$__uuid450");
            params.put("lifecycle", lifecycle);
            // This must match an appId that a tab entry declares. It equals the appId of
            // home_tabApp_im_im, which is also the entry with order 1.
            params.put("defaultOpenAppId", "im_im");
            // The twelve tab references are listed in the same sequence as their "order" params: 1
            // to 8, then 10 to 13. Adding or moving a tab means keeping this list and the entry's
            // order value in step.
            ArrayList<String> tabApps = new ArrayList<String>();
            tabApps.add("$home_tabApp_im_im");
            tabApps.add("$home_tabApp_eapp_doc");
            tabApps.add("$home_tabApp_work_work");
            tabApps.add("$home_tabApp_contact_contact");
            tabApps.add("$home_tabApp_mine_mine");
            tabApps.add("$home_tabApp_calendar_calendar");
            tabApps.add("$home_tabApp_todo_todo");
            tabApps.add("$home_tabApp_mail_mail");
            tabApps.add("$home_tabApp_project_project");
            tabApps.add("$home_tabApp_circle_circle");
            tabApps.add("$home_tabApp_track_track");
            tabApps.add("$home_tabApp_h5_global_tag");
            params.put("tabApps", tabApps);
            rawConfigMap.put("home_data", new RawConfigItem("home_data", "home_data", params));
        }
        rawConfigMap.put("module_flashMinutes", new RawConfigItem("module_flashMinutes", "module_flashMinutes_impl", null));
        rawConfigMap.put("__uuid191", new RawConfigItem("__uuid191", "im_session_menu_pin", null));
        rawConfigMap.put("__uuid192", new RawConfigItem("__uuid192", "im_session_menu_global_tag", null));
        rawConfigMap.put("__uuid190", new RawConfigItem("__uuid190", "im_session_menu_stick_on_top", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(3);
            // Three separate lists with two, three and five references, __uuid469 to __uuid478 in
            // sequence.
            ArrayList<String> nameCardBottomMenuList = new ArrayList<String>();
            nameCardBottomMenuList.add("$__uuid469");
            nameCardBottomMenuList.add("$__uuid470");
            params.put("nameCardBottomMenuList", nameCardBottomMenuList);
            ArrayList<String> headerMenuList = new ArrayList<String>();
            headerMenuList.add("$__uuid471");
            headerMenuList.add("$__uuid472");
            headerMenuList.add("$__uuid473");
            params.put("headerMenuList", headerMenuList);
            ArrayList<String> bottomFunctionEntryList = new ArrayList<String>();
            bottomFunctionEntryList.add("$__uuid474");
            bottomFunctionEntryList.add("$__uuid475");
            bottomFunctionEntryList.add("$__uuid476");
            bottomFunctionEntryList.add("$__uuid477");
            bottomFunctionEntryList.add("$__uuid478");
            params.put("bottomFunctionEntryList", bottomFunctionEntryList);
            rawConfigMap.put("user_profile", new RawConfigItem("user_profile", "user_profile", params));
        }
        rawConfigMap.put("module_space", new RawConfigItem("module_space", "module_space_impl", null));
        {
            // Work tab, order 3. Only the im_im, work_work and mine_mine tabs set seatTypeFixed.
            HashMap<String, Object> params = new HashMap<String, Object>(5);
            params.put("seatType", "tab");
            params.put("editable", trueValue);
            params.put("seatTypeFixed", trueValue);
            params.put("appId", "work_work");
            params.put("order", 3);
            rawConfigMap.put("home_tabApp_work_work", new RawConfigItem("home_tabApp_work_work", "home_work_tabApp", params));
        }
        rawConfigMap.put("__uuid195", new RawConfigItem("__uuid195", "im_chat_add_app_album", null));
        rawConfigMap.put("__uuid196", new RawConfigItem("__uuid196", "im_chat_add_app_album", null));
        rawConfigMap.put("__uuid193", new RawConfigItem("__uuid193", "im_session_menu_nav_conversation_settings", null));
        rawConfigMap.put("__uuid194", new RawConfigItem("__uuid194", "im_session_menu_move", null));
        rawConfigMap.put("__uuid199", new RawConfigItem("__uuid199", "im_chat_add_app_edu_classroom", null));
        rawConfigMap.put("__uuid197", new RawConfigItem("__uuid197", "im_chat_add_app_camera", null));
        rawConfigMap.put("__uuid198", new RawConfigItem("__uuid198", "im_chat_add_app_video", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            // Ten "more" menus referenced by named keys. A key and its type may differ; for
            // example, home_more_scan's type is home_more_qr.
            ArrayList<String> moreMenus = new ArrayList<String>();
            moreMenus.add("$home_more_scan");
            moreMenus.add("$home_more_create_conversation");
            moreMenus.add("$home_more_add_friend");
            moreMenus.add("$home_more_create_org");
            moreMenus.add("$home_more_create_conference");
            moreMenus.add("$home_more_projection");
            moreMenus.add("$home_more_classroom");
            moreMenus.add("$home_more_efficient");
            moreMenus.add("$home_more_paycode");
            moreMenus.add("$home_more_plus_panel");
            params.put("more_menus", moreMenus);
            // Three toolbar entries, each registered with a type equal to its key.
            ArrayList<String> toolbarMsgMenus = new ArrayList<String>();
            toolbarMsgMenus.add("$home_bar_burnChat");
            toolbarMsgMenus.add("$home_bar_tele");
            toolbarMsgMenus.add("$home_bar_contact");
            params.put("toolbar_msg_menus", toolbarMsgMenus);
            rawConfigMap.put("dingtalk_home_extensions", new RawConfigItem("dingtalk_home_extensions", "dingtalk_home_extensions", params));
        }
        rawConfigMap.put("relation_service", new RawConfigItem("relation_service", "relation_service_impl", null));
        rawConfigMap.put("DingKitBarManager", new RawConfigItem("DingKitBarManager", "DingKitBarManagerImpl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            // Named and __uuid keys can be mixed in one list. debugConfigExtension is a named key
            // placed second among the four.
            values.add("$__uuid414");
            values.add("$debugConfigExtension");
            values.add("$__uuid486");
            values.add("$__uuid487");
            params.put("value", values);
            rawConfigMap.put("configExtension", new RawConfigItem("configExtension", "configExtension", params));
        }
        rawConfigMap.put("__uuid170", new RawConfigItem("__uuid170", "im_session_menu_fold_func_account", null));
        rawConfigMap.put("and_tele_running_menu_helper_impl", new RawConfigItem("and_tele_running_menu_helper_impl", "and_tele_running_menu_helper_impl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> textStyleSlots = new ArrayList<String>();
            textStyleSlots.add("$__uuid155");
            textStyleSlots.add("$__uuid156");
            params.put("im_chat_msg_content_text_style_slot", textStyleSlots);
            rawConfigMap.put("im_chat_msg_content_container", new RawConfigItem("im_chat_msg_content_container", "im_chat_msg_content_container", params));
        }
        rawConfigMap.put("__uuid179", new RawConfigItem("__uuid179", "im_session_menu_pin", null));
        rawConfigMap.put("__uuid173", new RawConfigItem("__uuid173", "im_session_menu_remove", null));
        rawConfigMap.put("__uuid174", new RawConfigItem("__uuid174", "im_session_menu_fold_func_account", null));
        rawConfigMap.put("__uuid171", new RawConfigItem("__uuid171", "im_session_menu_move", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This is the proxy pattern repeated through the method: an entry whose getProxy param
            // names the implementation key. One helper proxy uses a differently named param.
            params.put("getProxy", "$and_tele_main_interface_impl");
            rawConfigMap.put("and_tele_main_interface_proxy", new RawConfigItem("and_tele_main_interface_proxy", "and_tele_main_interface_proxy", params));
        }
        rawConfigMap.put("__uuid172", new RawConfigItem("__uuid172", "im_session_menu_stick_on_top", null));
        rawConfigMap.put("__uuid177", new RawConfigItem("__uuid177", "im_session_menu_move", null));
        rawConfigMap.put("__uuid178", new RawConfigItem("__uuid178", "im_session_menu_stick_on_top", null));
        rawConfigMap.put("__uuid175", new RawConfigItem("__uuid175", "im_session_menu_clean_burn_chat_history", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // 33 header references, __uuid34 through __uuid66. Of these, only __uuid66 takes
            // params.
            ArrayList<String> sessionHeaders = new ArrayList<String>();
            sessionHeaders.add("$__uuid34");
            sessionHeaders.add("$__uuid35");
            sessionHeaders.add("$__uuid36");
            sessionHeaders.add("$__uuid37");
            sessionHeaders.add("$__uuid38");
            sessionHeaders.add("$__uuid39");
            sessionHeaders.add("$__uuid40");
            sessionHeaders.add("$__uuid41");
            sessionHeaders.add("$__uuid42");
            sessionHeaders.add("$__uuid43");
            sessionHeaders.add("$__uuid44");
            sessionHeaders.add("$__uuid45");
            sessionHeaders.add("$__uuid46");
            sessionHeaders.add("$__uuid47");
            sessionHeaders.add("$__uuid48");
            sessionHeaders.add("$__uuid49");
            sessionHeaders.add("$__uuid50");
            sessionHeaders.add("$__uuid51");
            sessionHeaders.add("$__uuid52");
            sessionHeaders.add("$__uuid53");
            sessionHeaders.add("$__uuid54");
            sessionHeaders.add("$__uuid55");
            sessionHeaders.add("$__uuid56");
            sessionHeaders.add("$__uuid57");
            sessionHeaders.add("$__uuid58");
            sessionHeaders.add("$__uuid59");
            sessionHeaders.add("$__uuid60");
            sessionHeaders.add("$__uuid61");
            sessionHeaders.add("$__uuid62");
            sessionHeaders.add("$__uuid63");
            sessionHeaders.add("$__uuid64");
            sessionHeaders.add("$__uuid65");
            sessionHeaders.add("$__uuid66");
            params.put("im_session_headers", sessionHeaders);
            rawConfigMap.put("im_session_extension", new RawConfigItem("im_session_extension", "im_session_extension", params));
        }
        rawConfigMap.put("__uuid176", new RawConfigItem("__uuid176", "im_session_menu_remove", null));
        rawConfigMap.put("__uuid180", new RawConfigItem("__uuid180", "im_session_menu_move", null));
        rawConfigMap.put("__uuid181", new RawConfigItem("__uuid181", "im_session_menu_remove", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("getProxy", "$and_tele_common_navigation");
            rawConfigMap.put("and_tele_common_navigation_proxy", new RawConfigItem("and_tele_common_navigation_proxy", "and_tele_common_navigation_proxy", params));
        }
        rawConfigMap.put("__uuid184", new RawConfigItem("__uuid184", "im_session_menu_remove", null));
        rawConfigMap.put("__uuid185", new RawConfigItem("__uuid185", "im_session_menu_stick_on_top", null));
        rawConfigMap.put("__uuid182", new RawConfigItem("__uuid182", "im_session_menu_stick_on_top", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This names __uuid550, the URL handler entry that is put elsewhere without params.
            params.put("overrideUrlHandler", "$__uuid550");
            rawConfigMap.put("lightApp_overrideUrlHandler_service", new RawConfigItem("lightApp_overrideUrlHandler_service", "lightApp_overrideUrlHandler_service", params));
        }
        rawConfigMap.put("__uuid183", new RawConfigItem("__uuid183", "im_session_menu_remove", null));
        rawConfigMap.put("__uuid188", new RawConfigItem("__uuid188", "im_session_menu_move", null));
        rawConfigMap.put("__uuid189", new RawConfigItem("__uuid189", "im_session_menu_remove", null));
        rawConfigMap.put("__uuid186", new RawConfigItem("__uuid186", "im_session_menu_pin", null));
        rawConfigMap.put("__uuid187", new RawConfigItem("__uuid187", "im_session_menu_global_tag", null));
        rawConfigMap.put("vip_crash_reporter", new RawConfigItem("vip_crash_reporter", "health_crash_vipReporter", null));
        rawConfigMap.put("__uuid2", new RawConfigItem("__uuid2", "bundle_monitor_impl", null));
        rawConfigMap.put("__uuid1", new RawConfigItem("__uuid1", "exclusive_nativeApi_register", null));
        rawConfigMap.put("__uuid390", new RawConfigItem("__uuid390", "im_conversationSetting_menu_global_tag_plugin", null));
        rawConfigMap.put("__uuid0", new RawConfigItem("__uuid0", "exclusive_realmService_factory", null));
        rawConfigMap.put("__uuid6", new RawConfigItem("__uuid6", "dt_tele_conf_common_status_mic", null));
        rawConfigMap.put("__uuid5", new RawConfigItem("__uuid5", "dt_tele_conf_common_status_share", null));
        rawConfigMap.put("__uuid4", new RawConfigItem("__uuid4", "dt_tele_conf_common_status_signal", null));
        rawConfigMap.put("__uuid3", new RawConfigItem("__uuid3", "dt_tele_conf_common_status_host", null));
        rawConfigMap.put("__uuid9", new RawConfigItem("__uuid9", "dt_tele_plugin_behavior_contributor", null));
        rawConfigMap.put("__uuid8", new RawConfigItem("__uuid8", "dt_tele_conf_danmaku_panel", null));
        rawConfigMap.put("__uuid7", new RawConfigItem("__uuid7", "dt_tele_conf_common_status_name", null));
        rawConfigMap.put("__uuid159", new RawConfigItem("__uuid159", "im_forward_page_header_new_chat_plugin", null));
        rawConfigMap.put("tele_conf_camera_control_tab", new RawConfigItem("tele_conf_camera_control_tab", "tele_conf_camera_control_tab", null));
        rawConfigMap.put("__uuid157", new RawConfigItem("__uuid157", "im_msg_kankan_pre_send_plugin", null));
        rawConfigMap.put("__uuid399", new RawConfigItem("__uuid399", "im_conversationSetting_menu_bg_plugin", null));
        rawConfigMap.put("__uuid158", new RawConfigItem("__uuid158", "im_msg_intent_recognition_pre_send_plugin", null));
        rawConfigMap.put("im_chat_add_app_alipay_transfer_single", new RawConfigItem("im_chat_add_app_alipay_transfer_single", "im_chat_add_app_alipay_transfer", null));
        rawConfigMap.put("module_teleConfProjection", new RawConfigItem("module_teleConfProjection", "module_teleConfProjection_impl", null));
        {
            // 13 references, __uuid386 through __uuid398, all put as parameterless menu plugins.
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            values.add("$__uuid386");
            values.add("$__uuid387");
            values.add("$__uuid388");
            values.add("$__uuid389");
            values.add("$__uuid390");
            values.add("$__uuid391");
            values.add("$__uuid392");
            values.add("$__uuid393");
            values.add("$__uuid394");
            values.add("$__uuid395");
            values.add("$__uuid396");
            values.add("$__uuid397");
            values.add("$__uuid398");
            params.put("value", values);
            rawConfigMap.put("__uuid151", new RawConfigItem("__uuid151", "im_conversationSetting_menu_list_plugin", params));
        }
        rawConfigMap.put("__uuid393", new RawConfigItem("__uuid393", "im_conversationSetting_menu_assistant_plugin", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            // Three references, __uuid399 to __uuid401. Their types repeat those of __uuid374,
            // __uuid373 and __uuid376 under new keys.
            values.add("$__uuid399");
            values.add("$__uuid400");
            values.add("$__uuid401");
            params.put("value", values);
            rawConfigMap.put("__uuid152", new RawConfigItem("__uuid152", "im_conversationSetting_menu_list_plugin", params));
        }
        rawConfigMap.put("__uuid394", new RawConfigItem("__uuid394", "im_conversationSetting_menu_groupId_plugin", null));
        rawConfigMap.put("and_lite_tele_share_item_line", new RawConfigItem("and_lite_tele_share_item_line", "and_lite_tele_share_item_line", null));
        rawConfigMap.put("__uuid391", new RawConfigItem("__uuid391", "im_conversationSetting_menu_qrCode_plugin", null));
        rawConfigMap.put("debugConfigExtension", new RawConfigItem("debugConfigExtension", "debugConfigExtension", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            // Four references, __uuid382 to __uuid385. The sticky, mute and pin types here also
            // appear under other keys in __uuid120's list.
            values.add("$__uuid382");
            values.add("$__uuid383");
            values.add("$__uuid384");
            values.add("$__uuid385");
            params.put("value", values);
            rawConfigMap.put("__uuid150", new RawConfigItem("__uuid150", "im_conversationSetting_menu_list_plugin", params));
        }
        rawConfigMap.put("__uuid392", new RawConfigItem("__uuid392", "im_conversationSetting_menu_convType_plugin", null));
        rawConfigMap.put("__uuid155", new RawConfigItem("__uuid155", "im_message_intent_recognition_text_style", null));
        rawConfigMap.put("__uuid397", new RawConfigItem("__uuid397", "im_conversationSetting_menu_mail_plugin", null));
        rawConfigMap.put("__uuid156", new RawConfigItem("__uuid156", "im_message_wiki_words_text_style", null));
        rawConfigMap.put("__uuid398", new RawConfigItem("__uuid398", "im_conversationSetting_menu_ring_plugin", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // A single reference, like __uuid149, rather than a list.
            params.put("value", "$__uuid402");
            rawConfigMap.put("__uuid153", new RawConfigItem("__uuid153", "im_conversationSetting_menu_list_plugin", params));
        }
        rawConfigMap.put("__uuid395", new RawConfigItem("__uuid395", "im_conversationSetting_menu_industry_plugin", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            // Three references, __uuid403 to __uuid405. __uuid403 uses the "_v2" clear type, not
            // the one under __uuid377.
            values.add("$__uuid403");
            values.add("$__uuid404");
            values.add("$__uuid405");
            params.put("value", values);
            rawConfigMap.put("__uuid154", new RawConfigItem("__uuid154", "im_conversationSetting_menu_list_plugin", params));
        }
        rawConfigMap.put("__uuid396", new RawConfigItem("__uuid396", "im_conversationSetting_menu_encrypt_plugin", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("getProxy", "$and_tele_mozi_common_impl");
            rawConfigMap.put("and_tele_mozi_common_proxy", new RawConfigItem("and_tele_mozi_common_proxy", "and_tele_mozi_common_proxy", params));
        }
        rawConfigMap.put("__uuid168", new RawConfigItem("__uuid168", "im_session_menu_pin", null));
        rawConfigMap.put("__uuid169", new RawConfigItem("__uuid169", "im_session_menu_remove", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // Two reporter references, both named keys rather than __uuid ones. Their order is the
            // insertion order.
            ArrayList<String> pluginReporters = new ArrayList<String>();
            pluginReporters.add("$vip_crash_reporter");
            pluginReporters.add("$emas_crash_reporter");
            params.put("pluginReporter", pluginReporters);
            rawConfigMap.put("crash_reporter_container", new RawConfigItem("crash_reporter_container", "crash_reporter_container", params));
        }
        rawConfigMap.put("__uuid162", new RawConfigItem("__uuid162", "im_forward_page_header_mail_plugin", null));
        rawConfigMap.put("__uuid163", new RawConfigItem("__uuid163", "im_forward_page_header_mail_participant_plugin", null));
        rawConfigMap.put("__uuid160", new RawConfigItem("__uuid160", "im_forward_page_header_contact_plugin", null));
        rawConfigMap.put("__uuid161", new RawConfigItem("__uuid161", "im_forward_page_header_group_plugin", null));
        rawConfigMap.put("__uuid166", new RawConfigItem("__uuid166", "realm_chatmenu_action_interceptor", null));
        rawConfigMap.put("__uuid167", new RawConfigItem("__uuid167", "im_session_menu_stick_on_top", null));
        rawConfigMap.put("__uuid164", new RawConfigItem("__uuid164", "im_forward_page_header_profession_circle_plugin", null));
        rawConfigMap.put("__uuid165", new RawConfigItem("__uuid165", "im_forward_page_header_circle_plugin", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> eventSlots = new ArrayList<String>();
            eventSlots.add("$__uuid157");
            eventSlots.add("$__uuid158");
            params.put("im_message_life_cycle_event_slot", eventSlots);
            rawConfigMap.put("im_message_life_cycle_event_container", new RawConfigItem("im_message_life_cycle_event_container", "im_message_life_cycle_event_container", params));
        }
        rawConfigMap.put("dt_shortcut_payCode_entry", new RawConfigItem("dt_shortcut_payCode_entry", "dt_shortcut_payCode", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            // Five app share items and two system share items are kept in separate lists under
            // separate params.
            ArrayList<String> appShareItems = new ArrayList<String>();
            appShareItems.add("$and_lite_tele_share_item_dingding_card");
            appShareItems.add("$and_lite_tele_share_item_weixin");
            appShareItems.add("$and_lite_tele_share_item_whatsapp");
            appShareItems.add("$and_lite_tele_share_item_messenger");
            appShareItems.add("$and_lite_tele_share_item_line");
            params.put("appShareItems", appShareItems);
            ArrayList<String> systemShareItems = new ArrayList<String>();
            systemShareItems.add("$and_lite_tele_share_item_copy");
            systemShareItems.add("$and_lite_tele_share_item_sms");
            params.put("systemShareItems", systemShareItems);
            rawConfigMap.put("and_lite_tele_share_panel", new RawConfigItem("and_lite_tele_share_panel", "and_lite_tele_share_panel", params));
        }
        rawConfigMap.put("and_tele_notification_plugin", new RawConfigItem("and_tele_notification_plugin", "and_tele_notification_plugin", null));
        rawConfigMap.put("module_ding", new RawConfigItem("module_ding", "module_ding_impl", null));
        {
            // This page uses __uuid566 to __uuid568, while the create page uses __uuid552,
            // __uuid554 and __uuid565 for the same three types. Each page therefore has its own
            // keys even where the types match.
            HashMap<String, Object> params = new HashMap<String, Object>(3);
            params.put("topRightIcon", "$__uuid566");
            params.put("virtualBackgroundIcon", "$__uuid567");
            params.put("faceBeautyIcon", "$__uuid568");
            rawConfigMap.put("tele_conf_video_pre_join_page", new RawConfigItem("tele_conf_video_pre_join_page", "tele_conf_video_pre_join_page", params));
        }
        rawConfigMap.put("open_dialogService", new RawConfigItem("open_dialogService", "dtDialogServiceImpl", null));
        rawConfigMap.put("and_tele_share_item_weixin", new RawConfigItem("and_tele_share_item_weixin", "and_tele_share_item_weixin", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("im_chat_photo_like", new RawConfigItem("im_chat_photo_like", "", params));
        }
        rawConfigMap.put("open_imageService", new RawConfigItem("open_imageService", "dtImageServiceImpl", null));
        rawConfigMap.put("user_nav_service", new RawConfigItem("user_nav_service", "user_nav_service_impl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_ding");
            rawConfigMap.put("conf_voipWaiting_remind", new RawConfigItem("conf_voipWaiting_remind", "dependentView", params));
        }
        rawConfigMap.put("home_bar_burnChat", new RawConfigItem("home_bar_burnChat", "home_bar_burnChat", null));
        rawConfigMap.put("org_service", new RawConfigItem("org_service", "org_service_impl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_webview");
            rawConfigMap.put("teleConfHome_confHomeSetting", new RawConfigItem("teleConfHome_confHomeSetting", "dependentView", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(4);
            params.put("seatType", "more");
            params.put("appId", "calendar_calendar");
            params.put("order", 6);
            params.put("openType", "outer");
            rawConfigMap.put("home_tabApp_calendar_calendar", new RawConfigItem("home_tabApp_calendar_calendar", "home_calendar_tabApp", params));
        }
        rawConfigMap.put("home_more_create_conversation", new RawConfigItem("home_more_create_conversation", "home_more_create_conv", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> menus = new ArrayList<String>();
            menus.add("$__uuid106");
            menus.add("$__uuid107");
            params.put("localVideoPreview", menus);
            rawConfigMap.put("local_video_preview_container", new RawConfigItem("local_video_preview_container", "local_video_preview_container", params));
        }
        // This key and im_chat_add_app_red_packet_group share the type im_chat_add_app_red_packet.
        // The single-chat lists __uuid79 and __uuid81 name this one, and the group and education
        // lists name the other.
        rawConfigMap.put("im_chat_add_app_red_packet_single", new RawConfigItem("im_chat_add_app_red_packet_single", "im_chat_add_app_red_packet", null));
        rawConfigMap.put("module_webview", new RawConfigItem("module_webview", "module_webview_impl", null));
        {
            // Contact tab, order 4. It is the one "tab" seat that is editable without being
            // seatTypeFixed.
            HashMap<String, Object> params = new HashMap<String, Object>(4);
            params.put("seatType", "tab");
            params.put("editable", trueValue);
            params.put("appId", "contact_contact");
            params.put("order", 4);
            rawConfigMap.put("home_tabApp_contact_contact", new RawConfigItem("home_tabApp_contact_contact", "home_contact_tabApp", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // Twelve favorite type references, __uuid493 through __uuid504. Two of them take a
            // module reference as their own param.
            ArrayList<String> types = new ArrayList<String>();
            types.add("$__uuid493");
            types.add("$__uuid494");
            types.add("$__uuid495");
            types.add("$__uuid496");
            types.add("$__uuid497");
            types.add("$__uuid498");
            types.add("$__uuid499");
            types.add("$__uuid500");
            types.add("$__uuid501");
            types.add("$__uuid502");
            types.add("$__uuid503");
            types.add("$__uuid504");
            params.put("types", types);
            rawConfigMap.put("space_favoriteTypes_service", new RawConfigItem("space_favoriteTypes_service", "space_favoriteTypes_service", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // Ten bottom-menu references, __uuid96 through __uuid105, kept in insertion order.
            ArrayList<String> bottomMenu = new ArrayList<String>();
            bottomMenu.add("$__uuid96");
            bottomMenu.add("$__uuid97");
            bottomMenu.add("$__uuid98");
            bottomMenu.add("$__uuid99");
            bottomMenu.add("$__uuid100");
            bottomMenu.add("$__uuid101");
            bottomMenu.add("$__uuid102");
            bottomMenu.add("$__uuid103");
            bottomMenu.add("$__uuid104");
            bottomMenu.add("$__uuid105");
            params.put("bottomMenu", bottomMenu);
            rawConfigMap.put("im_chat_bottom_menu_container", new RawConfigItem("im_chat_bottom_menu_container", "im_chat_bottom_menu_container", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("addContact_searchFriend", new RawConfigItem("addContact_searchFriend", "", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // Five named references. Each key's type differs from the key and uses the
            // im_session_dingKitBar_ prefix.
            ArrayList<String> topEntryMenus = new ArrayList<String>();
            topEntryMenus.add("$home_top_entry_calendar");
            topEntryMenus.add("$home_top_entry_todo");
            topEntryMenus.add("$home_top_entry_ding");
            topEntryMenus.add("$home_top_entry_doc");
            topEntryMenus.add("$home_top_entry_attendence");
            params.put("top_entry_menus", topEntryMenus);
            rawConfigMap.put("im_session_homeEntrance", new RawConfigItem("im_session_homeEntrance", "im_session_homeEntrance", params));
        }
        rawConfigMap.put("and_tele_conf_incoming_notifier_impl", new RawConfigItem("and_tele_conf_incoming_notifier_impl", "and_tele_conf_incoming_notifier_impl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("addContact_externalContactsTag", new RawConfigItem("addContact_externalContactsTag", "", params));
        }
        {
            // Eight params at capacity 8 round to a table of 8 with threshold 6, so the seventh
            // put resizes once. This tab and project_project are the only tabs that carry openUrl,
            // iconText, iconFont and activeIconFont, and they share the type home_eapp_tabApp.
            // Their keys are what set them apart.
            HashMap<String, Object> params = new HashMap<String, Object>(8);
            params.put("openUrl", "dingtalk://dingtalkclient/action/open_mini_app?miniAppId=DOC_MINI_APP_ID&ddMode=push&mainTask=true&page=pages%2findex%2findex");
            params.put("seatType", "tab");
            params.put("iconText", "$dt_home_tab_doc");
            params.put("iconFont", "icon_XDS_Documents");
            params.put("appId", "eapp_doc");
            params.put("activeIconFont", "icon_XDS_Documents");
            params.put("order", 2);
            // This is the only tab entry with openType "inner".
            params.put("openType", "inner");
            rawConfigMap.put("home_tabApp_eapp_doc", new RawConfigItem("home_tabApp_eapp_doc", "home_eapp_tabApp", params));
        }
        {
            // Nine params at capacity 9 round to a table of 16 with threshold 12, so there is no
            // resize. This is the highest order value, 13, and the last entry in home_data's
            // tabApps list.
            HashMap<String, Object> params = new HashMap<String, Object>(9);
            params.put("openUrl", "https://h5.dingtalk.com/im/tags.html?dd_nav_translucent=true&dd_full_screen=true");
            params.put("seatType", "more");
            params.put("iconText", "$dt_home_app_tag");
            params.put("iconFont", "icon_im_tag_line");
            params.put("editable", trueValue);
            params.put("appId", "h5_global_tag");
            params.put("activeIconFont", "icon_im_tag_line");
            params.put("order", 13);
            params.put("openType", "outer");
            rawConfigMap.put("home_tabApp_h5_global_tag", new RawConfigItem("home_tabApp_h5_global_tag", "home_h5_tabApp", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("getProxy", "$and_tele_switch_config_injector_impl");
            rawConfigMap.put("and_tele_switch_config_injector_proxy", new RawConfigItem("and_tele_switch_config_injector_proxy", "and_tele_switch_config_injector_proxy", params));
        }
        rawConfigMap.put("__uuid409", new RawConfigItem("__uuid409", "im_conversationSetting_link_plugin", null));
        rawConfigMap.put("module_ccbase", new RawConfigItem("module_ccbase", "module_ccbase_impl", null));
        rawConfigMap.put("__uuid407", new RawConfigItem("__uuid407", "im_conversationSetting_pic_plugin", null));
        rawConfigMap.put("__uuid408", new RawConfigItem("__uuid408", "im_conversationSetting_file_plugin", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("addContact_externalContacts", new RawConfigItem("addContact_externalContacts", "", params));
        }
        {
            // Eight slot params give eight puts at capacity 8. The seventh resizes the table once,
            // and nothing depends on that.
            HashMap<String, Object> params = new HashMap<String, Object>(8);
            params.put("slot_tele_home_join_conf_entry", "$conf_home_codeConf");
            params.put("slot_tele_home_live_entry", "$conf_home_createConf");
            params.put("slot_tele_home_book_conf_entry", "$conf_home_bookconf");
            params.put("slot_tele_home_record_call_setting_layout", "$teleConfHome_callSetting");
            params.put("slot_tele_home_record_detail", "$tele_conf_record_detail_plugin");
            params.put("slot_tele_home_online_class_entry", "$conf_home_classroom");
            params.put("slot_tele_home_record_header", "$tele_conf_room_manager_entry_plugin");
            params.put("slot_tele_home_flash_minutes_entry", "$conf_home_flashminutes");
            rawConfigMap.put("container_tele_home_record", new RawConfigItem("container_tele_home_record", "container_tele_home_record", params));
        }
        rawConfigMap.put("__uuid412", new RawConfigItem("__uuid412", "dt_tele_virtual_background_fragment", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This param names a module key. The entry itself is then used as the last slot in
            // live_player_more_container.
            params.put("get_red_packet_interface_slot", "$module_redpackets");
            rawConfigMap.put("__uuid413", new RawConfigItem("__uuid413", "live_player_plugin_red_packet", params));
        }
        rawConfigMap.put("__uuid410", new RawConfigItem("__uuid410", "im_conversationSetting_message_top_plugin", null));
        rawConfigMap.put("__uuid411", new RawConfigItem("__uuid411", "WatchSetting", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_live");
            rawConfigMap.put("conf_home_createConf", new RawConfigItem("conf_home_createConf", "dependentView", params));
        }
        // These lifecycle entries are put out of numeric order. Only home_data's list decides
        // their sequence.
        rawConfigMap.put("__uuid416", new RawConfigItem("__uuid416", "home_backgroundTask_lifecycle", null));
        rawConfigMap.put("__uuid417", new RawConfigItem("__uuid417", "home_calendar_lifecycle", null));
        rawConfigMap.put("__uuid414", new RawConfigItem("__uuid414", "dynamic_extensionpoint_config", null));
        rawConfigMap.put("__uuid415", new RawConfigItem("__uuid415", "home_default_defaultOpenAppIdProvider", null));
        rawConfigMap.put("and_tele_switch_config_injector_impl", new RawConfigItem("and_tele_switch_config_injector_impl", "and_tele_switch_config_injector_impl", null));
        rawConfigMap.put("module_userEngine", new RawConfigItem("module_userEngine", "module_userEngine_impl", null));
        rawConfigMap.put("__uuid418", new RawConfigItem("__uuid418", "home_common_lifecycle", null));
        rawConfigMap.put("__uuid419", new RawConfigItem("__uuid419", "home_contact_lifecycle", null));
        rawConfigMap.put("home_top_entry_doc", new RawConfigItem("home_top_entry_doc", "im_session_dingKitBar_doc", null));
        rawConfigMap.put("__uuid423", new RawConfigItem("__uuid423", "home_im_lifecycle", null));
        rawConfigMap.put("__uuid424", new RawConfigItem("__uuid424", "home_live_lifecycle", null));
        rawConfigMap.put("__uuid421", new RawConfigItem("__uuid421", "home_ding_lifecycle", null));
        rawConfigMap.put("__uuid422", new RawConfigItem("__uuid422", "home_doc_lifecycle", null));
        rawConfigMap.put("__uuid427", new RawConfigItem("__uuid427", "home_oa_lifecycle", null));
        rawConfigMap.put("__uuid428", new RawConfigItem("__uuid428", "home_privilege_lifecycle", null));
        rawConfigMap.put("__uuid425", new RawConfigItem("__uuid425", "home_mail_lifecycle", null));
        rawConfigMap.put("__uuid426", new RawConfigItem("__uuid426", "home_networkStatus_lifecycle", null));
        rawConfigMap.put("__uuid420", new RawConfigItem("__uuid420", "home_darkMode_lifecycle", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("conf_home_classroom", new RawConfigItem("conf_home_classroom", "", params));
        }
        rawConfigMap.put("and_tele_log_collecting", new RawConfigItem("and_tele_log_collecting", "and_tele_log_collecting", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // Four gated slots are followed by one plain reference, __uuid87. The conditions check
            // the client, cooperative, education and meeting chat types in that order.
            ArrayList<Object> subTitleSlots = new ArrayList<Object>();
            ConditionCode isClientChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"client"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            subTitleSlots.add(new ConditionalValue("$__uuid83", isClientChat));
            ConditionCode isCooperativeChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"cooperative"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            subTitleSlots.add(new ConditionalValue("$__uuid84", isCooperativeChat));
            ConditionCode isEducationChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"education"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            subTitleSlots.add(new ConditionalValue("$__uuid85", isEducationChat));
            ConditionCode isMeetingChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"meeting"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            subTitleSlots.add(new ConditionalValue("$__uuid86", isMeetingChat));
            // This last subtitle slot has no predicate, so it is the one entry in the list that
            // does not depend on chat type.
            subTitleSlots.add("$__uuid87");
            params.put("subTitleSlot", subTitleSlots);
            rawConfigMap.put("im_chat_subtitle_container", new RawConfigItem("im_chat_subtitle_container", "im_chat_subtitle_container", params));
        }
        rawConfigMap.put("module_lightapp", new RawConfigItem("module_lightapp", "module_lightapp_impl", null));
        {
            // Twelve params at capacity 12 round to a table of 16 with threshold 12, so all twelve
            // fit without a resize. The same twelve pairs appear again in "home".
            HashMap<String, Object> params = new HashMap<String, Object>(12);
            params.put("discoveryWelfareSociety", "$discovery_welfareSociety");
            params.put("work_square", "$work_square");
            params.put("discoveryWorkCircle", "$discovery_workCircle");
            params.put("me_alipay", "$me_alipay");
            params.put("discoveryRealm", "$discovery_realm");
            params.put("discoverySquare", "$discovery_square");
            params.put("discoverySmartDevice", "$discovery_smartDevice");
            params.put("discoveryStudyCenter", "$discovery_studyCenter");
            params.put("discoveryCircle", "$discovery_circle");
            params.put("homePlus_exchangeCard", "$homePlus_exchangeCard");
            params.put("homePlus_addContacts", "$homePlus_addContacts");
            params.put("discoveryScan", "$discovery_scan");
            rawConfigMap.put("home_oldHome_page", new RawConfigItem("home_oldHome_page", "home_oldHome_page", params));
        }
        rawConfigMap.put("module_main", new RawConfigItem("module_main", "module_main_impl", null));
        rawConfigMap.put("module_mail", new RawConfigItem("module_mail", "module_mail_impl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // Four references, __uuid451 to __uuid454. The fourteen low-frequency menus sit in a
            // separate entry.
            ArrayList<String> menus = new ArrayList<String>();
            menus.add("$__uuid451");
            menus.add("$__uuid452");
            menus.add("$__uuid453");
            menus.add("$__uuid454");
            params.put("menus", menus);
            rawConfigMap.put("im_chat_photo_browser_high_frequency", new RawConfigItem("im_chat_photo_browser_high_frequency", "im_chat_photo_browser_high_frequency", params));
        }
        rawConfigMap.put("__uuid401", new RawConfigItem("__uuid401", "im_conversationSetting_menu_complain_plugin", null));
        rawConfigMap.put("__uuid402", new RawConfigItem("__uuid402", "im_conversationSetting_menu_create_org_plugin", null));
        rawConfigMap.put("__uuid400", new RawConfigItem("__uuid400", "im_conversationSetting_menu_aiTranslator_plugin", null));
        rawConfigMap.put("__uuid405", new RawConfigItem("__uuid405", "im_conversationSetting_menu_disband_plugin", null));
        rawConfigMap.put("__uuid406", new RawConfigItem("__uuid406", "im_conversationSetting_search_plugin", null));
        rawConfigMap.put("__uuid403", new RawConfigItem("__uuid403", "im_conversationSetting_menu_clear_plugin_v2", null));
        rawConfigMap.put("__uuid404", new RawConfigItem("__uuid404", "im_conversationSetting_menu_quit_plugin", null));
        rawConfigMap.put("home_more_plus_panel", new RawConfigItem("home_more_plus_panel", "home_more_plus_panel", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This slot names module_main, as do the record detail, room remind and
            // create-online-service plugins.
            params.put("get_mainModuleInterface_slot", "$module_main");
            rawConfigMap.put("tele_conf_room_manager_entry_plugin", new RawConfigItem("tele_conf_room_manager_entry_plugin", "tele_conf_room_manager_entry_plugin", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> titleMenuSlots = new ArrayList<String>();
            titleMenuSlots.add("$__uuid88");
            titleMenuSlots.add("$__uuid89");
            titleMenuSlots.add("$__uuid90");
            params.put("im_chat_title_menu_slot", titleMenuSlots);
            rawConfigMap.put("im_chat_title_menu_container", new RawConfigItem("im_chat_title_menu_container", "im_chat_title_menu_container", params));
        }
        {
            // This params map is empty but not null. Unlike the parameterless entries that pass
            // null, code reading its params gets a map with no keys.
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            rawConfigMap.put("tele_conf_settings_fragment", new RawConfigItem("tele_conf_settings_fragment", "tele_conf_settings_fragment", params));
        }
        rawConfigMap.put("module_feedback", new RawConfigItem("module_feedback", "module_feedback_impl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_ding");
            rawConfigMap.put("conf_voipWaiting_leave_msg", new RawConfigItem("conf_voipWaiting_leave_msg", "dependentView", params));
        }
        rawConfigMap.put("and_lite_tele_share_item_dingding_card", new RawConfigItem("and_lite_tele_share_item_dingding_card", "and_lite_tele_share_item_dingding_card", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> menus = new ArrayList<String>();
            menus.add("$__uuid108");
            menus.add("$__uuid109");
            params.put("normalVideoPreview", menus);
            rawConfigMap.put("normal_video_preview_container", new RawConfigItem("normal_video_preview_container", "normal_video_preview_container", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This names __uuid0, whose type is exclusive_realmService_factory and which carries
            // no params.
            params.put("getServiceFactory", "$__uuid0");
            rawConfigMap.put("exclusive_nativeService_manager", new RawConfigItem("exclusive_nativeService_manager", "exclusive_nativeServiceMgr_impl", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // 42 menu references, __uuid505 through __uuid546, in insertion order.
            ArrayList<String> menus = new ArrayList<String>();
            menus.add("$__uuid505");
            menus.add("$__uuid506");
            menus.add("$__uuid507");
            menus.add("$__uuid508");
            menus.add("$__uuid509");
            menus.add("$__uuid510");
            menus.add("$__uuid511");
            menus.add("$__uuid512");
            menus.add("$__uuid513");
            menus.add("$__uuid514");
            menus.add("$__uuid515");
            menus.add("$__uuid516");
            menus.add("$__uuid517");
            menus.add("$__uuid518");
            menus.add("$__uuid519");
            menus.add("$__uuid520");
            menus.add("$__uuid521");
            menus.add("$__uuid522");
            menus.add("$__uuid523");
            menus.add("$__uuid524");
            menus.add("$__uuid525");
            menus.add("$__uuid526");
            menus.add("$__uuid527");
            menus.add("$__uuid528");
            menus.add("$__uuid529");
            menus.add("$__uuid530");
            menus.add("$__uuid531");
            menus.add("$__uuid532");
            menus.add("$__uuid533");
            menus.add("$__uuid534");
            menus.add("$__uuid535");
            menus.add("$__uuid536");
            menus.add("$__uuid537");
            menus.add("$__uuid538");
            menus.add("$__uuid539");
            menus.add("$__uuid540");
            menus.add("$__uuid541");
            menus.add("$__uuid542");
            menus.add("$__uuid543");
            menus.add("$__uuid544");
            menus.add("$__uuid545");
            menus.add("$__uuid546");
            params.put("menus", menus);
            rawConfigMap.put("space_bottomMenus_slot", new RawConfigItem("space_bottomMenus_slot", "space_bottomMenus_slot", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("homePlus_addContacts", new RawConfigItem("homePlus_addContacts", "", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("discovery_welfareSociety", new RawConfigItem("discovery_welfareSociety", "", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // A single reference, __uuid484, not a list.
            params.put("customNameCard", "$__uuid484");
            rawConfigMap.put("profile_biz_name_card", new RawConfigItem("profile_biz_name_card", "profile_biz_name_card", params));
        }
        rawConfigMap.put("and_tele_mozi_common_impl", new RawConfigItem("and_tele_mozi_common_impl", "and_tele_mozi_common_impl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_share");
            rawConfigMap.put("conf_video_shareCode", new RawConfigItem("conf_video_shareCode", "dependentView", params));
        }
        rawConfigMap.put("and_tele_share_item_dingding_card", new RawConfigItem("and_tele_share_item_dingding_card", "and_tele_share_item_dingding_card", null));
        rawConfigMap.put("and_tele_share_item_copy", new RawConfigItem("and_tele_share_item_copy", "and_tele_share_item_copy", null));
        rawConfigMap.put("and_lite_tele_share_item_messenger", new RawConfigItem("and_lite_tele_share_item_messenger", "and_lite_tele_share_item_messenger", null));
        {
            // Mine tab, order 5, the last of the "tab" seats.
            HashMap<String, Object> params = new HashMap<String, Object>(5);
            params.put("seatType", "tab");
            params.put("editable", trueValue);
            params.put("seatTypeFixed", trueValue);
            params.put("appId", "mine_mine");
            params.put("order", 5);
            rawConfigMap.put("home_tabApp_mine_mine", new RawConfigItem("home_tabApp_mine_mine", "home_mine_tabApp", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // Six slots, __uuid10 to __uuid15, followed by __uuid413, which is the only one of the
            // seven that takes a param.
            ArrayList<String> moreSlots = new ArrayList<String>();
            moreSlots.add("$__uuid10");
            moreSlots.add("$__uuid11");
            moreSlots.add("$__uuid12");
            moreSlots.add("$__uuid13");
            moreSlots.add("$__uuid14");
            moreSlots.add("$__uuid15");
            moreSlots.add("$__uuid413");
            params.put("live_player_more_slot", moreSlots);
            // Seven more-menu slots in total, the last of them a named red packet entry.
            rawConfigMap.put("live_player_more_container", new RawConfigItem("live_player_more_container", "live_player_more_container", params));
        }
        rawConfigMap.put("and_tele_mozi_impl", new RawConfigItem("and_tele_mozi_impl", "and_tele_mozi_impl", null));
        rawConfigMap.put("home_bar_contact", new RawConfigItem("home_bar_contact", "home_bar_contact", null));
        {
            // Circle tab, order 11, a "more" seat that is both editable and opened as "outer".
            HashMap<String, Object> params = new HashMap<String, Object>(5);
            params.put("seatType", "more");
            params.put("editable", trueValue);
            params.put("appId", "circle_circle");
            params.put("order", 11);
            params.put("openType", "outer");
            rawConfigMap.put("home_tabApp_circle_circle", new RawConfigItem("home_tabApp_circle_circle", "home_circle_tabApp", params));
        }
        rawConfigMap.put("module_search", new RawConfigItem("module_search", "module_search_impl", null));
        rawConfigMap.put("__uuid258", new RawConfigItem("__uuid258", "im_chat_add_app_voice_to_text", null));
        rawConfigMap.put("__uuid259", new RawConfigItem("__uuid259", "im_chat_add_app_file", null));
        rawConfigMap.put("__uuid256", new RawConfigItem("__uuid256", "im_chat_add_app_favorite", null));
        {
            // A favorite type entry can carry its own module reference, in this case the mail
            // module.
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("mailInterface", "$module_mail");
            rawConfigMap.put("__uuid498", new RawConfigItem("__uuid498", "space_mail_favoriteType", params));
        }
        rawConfigMap.put("__uuid257", new RawConfigItem("__uuid257", "im_chat_add_app_group_bill", null));
        rawConfigMap.put("__uuid499", new RawConfigItem("__uuid499", "space_nameCard_favoriteType", null));
        rawConfigMap.put("__uuid250", new RawConfigItem("__uuid250", "im_chat_add_app_ding", null));
        {
            // This entry is itself the target of space_onlineEditStatistic_page's optionMenus
            // param. That makes a two-hop chain to module_ding.
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("dingInterface", "$module_ding");
            rawConfigMap.put("__uuid492", new RawConfigItem("__uuid492", "space_onlineEditStatisticSendDing_actionView", params));
        }
        rawConfigMap.put("__uuid251", new RawConfigItem("__uuid251", "im_chat_add_app_ding_task", null));
        rawConfigMap.put("__uuid493", new RawConfigItem("__uuid493", "space_audio_favoriteType", null));
        {
            // Both upload menus, __uuid490 and __uuid491, name module_main and are listed together
            // in space_linkShareList_page.
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("mainModule", "$module_main");
            rawConfigMap.put("__uuid490", new RawConfigItem("__uuid490", "space_spaceBaseFileUpload_menu", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("mainModule", "$module_main");
            rawConfigMap.put("__uuid491", new RawConfigItem("__uuid491", "space_spaceBaseImageUpload_menu", params));
        }
        rawConfigMap.put("__uuid254", new RawConfigItem("__uuid254", "im_chat_add_app_email", null));
        rawConfigMap.put("__uuid496", new RawConfigItem("__uuid496", "space_gis_favoriteType", null));
        rawConfigMap.put("__uuid255", new RawConfigItem("__uuid255", "im_chat_add_app_name_card", null));
        rawConfigMap.put("__uuid497", new RawConfigItem("__uuid497", "space_link_favoriteType", null));
        rawConfigMap.put("__uuid252", new RawConfigItem("__uuid252", "im_chat_add_app_calendar", null));
        rawConfigMap.put("__uuid494", new RawConfigItem("__uuid494", "space_commonVideo_favoriteType", null));
        rawConfigMap.put("__uuid253", new RawConfigItem("__uuid253", "im_chat_add_app_journal", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("mainModuleInterface", "$module_main");
            rawConfigMap.put("__uuid495", new RawConfigItem("__uuid495", "space_file_favoriteType", params));
        }
        {
            // Six params, each naming a key in this map. Five of those keys are dependentView
            // entries, and one is the conf home search entry.
            HashMap<String, Object> params = new HashMap<String, Object>(6);
            params.put("functionListView", "$teleConfHome_functionListView");
            params.put("confRecordItemFunction", "$teleConfHome_confRecordItemFunction");
            params.put("searchView", "$conf_home_search");
            params.put("writeVisitRecordLayout", "$conf_home_visitRecord");
            params.put("confHomeTopQuestion", "$teleConfHome_confHomeTopQuestion");
            params.put("confHomeSetting", "$teleConfHome_confHomeSetting");
            rawConfigMap.put("tele_confHome_page", new RawConfigItem("tele_confHome_page", "tele_confHome_page", params));
        }
        rawConfigMap.put("__uuid269", new RawConfigItem("__uuid269", "im_chat_add_app_camera", null));
        rawConfigMap.put("__uuid267", new RawConfigItem("__uuid267", "im_chat_add_app_group_note", null));
        rawConfigMap.put("__uuid268", new RawConfigItem("__uuid268", "im_chat_add_app_album", null));
        rawConfigMap.put("__uuid261", new RawConfigItem("__uuid261", "im_chat_add_app_enterprise_home", null));
        rawConfigMap.put("__uuid262", new RawConfigItem("__uuid262", "im_chat_add_app_shenpi", null));
        rawConfigMap.put("__uuid260", new RawConfigItem("__uuid260", "im_chat_add_app_video", null));
        rawConfigMap.put("__uuid265", new RawConfigItem("__uuid265", "im_chat_add_app_custom", null));
        rawConfigMap.put("__uuid266", new RawConfigItem("__uuid266", "im_chat_add_app_group_vote", null));
        rawConfigMap.put("__uuid263", new RawConfigItem("__uuid263", "im_chat_add_app_micro_app", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("discovery_studyCenter", new RawConfigItem("discovery_studyCenter", "", params));
        }
        rawConfigMap.put("__uuid264", new RawConfigItem("__uuid264", "im_chat_add_app_action_activities", null));
        rawConfigMap.put("__uuid236", new RawConfigItem("__uuid236", "im_chat_add_app_enterprise_home", null));
        rawConfigMap.put("__uuid478", new RawConfigItem("__uuid478", "user_profile_entry_burn_chat", null));
        rawConfigMap.put("__uuid237", new RawConfigItem("__uuid237", "im_chat_add_app_shenpi", null));
        rawConfigMap.put("__uuid479", new RawConfigItem("__uuid479", "mini_profile_entry_pc_status", null));
        rawConfigMap.put("__uuid234", new RawConfigItem("__uuid234", "im_chat_add_app_video", null));
        rawConfigMap.put("__uuid476", new RawConfigItem("__uuid476", "user_profile_entry_ding", null));
        rawConfigMap.put("__uuid235", new RawConfigItem("__uuid235", "im_chat_add_app_check_in", null));
        rawConfigMap.put("__uuid477", new RawConfigItem("__uuid477", "user_profile_entry_add_friend", null));
        rawConfigMap.put("__uuid238", new RawConfigItem("__uuid238", "im_chat_add_app_micro_app", null));
        rawConfigMap.put("__uuid239", new RawConfigItem("__uuid239", "im_chat_add_app_action_activities", null));
        rawConfigMap.put("__uuid470", new RawConfigItem("__uuid470", "user_profile_entry_calendar_v2", null));
        rawConfigMap.put("__uuid471", new RawConfigItem("__uuid471", "user_profile_entry_moment", null));
        rawConfigMap.put("module_wallet", new RawConfigItem("module_wallet", "module_wallet_impl", null));
        {
            // Four shortcuts mixing __uuid keys with one named key placed second.
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> shortcuts = new ArrayList<String>();
            shortcuts.add("$__uuid547");
            shortcuts.add("$dt_shortcut_payCode_entry");
            shortcuts.add("$__uuid548");
            shortcuts.add("$__uuid549");
            params.put("shortcuts", shortcuts);
            rawConfigMap.put("dt_shortcut_container", new RawConfigItem("dt_shortcut_container", "dt_shortcut_container", params));
        }
        rawConfigMap.put("__uuid232", new RawConfigItem("__uuid232", "im_chat_add_app_voice_to_text", null));
        rawConfigMap.put("__uuid474", new RawConfigItem("__uuid474", "user_profile_entry_send_msg", null));
        rawConfigMap.put("__uuid233", new RawConfigItem("__uuid233", "im_chat_add_app_file", null));
        rawConfigMap.put("__uuid475", new RawConfigItem("__uuid475", "user_profile_entry_ding_phone", null));
        rawConfigMap.put("__uuid230", new RawConfigItem("__uuid230", "im_chat_add_app_name_card", null));
        rawConfigMap.put("__uuid472", new RawConfigItem("__uuid472", "user_profile_entry_calendar", null));
        rawConfigMap.put("__uuid231", new RawConfigItem("__uuid231", "im_chat_add_app_favorite", null));
        rawConfigMap.put("__uuid473", new RawConfigItem("__uuid473", "user_profile_entry_invite_active", null));
        rawConfigMap.put("share_service", new RawConfigItem("share_service", "share_service_impl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("im_chat_photo_save", new RawConfigItem("im_chat_photo_save", "", params));
        }
        rawConfigMap.put("__uuid247", new RawConfigItem("__uuid247", "im_chat_add_app_space", null));
        rawConfigMap.put("__uuid489", new RawConfigItem("__uuid489", "enter_bg_tips_lifecycle", null));
        rawConfigMap.put("__uuid248", new RawConfigItem("__uuid248", "im_chat_add_app_live", null));
        rawConfigMap.put("__uuid245", new RawConfigItem("__uuid245", "im_chat_add_app_festival_red_packet", null));
        // Third and fourth in configExtension's list are __uuid486 and this key.
        rawConfigMap.put("__uuid487", new RawConfigItem("__uuid487", "mobanConfigExtension", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This slot names a named key that is put further down.
            params.put("tele_search_fragment_slot", "$tele_search_fragment_plugin");
            rawConfigMap.put("tele_search_fragment_container", new RawConfigItem("tele_search_fragment_container", "tele_search_fragment_container", params));
        }
        rawConfigMap.put("__uuid246", new RawConfigItem("__uuid246", "im_chat_add_app_ding_doc", null));
        rawConfigMap.put("__uuid488", new RawConfigItem("__uuid488", "exclusive_lifecycle_openPlugin", null));
        rawConfigMap.put("__uuid249", new RawConfigItem("__uuid249", "im_chat_add_app_check_in", null));
        rawConfigMap.put("__uuid481", new RawConfigItem("__uuid481", "mini_profile_entry_health_code", null));
        rawConfigMap.put("__uuid240", new RawConfigItem("__uuid240", "im_chat_add_app_custom", null));
        rawConfigMap.put("__uuid482", new RawConfigItem("__uuid482", "mini_profile_entry_service_help", null));
        rawConfigMap.put("__uuid480", new RawConfigItem("__uuid480", "mini_profile_entry_pad_status", null));
        rawConfigMap.put("__uuid243", new RawConfigItem("__uuid243", "im_chat_add_app_video_conf", null));
        rawConfigMap.put("__uuid485", new RawConfigItem("__uuid485", "about_entry_customProtocol", null));
        rawConfigMap.put("__uuid244", new RawConfigItem("__uuid244", "im_chat_add_app_gis", null));
        // This type is named second-to-last in configExtension's list.
        rawConfigMap.put("__uuid486", new RawConfigItem("__uuid486", "home_tabApp_config", null));
        rawConfigMap.put("__uuid241", new RawConfigItem("__uuid241", "im_chat_add_app_album", null));
        rawConfigMap.put("__uuid483", new RawConfigItem("__uuid483", "mini_profile_entry_setting", null));
        rawConfigMap.put("__uuid242", new RawConfigItem("__uuid242", "im_chat_add_app_camera", null));
        rawConfigMap.put("__uuid484", new RawConfigItem("__uuid484", "profile_biz_name_card_kankan_follow", null));
        rawConfigMap.put("home_more_create_org", new RawConfigItem("home_more_create_org", "home_more_createOrg", null));
        rawConfigMap.put("__uuid209", new RawConfigItem("__uuid209", "im_chat_add_app_group_note", null));
        rawConfigMap.put("__uuid214", new RawConfigItem("__uuid214", "im_chat_add_app_gis", null));
        rawConfigMap.put("__uuid456", new RawConfigItem("__uuid456", "im_chat_photo_browser_classroom", null));
        rawConfigMap.put("__uuid215", new RawConfigItem("__uuid215", "im_chat_add_app_edu_sign_in", null));
        rawConfigMap.put("__uuid457", new RawConfigItem("__uuid457", "im_chat_photo_browser_edit", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("feedback", "$teleConfSetting_feedback");
            // Both params name dependentView entries that depend on module_webview.
            params.put("callingCardSetting", "$teleConfSetting_callingCardSetting");
            rawConfigMap.put("tele_conf_setting_page", new RawConfigItem("tele_conf_setting_page", "tele_conf_setting_page", params));
        }
        rawConfigMap.put("__uuid212", new RawConfigItem("__uuid212", "im_chat_add_app_space", null));
        rawConfigMap.put("__uuid454", new RawConfigItem("__uuid454", "im_chat_photo_browser_favorite", null));
        rawConfigMap.put("__uuid213", new RawConfigItem("__uuid213", "im_chat_add_app_favorite", null));
        rawConfigMap.put("__uuid455", new RawConfigItem("__uuid455", "im_chat_photo_browser_save", null));
        rawConfigMap.put("__uuid218", new RawConfigItem("__uuid218", "im_chat_add_app_video_conf", null));
        rawConfigMap.put("__uuid219", new RawConfigItem("__uuid219", "im_chat_add_app_gis", null));
        rawConfigMap.put("__uuid216", new RawConfigItem("__uuid216", "im_chat_add_app_album", null));
        rawConfigMap.put("__uuid458", new RawConfigItem("__uuid458", "im_chat_photo_browser_navigate", null));
        rawConfigMap.put("__uuid217", new RawConfigItem("__uuid217", "im_chat_add_app_camera", null));
        rawConfigMap.put("__uuid459", new RawConfigItem("__uuid459", "im_chat_photo_browser_saveToDingDrive", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("get_mainModuleInterface_slot", "$module_main");
            rawConfigMap.put("tele_conf_room_remind_plugin", new RawConfigItem("tele_conf_room_remind_plugin", "tele_conf_room_remind_plugin", params));
        }
        rawConfigMap.put("__uuid210", new RawConfigItem("__uuid210", "im_chat_add_app_edu_form", null));
        rawConfigMap.put("__uuid452", new RawConfigItem("__uuid452", "im_chat_photo_browser_toContact", null));
        rawConfigMap.put("__uuid211", new RawConfigItem("__uuid211", "im_chat_add_app_ding_doc", null));
        rawConfigMap.put("__uuid453", new RawConfigItem("__uuid453", "im_chat_photo_browser_toMyself", null));
        rawConfigMap.put("__uuid450", new RawConfigItem("__uuid450", "home_splash_lifecycle", null));
        rawConfigMap.put("__uuid451", new RawConfigItem("__uuid451", "im_chat_photo_browser_forward", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("getProxy", "$and_tele_mozi_impl");
            rawConfigMap.put("and_tele_mozi_interface_proxy", new RawConfigItem("and_tele_mozi_interface_proxy", "and_tele_mozi_interface_proxy", params));
        }
        rawConfigMap.put("__uuid225", new RawConfigItem("__uuid225", "im_chat_add_app_journal", null));
        rawConfigMap.put("__uuid467", new RawConfigItem("__uuid467", "im_chat_photo_browser_like", null));
        rawConfigMap.put("__uuid226", new RawConfigItem("__uuid226", "im_chat_add_app_ding", null));
        rawConfigMap.put("__uuid468", new RawConfigItem("__uuid468", "im_chat_photo_browser_qrScan", null));
        rawConfigMap.put("__uuid223", new RawConfigItem("__uuid223", "im_chat_add_app_live", null));
        rawConfigMap.put("__uuid465", new RawConfigItem("__uuid465", "im_chat_photo_browser_delete", null));
        rawConfigMap.put("__uuid224", new RawConfigItem("__uuid224", "im_chat_add_app_calendar", null));
        rawConfigMap.put("__uuid466", new RawConfigItem("__uuid466", "im_chat_photo_browser_comments", null));
        rawConfigMap.put("__uuid229", new RawConfigItem("__uuid229", "im_chat_add_app_email", null));
        rawConfigMap.put("__uuid227", new RawConfigItem("__uuid227", "im_chat_add_app_ding_task", null));
        rawConfigMap.put("__uuid469", new RawConfigItem("__uuid469", "user_profile_entry_me_and_ta", null));
        rawConfigMap.put("__uuid228", new RawConfigItem("__uuid228", "im_chat_add_app_burn_chat", null));
        rawConfigMap.put("__uuid460", new RawConfigItem("__uuid460", "im_chat_photo_browser_extract_img_text", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_webview");
            rawConfigMap.put("teleConfHome_functionListView", new RawConfigItem("teleConfHome_functionListView", "dependentView", params));
        }
        rawConfigMap.put("tele_conf_mic_control_tab", new RawConfigItem("tele_conf_mic_control_tab", "tele_conf_mic_control_tab", null));
        rawConfigMap.put("__uuid221", new RawConfigItem("__uuid221", "im_chat_add_app_ding_doc", null));
        rawConfigMap.put("__uuid463", new RawConfigItem("__uuid463", "im_chat_photo_browser_email", null));
        rawConfigMap.put("__uuid222", new RawConfigItem("__uuid222", "im_chat_add_app_space", null));
        rawConfigMap.put("__uuid464", new RawConfigItem("__uuid464", "im_chat_photo_browser_spaceFileOperation", null));
        rawConfigMap.put("__uuid461", new RawConfigItem("__uuid461", "im_chat_photo_browser_tangle", null));
        rawConfigMap.put("__uuid220", new RawConfigItem("__uuid220", "im_chat_add_app_festival_red_packet", null));
        rawConfigMap.put("__uuid462", new RawConfigItem("__uuid462", "im_chat_photo_browser_cloudPrint", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("me_alipay", new RawConfigItem("me_alipay", "", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_webview");
            rawConfigMap.put("teleConfHome_confRecordItemFunction", new RawConfigItem("teleConfHome_confRecordItemFunction", "dependentView", params));
        }
        rawConfigMap.put("home_more_efficient", new RawConfigItem("home_more_efficient", "home_more_efficient", null));
        rawConfigMap.put("tele_conf_speaker_control_tab", new RawConfigItem("tele_conf_speaker_control_tab", "tele_conf_speaker_control_tab", null));
        rawConfigMap.put("__uuid429", new RawConfigItem("__uuid429", "home_projection_lifecycle", null));
        rawConfigMap.put("__uuid434", new RawConfigItem("__uuid434", "home_screenLock_lifecycle", null));
        rawConfigMap.put("__uuid435", new RawConfigItem("__uuid435", "home_search_lifecycle", null));
        rawConfigMap.put("__uuid432", new RawConfigItem("__uuid432", "home_wallet_lifecycle", null));
        rawConfigMap.put("__uuid433", new RawConfigItem("__uuid433", "home_remoteAppStatus_lifecycle", null));
        rawConfigMap.put("__uuid438", new RawConfigItem("__uuid438", "home_tele_lifecycle", null));
        rawConfigMap.put("__uuid439", new RawConfigItem("__uuid439", "home_update_lifecycle", null));
        rawConfigMap.put("__uuid436", new RawConfigItem("__uuid436", "home_simulator_lifecycle", null));
        rawConfigMap.put("open_toastService", new RawConfigItem("open_toastService", "dtToastServiceImpl", null));
        rawConfigMap.put("__uuid437", new RawConfigItem("__uuid437", "home_tbffmpeg_lifecycle", null));
        rawConfigMap.put("__uuid430", new RawConfigItem("__uuid430", "home_pwdCheck_lifecycle", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            // The two getter params name separate entries, both of which are put without params.
            params.put("getLgCollectingFragment", "$and_tele_log_collecting");
            params.put("getLogCollectEntrance", "$and_tele_log_collect_entrance");
            rawConfigMap.put("and_tele_log_collect_helper", new RawConfigItem("and_tele_log_collect_helper", "and_tele_log_collect_helper", params));
        }
        rawConfigMap.put("__uuid431", new RawConfigItem("__uuid431", "home_redPacket_lifecycle", null));
        {
            // Worked sizing number: HashMap rounds a capacity of 13 up to a table of 16, with a
            // resize threshold of 16 × 0.75 = 12. The thirteenth put therefore grows the table
            // once, to 32. Nothing else depends on the figure.
            HashMap<String, Object> params = new HashMap<String, Object>(13);
            // These twelve pairs repeat those of home_oldHome_page exactly. This entry adds only
            // defaultOpenAppIdProvider, which is why it is sized at 13 rather than 12.
            params.put("discoveryWelfareSociety", "$discovery_welfareSociety");
            params.put("discoveryWorkCircle", "$discovery_workCircle");
            params.put("me_alipay", "$me_alipay");
            params.put("discoverySquare", "$discovery_square");
            params.put("discoverySmartDevice", "$discovery_smartDevice");
            params.put("discoveryCircle", "$discovery_circle");
            params.put("homePlus_addContacts", "$homePlus_addContacts");
            // __uuid415 falls inside the numeric run of the home lifecycle keys but is not in
            // home_data's lifecycle list. It is used only here, so a key's number says nothing
            // about which list it belongs to.
            params.put("defaultOpenAppIdProvider", "$__uuid415");
            params.put("work_square", "$work_square");
            params.put("discoveryRealm", "$discovery_realm");
            params.put("discoveryStudyCenter", "$discovery_studyCenter");
            params.put("homePlus_exchangeCard", "$homePlus_exchangeCard");
            params.put("discoveryScan", "$discovery_scan");
            rawConfigMap.put("home", new RawConfigItem("home", "home", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This names __uuid492, which itself names module_ding.
            params.put("optionMenus", "$__uuid492");
            rawConfigMap.put("space_onlineEditStatistic_page", new RawConfigItem("space_onlineEditStatistic_page", "space_onlineEditStatistic_page", params));
        }
        rawConfigMap.put("__uuid203", new RawConfigItem("__uuid203", "im_chat_add_app_edu_notice", null));
        rawConfigMap.put("__uuid445", new RawConfigItem("__uuid445", "home_encrypt_alg_lifecycle", null));
        rawConfigMap.put("__uuid204", new RawConfigItem("__uuid204", "im_chat_add_app_edu_achievement", null));
        rawConfigMap.put("__uuid446", new RawConfigItem("__uuid446", "home_theme_lifecycle", null));
        rawConfigMap.put("__uuid201", new RawConfigItem("__uuid201", "im_chat_add_app_edu_home_work", null));
        rawConfigMap.put("__uuid443", new RawConfigItem("__uuid443", "home_circle_lifecycle", null));
        rawConfigMap.put("__uuid202", new RawConfigItem("__uuid202", "im_chat_add_app_edu_clock_in", null));
        rawConfigMap.put("__uuid444", new RawConfigItem("__uuid444", "home_track_lifecycle", null));
        rawConfigMap.put("__uuid207", new RawConfigItem("__uuid207", "im_chat_add_app_edu_circle", null));
        rawConfigMap.put("__uuid449", new RawConfigItem("__uuid449", "home_rtlocate_lifecycle", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This names __uuid578, the contact chooser entry that is registered without params.
            params.put("chooseContactPlugin", "$__uuid578");
            rawConfigMap.put("tele_conf_user_selector", new RawConfigItem("tele_conf_user_selector", "tele_conf_user_selector", params));
        }
        rawConfigMap.put("__uuid208", new RawConfigItem("__uuid208", "im_chat_add_app_edu_class_bill", null));
        rawConfigMap.put("__uuid205", new RawConfigItem("__uuid205", "im_chat_add_app_edu_calendar", null));
        rawConfigMap.put("__uuid447", new RawConfigItem("__uuid447", "home_realm_lifecycle", null));
        rawConfigMap.put("__uuid206", new RawConfigItem("__uuid206", "im_chat_add_app_edu_awards", null));
        rawConfigMap.put("__uuid448", new RawConfigItem("__uuid448", "home_launchIcon_lifecycle", null));
        rawConfigMap.put("__uuid441", new RawConfigItem("__uuid441", "home_xpn_lifecycle", null));
        rawConfigMap.put("__uuid200", new RawConfigItem("__uuid200", "im_chat_add_app_live", null));
        rawConfigMap.put("__uuid442", new RawConfigItem("__uuid442", "home_ads_lifecycle", null));
        rawConfigMap.put("__uuid440", new RawConfigItem("__uuid440", "home_vCard_lifecycle", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_webview");
            rawConfigMap.put("teleConfSetting_callingCardSetting", new RawConfigItem("teleConfSetting_callingCardSetting", "dependentView", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("get_shareReverseInterface_slot", "$module_share");
            rawConfigMap.put("tele_shareDialog_plugin", new RawConfigItem("tele_shareDialog_plugin", "tele_shareDialog_plugin", params));
        }
        {
            // Order 1 and the appId named by home_data's defaultOpenAppId. This is the only tab
            // entry with an extra reference, homePlus_addContacts, and it points to the same key
            // that both home pages use.
            HashMap<String, Object> params = new HashMap<String, Object>(6);
            params.put("seatType", "tab");
            params.put("editable", trueValue);
            params.put("seatTypeFixed", trueValue);
            params.put("appId", "im_im");
            params.put("homePlus_addContacts", "$homePlus_addContacts");
            params.put("order", 1);
            rawConfigMap.put("home_tabApp_im_im", new RawConfigItem("home_tabApp_im_im", "home_im_tabApp", params));
        }
        rawConfigMap.put("and_tele_log_collect_entrance", new RawConfigItem("and_tele_log_collect_entrance", "and_tele_log_collect_entrance", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("discovery_workCircle", new RawConfigItem("discovery_workCircle", "", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("discovery_square", new RawConfigItem("discovery_square", "", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("getProxy", "$and_tele_conf_incoming_notifier_impl");
            rawConfigMap.put("and_tele_incoming_notifier_proxy", new RawConfigItem("and_tele_incoming_notifier_proxy", "and_tele_incoming_notifier_proxy", params));
        }
        rawConfigMap.put("home_top_entry_ding", new RawConfigItem("home_top_entry_ding", "im_session_dingKitBar_ding", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("conf_video_classroom", new RawConfigItem("conf_video_classroom", "", params));
        }
        rawConfigMap.put("module_alipayAccount", new RawConfigItem("module_alipayAccount", "module_alipayAccount_impl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            // Five creator references, __uuid572 to __uuid576, plus a single binder reference,
            // __uuid577, kept under a separate param.
            ArrayList<String> viewHolderCreators = new ArrayList<String>();
            viewHolderCreators.add("$__uuid572");
            viewHolderCreators.add("$__uuid573");
            viewHolderCreators.add("$__uuid574");
            viewHolderCreators.add("$__uuid575");
            viewHolderCreators.add("$__uuid576");
            params.put("viewHolderCreatorList", viewHolderCreators);
            // The binder is one reference, not a list, unlike viewHolderCreatorList above it.
            params.put("viewHolderBinder", "$__uuid577");
            rawConfigMap.put("tele_impl_av_schedule_list_viewholder_manager", new RawConfigItem("tele_impl_av_schedule_list_viewholder_manager", "tele_impl_av_schedule_list_viewholder_manager", params));
        }
        rawConfigMap.put("open_permissionService", new RawConfigItem("open_permissionService", "dtPermissionServiceImpl", null));
        rawConfigMap.put("home_more_classroom", new RawConfigItem("home_more_classroom", "home_more_classRoom", null));
        rawConfigMap.put("and_tele_main_interface_impl", new RawConfigItem("and_tele_main_interface_impl", "and_tele_main_interface_impl", null));
        {
            // Three params. The two sticky headers are plain references, and the long-click menus
            // are seven gated entries, __uuid27 to __uuid33, none of them unconditional.
            HashMap<String, Object> params = new HashMap<String, Object>(3);
            params.put("topStickHeader", "$__uuid25");
            // Each predicate below selects one im_session_long_click_menu_list entry. Their
            // function names come in this order: isFuncAccountConv, isFuncAccountSubConv,
            // isBurnChat, isAggregationChat, isSubConversation, isSingleChat, isGroupChat.
            ArrayList<Object> longClickMenus = new ArrayList<Object>();
            ConditionCode isFuncAccountConv = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("isFuncAccountConv", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            longClickMenus.add(new ConditionalValue("$__uuid27", isFuncAccountConv));
            ConditionCode isFuncAccountSubConv = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("isFuncAccountSubConv", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            longClickMenus.add(new ConditionalValue("$__uuid28", isFuncAccountSubConv));
            ConditionCode isBurnChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("isBurnChat", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            longClickMenus.add(new ConditionalValue("$__uuid29", isBurnChat));
            ConditionCode isAggregationChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("isAggregationChat", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            longClickMenus.add(new ConditionalValue("$__uuid30", isAggregationChat));
            ConditionCode isSubConversation = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("isSubConversation", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            longClickMenus.add(new ConditionalValue("$__uuid31", isSubConversation));
            ConditionCode isSingleChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("isSingleChat", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            longClickMenus.add(new ConditionalValue("$__uuid32", isSingleChat));
            ConditionCode isGroupChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("isGroupChat", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            longClickMenus.add(new ConditionalValue("$__uuid33", isGroupChat));
            params.put("session_item_long_click_menus", longClickMenus);
            params.put("bottomStickHeader", "$__uuid26");
            rawConfigMap.put("chat_sessionHome_page", new RawConfigItem("chat_sessionHome_page", "chat_sessionHome_page", params));
        }
        rawConfigMap.put("tele_search_fragment_plugin", new RawConfigItem("tele_search_fragment_plugin", "tele_search_fragment_plugin", null));
        rawConfigMap.put("and_tele_common_navigation", new RawConfigItem("and_tele_common_navigation", "and_tele_common_navigation", null));
        rawConfigMap.put("module_redpackets", new RawConfigItem("module_redpackets", "module_redpackets_impl", null));
        rawConfigMap.put("__uuid290", new RawConfigItem("__uuid290", "im_chat_add_app_video", null));
        rawConfigMap.put("__uuid291", new RawConfigItem("__uuid291", "im_chat_add_app_action_activities", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // Five status items, of which only __uuid4 is gated, by enableVideoConfSignalLevel.
            // The other four are added unconditionally.
            ArrayList<Object> statusItems = new ArrayList<Object>();
            statusItems.add("$__uuid3");
            ConditionCode enableSignalLevel = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("enableVideoConfSignalLevel", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            statusItems.add(new ConditionalValue("$__uuid4", enableSignalLevel));
            statusItems.add("$__uuid5");
            statusItems.add("$__uuid6");
            statusItems.add("$__uuid7");
            params.put("statusItemList", statusItems);
            rawConfigMap.put("dt_tele_conf_common_status_bar", new RawConfigItem("dt_tele_conf_common_status_bar", "dt_tele_conf_common_status_bar", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("get_mainModuleInterface_slot", "$module_main");
            rawConfigMap.put("tele_conf_create_online_service_plugin", new RawConfigItem("tele_conf_create_online_service_plugin", "tele_conf_create_online_service_plugin", params));
        }
        rawConfigMap.put("__uuid294", new RawConfigItem("__uuid294", "im_chat_add_app_camera", null));
        rawConfigMap.put("__uuid295", new RawConfigItem("__uuid295", "im_chat_add_app_video_conf", null));
        rawConfigMap.put("__uuid292", new RawConfigItem("__uuid292", "im_chat_add_app_custom", null));
        rawConfigMap.put("__uuid293", new RawConfigItem("__uuid293", "im_chat_add_app_album", null));
        rawConfigMap.put("__uuid298", new RawConfigItem("__uuid298", "im_chat_add_app_live", null));
        rawConfigMap.put("__uuid299", new RawConfigItem("__uuid299", "im_chat_add_app_ding_doc", null));
        rawConfigMap.put("__uuid296", new RawConfigItem("__uuid296", "im_chat_add_app_gis", null));
        rawConfigMap.put("__uuid297", new RawConfigItem("__uuid297", "im_chat_add_app_ding", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("getProxy", "$and_tele_running_menu_helper_impl");
            rawConfigMap.put("and_tele_running_menu_helper_proxy", new RawConfigItem("and_tele_running_menu_helper_proxy", "and_tele_running_menu_helper_proxy", params));
        }
        rawConfigMap.put("home_top_entry_attendence", new RawConfigItem("home_top_entry_attendence", "im_session_dingKitBar_attendance", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("discovery_circle", new RawConfigItem("discovery_circle", "", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This slot and its target both spell "Entrace" and "Entrance" exactly as written, and
            // a reference must match the key character for character.
            params.put("tele_liveEntrace_action_slot", "$tele_liveEntrance_plugin");
            rawConfigMap.put("tele_liveEntrace_action_container", new RawConfigItem("tele_liveEntrace_action_container", "tele_liveEntrace_action_container", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> menus = new ArrayList<String>();
            menus.add("$__uuid112");
            menus.add("$__uuid113");
            menus.add("$__uuid114");
            menus.add("$__uuid115");
            menus.add("$__uuid116");
            params.put("tinyVideoPreview", menus);
            rawConfigMap.put("tiny_video_preview_container", new RawConfigItem("tiny_video_preview_container", "tiny_video_preview_container", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ConditionCode isEducationChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"education"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            // This is a single conditional param, not a list: the user tag plugin __uuid74 applies
            // only for the education chat type.
            params.put("im_chat_msg_user_tag", new ConditionalValue("$__uuid74", isEducationChat));
            rawConfigMap.put("im_chat_user_msg_container", new RawConfigItem("im_chat_user_msg_container", "im_chat_user_msg_container", params));
        }
        rawConfigMap.put("and_lite_tele_share_item_sms", new RawConfigItem("and_lite_tele_share_item_sms", "and_lite_tele_share_item_sms", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("work_square", new RawConfigItem("work_square", "", params));
        }
        rawConfigMap.put("__uuid278", new RawConfigItem("__uuid278", "im_chat_add_app_burn_chat", null));
        rawConfigMap.put("__uuid279", new RawConfigItem("__uuid279", "im_chat_add_app_journal", null));
        rawConfigMap.put("__uuid272", new RawConfigItem("__uuid272", "im_chat_add_app_ding", null));
        rawConfigMap.put("__uuid273", new RawConfigItem("__uuid273", "im_chat_add_app_ding_doc", null));
        rawConfigMap.put("__uuid270", new RawConfigItem("__uuid270", "im_chat_add_app_video_conf", null));
        rawConfigMap.put("__uuid271", new RawConfigItem("__uuid271", "im_chat_add_app_gis", null));
        rawConfigMap.put("__uuid276", new RawConfigItem("__uuid276", "im_chat_add_app_space", null));
        rawConfigMap.put("__uuid277", new RawConfigItem("__uuid277", "im_chat_add_app_calendar", null));
        rawConfigMap.put("__uuid274", new RawConfigItem("__uuid274", "im_chat_add_app_check_in", null));
        rawConfigMap.put("__uuid275", new RawConfigItem("__uuid275", "im_chat_add_app_file", null));
        rawConfigMap.put("home_bar_tele", new RawConfigItem("home_bar_tele", "home_bar_tele", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_webview");
            rawConfigMap.put("teleConfHome_confHomeTopQuestion", new RawConfigItem("teleConfHome_confHomeTopQuestion", "dependentView", params));
        }
        rawConfigMap.put("__uuid280", new RawConfigItem("__uuid280", "im_chat_add_app_email", null));
        rawConfigMap.put("and_lite_tele_share_item_weixin", new RawConfigItem("and_lite_tele_share_item_weixin", "and_lite_tele_share_item_weixin", null));
        rawConfigMap.put("__uuid289", new RawConfigItem("__uuid289", "im_chat_add_app_live", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // Two gated watermark slots, __uuid91 and __uuid92. Each checks a different chat type
            // and has no unconditional companion.
            ArrayList<Object> watermarkSlots = new ArrayList<Object>();
            ConditionCode isParentChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"parent"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            watermarkSlots.add(new ConditionalValue("$__uuid91", isParentChat));
            ConditionCode isSafeGroupChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"safe_group"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            watermarkSlots.add(new ConditionalValue("$__uuid92", isSafeGroupChat));
            params.put("chat_watermark_slot", watermarkSlots);
            rawConfigMap.put("chat_watermark_container", new RawConfigItem("chat_watermark_container", "chat_watermark_container", params));
        }
        rawConfigMap.put("__uuid283", new RawConfigItem("__uuid283", "im_chat_add_app_favorite", null));
        rawConfigMap.put("__uuid284", new RawConfigItem("__uuid284", "im_chat_add_app_shenpi", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("homePlus_exchangeCard", new RawConfigItem("homePlus_exchangeCard", "", params));
        }
        rawConfigMap.put("__uuid281", new RawConfigItem("__uuid281", "im_chat_add_app_name_card", null));
        rawConfigMap.put("__uuid282", new RawConfigItem("__uuid282", "im_chat_add_app_voice_to_text", null));
        rawConfigMap.put("__uuid287", new RawConfigItem("__uuid287", "im_chat_add_app_festival_red_packet", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // Six gated slots, __uuid77 to __uuid82. The first two check chat type, and the other
            // four call isSingleChat, isGroupChat and their "New" variants.
            ArrayList<Object> appModelSlots = new ArrayList<Object>();
            ConditionCode isVideoConfChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            appModelSlots.add(new ConditionalValue("$__uuid77", isVideoConfChat));
            ConditionCode isEducationChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("matchChatType", new String[]{"education"});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            appModelSlots.add(new ConditionalValue("$__uuid78", isEducationChat));
            ConditionCode isSingleChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("isSingleChat", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            appModelSlots.add(new ConditionalValue("$__uuid79", isSingleChat));
            ConditionCode isGroupChat = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("isGroupChat", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            appModelSlots.add(new ConditionalValue("$__uuid80", isGroupChat));
            ConditionCode isSingleChatNew = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("isSingleChatNew", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            appModelSlots.add(new ConditionalValue("$__uuid81", isSingleChatNew));
            ConditionCode isGroupChatNew = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("isGroupChatNew", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            appModelSlots.add(new ConditionalValue("$__uuid82", isGroupChatNew));
            params.put("im_chat_input_app_model_slot", appModelSlots);
            rawConfigMap.put("im_chat_input_app_model_container", new RawConfigItem("im_chat_input_app_model_container", "im_chat_input_app_model_container", params));
        }
        rawConfigMap.put("__uuid288", new RawConfigItem("__uuid288", "im_chat_add_app_micro_app", null));
        rawConfigMap.put("__uuid285", new RawConfigItem("__uuid285", "im_chat_add_app_ding_task", null));
        rawConfigMap.put("__uuid286", new RawConfigItem("__uuid286", "im_chat_add_app_enterprise_home", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // A single reference, __uuid485, although the param name ends in "List".
            params.put("aboutEntryList", "$__uuid485");
            rawConfigMap.put("about", new RawConfigItem("about", "about", params));
        }
        rawConfigMap.put("and_lite_tele_share_item_whatsapp", new RawConfigItem("and_lite_tele_share_item_whatsapp", "and_lite_tele_share_item_whatsapp", null));
        {
            // One entry can back several params. conf_video_addMem is named twice here and
            // conf_video_shareCode three times, so a change to either entry reaches every param
            // that names it.
            HashMap<String, Object> params = new HashMap<String, Object>(6);
            params.put("confInviteLayout", "$conf_video_addMem");
            params.put("confInviteLayoutV3", "$conf_video_addMem");
            params.put("vbFragment", "$__uuid412");
            params.put("confShareLayoutV3", "$conf_video_shareCode");
            params.put("flTokenJoin", "$conf_video_shareCode");
            params.put("confShareLayout", "$conf_video_shareCode");
            rawConfigMap.put("tele_videoConf_page", new RawConfigItem("tele_videoConf_page", "tele_videoConf_page", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(4);
            params.put("seatType", "more");
            params.put("appId", "mail_mail");
            params.put("order", 8);
            params.put("openType", "outer");
            rawConfigMap.put("home_tabApp_mail_mail", new RawConfigItem("home_tabApp_mail_mail", "home_mail_tabApp", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_oa");
            rawConfigMap.put("conf_home_visitRecord", new RawConfigItem("conf_home_visitRecord", "dependentView", params));
        }
        rawConfigMap.put("module_live", new RawConfigItem("module_live", "module_live_impl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(3);
            // Three params naming dependentView entries, all of which depend on module_ding.
            params.put("voipOperationDingLayout", "$conf_voipWaiting_leave_msg");
            params.put("showDingDetail", "$conf_voipWaiting_showDingDetail");
            params.put("voipRemindLater", "$conf_voipWaiting_remind");
            rawConfigMap.put("tele_confWaiting_page", new RawConfigItem("tele_confWaiting_page", "tele_confWaiting_page", params));
        }
        rawConfigMap.put("open_logService", new RawConfigItem("open_logService", "dtLogServiceImpl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("addContact_addTitle", new RawConfigItem("addContact_addTitle", "", params));
        }
        {
            // Six named references to entries that each carry only a visible flag and an empty
            // type name.
            HashMap<String, Object> params = new HashMap<String, Object>(6);
            params.put("addTitle", "$addContact_addTitle");
            params.put("scanAdd", "$addContact_scanAdd");
            params.put("searchFriend", "$addContact_searchFriend");
            params.put("mobileFriend", "$addContact_mobileFriend");
            params.put("externalContactsTag", "$addContact_externalContactsTag");
            params.put("externalContacts", "$addContact_externalContacts");
            rawConfigMap.put("addContact", new RawConfigItem("addContact", "addContact", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_main");
            rawConfigMap.put("teleConfHome_callSetting", new RawConfigItem("teleConfHome_callSetting", "dependentView", params));
        }
        rawConfigMap.put("module_globaltag", new RawConfigItem("module_globaltag", "module_globaltag_impl", null));
        rawConfigMap.put("home_more_create_conference", new RawConfigItem("home_more_create_conference", "home_more_createConf", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This getter names the alert statistic entry, which is put without params.
            params.put("getTeleAlertStatistic", "$and_tele_alert_statistic");
            rawConfigMap.put("and_tele_alert_statistic_provider", new RawConfigItem("and_tele_alert_statistic_provider", "and_tele_alert_statistic_provider", params));
        }
        rawConfigMap.put("module_userContact", new RawConfigItem("module_userContact", "module_userContact_impl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // Five control tabs referenced by named keys. Each target is registered with its key
            // as its type.
            ArrayList<String> controlTabs = new ArrayList<String>();
            controlTabs.add("$tele_conf_mic_control_tab");
            controlTabs.add("$tele_conf_speaker_control_tab");
            controlTabs.add("$tele_conf_hangup_control_tab");
            controlTabs.add("$tele_conf_camera_control_tab");
            controlTabs.add("$tele_conf_member_control_tab");
            params.put("controlTabs", controlTabs);
            rawConfigMap.put("tele_conf_video_conf_bottom_control_bar", new RawConfigItem("tele_conf_video_conf_bottom_control_bar", "tele_conf_video_conf_bottom_control_bar", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> shareItems = new ArrayList<String>();
            shareItems.add("$and_tele_share_item_dingding_card");
            shareItems.add("$and_tele_share_item_weixin");
            shareItems.add("$and_tele_share_item_qq");
            shareItems.add("$and_tele_share_item_copy");
            shareItems.add("$and_tele_share_item_sms");
            params.put("shareItems", shareItems);
            rawConfigMap.put("and_tele_share_panel", new RawConfigItem("and_tele_share_panel", "and_tele_share_panel", params));
        }
        rawConfigMap.put("module_userName", new RawConfigItem("module_userName", "module_userName_impl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> headerSlots = new ArrayList<String>();
            headerSlots.add("$__uuid159");
            headerSlots.add("$__uuid160");
            headerSlots.add("$__uuid161");
            headerSlots.add("$__uuid162");
            headerSlots.add("$__uuid163");
            headerSlots.add("$__uuid164");
            headerSlots.add("$__uuid165");
            params.put("im_forward_page_header_slot", headerSlots);
            rawConfigMap.put("im_forward_page_header_container", new RawConfigItem("im_forward_page_header_container", "im_forward_page_header_container", params));
        }
        rawConfigMap.put("module_userAccount", new RawConfigItem("module_userAccount", "module_userAccount_impl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("functionListView", "$teleConfHome_functionListView");
            rawConfigMap.put("tele_confHomeFragment_page", new RawConfigItem("tele_confHomeFragment_page", "tele_confHomeFragment_page", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This names __uuid166, the chat menu action interceptor.
            params.put("chat_menu_action_interceptor", "$__uuid166");
            rawConfigMap.put("chat_menu_extensions", new RawConfigItem("chat_menu_extensions", "chat_menu_extensions", params));
        }
        rawConfigMap.put("tele_conf_member_control_tab", new RawConfigItem("tele_conf_member_control_tab", "tele_conf_member_control_tab", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            // Two slot references: one to a visible-only entry and one to a plugin that names
            // module_main.
            params.put("slot_tele_conf_create_online_class_entry", "$conf_video_classroom");
            params.put("slot_tele_conf_create_guide", "$tele_conf_create_online_service_plugin");
            rawConfigMap.put("container_conf_create", new RawConfigItem("container_conf_create", "container_conf_create", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("chat_collectPayment", new RawConfigItem("chat_collectPayment", "", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(4);
            params.put("seatType", "more");
            params.put("appId", "todo_todo");
            params.put("order", 7);
            params.put("openType", "outer");
            rawConfigMap.put("home_tabApp_todo_todo", new RawConfigItem("home_tabApp_todo_todo", "home_todo_tabApp", params));
        }
        rawConfigMap.put("__uuid10", new RawConfigItem("__uuid10", "live_player_plugin_projection", null));
        rawConfigMap.put("__uuid11", new RawConfigItem("__uuid11", "live_player_plugin_switch_barrage", null));
        rawConfigMap.put("__uuid12", new RawConfigItem("__uuid12", "live_player_plugin_switch_beauty", null));
        rawConfigMap.put("__uuid13", new RawConfigItem("__uuid13", "live_player_plugin_clarity", null));
        rawConfigMap.put("__uuid14", new RawConfigItem("__uuid14", "live_player_plugin_close", null));
        rawConfigMap.put("__uuid15", new RawConfigItem("__uuid15", "live_player_plugin_close_camera", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This slot names tele_shareDialog_plugin, which in turn names module_share.
            params.put("tele_fragment_shareDialog_slot", "$tele_shareDialog_plugin");
            rawConfigMap.put("tele_fragment_shareDialog", new RawConfigItem("tele_fragment_shareDialog", "tele_fragment_shareDialog", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_flashMinutes");
            rawConfigMap.put("conf_home_flashminutes", new RawConfigItem("conf_home_flashminutes", "dependentView", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("discovery_scan", new RawConfigItem("discovery_scan", "", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // A single reference, __uuid9, despite the plural param name.
            params.put("contributors", "$__uuid9");
            rawConfigMap.put("dt_mcs_behavior_manager", new RawConfigItem("dt_mcs_behavior_manager", "dt_mcs_behavior_manager", params));
        }
        {
            // Four params at capacity 4 give a table of 4 with threshold 3, so the fourth put
            // resizes once. The map carries two pairs of slot lists, an old and a "_new" function
            // list and separate group and single menu lists. Each list points to its own keys even
            // where the target types repeat.
            HashMap<String, Object> params = new HashMap<String, Object>(4);
            // The eight entries __uuid140 to __uuid147 repeat types already used by __uuid129 to
            // __uuid139 in im_conversationSettingFunc_slot. The two lists share no keys, so
            // editing an entry in one list leaves the other list as it is. Two of the eight use
            // the "_v2" types instead.
            ArrayList<String> funcSlotsNew = new ArrayList<String>();
            funcSlotsNew.add("$__uuid140");
            funcSlotsNew.add("$__uuid141");
            funcSlotsNew.add("$__uuid142");
            funcSlotsNew.add("$__uuid143");
            funcSlotsNew.add("$__uuid144");
            funcSlotsNew.add("$__uuid145");
            funcSlotsNew.add("$__uuid146");
            funcSlotsNew.add("$__uuid147");
            params.put("im_conversationSettingFunc_slot_new", funcSlotsNew);
            // Seven slots, __uuid148 to __uuid154. Only the first two are gated, both by
            // isGroupSettingNew; the remaining five are added unconditionally.
            ArrayList<Object> groupChatMenuSlots = new ArrayList<Object>();
            ConditionCode isGroupSettingNew = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("isGroupSettingNew", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            groupChatMenuSlots.add(new ConditionalValue("$__uuid148", isGroupSettingNew));
            // This predicate runs the same check as the one above but is a separate instance.
            // Changing the function for __uuid149 does not change the gating of __uuid148.
            ConditionCode isGroupSettingNewForApps = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("isGroupSettingNew", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            groupChatMenuSlots.add(new ConditionalValue("$__uuid149", isGroupSettingNewForApps));
            groupChatMenuSlots.add("$__uuid150");
            groupChatMenuSlots.add("$__uuid151");
            groupChatMenuSlots.add("$__uuid152");
            groupChatMenuSlots.add("$__uuid153");
            groupChatMenuSlots.add("$__uuid154");
            params.put("im_conversationSettingGroupChatMenu_slot", groupChatMenuSlots);
            // Twelve slots, __uuid117 to __uuid128, each a menu_list_plugin entry whose value
            // names one plugin or a list of plugins. Only __uuid125 is gated.
            ArrayList<Object> singleChatMenuSlots = new ArrayList<Object>();
            // This is a worked example of the indirection. "$__uuid117" names a menu_list_plugin
            // entry, whose value "$__uuid363" names the user_profile menu plugin entry. That is
            // two hops from this slot list to the plugin. Renaming any key in such a chain means
            // updating every "$" string that spells it, because nothing here checks the links.
            singleChatMenuSlots.add("$__uuid117");
            singleChatMenuSlots.add("$__uuid118");
            singleChatMenuSlots.add("$__uuid119");
            singleChatMenuSlots.add("$__uuid120");
            singleChatMenuSlots.add("$__uuid121");
            singleChatMenuSlots.add("$__uuid122");
            singleChatMenuSlots.add("$__uuid123");
            singleChatMenuSlots.add("$__uuid124");
            ConditionCode isSingleChatGroupSwitch = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("isSingleChatGroupSwitch", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            // __uuid125's value points to the single_chat_group_switch menu plugin, and the plugin
            // appears only when isSingleChatGroupSwitch returns true.
            singleChatMenuSlots.add(new ConditionalValue("$__uuid125", isSingleChatGroupSwitch));
            singleChatMenuSlots.add("$__uuid126");
            singleChatMenuSlots.add("$__uuid127");
            singleChatMenuSlots.add("$__uuid128");
            params.put("im_conversationSettingSingleChatMenu_slot", singleChatMenuSlots);
            // Eleven slots, __uuid129 to __uuid139, in the order the adds give them, since
            // ArrayList keeps insertion order.
            ArrayList<String> funcSlots = new ArrayList<String>();
            funcSlots.add("$__uuid129");
            funcSlots.add("$__uuid130");
            funcSlots.add("$__uuid131");
            funcSlots.add("$__uuid132");
            funcSlots.add("$__uuid133");
            funcSlots.add("$__uuid134");
            funcSlots.add("$__uuid135");
            funcSlots.add("$__uuid136");
            funcSlots.add("$__uuid137");
            funcSlots.add("$__uuid138");
            funcSlots.add("$__uuid139");
            params.put("im_conversationSettingFunc_slot", funcSlots);
            rawConfigMap.put("im_conversationSetting_container", new RawConfigItem("im_conversationSetting_container", "im_conversationSetting_container", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This names __uuid569, the conf home fragment entry.
            params.put("recordFragment", "$__uuid569");
            rawConfigMap.put("tele_impl_av_home_fragment", new RawConfigItem("tele_impl_av_home_fragment", "tele_impl_av_home_fragment", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("discovery_smartDevice", new RawConfigItem("discovery_smartDevice", "", params));
        }
        rawConfigMap.put("module_featureSwitch", new RawConfigItem("module_featureSwitch", "module_featureSwitch_impl", null));
        rawConfigMap.put("__uuid38", new RawConfigItem("__uuid38", "chat_sessionPushTaskList_header", null));
        rawConfigMap.put("__uuid39", new RawConfigItem("__uuid39", "chat_sessionPushTaskHeader_header", null));
        rawConfigMap.put("__uuid528", new RawConfigItem("__uuid528", "space_linkShareToApp_bottomMenu", null));
        rawConfigMap.put("__uuid529", new RawConfigItem("__uuid529", "space_onlineEditInvite_bottomMenu", null));
        rawConfigMap.put("__uuid41", new RawConfigItem("__uuid41", "chat_sessionDeviceStatus_header", null));
        rawConfigMap.put("__uuid533", new RawConfigItem("__uuid533", "space_print_bottomMenu", null));
        rawConfigMap.put("__uuid42", new RawConfigItem("__uuid42", "chat_sessionIPadStatus_header", null));
        rawConfigMap.put("__uuid534", new RawConfigItem("__uuid534", "space_publicAreaAcl_bottomMenu", null));
        rawConfigMap.put("__uuid43", new RawConfigItem("__uuid43", "chat_sessionCmail_header", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("mailInterface", "$module_mail");
            rawConfigMap.put("__uuid531", new RawConfigItem("__uuid531", "space_openWithThird_bottomMenu", params));
        }
        rawConfigMap.put("__uuid44", new RawConfigItem("__uuid44", "chat_sessionMicroApp_header", null));
        rawConfigMap.put("__uuid532", new RawConfigItem("__uuid532", "space_pictureSaveToPhone_bottomMenu", null));
        rawConfigMap.put("__uuid45", new RawConfigItem("__uuid45", "chat_sessionGuide_header", null));
        rawConfigMap.put("__uuid537", new RawConfigItem("__uuid537", "space_repath_bottomMenu", null));
        rawConfigMap.put("__uuid46", new RawConfigItem("__uuid46", "chat_sessionDocSticker_header", null));
        rawConfigMap.put("__uuid538", new RawConfigItem("__uuid538", "space_saveSpace_bottomMenu", null));
        rawConfigMap.put("__uuid47", new RawConfigItem("__uuid47", "chat_sessionTeleConf_header", null));
        rawConfigMap.put("__uuid535", new RawConfigItem("__uuid535", "space_releaseEditLock_bottomMenu", null));
        rawConfigMap.put("__uuid48", new RawConfigItem("__uuid48", "chat_sessionEfficientGuide_header", null));
        rawConfigMap.put("__uuid536", new RawConfigItem("__uuid536", "space_rename_bottomMenu", null));
        rawConfigMap.put("__uuid530", new RawConfigItem("__uuid530", "space_onlineEditStatistic_bottomMenu", null));
        rawConfigMap.put("__uuid40", new RawConfigItem("__uuid40", "chat_sessionImBanner_header", null));
        rawConfigMap.put("account_service", new RawConfigItem("account_service", "account_service_impl", null));
        rawConfigMap.put("__uuid49", new RawConfigItem("__uuid49", "chat_sessionDisableEfficientGuide_header", null));
        rawConfigMap.put("__uuid539", new RawConfigItem("__uuid539", "space_saveToPhone_bottomMenu", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_share");
            rawConfigMap.put("conf_video_addMem", new RawConfigItem("conf_video_addMem", "dependentView", params));
        }
        rawConfigMap.put("__uuid52", new RawConfigItem("__uuid52", "chat_sessionLiveNew_header", null));
        rawConfigMap.put("__uuid302", new RawConfigItem("__uuid302", "im_chat_add_app_space", null));
        rawConfigMap.put("__uuid544", new RawConfigItem("__uuid544", "space_webSend_bottomMenu", null));
        rawConfigMap.put("__uuid53", new RawConfigItem("__uuid53", "chat_sessionTeleControl_header", null));
        rawConfigMap.put("__uuid303", new RawConfigItem("__uuid303", "im_chat_add_app_calendar", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> menus = new ArrayList<String>();
            menus.add("$__uuid455");
            menus.add("$__uuid456");
            menus.add("$__uuid457");
            menus.add("$__uuid458");
            menus.add("$__uuid459");
            menus.add("$__uuid460");
            menus.add("$__uuid461");
            menus.add("$__uuid462");
            menus.add("$__uuid463");
            menus.add("$__uuid464");
            menus.add("$__uuid465");
            menus.add("$__uuid466");
            menus.add("$__uuid467");
            menus.add("$__uuid468");
            params.put("menus", menus);
            rawConfigMap.put("im_chat_photo_browser_low_frequency", new RawConfigItem("im_chat_photo_browser_low_frequency", "im_chat_photo_browser_low_frequency", params));
        }
        rawConfigMap.put("__uuid545", new RawConfigItem("__uuid545", "space_onlineEdit_bottomMenu", null));
        rawConfigMap.put("__uuid54", new RawConfigItem("__uuid54", "chat_sessionBackgroundAudio_header", null));
        rawConfigMap.put("__uuid300", new RawConfigItem("__uuid300", "im_chat_add_app_check_in", null));
        rawConfigMap.put("__uuid542", new RawConfigItem("__uuid542", "space_upload_bottomMenu", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(3);
            // Six page-event references, __uuid68 to __uuid73. The other two params name keys that
            // match the param names.
            ArrayList<String> pageEvents = new ArrayList<String>();
            pageEvents.add("$__uuid68");
            pageEvents.add("$__uuid69");
            pageEvents.add("$__uuid70");
            pageEvents.add("$__uuid71");
            pageEvents.add("$__uuid72");
            pageEvents.add("$__uuid73");
            params.put("chat_page_event", pageEvents);
            params.put("chat_collectPayment", "$chat_collectPayment");
            params.put("chat_redPacket", "$chat_redPacket");
            rawConfigMap.put("im_chat_container", new RawConfigItem("im_chat_container", "im_chat_container", params));
        }
        rawConfigMap.put("__uuid55", new RawConfigItem("__uuid55", "chat_sessionExclusiveTrail_header", null));
        rawConfigMap.put("__uuid301", new RawConfigItem("__uuid301", "im_chat_add_app_file", null));
        rawConfigMap.put("__uuid543", new RawConfigItem("__uuid543", "space_webSave_bottomMenu", null));
        rawConfigMap.put("__uuid56", new RawConfigItem("__uuid56", "chat_sessionDeploymentRecord_header", null));
        rawConfigMap.put("__uuid306", new RawConfigItem("__uuid306", "im_chat_add_app_email", null));
        rawConfigMap.put("__uuid548", new RawConfigItem("__uuid548", "dt_shortcut_calendar", null));
        rawConfigMap.put("__uuid57", new RawConfigItem("__uuid57", "chat_sessionNotificationSetting_header", null));
        rawConfigMap.put("__uuid307", new RawConfigItem("__uuid307", "im_chat_add_app_name_card", null));
        rawConfigMap.put("__uuid549", new RawConfigItem("__uuid549", "dt_shortcut_mail", null));
        rawConfigMap.put("__uuid58", new RawConfigItem("__uuid58", "chat_sessionContactMatchGuide_header", null));
        rawConfigMap.put("__uuid304", new RawConfigItem("__uuid304", "im_chat_add_app_group_note", null));
        rawConfigMap.put("__uuid546", new RawConfigItem("__uuid546", "space_fileCreateWuYing_bottomMenu", null));
        rawConfigMap.put("__uuid59", new RawConfigItem("__uuid59", "chat_sessionRecruitmentHr_header", null));
        rawConfigMap.put("__uuid305", new RawConfigItem("__uuid305", "im_chat_add_app_journal", null));
        rawConfigMap.put("__uuid547", new RawConfigItem("__uuid547", "dt_shortcut_scan", null));
        rawConfigMap.put("__uuid540", new RawConfigItem("__uuid540", "space_sendFileLink_bottomMenu", null));
        rawConfigMap.put("__uuid541", new RawConfigItem("__uuid541", "space_send_bottomMenu", null));
        rawConfigMap.put("__uuid50", new RawConfigItem("__uuid50", "chat_sessionTopClear_header", null));
        rawConfigMap.put("__uuid51", new RawConfigItem("__uuid51", "chat_sessionLive_header", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> uploadMenus = new ArrayList<String>();
            // Two upload menu references that share the same module_main param.
            uploadMenus.add("$__uuid490");
            uploadMenus.add("$__uuid491");
            params.put("uploadMenus", uploadMenus);
            rawConfigMap.put("space_linkShareList_page", new RawConfigItem("space_linkShareList_page", "space_linkShareList_page", params));
        }
        rawConfigMap.put("home_more_projection", new RawConfigItem("home_more_projection", "home_more_focus", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("get_mainModuleInterface_slot", "$module_main");
            rawConfigMap.put("tele_conf_record_detail_plugin", new RawConfigItem("tele_conf_record_detail_plugin", "tele_conf_record_detail_plugin", params));
        }
        rawConfigMap.put("__uuid16", new RawConfigItem("__uuid16", "live_anchor_plugin_clarity", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This proxy names its target under a different param from the getProxy used by the
            // other proxy entries.
            params.put("getTeleConfMoziHelper", "$dt_tele_conf_mozi_helper");
            rawConfigMap.put("and_tele_mozi_helper_proxy", new RawConfigItem("and_tele_mozi_helper_proxy", "and_tele_mozi_helper_proxy", params));
        }
        rawConfigMap.put("__uuid508", new RawConfigItem("__uuid508", "space_coFolderQuit_bottomMenu", null));
        rawConfigMap.put("__uuid17", new RawConfigItem("__uuid17", "live_anchor_plugin_setting", null));
        rawConfigMap.put("__uuid509", new RawConfigItem("__uuid509", "space_coFolderRename_bottomMenu", null));
        rawConfigMap.put("__uuid18", new RawConfigItem("__uuid18", "live_anchor_plugin_question", null));
        rawConfigMap.put("__uuid506", new RawConfigItem("__uuid506", "space_coFolderDelete_bottomMenu", null));
        rawConfigMap.put("__uuid19", new RawConfigItem("__uuid19", "live_anchor_plugin_switch_barrage", null));
        rawConfigMap.put("__uuid507", new RawConfigItem("__uuid507", "space_coFolderPermissionModify_bottomMenu", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This names the retry tips dependentView entry.
            params.put("retryTips", "$teleConfRetry_retryTips");
            rawConfigMap.put("tele_conf_retry_page", new RawConfigItem("tele_conf_retry_page", "tele_conf_retry_page", params));
        }
        rawConfigMap.put("__uuid511", new RawConfigItem("__uuid511", "space_delete_bottomMenu", null));
        rawConfigMap.put("__uuid20", new RawConfigItem("__uuid20", "live_anchor_plugin_switch_camera", null));
        rawConfigMap.put("__uuid512", new RawConfigItem("__uuid512", "space_deleteToRecycle_bottomMenu", null));
        rawConfigMap.put("__uuid21", new RawConfigItem("__uuid21", "live_anchor_plugin_switch_beauty", null));
        rawConfigMap.put("__uuid22", new RawConfigItem("__uuid22", "live_anchor_plugin_link", null));
        rawConfigMap.put("__uuid510", new RawConfigItem("__uuid510", "space_comment_bottomMenu", null));
        rawConfigMap.put("__uuid23", new RawConfigItem("__uuid23", "live_player_plugin_share", null));
        rawConfigMap.put("__uuid515", new RawConfigItem("__uuid515", "space_mail_bottomMenu", null));
        rawConfigMap.put("__uuid24", new RawConfigItem("__uuid24", "live_anchor_plugin_more", null));
        rawConfigMap.put("__uuid516", new RawConfigItem("__uuid516", "space_favorite_bottomMenu", null));
        {
            // Two named references to visible-only entries.
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("emotionLike", "$im_chat_photo_like");
            params.put("pictureSave", "$im_chat_photo_save");
            rawConfigMap.put("im_chat_photo_page", new RawConfigItem("im_chat_photo_page", "im_chat_photo_page", params));
        }
        rawConfigMap.put("__uuid25", new RawConfigItem("__uuid25", "chat_sessionSearch_stickHeader", null));
        rawConfigMap.put("__uuid513", new RawConfigItem("__uuid513", "space_download_bottomMenu", null));
        rawConfigMap.put("__uuid26", new RawConfigItem("__uuid26", "chat_sessionDingKitEntrance_stickHeader", null));
        rawConfigMap.put("__uuid514", new RawConfigItem("__uuid514", "space_downloadPause_bottomMenu", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_ding");
            rawConfigMap.put("conf_voipWaiting_showDingDetail", new RawConfigItem("conf_voipWaiting_showDingDetail", "dependentView", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("visible", trueValue);
            rawConfigMap.put("addContact_scanAdd", new RawConfigItem("addContact_scanAdd", "", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            // Five references, __uuid167 to __uuid171. They form the list that __uuid27 offers
            // when isFuncAccountConv holds.
            values.add("$__uuid167");
            values.add("$__uuid168");
            values.add("$__uuid169");
            values.add("$__uuid170");
            values.add("$__uuid171");
            params.put("value", values);
            rawConfigMap.put("__uuid27", new RawConfigItem("__uuid27", "im_session_long_click_menu_list", params));
        }
        rawConfigMap.put("__uuid519", new RawConfigItem("__uuid519", "space_fileInfo_bottomMenu", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            // Three references, __uuid172 to __uuid174, for isFuncAccountSubConv.
            values.add("$__uuid172");
            values.add("$__uuid173");
            values.add("$__uuid174");
            params.put("value", values);
            rawConfigMap.put("__uuid28", new RawConfigItem("__uuid28", "im_session_long_click_menu_list", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            // Three references, __uuid175 to __uuid177, for isBurnChat.
            values.add("$__uuid175");
            values.add("$__uuid176");
            values.add("$__uuid177");
            params.put("value", values);
            rawConfigMap.put("__uuid29", new RawConfigItem("__uuid29", "im_session_long_click_menu_list", params));
        }
        rawConfigMap.put("__uuid517", new RawConfigItem("__uuid517", "space_fileHelp_bottomMenu", null));
        rawConfigMap.put("__uuid518", new RawConfigItem("__uuid518", "space_fileHistory_bottomMenu", null));
        rawConfigMap.put("dt_tele_conf_mozi_helper", new RawConfigItem("dt_tele_conf_mozi_helper", "dt_tele_conf_mozi_helper", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            // Four references, __uuid178 to __uuid181, for isAggregationChat.
            values.add("$__uuid178");
            values.add("$__uuid179");
            values.add("$__uuid180");
            values.add("$__uuid181");
            params.put("value", values);
            rawConfigMap.put("__uuid30", new RawConfigItem("__uuid30", "im_session_long_click_menu_list", params));
        }
        rawConfigMap.put("__uuid522", new RawConfigItem("__uuid522", "space_fileCreateYiDa_bottomMenu", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            // Two references, __uuid182 and __uuid183, for isSubConversation.
            values.add("$__uuid182");
            values.add("$__uuid183");
            params.put("value", values);
            rawConfigMap.put("__uuid31", new RawConfigItem("__uuid31", "im_session_long_click_menu_list", params));
        }
        rawConfigMap.put("__uuid523", new RawConfigItem("__uuid523", "space_groupPermissionModify_bottomMenu", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            // Five references, __uuid184 to __uuid188, for isSingleChat.
            values.add("$__uuid184");
            values.add("$__uuid185");
            values.add("$__uuid186");
            values.add("$__uuid187");
            values.add("$__uuid188");
            params.put("value", values);
            rawConfigMap.put("__uuid32", new RawConfigItem("__uuid32", "im_session_long_click_menu_list", params));
        }
        rawConfigMap.put("__uuid520", new RawConfigItem("__uuid520", "space_FileShare_bottomMenu", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            // Six references, __uuid189 to __uuid194, for isGroupChat.
            values.add("$__uuid189");
            values.add("$__uuid190");
            values.add("$__uuid191");
            values.add("$__uuid192");
            values.add("$__uuid193");
            values.add("$__uuid194");
            params.put("value", values);
            rawConfigMap.put("__uuid33", new RawConfigItem("__uuid33", "im_session_long_click_menu_list", params));
        }
        rawConfigMap.put("__uuid521", new RawConfigItem("__uuid521", "space_fileTranslate_bottomMenu", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_search");
            rawConfigMap.put("conf_home_search", new RawConfigItem("conf_home_search", "dependentView", params));
        }
        rawConfigMap.put("__uuid34", new RawConfigItem("__uuid34", "chat_sessionSearch_header", null));
        rawConfigMap.put("__uuid526", new RawConfigItem("__uuid526", "space_linkShareDelete_bottomMenu", null));
        rawConfigMap.put("__uuid35", new RawConfigItem("__uuid35", "chat_sessionDingKitEntrance_header", null));
        rawConfigMap.put("__uuid527", new RawConfigItem("__uuid527", "space_linkShare_bottomMenu", null));
        rawConfigMap.put("__uuid36", new RawConfigItem("__uuid36", "chat_sessionNetworkError_header", null));
        rawConfigMap.put("__uuid524", new RawConfigItem("__uuid524", "space_like_bottomMenu", null));
        rawConfigMap.put("__uuid37", new RawConfigItem("__uuid37", "chat_sessionRetry_header", null));
        rawConfigMap.put("__uuid525", new RawConfigItem("__uuid525", "space_linkShareCopy_bottomMenu", null));
        rawConfigMap.put("open_threadService", new RawConfigItem("open_threadService", "dtThreadServiceImpl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This slot names the room remind plugin, which itself names module_main.
            params.put("slot_tele_conf_room_remind", "$tele_conf_room_remind_plugin");
            rawConfigMap.put("container_conf_room", new RawConfigItem("container_conf_room", "container_conf_room", params));
        }
        rawConfigMap.put("__uuid85", new RawConfigItem("__uuid85", "im_chat_subtitle_edu", null));
        rawConfigMap.put("__uuid86", new RawConfigItem("__uuid86", "im_chat_subtitle_meeting", null));
        rawConfigMap.put("__uuid87", new RawConfigItem("__uuid87", "im_chat_subtitle_def", null));
        rawConfigMap.put("__uuid88", new RawConfigItem("__uuid88", "im_chat_title_menu_url", null));
        rawConfigMap.put("__uuid89", new RawConfigItem("__uuid89", "im_chat_title_menu_tele", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            // This is the gated group list: 28 references made of __uuid241 to __uuid267 plus the
            // shared im_chat_add_app_red_packet_group. That key is a named entry used by three
            // add-app lists, so changing it affects all of them.
            values.add("$__uuid241");
            values.add("$__uuid242");
            values.add("$__uuid243");
            values.add("$__uuid244");
            values.add("$__uuid245");
            values.add("$im_chat_add_app_red_packet_group");
            values.add("$__uuid246");
            values.add("$__uuid247");
            values.add("$__uuid248");
            values.add("$__uuid249");
            values.add("$__uuid250");
            values.add("$__uuid251");
            values.add("$__uuid252");
            values.add("$__uuid253");
            values.add("$__uuid254");
            values.add("$__uuid255");
            values.add("$__uuid256");
            values.add("$__uuid257");
            values.add("$__uuid258");
            values.add("$__uuid259");
            values.add("$__uuid260");
            values.add("$__uuid261");
            values.add("$__uuid262");
            values.add("$__uuid263");
            values.add("$__uuid264");
            values.add("$__uuid265");
            values.add("$__uuid266");
            values.add("$__uuid267");
            params.put("value", values);
            rawConfigMap.put("__uuid80", new RawConfigItem("__uuid80", "im_chat_default_chat_add_app_list", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            // 27 references: __uuid268 to __uuid292 plus two named entries that are shared with
            // __uuid79's list.
            values.add("$__uuid268");
            values.add("$__uuid269");
            values.add("$__uuid270");
            values.add("$__uuid271");
            values.add("$im_chat_add_app_red_packet_single");
            values.add("$im_chat_add_app_alipay_transfer_single");
            values.add("$__uuid272");
            values.add("$__uuid273");
            values.add("$__uuid274");
            values.add("$__uuid275");
            values.add("$__uuid276");
            values.add("$__uuid277");
            values.add("$__uuid278");
            values.add("$__uuid279");
            values.add("$__uuid280");
            values.add("$__uuid281");
            values.add("$__uuid282");
            values.add("$__uuid283");
            values.add("$__uuid284");
            values.add("$__uuid285");
            values.add("$__uuid286");
            values.add("$__uuid287");
            values.add("$__uuid288");
            values.add("$__uuid289");
            values.add("$__uuid290");
            values.add("$__uuid291");
            values.add("$__uuid292");
            params.put("value", values);
            rawConfigMap.put("__uuid81", new RawConfigItem("__uuid81", "im_chat_default_chat_add_app_list", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            // 28 references: __uuid293 to __uuid319 plus the shared red_packet_group key.
            values.add("$__uuid293");
            values.add("$__uuid294");
            values.add("$__uuid295");
            values.add("$__uuid296");
            values.add("$im_chat_add_app_red_packet_group");
            values.add("$__uuid297");
            values.add("$__uuid298");
            values.add("$__uuid299");
            values.add("$__uuid300");
            values.add("$__uuid301");
            values.add("$__uuid302");
            values.add("$__uuid303");
            values.add("$__uuid304");
            values.add("$__uuid305");
            values.add("$__uuid306");
            values.add("$__uuid307");
            values.add("$__uuid308");
            values.add("$__uuid309");
            values.add("$__uuid310");
            values.add("$__uuid311");
            values.add("$__uuid312");
            values.add("$__uuid313");
            values.add("$__uuid314");
            values.add("$__uuid315");
            values.add("$__uuid316");
            values.add("$__uuid317");
            values.add("$__uuid318");
            values.add("$__uuid319");
            params.put("value", values);
            rawConfigMap.put("__uuid82", new RawConfigItem("__uuid82", "im_chat_default_chat_add_app_list", params));
        }
        rawConfigMap.put("__uuid83", new RawConfigItem("__uuid83", "im_chat_subtitle_client", null));
        rawConfigMap.put("__uuid84", new RawConfigItem("__uuid84", "im_chat_subtitle_cooperative", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> moreSlots = new ArrayList<String>();
            moreSlots.add("$__uuid16");
            moreSlots.add("$__uuid17");
            moreSlots.add("$__uuid18");
            // Three slot references, __uuid16 to __uuid18.
            params.put("live_anchor_more_slot", moreSlots);
            rawConfigMap.put("live_anchor_more_container", new RawConfigItem("live_anchor_more_container", "live_anchor_more_container", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_webview");
            rawConfigMap.put("teleConfSetting_feedback", new RawConfigItem("teleConfSetting_feedback", "dependentView", params));
        }
        {
            // Twelve params at capacity 12 fit a table of 16 with threshold 12 without resizing.
            // Two params hold lists, confMode and confPreset, and one, topLeftIcon, holds a single
            // conditional value.
            HashMap<String, Object> params = new HashMap<String, Object>(12);
            params.put("topRightIcon", "$__uuid552");
            params.put("confEdit", "$__uuid555");
            params.put("switchCameraIcon", "$__uuid553");
            ArrayList<String> confModes = new ArrayList<String>();
            confModes.add("$__uuid556");
            confModes.add("$__uuid557");
            params.put("confMode", confModes);
            params.put("roomInfoConfig", "$__uuid563");
            params.put("confCollaborative", "$__uuid564");
            params.put("virtualBackgroundIcon", "$__uuid554");
            // Three preset slots. The middle one, __uuid560, is gated by useSpeakerLargeControl,
            // and the other two are plain.
            ArrayList<Object> confPresets = new ArrayList<Object>();
            confPresets.add("$__uuid559");
            ConditionCode useSpeakerLargeControl = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("useSpeakerLargeControl", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            confPresets.add(new ConditionalValue("$__uuid560", useSpeakerLargeControl));
            confPresets.add("$__uuid561");
            params.put("confPreset", confPresets);
            params.put("confCreate", "$__uuid562");
            params.put("faceBeautyIcon", "$__uuid565");
            ConditionCode useSpeakerSmallControl = new ConditionCode() {
                @Override
                public final boolean execute(ConditionFunctionCommander commander) {
                    try {
                        return commander.execute("useSpeakerSmallControl", new String[]{});
                    } catch (Throwable throwable) {
                        return false;
                    }
                }
            };
            // topLeftIcon names __uuid551 only when useSpeakerSmallControl returns true. This
            // pairs with the large-control condition on __uuid560 in confPreset.
            params.put("topLeftIcon", new ConditionalValue("$__uuid551", useSpeakerSmallControl));
            params.put("roomInfo", "$__uuid558");
            rawConfigMap.put("tele_conf_video_conf_create_page", new RawConfigItem("tele_conf_video_conf_create_page", "tele_conf_video_conf_create_page", params));
        }
        rawConfigMap.put("open_nativeApiService", new RawConfigItem("open_nativeApiService", "native_api_service_impl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This names __uuid1, the native API register entry.
            params.put("apiRegister", "$__uuid1");
            rawConfigMap.put("exclusive_openApi_factory", new RawConfigItem("exclusive_openApi_factory", "exclusive_openApi_factory", params));
        }
        rawConfigMap.put("__uuid96", new RawConfigItem("__uuid96", "im_chat_botom_menu_forward", null));
        rawConfigMap.put("__uuid500", new RawConfigItem("__uuid500", "space_oa_favoriteType", null));
        rawConfigMap.put("__uuid97", new RawConfigItem("__uuid97", "im_chat_botom_menu_save", null));
        rawConfigMap.put("__uuid501", new RawConfigItem("__uuid501", "space_picture_favoriteType", null));
        rawConfigMap.put("__uuid98", new RawConfigItem("__uuid98", "im_chat_botom_menu_send_mail", null));
        rawConfigMap.put("__uuid99", new RawConfigItem("__uuid99", "im_chat_botom_menu_ding_drive", null));
        rawConfigMap.put("__uuid504", new RawConfigItem("__uuid504", "space_video_favoriteType", null));
        rawConfigMap.put("__uuid505", new RawConfigItem("__uuid505", "space_acl_bottomMenu", null));
        rawConfigMap.put("__uuid502", new RawConfigItem("__uuid502", "space_space_favoriteType", null));
        rawConfigMap.put("__uuid503", new RawConfigItem("__uuid503", "space_text_favoriteType", null));
        rawConfigMap.put("__uuid90", new RawConfigItem("__uuid90", "im_chat_title_menu_setting", null));
        rawConfigMap.put("__uuid91", new RawConfigItem("__uuid91", "im_chat_water_mark_parent_group", null));
        rawConfigMap.put("__uuid92", new RawConfigItem("__uuid92", "im_chat_water_mark_safe_group", null));
        rawConfigMap.put("exclusiveSdk_openJsService", new RawConfigItem("exclusiveSdk_openJsService", "exclusive_jsBridgeService_impl", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            // Two references, __uuid320 and __uuid321, used only when the chat type is videoConf.
            values.add("$__uuid320");
            values.add("$__uuid321");
            params.put("value", values);
            rawConfigMap.put("__uuid93", new RawConfigItem("__uuid93", "im_chat_menu_list", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            // Three references, __uuid322 to __uuid324, used when isBurnChat holds.
            values.add("$__uuid322");
            values.add("$__uuid323");
            values.add("$__uuid324");
            params.put("value", values);
            rawConfigMap.put("__uuid94", new RawConfigItem("__uuid94", "im_chat_menu_list", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            // 38 references, __uuid325 through __uuid362. These belong to the unconditional slot
            // of im_chat_menu_container.
            values.add("$__uuid325");
            values.add("$__uuid326");
            values.add("$__uuid327");
            values.add("$__uuid328");
            values.add("$__uuid329");
            values.add("$__uuid330");
            values.add("$__uuid331");
            values.add("$__uuid332");
            values.add("$__uuid333");
            values.add("$__uuid334");
            values.add("$__uuid335");
            values.add("$__uuid336");
            values.add("$__uuid337");
            values.add("$__uuid338");
            values.add("$__uuid339");
            values.add("$__uuid340");
            values.add("$__uuid341");
            values.add("$__uuid342");
            values.add("$__uuid343");
            values.add("$__uuid344");
            values.add("$__uuid345");
            values.add("$__uuid346");
            values.add("$__uuid347");
            values.add("$__uuid348");
            values.add("$__uuid349");
            values.add("$__uuid350");
            values.add("$__uuid351");
            values.add("$__uuid352");
            values.add("$__uuid353");
            values.add("$__uuid354");
            values.add("$__uuid355");
            values.add("$__uuid356");
            values.add("$__uuid357");
            values.add("$__uuid358");
            values.add("$__uuid359");
            values.add("$__uuid360");
            values.add("$__uuid361");
            values.add("$__uuid362");
            params.put("value", values);
            rawConfigMap.put("__uuid95", new RawConfigItem("__uuid95", "im_chat_menu_list", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This names __uuid2, the bundle monitor entry.
            params.put("monitor", "$__uuid2");
            rawConfigMap.put("monitor_manager", new RawConfigItem("monitor_manager", "monitor_manager", params));
        }
        {
            // Project tab, order 10. It shares its type with the eapp_doc tab and carries its own
            // openUrl and icon params.
            HashMap<String, Object> params = new HashMap<String, Object>(9);
            params.put("openUrl", "dingtalk://dingtalkclient/action/open_mini_app?miniAppId=PROJECT_MINI_APP_ID&ddMode=push&page=pages%2Fproject-application-home%2Fproject-application-home");
            params.put("seatType", "more");
            params.put("iconText", "$dt_home_app_project");
            params.put("iconFont", "icon_XDS_NewProject");
            params.put("editable", trueValue);
            params.put("appId", "project_project");
            params.put("activeIconFont", "icon_XDS_NewProject");
            params.put("order", 10);
            params.put("openType", "outer");
            rawConfigMap.put("home_tabApp_project_project", new RawConfigItem("home_tabApp_project_project", "home_eapp_tabApp", params));
        }
        rawConfigMap.put("__uuid63", new RawConfigItem("__uuid63", "chat_sessionImageBanner_header", null));
        rawConfigMap.put("__uuid64", new RawConfigItem("__uuid64", "chat_sessionExclusivePackageUpgrade_header", null));
        rawConfigMap.put("__uuid65", new RawConfigItem("__uuid65", "chat_sessionLowPowerModeGuide_header", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // This is the only entry in the method that carries a "sort" param.
            params.put("sort", 999);
            rawConfigMap.put("__uuid66", new RawConfigItem("__uuid66", "chat_sessionShortcutEntryList_header", params));
        }
        rawConfigMap.put("__uuid67", new RawConfigItem("__uuid67", "im_chat_edu_floating_button", null));
        rawConfigMap.put("__uuid68", new RawConfigItem("__uuid68", "im_chat_concern_guider_plugin", null));
        rawConfigMap.put("__uuid69", new RawConfigItem("__uuid69", "im_chat_working_status_plugin", null));
        rawConfigMap.put("__uuid60", new RawConfigItem("__uuid60", "chat_sessionRecruitmentStudent_header", null));
        rawConfigMap.put("__uuid61", new RawConfigItem("__uuid61", "chat_sessionSyncDriveGuide_header", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(2);
            params.put("visible", trueValue);
            params.put("depend", "$module_webview");
            rawConfigMap.put("tekePstnConf_purchase", new RawConfigItem("tekePstnConf_purchase", "dependentView", params));
        }
        rawConfigMap.put("__uuid62", new RawConfigItem("__uuid62", "chat_sessionAutoLaunchGuide_header", null));
        rawConfigMap.put("emas_crash_reporter", new RawConfigItem("emas_crash_reporter", "health_crash_emasReporter", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("getProxy", "$and_tele_notification_plugin");
            rawConfigMap.put("and_tele_notification_listener_proxy", new RawConfigItem("and_tele_notification_listener_proxy", "and_tele_notification_listener_proxy", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // Five entry references, __uuid479 to __uuid483. The next two keys in that number
            // range serve profile_biz_name_card and about instead.
            ArrayList<String> entries = new ArrayList<String>();
            entries.add("$__uuid479");
            entries.add("$__uuid480");
            entries.add("$__uuid481");
            entries.add("$__uuid482");
            entries.add("$__uuid483");
            params.put("customMiniProfileEntryList", entries);
            rawConfigMap.put("mini_profile", new RawConfigItem("mini_profile", "mini_profile", params));
        }
        rawConfigMap.put("__uuid74", new RawConfigItem("__uuid74", "edu_msg_user_tag_plugin", null));
        rawConfigMap.put("__uuid75", new RawConfigItem("__uuid75", "edu_chat_msg_unread_plugin", null));
        rawConfigMap.put("__uuid76", new RawConfigItem("__uuid76", "hidden_chat_msg_unread_plugin", null));
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("value", "$__uuid195");
            // The "value" of this add-app list is one reference rather than a list.
            rawConfigMap.put("__uuid77", new RawConfigItem("__uuid77", "im_chat_add_app_list", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            // 21 references for the education list: __uuid196 to __uuid215 plus the shared
            // red_packet_group key.
            ArrayList<String> values = new ArrayList<String>();
            values.add("$__uuid196");
            values.add("$__uuid197");
            values.add("$__uuid198");
            values.add("$__uuid199");
            values.add("$__uuid200");
            values.add("$__uuid201");
            values.add("$__uuid202");
            values.add("$__uuid203");
            values.add("$__uuid204");
            values.add("$__uuid205");
            values.add("$__uuid206");
            values.add("$__uuid207");
            values.add("$__uuid208");
            values.add("$__uuid209");
            values.add("$__uuid210");
            values.add("$__uuid211");
            values.add("$__uuid212");
            values.add("$__uuid213");
            values.add("$__uuid214");
            values.add("$im_chat_add_app_red_packet_group");
            values.add("$__uuid215");
            params.put("value", values);
            rawConfigMap.put("__uuid78", new RawConfigItem("__uuid78", "im_chat_edu_chat_add_app_list", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            ArrayList<String> values = new ArrayList<String>();
            // 27 references: __uuid216 to __uuid240 plus the two named entries also used by
            // __uuid81's list.
            values.add("$__uuid216");
            values.add("$__uuid217");
            values.add("$__uuid218");
            values.add("$__uuid219");
            values.add("$__uuid220");
            values.add("$im_chat_add_app_red_packet_single");
            values.add("$im_chat_add_app_alipay_transfer_single");
            values.add("$__uuid221");
            values.add("$__uuid222");
            values.add("$__uuid223");
            values.add("$__uuid224");
            values.add("$__uuid225");
            values.add("$__uuid226");
            values.add("$__uuid227");
            values.add("$__uuid228");
            values.add("$__uuid229");
            values.add("$__uuid230");
            values.add("$__uuid231");
            values.add("$__uuid232");
            values.add("$__uuid233");
            values.add("$__uuid234");
            values.add("$__uuid235");
            values.add("$__uuid236");
            values.add("$__uuid237");
            values.add("$__uuid238");
            values.add("$__uuid239");
            values.add("$__uuid240");
            params.put("value", values);
            rawConfigMap.put("__uuid79", new RawConfigItem("__uuid79", "im_chat_default_chat_add_app_list", params));
        }
        {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("get_liveInterface_slot", "$module_live");
            rawConfigMap.put("tele_liveEntrance_plugin", new RawConfigItem("tele_liveEntrance_plugin", "tele_liveEntrance_plugin", params));
        }
        rawConfigMap.put("module_oa", new RawConfigItem("module_oa", "module_oa_impl", null));
        rawConfigMap.put("__uuid70", new RawConfigItem("__uuid70", "im_chat_kankan_plugin", null));
        rawConfigMap.put("__uuid71", new RawConfigItem("__uuid71", "im_chat_voice_translate_guide_plugin", null));
        rawConfigMap.put("__uuid72", new RawConfigItem("__uuid72", "im_chat_send_msg_weak_network_tip_plugin", null));
        rawConfigMap.put("__uuid73", new RawConfigItem("__uuid73", "im_single_chat_group_switch_plugin", null));
    }
}
