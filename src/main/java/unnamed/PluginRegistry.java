package unnamed;

import com.aliaba.android.dingtalk.redpackets.base.RedPacketInterface;
import com.alibaba.alimei.CCBaseInterfaceImpl;
import com.alibaba.alimei.calendar.MailCalendarInterfaceImpl;
import com.alibaba.alimei.cmail.impl.MailInterfaceImpl;
import com.alibaba.android.calendar.impl.CalendarInterfaceImpl;
import com.alibaba.android.ding.base.interfaces.DingInterface;
import com.alibaba.android.ding.impl.DingInterfaceImpl;
import com.alibaba.android.dingtalk.alipay.inside.account.AlipayAccountImpl;
import com.alibaba.android.dingtalk.alipayinterface.AlipayAccountInterface;
import com.alibaba.android.dingtalk.circle.impl.CircleInterfaceImpl;
import com.alibaba.android.dingtalk.circle.impl.LinkVersionInterfaceImpl;
import com.alibaba.android.dingtalk.doc.WEDocInterface;
import com.alibaba.android.dingtalk.extension.plugin.RealmPluginManager;
import com.alibaba.android.dingtalk.extension.service.DialogService;
import com.alibaba.android.dingtalk.extension.service.ImageService;
import com.alibaba.android.dingtalk.extension.service.LogService;
import com.alibaba.android.dingtalk.extension.service.NativeApiService;
import com.alibaba.android.dingtalk.extension.service.PermissionService;
import com.alibaba.android.dingtalk.extension.service.ThreadService;
import com.alibaba.android.dingtalk.extension.service.ToastService;
import com.alibaba.android.dingtalk.extension.slot.ExtensionHomeLifecycleContainer;
import com.alibaba.android.dingtalk.extension.slot.ExtensionJSBridgeContainer;
import com.alibaba.android.dingtalk.extension.slot.ExtensionLifecycleContainer;
import com.alibaba.android.dingtalk.live.LiveInterfaceImpl;
import com.alibaba.android.dingtalk.live.player.live.more.MoreViewController;
import com.alibaba.android.dingtalk.live.ui.anchor.AnchorActivity;
import com.alibaba.android.dingtalk.live.ui.anchor.plugins.MoreBtnPlugin;
import com.alibaba.android.dingtalk.openapi.config.ConfigService;
import com.alibaba.android.dingtalk.openapi.lightapp.extensionpoint.EpDomainStorage;
import com.alibaba.android.dingtalk.openapi.share.service.ShareService;
import com.alibaba.android.dingtalk.openapi.user.service.AccountService;
import com.alibaba.android.dingtalk.openapi.user.service.OrgService;
import com.alibaba.android.dingtalk.openapi.user.service.RelationService;
import com.alibaba.android.dingtalk.openapi.user.service.UserNavService;
import com.alibaba.android.dingtalk.openapi.web.service.WebService;
import com.alibaba.android.dingtalk.photoui.moban.plugin.QrCodeIdentityMenuPlugin;
import com.alibaba.android.dingtalk.redpackets.RedPacketsInterfaceImpl;
import com.alibaba.android.dingtalk.search.base.SearchInterface;
import com.alibaba.android.dingtalk.userbase.AccountInterface;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.FeatureSwitchInterface;
import com.alibaba.android.dingtalk.userbase.NameInterface;
import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.config.ContactExtensionConfig;
import com.alibaba.android.dingtalk.wallet.WalletInterfaceImpl;
import com.alibaba.android.dingtalk.wallet.base.WalletInterface;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.chat.appmodel.IChatAddAppList;
import com.alibaba.android.dingtalkim.impls.IMInterfaceImpl;
import com.alibaba.android.dingtalkim.menu.IMChatMenuListPlugin;
import com.alibaba.android.dingtalkim.session.longclickmenu.mobanplugin.LongClickMenuList;
import com.alibaba.android.oa.impl.OAInterfaceImpl;
import com.alibaba.android.rimet.bundle.BundleExtensions;
import com.alibaba.android.rimet.exclusive.ExclusiveImpl;
import com.alibaba.android.rimet.extension.api.NativeApiServiceImpl;
import com.alibaba.android.rimet.extension.service.DtConfigServiceImpl;
import com.alibaba.android.rimet.extension.service.DtDialogServiceImpl;
import com.alibaba.android.rimet.extension.service.DtImageServiceImpl;
import com.alibaba.android.rimet.extension.service.DtLogServiceImpl;
import com.alibaba.android.rimet.extension.service.DtPermissionServiceImpl;
import com.alibaba.android.rimet.extension.service.DtShareServiceImpl;
import com.alibaba.android.rimet.extension.service.DtThreadServiceImpl;
import com.alibaba.android.rimet.extension.service.DtToastServiceImpl;
import com.alibaba.android.rimet.extension.service.DtWebServiceImpl;
import com.alibaba.android.rimet.impls.FeatureSwitchInterfaceImpl;
import com.alibaba.android.rimet.impls.MainModuleInterfaceImpl;
import com.alibaba.android.rimet.impls.UserEngineInterfaceImpl;
import com.alibaba.android.rimet.impls.WebViewInterfaceImpl;
import com.alibaba.android.rimet.moban.DebugConfigExtension;
import com.alibaba.android.rimet.moban.lifecycle.MobanLifecycleContainer;
import com.alibaba.android.rimet.realm.RealmImpl;
import com.alibaba.android.search.impls.SearchInterfaceImpl;
import com.alibaba.android.teleconf.activities.TeleConfHomeBaseActivity;
import com.alibaba.android.teleconf.fragment.TeleConfHomeRecordFragment;
import com.alibaba.android.teleconf.impls.TelConfInterfaceImpl;
import com.alibaba.android.teleconf.impls.TelConfProjectionImpl;
import com.alibaba.android.teleconf.impls.TelPhoneContactInterfaceImpl;
import com.alibaba.android.teleconf.mozi.fragment.TeleConfManageDialogFragment;
import com.alibaba.android.teleconf.mozi.panel.control.LogCollectingPlugin;
import com.alibaba.android.teleconf.mozi.v3.video.vbackground.TeleVBFragment;
import com.alibaba.android.teleplugin.danmaku.TeleDanmakuFragment;
import com.alibaba.android.teleplugin.home.video.AvScheduleFragment;
import com.alibaba.android.teleplugin.home.video.ConfHomeFragment;
import com.alibaba.android.user.contact.plugin.ContactSelectPlugin;
import com.alibaba.android.user.impl.AccountInterfaceImpl;
import com.alibaba.android.user.impl.ContactInterfaceImpl;
import com.alibaba.android.user.impl.NameInterfaceImpl;
import com.alibaba.android.user.open.AccountServiceImpl;
import com.alibaba.android.user.open.OrgServiceImpl;
import com.alibaba.android.user.open.RelationServiceImpl;
import com.alibaba.android.user.open.UserNavServiceImpl;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicCardPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicDividerCmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicEmailPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicHeaderCmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicImagesCmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicItemCmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicPhonePlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicTipsCmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicDeptPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicHardwareTerminalPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicHonorMedalPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicHrmWorkHomePlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicOrgMasterPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicSwSummaryPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicWorkCirclePlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.discovery.DiscoveryListPlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyBetaFeaturePlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyGridListPlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyListPlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyMomentPlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyNameCardPlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MySettingPlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyWalletPlugin;
import com.alibaba.android.user.settings.dingtalkx.framework.plugin.EmptyDivider;
import com.alibaba.android.user.settings.dingtalkx.framework.plugin.v2.EmptyDividerV2;
import com.alibaba.dingtalk.cmailbase.CCBaseInterface;
import com.alibaba.dingtalk.cmailbase.calendar.MailCalendarInterface;
import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.dingtalk.cspace.activity.SpaceBaseActivity;
import com.alibaba.dingtalk.cspace.activity.SpaceOnlineEditStatisticActivity;
import com.alibaba.dingtalk.cspace.favorite.impl.FavoriteInterfaceImpl;
import com.alibaba.dingtalk.cspace.impl.SpaceInterfaceImpl;
import com.alibaba.dingtalk.cspace.menus.SpaceMenuHandlerFactory;
import com.alibaba.dingtalk.dingtalkframework.api.condition.ConditionFunctionNotFoundException;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.PluginCacheType;
import com.alibaba.dingtalk.dingtalkframework.api.view.DependentVirtualView;
import com.alibaba.dingtalk.dingtalkframework.api.view.VirtualView;
import com.alibaba.dingtalk.dingtalkframework.impl.GeneratedCode;
import com.alibaba.dingtalk.dingtalkframework.impl.config.ConfigExtensions;
import com.alibaba.dingtalk.dingtalkframework.widget.dso.DynamicSoContainer;
import com.alibaba.dingtalk.dingtalkframework.widget.dso.DynamicSoDownloadInfo;
import com.alibaba.dingtalk.dingtalkframework.widget.dso.DynamicSoInfo;
import com.alibaba.dingtalk.dingtalkframework.widget.medusa.AppMedusaContainer;
import com.alibaba.dingtalk.dingtalkframework.widget.medusa.MedusaLanguage;
import com.alibaba.dingtalk.dingtalkframework.widget.medusa.ModuleMedusaContainer;
import com.alibaba.dingtalk.dingtalkframework.widget.view.ActionText;
import com.alibaba.dingtalk.dingtalkframework.widget.view.ActionView;
import com.alibaba.dingtalk.feedback.FeedbackInterfaceImpl;
import com.alibaba.dingtalk.flashminutes.FlashMinutesInterfaceImpl;
import com.alibaba.dingtalk.globaltag.GlobalTagImpl;
import com.alibaba.dingtalk.globaltag.base.GlobalTagInterface;
import com.alibaba.dingtalk.im.impl.IMServiceImpl;
import com.alibaba.dingtalk.im.impl.IMServiceOpenWrapper;
import com.alibaba.dingtalk.im.openservice.service.IMService;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.dingtalk.oabase.OAInterface;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.dingtalk.runtimebase.doc.WebViewFragmentContainerInterface;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.dingtalk.share.ShareReverseInterfaceImpl;
import com.alibaba.dingtalk.sharebase.ShareReverseInterface;
import com.alibaba.dingtalk.tango.TangoImpl;
import com.alibaba.dingtalk.tango.base.TangoInterface;
import com.alibaba.impl.WebViewFragmentContainerImpl;
import com.alibaba.lightapp.runtime.LightAppRuntimeReverseInterfaceImpl;
import com.dingtalk.android.mobanplugin.conversion.title.ChatTitlePlugin;
import com.dingtalk.android.mobanplugin.conversion.title.ClientChatTitlePlugin;
import com.dingtalk.android.mobanplugin.conversion.title.CooperativeChatTitlePlugin;
import com.dingtalk.android.mobanplugin.conversion.title.EducationChatTitlePlugin;
import com.dingtalk.android.mobanplugin.conversion.title.MeetingChatTitlePlugin;
import com.dingtalk.android.mobanplugin.message.textstyle.WikiWordsTextStylePlugin;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import com.alibaba.dingtalk.dingtalkframework.api.condition.ConditionFunctionCommander;
import com.alibaba.dingtalk.dingtalkframework.impl.condition.ConditionCode;
import java.util.ArrayList;
import com.alibaba.android.calendar.impl.CalendarInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.extension.service.NativeApiService$$Impl;
import com.alibaba.android.dingtalk.extension.service.ThreadService$$Impl;
import com.alibaba.android.dingtalk.openapi.config.ConfigService$$Impl;
import com.alibaba.android.dingtalk.openapi.user.service.AccountService$$Impl;
import com.alibaba.android.dingtalk.redpackets.RedPacketsInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.userbase.UserEngineInterface$$Impl;
import com.alibaba.android.rimet.impls.WebViewInterfaceImpl$$Impl;
import com.alibaba.android.teleconf.impls.TelConfInterfaceImpl$$Impl;
import com.alibaba.android.teleconf.mozi.panel.control.LogCollectingPlugin$$Impl;
import com.alibaba.android.teleconf.mozi.v3.video.vbackground.TeleVBFragment$$Impl;
import com.alibaba.android.user.impl.NameInterfaceImpl$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyBetaFeaturePlugin$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyMomentPlugin$$Impl;
import com.alibaba.dingtalk.cmailbase.CCBaseInterface$$Impl;
import com.alibaba.dingtalk.cmailbase.mail.MailInterface$$Impl;
import com.alibaba.dingtalk.cspace.favorite.impl.FavoriteInterfaceImpl$$Impl;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.PluginBuilder;
import com.alibaba.dingtalk.feedback.FeedbackInterfaceImpl$$Impl;
import com.alibaba.dingtalk.flashminutes.FlashMinutesInterfaceImpl$$Impl;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface$$Impl;
import com.alibaba.dingtalk.oabase.OAInterface$$Impl;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface$$Impl;
import com.alibaba.dingtalk.share.ShareReverseInterfaceImpl$$Impl;
import com.alibaba.impl.WebViewFragmentContainerImpl$$Impl;
import com.alibaba.lightapp.runtime.LightAppRuntimeReverseInterfaceImpl$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.MeetingChatTitlePlugin$$Impl;
import com.alibaba.alimei.cmail.impl.MailInterfaceImpl$$Impl;
import com.alibaba.android.ding.base.interfaces.DingInterface$$Impl;
import com.alibaba.android.ding.impl.DingInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.circle.impl.CircleInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.extension.service.DialogService$$Impl;
import com.alibaba.android.dingtalk.extension.service.ImageService$$Impl;
import com.alibaba.android.dingtalk.extension.service.LogService$$Impl;
import com.alibaba.android.dingtalk.openapi.user.service.OrgService$$Impl;
import com.alibaba.android.dingtalk.openapi.user.service.UserNavService$$Impl;
import com.alibaba.android.dingtalk.userbase.AccountInterface$$Impl;
import com.alibaba.android.dingtalk.userbase.ContactInterface$$Impl;
import com.alibaba.android.dingtalk.userbase.FeatureSwitchInterface$$Impl;
import com.alibaba.android.dingtalk.userbase.NameInterface$$Impl;
import com.alibaba.android.rimet.exclusive.ExclusiveImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtConfigServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtImageServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtShareServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtThreadServiceImpl$$Impl;
import com.alibaba.android.rimet.impls.FeatureSwitchInterfaceImpl$$Impl;
import com.alibaba.android.rimet.realm.RealmImpl$$Impl;
import com.alibaba.android.teleplugin.home.video.AvScheduleFragment$$Impl;
import com.alibaba.android.teleplugin.home.video.ConfHomeFragment$$Impl;
import com.alibaba.android.user.impl.AccountInterfaceImpl$$Impl;
import com.alibaba.android.user.open.AccountServiceImpl$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyGridListPlugin$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyNameCardPlugin$$Impl;
import com.alibaba.dingtalk.globaltag.GlobalTagImpl$$Impl;
import com.alibaba.dingtalk.globaltag.base.GlobalTagInterface$$Impl;
import com.alibaba.dingtalk.im.impl.IMServiceImpl$$Impl;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface$$Impl;
import com.aliaba.android.dingtalk.redpackets.base.RedPacketInterface$$Impl;
import com.alibaba.alimei.CCBaseInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.alipay.inside.account.AlipayAccountImpl$$Impl;
import com.alibaba.android.dingtalk.alipayinterface.AlipayAccountInterface$$Impl;
import com.alibaba.android.dingtalk.circle.impl.LinkVersionInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.extension.service.PermissionService$$Impl;
import com.alibaba.android.dingtalk.live.LiveInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.openapi.user.service.RelationService$$Impl;
import com.alibaba.android.dingtalk.wallet.WalletInterfaceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtDialogServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtPermissionServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtWebServiceImpl$$Impl;
import com.alibaba.android.rimet.impls.MainModuleInterfaceImpl$$Impl;
import com.alibaba.android.rimet.impls.UserEngineInterfaceImpl$$Impl;
import com.alibaba.android.teleconf.impls.TelPhoneContactInterfaceImpl$$Impl;
import com.alibaba.android.teleplugin.danmaku.TeleDanmakuFragment$$Impl;
import com.alibaba.android.user.impl.ContactInterfaceImpl$$Impl;
import com.alibaba.android.user.open.RelationServiceImpl$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.discovery.DiscoveryListPlugin$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyListPlugin$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MySettingPlugin$$Impl;
import com.alibaba.android.user.settings.dingtalkx.framework.plugin.v2.EmptyDividerV2$$Impl;
import com.alibaba.dingtalk.im.impl.IMServiceOpenWrapper$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.ChatTitlePlugin$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.CooperativeChatTitlePlugin$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.EducationChatTitlePlugin$$Impl;
import com.alibaba.alimei.calendar.MailCalendarInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.doc.WEDocInterface$$Impl;
import com.alibaba.android.dingtalk.extension.service.ToastService$$Impl;
import com.alibaba.android.dingtalk.openapi.share.service.ShareService$$Impl;
import com.alibaba.android.dingtalk.openapi.web.service.WebService$$Impl;
import com.alibaba.android.dingtalk.search.base.SearchInterface$$Impl;
import com.alibaba.android.dingtalk.wallet.base.WalletInterface$$Impl;
import com.alibaba.android.dingtalkim.base.IMInterface$$Impl;
import com.alibaba.android.dingtalkim.impls.IMInterfaceImpl$$Impl;
import com.alibaba.android.oa.impl.OAInterfaceImpl$$Impl;
import com.alibaba.android.rimet.extension.api.NativeApiServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtLogServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtToastServiceImpl$$Impl;
import com.alibaba.android.search.impls.SearchInterfaceImpl$$Impl;
import com.alibaba.android.teleconf.impls.TelConfProjectionImpl$$Impl;
import com.alibaba.android.user.open.OrgServiceImpl$$Impl;
import com.alibaba.android.user.open.UserNavServiceImpl$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyWalletPlugin$$Impl;
import com.alibaba.android.user.settings.dingtalkx.framework.plugin.EmptyDivider$$Impl;
import com.alibaba.dingtalk.cmailbase.calendar.MailCalendarInterface$$Impl;
import com.alibaba.dingtalk.cspace.impl.SpaceInterfaceImpl$$Impl;
import com.alibaba.dingtalk.im.openservice.service.IMService$$Impl;
import com.alibaba.dingtalk.runtimebase.doc.WebViewFragmentContainerInterface$$Impl;
import com.alibaba.dingtalk.sharebase.ShareReverseInterface$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.ClientChatTitlePlugin$$Impl;

/**
 * Lookup tables for every plugin class and raw config this registry knows, served through
 * GeneratedCode. The constructor builds all three tables once, and nothing in this class refills
 * or clears them afterwards.
 */
public final class PluginRegistry implements GeneratedCode {

    /**
     * Keyed by plugin key. Each PluginInfo also carries its key as an argument, and
     * registerPlugins always passes the same string for both. A lookup here therefore returns info
     * whose key equals the lookup string. HashMap keeps no order, so the order of registration
     * lines never shows up when iterating.
     */
    private Map<String, PluginInfo> pluginInfoMap = new HashMap<>();

    /**
     * Keyed by the exact Class object, compared by equality. A subclass or implementing class does
     * not inherit an entry from its parent. That is why an interface and its implementation each
     * get their own line, for example IMInterface under "module_im" and IMInterfaceImpl under
     * "module_im_impl". Every value stored here is also a key in pluginInfoMap.
     */
    private Map<Class<?>, String> classInfoMap = new HashMap<>();

    /**
     * Only registerRawConfigs writes to this map. The plugin registration never touches it.
     */
    private Map<String, RawConfig> configData = new HashMap<>();

    /**
     * All registration happens here, not lazily in the getters. With 674 plugins, that means 674
     * factory objects, 674 PluginInfo objects and 674 puts into each of the two plugin maps, all
     * created when the registry is constructed.
     */
    public PluginRegistry() {
        // Passes in the instance's own maps, so the static method writes straight into this
        // registry's tables and keeps nothing of its own.
        registerPlugins(classInfoMap, pluginInfoMap);
        // Receives only configData, so it cannot reach the plugin tables through its argument.
        registerRawConfigs(configData);
    }

    @Override
    public final Map<Class<?>, String> getClassInfoMap() {
        // Returns the field itself, not a copy. A caller that puts or removes an entry changes
        // what every later caller sees.
        return classInfoMap;
    }

    @Override
    public final Map<String, PluginInfo> getPluginInfoMap() {
        // The same live map the constructor filled. Writes through this reference change the
        // registry for every other reader.
        return pluginInfoMap;
    }

    @Override
    public final Map<String, RawConfig> getConfigData() {
        // Shares the underlying map with all callers, just like the two plugin tables.
        return configData;
    }

    @Override
    public final boolean execute(String s, String[] strings) throws ConditionFunctionNotFoundException {
        // This registry defines no condition functions. Neither argument is read, and every call,
        // whatever the name or array (null included), ends in ConditionFunctionNotFoundException,
        // so callers need a path for that exception.
        throw new ConditionFunctionNotFoundException();
    }

    // Maps each plugin class to its key and each key to the plugin's info.
    private static void registerPlugins(Map<Class<?>, String> classInfoMap, Map<String, PluginInfo> pluginInfoMap) {
        // Each registration is a pair of lines that must use one identical string three times: as
        // the value in classInfoMap, as the key in pluginInfoMap, and as the key argument of
        // PluginInfo. If they drift apart, a class lookup returns a key that finds no info.
        // HashMap.put replaces silently, so a class or key repeated further down keeps only its
        // later entry. This entry shows the usual shape: NO_CACHE, false, and an immutable empty
        // field list.
        classInfoMap.put(ImConversationSettingMenuCreateOrgPlugin.class, "im_conversationSetting_menu_create_org_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_create_org_plugin", new PluginInfo(new ImConversationSettingMenuCreateOrgPluginFactory(), "im_conversationSetting_menu_create_org_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndTeleMoziImpl.class, "and_tele_mozi_impl");
        pluginInfoMap.put("and_tele_mozi_impl", new PluginInfo(new AndTeleMoziImplFactory(), "and_tele_mozi_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImSessionMenuGlobalTag.class, "im_session_menu_global_tag");
        pluginInfoMap.put("im_session_menu_global_tag", new PluginInfo(new ImSessionMenuGlobalTagFactory(), "im_session_menu_global_tag", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // Profile component keys carry a version suffix. A lookup must include "_1.0", and a
        // component under another version would be a different string and a separate entry.
        classInfoMap.put(DynamicImagesCmpPlugin.class, "DTImageItem_1.0");
        pluginInfoMap.put("DTImageItem_1.0", new PluginInfo(new DynamicImagesCmpPluginFactory(), "DTImageItem_1.0", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppCustom.class, "im_chat_add_app_custom");
        pluginInfoMap.put("im_chat_add_app_custom", new PluginInfo(new ImChatAddAppCustomFactory(), "im_chat_add_app_custom", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DynamicEmailPlugin.class, "DTMailItem_1.0");
        pluginInfoMap.put("DTMailItem_1.0", new PluginInfo(new DynamicEmailPluginFactory(), "DTMailItem_1.0", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ExtensionHomeLifecycleContainer.class, "exclusiveSdk_home_lifecycle_manager");
        // The boolean after the cache type is true here and on the other container and
        // service-interface entries, such as share_service, im_service and module_im. It is false
        // on their "_impl" entries and on the menu items.
        pluginInfoMap.put("exclusiveSdk_home_lifecycle_manager", new PluginInfo(new ExtensionHomeLifecycleContainerFactory(), "exclusiveSdk_home_lifecycle_manager", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeBarContact.class, "home_bar_contact");
        pluginInfoMap.put("home_bar_contact", new PluginInfo(new HomeBarContactFactory(), "home_bar_contact", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppJournal.class, "im_chat_add_app_journal");
        pluginInfoMap.put("im_chat_add_app_journal", new PluginInfo(new ImChatAddAppJournalFactory(), "im_chat_add_app_journal", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuComplainPlugin.class, "im_conversationSetting_menu_complain_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_complain_plugin", new PluginInfo(new ImConversationSettingMenuComplainPluginFactory(), "im_conversationSetting_menu_complain_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMessageTopPlugin.class, "im_conversationSetting_message_top_plugin");
        pluginInfoMap.put("im_conversationSetting_message_top_plugin", new PluginInfo(new ImConversationSettingMessageTopPluginFactory(), "im_conversationSetting_message_top_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeXpnLifecycle.class, "home_xpn_lifecycle");
        pluginInfoMap.put("home_xpn_lifecycle", new PluginInfo(new HomeXpnLifecycleFactory(), "home_xpn_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(EmptyDivider.class, "user_settings_empty_divider_item");
        pluginInfoMap.put("user_settings_empty_divider_item", new PluginInfo(new EmptyDividerFactory(), "user_settings_empty_divider_item", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(UserNavServiceImpl.class, "user_nav_service_impl");
        // The implementation is registered CACHE while its interface, "user_nav_service", is
        // NO_CACHE with the flag true. The org, relation, account and im services show the same
        // split. It is not universal: share_service_impl and web_service_impl stay NO_CACHE.
        pluginInfoMap.put("user_nav_service_impl", new PluginInfo(new UserNavServiceImplFactory(), "user_nav_service_impl", PluginCacheType.CACHE, false, Collections.<PluginField>emptyList()));
        // Interface half of a pair. SearchInterfaceImpl is registered separately under
        // "module_search_impl", because Class keys never match across types.
        classInfoMap.put(SearchInterface.class, "module_search");
        pluginInfoMap.put("module_search", new PluginInfo(new SearchInterfaceFactory(), "module_search", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeRtlocateLifecycle.class, "home_rtlocate_lifecycle");
        pluginInfoMap.put("home_rtlocate_lifecycle", new PluginInfo(new HomeRtlocateLifecycleFactory(), "home_rtlocate_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ContactSelectPlugin.class, "contact_contactSelect_plugin");
        pluginInfoMap.put("contact_contactSelect_plugin", new PluginInfo(new ContactSelectPluginFactory(), "contact_contactSelect_plugin", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        // The V2 plugin and the original ImConversationSettingGroupToDoPlugin are both registered.
        // Each has its own class and key, so neither replaces the other.
        classInfoMap.put(ImConversationSettingGroupToDoPluginV2.class, "im_conversationSetting_groupToDo_plugin_v2");
        pluginInfoMap.put("im_conversationSetting_groupToDo_plugin_v2", new PluginInfo(new ImConversationSettingGroupToDoPluginV2Factory(), "im_conversationSetting_groupToDo_plugin_v2", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeRealmLifecycle.class, "home_realm_lifecycle");
        pluginInfoMap.put("home_realm_lifecycle", new PluginInfo(new HomeRealmLifecycleFactory(), "home_realm_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(VideoPreviewMenuToMySelf.class, "video_preview_menu_to_my_self");
        pluginInfoMap.put("video_preview_menu_to_my_self", new PluginInfo(new VideoPreviewMenuToMySelfFactory(), "video_preview_menu_to_my_self", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatBottomMenuDelete.class, "im_chat_bottom_menu_delete");
        pluginInfoMap.put("im_chat_bottom_menu_delete", new PluginInfo(new ImChatBottomMenuDeleteFactory(), "im_chat_bottom_menu_delete", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuAnnouncePlugin.class, "im_conversationSetting_menu_announce_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_announce_plugin", new PluginInfo(new ImConversationSettingMenuAnnouncePluginFactory(), "im_conversationSetting_menu_announce_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImForwardPageHeaderMailParticipantPlugin.class, "im_forward_page_header_mail_participant_plugin");
        pluginInfoMap.put("im_forward_page_header_mail_participant_plugin", new PluginInfo(new ImForwardPageHeaderMailParticipantPluginFactory(), "im_forward_page_header_mail_participant_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuSetTheme.class, "im_chat_menu_set_theme");
        pluginInfoMap.put("im_chat_menu_set_theme", new PluginInfo(new ImChatMenuSetThemeFactory(), "im_chat_menu_set_theme", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuShortCutPlugin.class, "im_conversationSetting_menu_shortCut_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_shortCut_plugin", new PluginInfo(new ImConversationSettingMenuShortCutPluginFactory(), "im_conversationSetting_menu_shortCut_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceMailBottomMenu.class, "space_mail_bottomMenu");
        pluginInfoMap.put("space_mail_bottomMenu", new PluginInfo(new SpaceMailBottomMenuFactory(), "space_mail_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeContactTabApp.class, "home_contact_tabApp");
        pluginInfoMap.put("home_contact_tabApp", new PluginInfo(new HomeContactTabAppFactory(), "home_contact_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatEduChatAddAppList.class, "im_chat_edu_chat_add_app_list");
        pluginInfoMap.put("im_chat_edu_chat_add_app_list", new PluginInfo(new ImChatEduChatAddAppListFactory(), "im_chat_edu_chat_add_app_list", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatPhotoBrowserClassroom.class, "im_chat_photo_browser_classroom");
        pluginInfoMap.put("im_chat_photo_browser_classroom", new PluginInfo(new ImChatPhotoBrowserClassroomFactory(), "im_chat_photo_browser_classroom", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionMicroAppHeader.class, "chat_sessionMicroApp_header");
        pluginInfoMap.put("chat_sessionMicroApp_header", new PluginInfo(new ChatSessionMicroAppHeaderFactory(), "chat_sessionMicroApp_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LivePlayerPluginSwitchBeauty.class, "live_player_plugin_switch_beauty");
        pluginInfoMap.put("live_player_plugin_switch_beauty", new PluginInfo(new LivePlayerPluginSwitchBeautyFactory(), "live_player_plugin_switch_beauty", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeTeleLifecycle.class, "home_tele_lifecycle");
        pluginInfoMap.put("home_tele_lifecycle", new PluginInfo(new HomeTeleLifecycleFactory(), "home_tele_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionTopClearHeader.class, "chat_sessionTopClear_header");
        pluginInfoMap.put("chat_sessionTopClear_header", new PluginInfo(new ChatSessionTopClearHeaderFactory(), "chat_sessionTopClear_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuNoteNamePlugin.class, "im_conversationSetting_menu_noteName_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_noteName_plugin", new PluginInfo(new ImConversationSettingMenuNoteNamePluginFactory(), "im_conversationSetting_menu_noteName_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceLinkShareCopyBottomMenu.class, "space_linkShareCopy_bottomMenu");
        pluginInfoMap.put("space_linkShareCopy_bottomMenu", new PluginInfo(new SpaceLinkShareCopyBottomMenuFactory(), "space_linkShareCopy_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeEappTabApp.class, "home_eapp_tabApp");
        pluginInfoMap.put("home_eapp_tabApp", new PluginInfo(new HomeEappTabAppFactory(), "home_eapp_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceFileHistoryBottomMenu.class, "space_fileHistory_bottomMenu");
        pluginInfoMap.put("space_fileHistory_bottomMenu", new PluginInfo(new SpaceFileHistoryBottomMenuFactory(), "space_fileHistory_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // The five chat title plugins share the "im_chat_subtitle_" prefix: client, cooperative,
        // edu, meeting and def.
        classInfoMap.put(ClientChatTitlePlugin.class, "im_chat_subtitle_client");
        pluginInfoMap.put("im_chat_subtitle_client", new PluginInfo(new ClientChatTitlePluginFactory(), "im_chat_subtitle_client", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceAclBottomMenu.class, "space_acl_bottomMenu");
        pluginInfoMap.put("space_acl_bottomMenu", new PluginInfo(new SpaceAclBottomMenuFactory(), "space_acl_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LongClickMenuList.class, "im_session_long_click_menu_list");
        pluginInfoMap.put("im_session_long_click_menu_list", new PluginInfo(new LongClickMenuListFactory(), "im_session_long_click_menu_list", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuClassRoom.class, "im_chat_menu_class_room");
        pluginInfoMap.put("im_chat_menu_class_room", new PluginInfo(new ImChatMenuClassRoomFactory(), "im_chat_menu_class_room", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingFilePlugin.class, "im_conversationSetting_file_plugin");
        pluginInfoMap.put("im_conversationSetting_file_plugin", new PluginInfo(new ImConversationSettingFilePluginFactory(), "im_conversationSetting_file_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // The interface key ends in "_interface", unlike the other "module_" interfaces. Its
        // implementation is registered under "module_doc_fragment_container_impl".
        classInfoMap.put(WebViewFragmentContainerInterface.class, "module_doc_fragment_container_interface");
        pluginInfoMap.put("module_doc_fragment_container_interface", new PluginInfo(new WebViewFragmentContainerInterfaceFactory(), "module_doc_fragment_container_interface", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionPushTaskListHeader.class, "chat_sessionPushTaskList_header");
        pluginInfoMap.put("chat_sessionPushTaskList_header", new PluginInfo(new ChatSessionPushTaskListHeaderFactory(), "chat_sessionPushTaskList_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceMailFavoriteType.class, "space_mail_favoriteType");
        // The field's target "module_mail" is the key MailInterface is registered under, not
        // "module_mail_impl". The two strings must stay equal. The target sits further down the
        // list, which doesn't matter here because it is matched by string.
        pluginInfoMap.put("space_mail_favoriteType", new PluginInfo(new SpaceMailFavoriteTypeFactory(), "space_mail_favoriteType", PluginCacheType.NO_CACHE, false, Arrays.<PluginField>asList(new PluginField("mailInterface", "module_mail", true, 2))));
        classInfoMap.put(BundleMonitorImpl.class, "bundle_monitor_impl");
        pluginInfoMap.put("bundle_monitor_impl", new PluginInfo(new BundleMonitorImplFactory(), "bundle_monitor_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuOpenDocAfterTrans.class, "im_chat_menu_open_doc_after_trans");
        pluginInfoMap.put("im_chat_menu_open_doc_after_trans", new PluginInfo(new ImChatMenuOpenDocAfterTransFactory(), "im_chat_menu_open_doc_after_trans", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuBurnPlugin.class, "im_conversationSetting_menu_burn_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_burn_plugin", new PluginInfo(new ImConversationSettingMenuBurnPluginFactory(), "im_conversationSetting_menu_burn_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(MailCalendarInterfaceImpl.class, "module_mailCalendar_impl");
        pluginInfoMap.put("module_mailCalendar_impl", new PluginInfo(new MailCalendarInterfaceImplFactory(), "module_mailCalendar_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndTeleShareItemSms.class, "and_tele_share_item_sms");
        pluginInfoMap.put("and_tele_share_item_sms", new PluginInfo(new AndTeleShareItemSmsFactory(), "and_tele_share_item_sms", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtTeleConfCommonStatusSignal.class, "dt_tele_conf_common_status_signal");
        pluginInfoMap.put("dt_tele_conf_common_status_signal", new PluginInfo(new DtTeleConfCommonStatusSignalFactory(), "dt_tele_conf_common_status_signal", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(EduChatMsgUnreadPlugin.class, "edu_chat_msg_unread_plugin");
        pluginInfoMap.put("edu_chat_msg_unread_plugin", new PluginInfo(new EduChatMsgUnreadPluginFactory(), "edu_chat_msg_unread_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleImplAvScheduleListViewholderBinder.class, "tele_impl_av_schedule_list_viewholder_binder");
        pluginInfoMap.put("tele_impl_av_schedule_list_viewholder_binder", new PluginInfo(new TeleImplAvScheduleListViewholderBinderFactory(), "tele_impl_av_schedule_list_viewholder_binder", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtTeleConfSettingFaceBeauty.class, "dt_tele_conf_setting_face_beauty");
        pluginInfoMap.put("dt_tele_conf_setting_face_beauty", new PluginInfo(new DtTeleConfSettingFaceBeautyFactory(), "dt_tele_conf_setting_face_beauty", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImSessionMenuPin.class, "im_session_menu_pin");
        pluginInfoMap.put("im_session_menu_pin", new PluginInfo(new ImSessionMenuPinFactory(), "im_session_menu_pin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppRedPacket.class, "im_chat_add_app_red_packet");
        pluginInfoMap.put("im_chat_add_app_red_packet", new PluginInfo(new ImChatAddAppRedPacketFactory(), "im_chat_add_app_red_packet", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // WalletInterface takes the plain module key. WalletInterfaceImpl takes the same key with
        // "_impl" appended further down.
        classInfoMap.put(WalletInterface.class, "module_wallet");
        pluginInfoMap.put("module_wallet", new PluginInfo(new WalletInterfaceFactory(), "module_wallet", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuDingNote.class, "im_chat_menu_ding_note");
        pluginInfoMap.put("im_chat_menu_ding_note", new PluginInfo(new ImChatMenuDingNoteFactory(), "im_chat_menu_ding_note", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndLiteTeleShareItemCopy.class, "and_lite_tele_share_item_copy");
        pluginInfoMap.put("and_lite_tele_share_item_copy", new PluginInfo(new AndLiteTeleShareItemCopyFactory(), "and_lite_tele_share_item_copy", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceLinkShareBottomMenu.class, "space_linkShare_bottomMenu");
        pluginInfoMap.put("space_linkShare_bottomMenu", new PluginInfo(new SpaceLinkShareBottomMenuFactory(), "space_linkShare_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LivePlayerPluginRedPacket.class, "live_player_plugin_red_packet");
        // The field targets "module_redpackets", the key of RedPacketInterface, not that of
        // RedPacketsInterfaceImpl.
        pluginInfoMap.put("live_player_plugin_red_packet", new PluginInfo(new LivePlayerPluginRedPacketFactory(), "live_player_plugin_red_packet", PluginCacheType.NO_CACHE, false, Arrays.<PluginField>asList(new PluginField("get_red_packet_interface_slot", "module_redpackets", true, 2))));
        classInfoMap.put(DynamicTipsCmpPlugin.class, "DTTipsItem_1.0");
        pluginInfoMap.put("DTTipsItem_1.0", new PluginInfo(new DynamicTipsCmpPluginFactory(), "DTTipsItem_1.0", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ShareService.class, "share_service");
        pluginInfoMap.put("share_service", new PluginInfo(new ShareServiceFactory(), "share_service", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeSimulatorLifecycle.class, "home_simulator_lifecycle");
        pluginInfoMap.put("home_simulator_lifecycle", new PluginInfo(new HomeSimulatorLifecycleFactory(), "home_simulator_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuGlobalTag.class, "im_chat_menu_global_tag");
        pluginInfoMap.put("im_chat_menu_global_tag", new PluginInfo(new ImChatMenuGlobalTagFactory(), "im_chat_menu_global_tag", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuDoLater.class, "im_chat_menu_do_later");
        pluginInfoMap.put("im_chat_menu_do_later", new PluginInfo(new ImChatMenuDoLaterFactory(), "im_chat_menu_do_later", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatPhotoBrowserLike.class, "im_chat_photo_browser_like");
        pluginInfoMap.put("im_chat_photo_browser_like", new PluginInfo(new ImChatPhotoBrowserLikeFactory(), "im_chat_photo_browser_like", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppEduHomeWork.class, "im_chat_add_app_edu_home_work");
        pluginInfoMap.put("im_chat_add_app_edu_home_work", new PluginInfo(new ImChatAddAppEduHomeWorkFactory(), "im_chat_add_app_edu_home_work", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppEduClassBill.class, "im_chat_add_app_edu_class_bill");
        pluginInfoMap.put("im_chat_add_app_edu_class_bill", new PluginInfo(new ImChatAddAppEduClassBillFactory(), "im_chat_add_app_edu_class_bill", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionDeviceStatusHeader.class, "chat_sessionDeviceStatus_header");
        pluginInfoMap.put("chat_sessionDeviceStatus_header", new PluginInfo(new ChatSessionDeviceStatusHeaderFactory(), "chat_sessionDeviceStatus_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // A nested class is the key here. The factory, TeleSearchFragmentContainerFactory, is
        // named after the string key, not after SearchActionContainer, so search by key to find
        // it.
        classInfoMap.put(TeleConfHomeBaseActivity.SearchActionContainer.class, "tele_search_fragment_container");
        pluginInfoMap.put("tele_search_fragment_container", new PluginInfo(new TeleSearchFragmentContainerFactory(), "tele_search_fragment_container", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(OnlineVideoPreviewMenuSavePhone.class, "online_video_preview_menu_save_phone");
        pluginInfoMap.put("online_video_preview_menu_save_phone", new PluginInfo(new OnlineVideoPreviewMenuSavePhoneFactory(), "online_video_preview_menu_save_phone", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeCircleTabApp.class, "home_circle_tabApp");
        pluginInfoMap.put("home_circle_tabApp", new PluginInfo(new HomeCircleTabAppFactory(), "home_circle_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuConvTypePlugin.class, "im_conversationSetting_menu_convType_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_convType_plugin", new PluginInfo(new ImConversationSettingMenuConvTypePluginFactory(), "im_conversationSetting_menu_convType_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ShareReverseInterface.class, "module_share");
        pluginInfoMap.put("module_share", new PluginInfo(new ShareReverseInterfaceFactory(), "module_share", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndTeleAlertStatistic.class, "and_tele_alert_statistic");
        pluginInfoMap.put("and_tele_alert_statistic", new PluginInfo(new AndTeleAlertStatisticFactory(), "and_tele_alert_statistic", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndLiteTeleShareItemMore.class, "and_lite_tele_share_item_more");
        pluginInfoMap.put("and_lite_tele_share_item_more", new PluginInfo(new AndLiteTeleShareItemMoreFactory(), "and_lite_tele_share_item_more", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // The factory name follows the key: "live_anchor_op_container" gives
        // LiveAnchorOpContainerFactory, not a name built from AnchorActivity.OpSlot.
        classInfoMap.put(AnchorActivity.OpSlot.class, "live_anchor_op_container");
        pluginInfoMap.put("live_anchor_op_container", new PluginInfo(new LiveAnchorOpContainerFactory(), "live_anchor_op_container", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceInterfaceImpl.class, "module_space_impl");
        pluginInfoMap.put("module_space_impl", new PluginInfo(new SpaceInterfaceImplFactory(), "module_space_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(WebService.class, "web_service");
        pluginInfoMap.put("web_service", new PluginInfo(new WebServiceFactory(), "web_service", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeMoreAddFriend.class, "home_more_add_friend");
        pluginInfoMap.put("home_more_add_friend", new PluginInfo(new HomeMoreAddFriendFactory(), "home_more_add_friend", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceOnlineEditInviteBottomMenu.class, "space_onlineEditInvite_bottomMenu");
        pluginInfoMap.put("space_onlineEditInvite_bottomMenu", new PluginInfo(new SpaceOnlineEditInviteBottomMenuFactory(), "space_onlineEditInvite_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LiveAnchorPluginProjection.class, "live_anchor_plugin_projection");
        pluginInfoMap.put("live_anchor_plugin_projection", new PluginInfo(new LiveAnchorPluginProjectionFactory(), "live_anchor_plugin_projection", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(IMService.class, "im_service");
        pluginInfoMap.put("im_service", new PluginInfo(new IMServiceFactory(), "im_service", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndTeleShareItemQq.class, "and_tele_share_item_qq");
        pluginInfoMap.put("and_tele_share_item_qq", new PluginInfo(new AndTeleShareItemQqFactory(), "and_tele_share_item_qq", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(NativeApiServiceImpl.class, "native_api_service_impl");
        pluginInfoMap.put("native_api_service_impl", new PluginInfo(new NativeApiServiceImplFactory(), "native_api_service_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(MobanConfigExtension.class, "mobanConfigExtension");
        pluginInfoMap.put("mobanConfigExtension", new PluginInfo(new MobanConfigExtensionFactory(), "mobanConfigExtension", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DynamicPhonePlugin.class, "DTPhoneItem_1.0");
        pluginInfoMap.put("DTPhoneItem_1.0", new PluginInfo(new DynamicPhonePluginFactory(), "DTPhoneItem_1.0", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ExclusiveJsBridgeServiceImpl.class, "exclusive_jsBridgeService_impl");
        pluginInfoMap.put("exclusive_jsBridgeService_impl", new PluginInfo(new ExclusiveJsBridgeServiceImplFactory(), "exclusive_jsBridgeService_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfRoomRemindPlugin.class, "tele_conf_room_remind_plugin");
        // The "get_mainModuleInterface_slot" field targets "module_main", the key of
        // MainModuleInterface. All four tele-conf entries with this field are registered CACHE:
        // the room remind, create online service, record detail and room manager entry plugins.
        pluginInfoMap.put("tele_conf_room_remind_plugin", new PluginInfo(new TeleConfRoomRemindPluginFactory(), "tele_conf_room_remind_plugin", PluginCacheType.CACHE, false, Arrays.<PluginField>asList(new PluginField("get_mainModuleInterface_slot", "module_main", true, 2))));
        classInfoMap.put(SpaceOnlineEditStatisticBottomMenu.class, "space_onlineEditStatistic_bottomMenu");
        pluginInfoMap.put("space_onlineEditStatistic_bottomMenu", new PluginInfo(new SpaceOnlineEditStatisticBottomMenuFactory(), "space_onlineEditStatistic_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceDownloadBottomMenu.class, "space_download_bottomMenu");
        pluginInfoMap.put("space_download_bottomMenu", new PluginInfo(new SpaceDownloadBottomMenuFactory(), "space_download_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppGroupBill.class, "im_chat_add_app_group_bill");
        pluginInfoMap.put("im_chat_add_app_group_bill", new PluginInfo(new ImChatAddAppGroupBillFactory(), "im_chat_add_app_group_bill", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatBottomMenuNote.class, "im_chat_bottom_menu_note");
        pluginInfoMap.put("im_chat_bottom_menu_note", new PluginInfo(new ImChatBottomMenuNoteFactory(), "im_chat_bottom_menu_note", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // MoreBtnPlugin itself has this key. Its nested MoreBtnPlugin.AnchorSlot is a different
        // Class and is registered separately under "live_anchor_more_container".
        classInfoMap.put(MoreBtnPlugin.class, "live_anchor_plugin_more");
        pluginInfoMap.put("live_anchor_plugin_more", new PluginInfo(new MoreBtnPluginFactory(), "live_anchor_plugin_more", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImForwardPageHeaderContactPlugin.class, "im_forward_page_header_contact_plugin");
        pluginInfoMap.put("im_forward_page_header_contact_plugin", new PluginInfo(new ImForwardPageHeaderContactPluginFactory(), "im_forward_page_header_contact_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatPhotoBrowserTangle.class, "im_chat_photo_browser_tangle");
        pluginInfoMap.put("im_chat_photo_browser_tangle", new PluginInfo(new ImChatPhotoBrowserTangleFactory(), "im_chat_photo_browser_tangle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppGroupNote.class, "im_chat_add_app_group_note");
        pluginInfoMap.put("im_chat_add_app_group_note", new PluginInfo(new ImChatAddAppGroupNoteFactory(), "im_chat_add_app_group_note", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatTitleMenuSetting.class, "im_chat_title_menu_setting");
        pluginInfoMap.put("im_chat_title_menu_setting", new PluginInfo(new ImChatTitleMenuSettingFactory(), "im_chat_title_menu_setting", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(OrgServiceImpl.class, "org_service_impl");
        pluginInfoMap.put("org_service_impl", new PluginInfo(new OrgServiceImplFactory(), "org_service_impl", PluginCacheType.CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfSpeakerToggleViewDtApp.class, "tele_conf_speaker_toggle_view_dt_app");
        pluginInfoMap.put("tele_conf_speaker_toggle_view_dt_app", new PluginInfo(new TeleConfSpeakerToggleViewDtAppFactory(), "tele_conf_speaker_toggle_view_dt_app", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatWaterMarkSafeGroup.class, "im_chat_water_mark_safe_group");
        pluginInfoMap.put("im_chat_water_mark_safe_group", new PluginInfo(new ImChatWaterMarkSafeGroupFactory(), "im_chat_water_mark_safe_group", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingGroupToDoPlugin.class, "im_conversationSetting_groupToDo_plugin");
        pluginInfoMap.put("im_conversationSetting_groupToDo_plugin", new PluginInfo(new ImConversationSettingGroupToDoPluginFactory(), "im_conversationSetting_groupToDo_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleImplAvScheduleListViewholderConf.class, "tele_impl_av_schedule_list_viewholder_conf");
        pluginInfoMap.put("tele_impl_av_schedule_list_viewholder_conf", new PluginInfo(new TeleImplAvScheduleListViewholderConfFactory(), "tele_impl_av_schedule_list_viewholder_conf", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // Interface entry with the flag true. Other entries point at it by this exact string
        // "module_im" as a field target, so renaming it means renaming those targets too.
        classInfoMap.put(IMInterface.class, "module_im");
        pluginInfoMap.put("module_im", new PluginInfo(new IMInterfaceFactory(), "module_im", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuShield.class, "im_chat_menu_shield");
        pluginInfoMap.put("im_chat_menu_shield", new PluginInfo(new ImChatMenuShieldFactory(), "im_chat_menu_shield", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtToastServiceImpl.class, "dtToastServiceImpl");
        pluginInfoMap.put("dtToastServiceImpl", new PluginInfo(new DtToastServiceImplFactory(), "dtToastServiceImpl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuDisbandPlugin.class, "im_conversationSetting_menu_disband_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_disband_plugin", new PluginInfo(new ImConversationSettingMenuDisbandPluginFactory(), "im_conversationSetting_menu_disband_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuDelete.class, "im_chat_menu_delete");
        pluginInfoMap.put("im_chat_menu_delete", new PluginInfo(new ImChatMenuDeleteFactory(), "im_chat_menu_delete", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionCmailHeader.class, "chat_sessionCmail_header");
        pluginInfoMap.put("chat_sessionCmail_header", new PluginInfo(new ChatSessionCmailHeaderFactory(), "chat_sessionCmail_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfCommonModeView.class, "tele_conf_common_mode_view");
        pluginInfoMap.put("tele_conf_common_mode_view", new PluginInfo(new TeleConfCommonModeViewFactory(), "tele_conf_common_mode_view", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppEduNotice.class, "im_chat_add_app_edu_notice");
        pluginInfoMap.put("im_chat_add_app_edu_notice", new PluginInfo(new ImChatAddAppEduNoticeFactory(), "im_chat_add_app_edu_notice", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatBottomMenuReport.class, "im_chat_bottom_menu_report");
        pluginInfoMap.put("im_chat_bottom_menu_report", new PluginInfo(new ImChatBottomMenuReportFactory(), "im_chat_bottom_menu_report", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfMicControlTab.class, "tele_conf_mic_control_tab");
        pluginInfoMap.put("tele_conf_mic_control_tab", new PluginInfo(new TeleConfMicControlTabFactory(), "tele_conf_mic_control_tab", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtLogServiceImpl.class, "dtLogServiceImpl");
        pluginInfoMap.put("dtLogServiceImpl", new PluginInfo(new DtLogServiceImplFactory(), "dtLogServiceImpl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeRedPacketLifecycle.class, "home_redPacket_lifecycle");
        pluginInfoMap.put("home_redPacket_lifecycle", new PluginInfo(new HomeRedPacketLifecycleFactory(), "home_redPacket_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpacePublicAreaAclBottomMenu.class, "space_publicAreaAcl_bottomMenu");
        pluginInfoMap.put("space_publicAreaAcl_bottomMenu", new PluginInfo(new SpacePublicAreaAclBottomMenuFactory(), "space_publicAreaAcl_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(WEDocInterface.class, "module_doc");
        pluginInfoMap.put("module_doc", new PluginInfo(new WEDocInterfaceFactory(), "module_doc", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfSpeakerControlTab.class, "tele_conf_speaker_control_tab");
        pluginInfoMap.put("tele_conf_speaker_control_tab", new PluginInfo(new TeleConfSpeakerControlTabFactory(), "tele_conf_speaker_control_tab", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeMoreFocus.class, "home_more_focus");
        pluginInfoMap.put("home_more_focus", new PluginInfo(new HomeMoreFocusFactory(), "home_more_focus", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeMoreEfficient.class, "home_more_efficient");
        pluginInfoMap.put("home_more_efficient", new PluginInfo(new HomeMoreEfficientFactory(), "home_more_efficient", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuQrCodePlugin.class, "im_conversationSetting_menu_qrCode_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_qrCode_plugin", new PluginInfo(new ImConversationSettingMenuQrCodePluginFactory(), "im_conversationSetting_menu_qrCode_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // The key is the class's fully qualified name written as a literal. Moving or renaming
        // MedusaLanguage does not update it, and lookups must use the full dotted string.
        classInfoMap.put(MedusaLanguage.class, "com.alibaba.dingtalk.dingtalkframework.widget.medusa.MedusaLanguage");
        // The "code" and "title" fields have an empty target and false, unlike the dependency
        // fields that name a module key. Arrays.asList gives a fixed-size list, so fields cannot
        // be added to it later.
        pluginInfoMap.put("com.alibaba.dingtalk.dingtalkframework.widget.medusa.MedusaLanguage", new PluginInfo(new MedusaLanguageFactory(), "com.alibaba.dingtalk.dingtalkframework.widget.medusa.MedusaLanguage", PluginCacheType.NO_CACHE, true, Arrays.<PluginField>asList(new PluginField("code", "", false, 2), new PluginField("title", "", false, 2))));
        classInfoMap.put(ImConversationSettingMenuStickyPlugin.class, "im_conversationSetting_menu_sticky_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_sticky_plugin", new PluginInfo(new ImConversationSettingMenuStickyPluginFactory(), "im_conversationSetting_menu_sticky_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceSpaceFavoriteType.class, "space_space_favoriteType");
        pluginInfoMap.put("space_space_favoriteType", new PluginInfo(new SpaceSpaceFavoriteTypeFactory(), "space_space_favoriteType", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppDingDoc.class, "im_chat_add_app_ding_doc");
        pluginInfoMap.put("im_chat_add_app_ding_doc", new PluginInfo(new ImChatAddAppDingDocFactory(), "im_chat_add_app_ding_doc", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DynamicExtensionpointConfig.class, "dynamic_extensionpoint_config");
        pluginInfoMap.put("dynamic_extensionpoint_config", new PluginInfo(new DynamicExtensionpointConfigFactory(), "dynamic_extensionpoint_config", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionSyncDriveGuideHeader.class, "chat_sessionSyncDriveGuide_header");
        pluginInfoMap.put("chat_sessionSyncDriveGuide_header", new PluginInfo(new ChatSessionSyncDriveGuideHeaderFactory(), "chat_sessionSyncDriveGuide_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ToastService.class, "open_toastService");
        pluginInfoMap.put("open_toastService", new PluginInfo(new ToastServiceFactory(), "open_toastService", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuFavorite.class, "im_chat_menu_favorite");
        pluginInfoMap.put("im_chat_menu_favorite", new PluginInfo(new ImChatMenuFavoriteFactory(), "im_chat_menu_favorite", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(Json.class, "json");
        pluginInfoMap.put("json", new PluginInfo(new JsonFactory(), "json", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceLinkShareDeleteBottomMenu.class, "space_linkShareDelete_bottomMenu");
        pluginInfoMap.put("space_linkShareDelete_bottomMenu", new PluginInfo(new SpaceLinkShareDeleteBottomMenuFactory(), "space_linkShareDelete_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuCopyLink.class, "im_chat_menu_copy_link");
        pluginInfoMap.put("im_chat_menu_copy_link", new PluginInfo(new ImChatMenuCopyLinkFactory(), "im_chat_menu_copy_link", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingPicPlugin.class, "im_conversationSetting_pic_plugin");
        pluginInfoMap.put("im_conversationSetting_pic_plugin", new PluginInfo(new ImConversationSettingPicPluginFactory(), "im_conversationSetting_pic_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeTabAppConfig.class, "home_tabApp_config");
        pluginInfoMap.put("home_tabApp_config", new PluginInfo(new HomeTabAppConfigFactory(), "home_tabApp_config", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppCalendar.class, "im_chat_add_app_calendar");
        pluginInfoMap.put("im_chat_add_app_calendar", new PluginInfo(new ImChatAddAppCalendarFactory(), "im_chat_add_app_calendar", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ContainerTelePstnConf.class, "container_tele_pstn_conf");
        pluginInfoMap.put("container_tele_pstn_conf", new PluginInfo(new ContainerTelePstnConfFactory(), "container_tele_pstn_conf", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(OAInterfaceImpl.class, "module_oa_impl");
        pluginInfoMap.put("module_oa_impl", new PluginInfo(new OAInterfaceImplFactory(), "module_oa_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImSingleChatGroupSwitchPlugin.class, "im_single_chat_group_switch_plugin");
        pluginInfoMap.put("im_single_chat_group_switch_plugin", new PluginInfo(new ImSingleChatGroupSwitchPluginFactory(), "im_single_chat_group_switch_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImSingleConversationSettingMenuFuncPlugin.class, "im_single_conversationSetting_menu_func_plugin");
        pluginInfoMap.put("im_single_conversationSetting_menu_func_plugin", new PluginInfo(new ImSingleConversationSettingMenuFuncPluginFactory(), "im_single_conversationSetting_menu_func_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppEduForm.class, "im_chat_add_app_edu_form");
        pluginInfoMap.put("im_chat_add_app_edu_form", new PluginInfo(new ImChatAddAppEduFormFactory(), "im_chat_add_app_edu_form", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceFileShareBottomMenu.class, "space_FileShare_bottomMenu");
        pluginInfoMap.put("space_FileShare_bottomMenu", new PluginInfo(new SpaceFileShareBottomMenuFactory(), "space_FileShare_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtTeleConfMettingSummary.class, "dt_tele_conf_metting_summary");
        pluginInfoMap.put("dt_tele_conf_metting_summary", new PluginInfo(new DtTeleConfMettingSummaryFactory(), "dt_tele_conf_metting_summary", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeDefaultDefaultOpenAppIdProvider.class, "home_default_defaultOpenAppIdProvider");
        pluginInfoMap.put("home_default_defaultOpenAppIdProvider", new PluginInfo(new HomeDefaultDefaultOpenAppIdProviderFactory(), "home_default_defaultOpenAppIdProvider", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeMailTabApp.class, "home_mail_tabApp");
        pluginInfoMap.put("home_mail_tabApp", new PluginInfo(new HomeMailTabAppFactory(), "home_mail_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(MobanLifecycleContainer.class, "moban_lifecycle_service");
        pluginInfoMap.put("moban_lifecycle_service", new PluginInfo(new MobanLifecycleContainerFactory(), "moban_lifecycle_service", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuGlobalTagPlugin.class, "im_conversationSetting_menu_global_tag_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_global_tag_plugin", new PluginInfo(new ImConversationSettingMenuGlobalTagPluginFactory(), "im_conversationSetting_menu_global_tag_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuMsgToHot.class, "im_chat_menu_msg_to_hot");
        pluginInfoMap.put("im_chat_menu_msg_to_hot", new PluginInfo(new ImChatMenuMsgToHotFactory(), "im_chat_menu_msg_to_hot", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuEncryptPlugin.class, "im_conversationSetting_menu_encrypt_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_encrypt_plugin", new PluginInfo(new ImConversationSettingMenuEncryptPluginFactory(), "im_conversationSetting_menu_encrypt_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(EnterBgTipsLifecycle.class, "enter_bg_tips_lifecycle");
        pluginInfoMap.put("enter_bg_tips_lifecycle", new PluginInfo(new EnterBgTipsLifecycleFactory(), "enter_bg_tips_lifecycle", PluginCacheType.CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatPhotoBrowserSpaceFileOperation.class, "im_chat_photo_browser_spaceFileOperation");
        pluginInfoMap.put("im_chat_photo_browser_spaceFileOperation", new PluginInfo(new ImChatPhotoBrowserSpaceFileOperationFactory(), "im_chat_photo_browser_spaceFileOperation", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatBotomMenuDingDrive.class, "im_chat_botom_menu_ding_drive");
        pluginInfoMap.put("im_chat_botom_menu_ding_drive", new PluginInfo(new ImChatBotomMenuDingDriveFactory(), "im_chat_botom_menu_ding_drive", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeDarkModeLifecycle.class, "home_darkMode_lifecycle");
        pluginInfoMap.put("home_darkMode_lifecycle", new PluginInfo(new HomeDarkModeLifecycleFactory(), "home_darkMode_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfHangupControlTab.class, "tele_conf_hangup_control_tab");
        pluginInfoMap.put("tele_conf_hangup_control_tab", new PluginInfo(new TeleConfHangupControlTabFactory(), "tele_conf_hangup_control_tab", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuIndustryPlugin.class, "im_conversationSetting_menu_industry_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_industry_plugin", new PluginInfo(new ImConversationSettingMenuIndustryPluginFactory(), "im_conversationSetting_menu_industry_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceSendFileLinkBottomMenu.class, "space_sendFileLink_bottomMenu");
        pluginInfoMap.put("space_sendFileLink_bottomMenu", new PluginInfo(new SpaceSendFileLinkBottomMenuFactory(), "space_sendFileLink_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionExclusiveTrailHeader.class, "chat_sessionExclusiveTrail_header");
        pluginInfoMap.put("chat_sessionExclusiveTrail_header", new PluginInfo(new ChatSessionExclusiveTrailHeaderFactory(), "chat_sessionExclusiveTrail_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LivePlayerPluginShare.class, "live_player_plugin_share");
        pluginInfoMap.put("live_player_plugin_share", new PluginInfo(new LivePlayerPluginShareFactory(), "live_player_plugin_share", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppVideoConf.class, "im_chat_add_app_video_conf");
        pluginInfoMap.put("im_chat_add_app_video_conf", new PluginInfo(new ImChatAddAppVideoConfFactory(), "im_chat_add_app_video_conf", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionDisableEfficientGuideHeader.class, "chat_sessionDisableEfficientGuide_header");
        pluginInfoMap.put("chat_sessionDisableEfficientGuide_header", new PluginInfo(new ChatSessionDisableEfficientGuideHeaderFactory(), "chat_sessionDisableEfficientGuide_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatDefaultChatAddAppList.class, "im_chat_default_chat_add_app_list");
        pluginInfoMap.put("im_chat_default_chat_add_app_list", new PluginInfo(new ImChatDefaultChatAddAppListFactory(), "im_chat_default_chat_add_app_list", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMiniAppPlugin.class, "im_conversationSetting_miniApp_plugin");
        pluginInfoMap.put("im_conversationSetting_miniApp_plugin", new PluginInfo(new ImConversationSettingMiniAppPluginFactory(), "im_conversationSetting_miniApp_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuListPlugin.class, "im_conversationSetting_menu_list_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_list_plugin", new PluginInfo(new ImConversationSettingMenuListPluginFactory(), "im_conversationSetting_menu_list_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(IMInterfaceImpl.class, "module_im_impl");
        pluginInfoMap.put("module_im_impl", new PluginInfo(new IMInterfaceImplFactory(), "module_im_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // TangoInterface.getInstance() asks for "module_tango"; its raw config builds "module_tango_impl", once.
        classInfoMap.put(TangoInterface.class, "module_tango");
        pluginInfoMap.put("module_tango", new PluginInfo(new TangoInterfaceFactory(), "module_tango", PluginCacheType.CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TangoImpl.class, "module_tango_impl");
        pluginInfoMap.put("module_tango_impl", new PluginInfo(new TangoImplFactory(), "module_tango_impl", PluginCacheType.CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DynamicHonorMedalPlugin.class, "DTExtPointItem_honorMedal_1.0");
        pluginInfoMap.put("DTExtPointItem_honorMedal_1.0", new PluginInfo(new DynamicHonorMedalPluginFactory(), "DTExtPointItem_honorMedal_1.0", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleShareDialogPlugin.class, "tele_shareDialog_plugin");
        // Targets "module_share", the ShareReverseInterface key, not "share_service". This is the
        // only field on a CACHE entry that does not target "module_main".
        pluginInfoMap.put("tele_shareDialog_plugin", new PluginInfo(new TeleShareDialogPluginFactory(), "tele_shareDialog_plugin", PluginCacheType.CACHE, false, Arrays.<PluginField>asList(new PluginField("get_shareReverseInterface_slot", "module_share", true, 2))));
        classInfoMap.put(ImConversationSettingSportPluginV2.class, "im_conversationSetting_sport_plugin_v2");
        pluginInfoMap.put("im_conversationSetting_sport_plugin_v2", new PluginInfo(new ImConversationSettingSportPluginV2Factory(), "im_conversationSetting_sport_plugin_v2", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // Worked example of factory naming from the key. "space_spaceBaseImageUpload_menu" splits
        // on "_" into space, spaceBaseImageUpload and menu. Capitalising each part and appending
        // Factory gives SpaceSpaceBaseImageUploadMenuFactory.
        classInfoMap.put(SpaceBaseActivity.ImageUploadMenu.class, "space_spaceBaseImageUpload_menu");
        // The "mainModule" field targets "module_main", the same key the file upload menu and the
        // tele-conf slot fields use.
        pluginInfoMap.put("space_spaceBaseImageUpload_menu", new PluginInfo(new SpaceSpaceBaseImageUploadMenuFactory(), "space_spaceBaseImageUpload_menu", PluginCacheType.NO_CACHE, false, Arrays.<PluginField>asList(new PluginField("mainModule", "module_main", true, 2))));
        classInfoMap.put(SearchInterfaceImpl.class, "module_search_impl");
        pluginInfoMap.put("module_search_impl", new PluginInfo(new SearchInterfaceImplFactory(), "module_search_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TelConfProjectionImpl.class, "module_teleConfProjection_impl");
        pluginInfoMap.put("module_teleConfProjection_impl", new PluginInfo(new TelConfProjectionImplFactory(), "module_teleConfProjection_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(MailCalendarInterface.class, "module_mailCalendar");
        pluginInfoMap.put("module_mailCalendar", new PluginInfo(new MailCalendarInterfaceFactory(), "module_mailCalendar", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(MyWalletPlugin.class, "user_settings_my_wallet");
        pluginInfoMap.put("user_settings_my_wallet", new PluginInfo(new MyWalletPluginFactory(), "user_settings_my_wallet", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppVoiceToText.class, "im_chat_add_app_voice_to_text");
        pluginInfoMap.put("im_chat_add_app_voice_to_text", new PluginInfo(new ImChatAddAppVoiceToTextFactory(), "im_chat_add_app_voice_to_text", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuAppPlugin.class, "im_conversationSetting_menu_app_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_app_plugin", new PluginInfo(new ImConversationSettingMenuAppPluginFactory(), "im_conversationSetting_menu_app_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(MiniProfileEntryHealthCode.class, "mini_profile_entry_health_code");
        pluginInfoMap.put("mini_profile_entry_health_code", new PluginInfo(new MiniProfileEntryHealthCodeFactory(), "mini_profile_entry_health_code", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuGroupPlugin.class, "im_conversationSetting_menu_group_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_group_plugin", new PluginInfo(new ImConversationSettingMenuGroupPluginFactory(), "im_conversationSetting_menu_group_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfCreateLongView.class, "tele_conf_create_long_view");
        pluginInfoMap.put("tele_conf_create_long_view", new PluginInfo(new TeleConfCreateLongViewFactory(), "tele_conf_create_long_view", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeCalendarLifecycle.class, "home_calendar_lifecycle");
        pluginInfoMap.put("home_calendar_lifecycle", new PluginInfo(new HomeCalendarLifecycleFactory(), "home_calendar_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceWebSaveBottomMenu.class, "space_webSave_bottomMenu");
        pluginInfoMap.put("space_webSave_bottomMenu", new PluginInfo(new SpaceWebSaveBottomMenuFactory(), "space_webSave_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImMsgKankanPreSendPlugin.class, "im_msg_kankan_pre_send_plugin");
        pluginInfoMap.put("im_msg_kankan_pre_send_plugin", new PluginInfo(new ImMsgKankanPreSendPluginFactory(), "im_msg_kankan_pre_send_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuMailPlugin.class, "im_conversationSetting_menu_mail_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_mail_plugin", new PluginInfo(new ImConversationSettingMenuMailPluginFactory(), "im_conversationSetting_menu_mail_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtWebServiceImpl.class, "web_service_impl");
        pluginInfoMap.put("web_service_impl", new PluginInfo(new DtWebServiceImplFactory(), "web_service_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuReply.class, "im_chat_menu_reply");
        pluginInfoMap.put("im_chat_menu_reply", new PluginInfo(new ImChatMenuReplyFactory(), "im_chat_menu_reply", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuVoiceTranslate.class, "im_chat_menu_voice_translate");
        pluginInfoMap.put("im_chat_menu_voice_translate", new PluginInfo(new ImChatMenuVoiceTranslateFactory(), "im_chat_menu_voice_translate", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(MiniProfileEntryPcStatus.class, "mini_profile_entry_pc_status");
        pluginInfoMap.put("mini_profile_entry_pc_status", new PluginInfo(new MiniProfileEntryPcStatusFactory(), "mini_profile_entry_pc_status", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeTrackLifecycle.class, "home_track_lifecycle");
        pluginInfoMap.put("home_track_lifecycle", new PluginInfo(new HomeTrackLifecycleFactory(), "home_track_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(UserProfileCalendarEntry.class, "user_profile_entry_calendar");
        pluginInfoMap.put("user_profile_entry_calendar", new PluginInfo(new UserProfileEntryCalendarFactory(), "user_profile_entry_calendar", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LiveAnchorPluginClarity.class, "live_anchor_plugin_clarity");
        pluginInfoMap.put("live_anchor_plugin_clarity", new PluginInfo(new LiveAnchorPluginClarityFactory(), "live_anchor_plugin_clarity", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndTeleLogCollectEntrance.class, "and_tele_log_collect_entrance");
        pluginInfoMap.put("and_tele_log_collect_entrance", new PluginInfo(new AndTeleLogCollectEntranceFactory(), "and_tele_log_collect_entrance", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppCamera.class, "im_chat_add_app_camera");
        pluginInfoMap.put("im_chat_add_app_camera", new PluginInfo(new ImChatAddAppCameraFactory(), "im_chat_add_app_camera", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppFestivalRedPacket.class, "im_chat_add_app_festival_red_packet");
        pluginInfoMap.put("im_chat_add_app_festival_red_packet", new PluginInfo(new ImChatAddAppFestivalRedPacketFactory(), "im_chat_add_app_festival_red_packet", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DynamicOrgMasterPlugin.class, "DTExtPointItem_orgMaster_1.0");
        pluginInfoMap.put("DTExtPointItem_orgMaster_1.0", new PluginInfo(new DynamicOrgMasterPluginFactory(), "DTExtPointItem_orgMaster_1.0", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionImBannerHeader.class, "chat_sessionImBanner_header");
        pluginInfoMap.put("chat_sessionImBanner_header", new PluginInfo(new ChatSessionImBannerHeaderFactory(), "chat_sessionImBanner_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceLinkFavoriteType.class, "space_link_favoriteType");
        pluginInfoMap.put("space_link_favoriteType", new PluginInfo(new SpaceLinkFavoriteTypeFactory(), "space_link_favoriteType", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(WalletInterfaceImpl.class, "module_wallet_impl");
        pluginInfoMap.put("module_wallet_impl", new PluginInfo(new WalletInterfaceImplFactory(), "module_wallet_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LinkVersionInterfaceImpl.class, "module_linkVersion_impl");
        pluginInfoMap.put("module_linkVersion_impl", new PluginInfo(new LinkVersionInterfaceImplFactory(), "module_linkVersion_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LiveAnchorPluginLink.class, "live_anchor_plugin_link");
        pluginInfoMap.put("live_anchor_plugin_link", new PluginInfo(new LiveAnchorPluginLinkFactory(), "live_anchor_plugin_link", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingAnnouncePlugin.class, "im_conversationSetting_announce_plugin");
        pluginInfoMap.put("im_conversationSetting_announce_plugin", new PluginInfo(new ImConversationSettingAnnouncePluginFactory(), "im_conversationSetting_announce_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuResend.class, "im_chat_menu_resend");
        pluginInfoMap.put("im_chat_menu_resend", new PluginInfo(new ImChatMenuResendFactory(), "im_chat_menu_resend", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeCalendarTabApp.class, "home_calendar_tabApp");
        pluginInfoMap.put("home_calendar_tabApp", new PluginInfo(new HomeCalendarTabAppFactory(), "home_calendar_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(CooperativeChatTitlePlugin.class, "im_chat_subtitle_cooperative");
        pluginInfoMap.put("im_chat_subtitle_cooperative", new PluginInfo(new CooperativeChatTitlePluginFactory(), "im_chat_subtitle_cooperative", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleImplAvScheduleListViewholderHeader.class, "tele_impl_av_schedule_list_viewholder_header");
        pluginInfoMap.put("tele_impl_av_schedule_list_viewholder_header", new PluginInfo(new TeleImplAvScheduleListViewholderHeaderFactory(), "tele_impl_av_schedule_list_viewholder_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TelPhoneContactInterfaceImpl.class, "module_telephoneContact_impl");
        pluginInfoMap.put("module_telephoneContact_impl", new PluginInfo(new TelPhoneContactInterfaceImplFactory(), "module_telephoneContact_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DynamicHrmWorkHomePlugin.class, "DTExtPointItem_hrmWorkHome_1.0");
        pluginInfoMap.put("DTExtPointItem_hrmWorkHome_1.0", new PluginInfo(new DynamicHrmWorkHomePluginFactory(), "DTExtPointItem_hrmWorkHome_1.0", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfCameraToggleIconViewDtApp.class, "tele_conf_camera_toggle_icon_view_dt_app");
        pluginInfoMap.put("tele_conf_camera_toggle_icon_view_dt_app", new PluginInfo(new TeleConfCameraToggleIconViewDtAppFactory(), "tele_conf_camera_toggle_icon_view_dt_app", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeEncryptAlgLifecycle.class, "home_encrypt_alg_lifecycle");
        pluginInfoMap.put("home_encrypt_alg_lifecycle", new PluginInfo(new HomeEncryptAlgLifecycleFactory(), "home_encrypt_alg_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AlipayAccountInterface.class, "module_alipayAccount");
        pluginInfoMap.put("module_alipayAccount", new PluginInfo(new AlipayAccountInterfaceFactory(), "module_alipayAccount", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppBurnChat.class, "im_chat_add_app_burn_chat");
        pluginInfoMap.put("im_chat_add_app_burn_chat", new PluginInfo(new ImChatAddAppBurnChatFactory(), "im_chat_add_app_burn_chat", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfLifecycleImpl.class, "teleConf_lifecycle_impl");
        pluginInfoMap.put("teleConf_lifecycle_impl", new PluginInfo(new TeleConfLifecycleImplFactory(), "teleConf_lifecycle_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ExclusiveNativeServiceMgrImpl.class, "exclusive_nativeServiceMgr_impl");
        pluginInfoMap.put("exclusive_nativeServiceMgr_impl", new PluginInfo(new ExclusiveNativeServiceMgrImplFactory(), "exclusive_nativeServiceMgr_impl", PluginCacheType.CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtDialogServiceImpl.class, "dtDialogServiceImpl");
        pluginInfoMap.put("dtDialogServiceImpl", new PluginInfo(new DtDialogServiceImplFactory(), "dtDialogServiceImpl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceUploadBottomMenu.class, "space_upload_bottomMenu");
        pluginInfoMap.put("space_upload_bottomMenu", new PluginInfo(new SpaceUploadBottomMenuFactory(), "space_upload_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuMutePlugin.class, "im_conversationSetting_menu_mute_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_mute_plugin", new PluginInfo(new ImConversationSettingMenuMutePluginFactory(), "im_conversationSetting_menu_mute_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppGis.class, "im_chat_add_app_gis");
        pluginInfoMap.put("im_chat_add_app_gis", new PluginInfo(new ImChatAddAppGisFactory(), "im_chat_add_app_gis", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(EducationChatTitlePlugin.class, "im_chat_subtitle_edu");
        pluginInfoMap.put("im_chat_subtitle_edu", new PluginInfo(new EducationChatTitlePluginFactory(), "im_chat_subtitle_edu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceDeleteToRecycleBottomMenu.class, "space_deleteToRecycle_bottomMenu");
        pluginInfoMap.put("space_deleteToRecycle_bottomMenu", new PluginInfo(new SpaceDeleteToRecycleBottomMenuFactory(), "space_deleteToRecycle_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(UserProfileEntrySendMsg.class, "user_profile_entry_send_msg");
        pluginInfoMap.put("user_profile_entry_send_msg", new PluginInfo(new UserProfileEntrySendMsgFactory(), "user_profile_entry_send_msg", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(PermissionService.class, "open_permissionService");
        pluginInfoMap.put("open_permissionService", new PluginInfo(new PermissionServiceFactory(), "open_permissionService", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndTeleMainInterfaceImpl.class, "and_tele_main_interface_impl");
        pluginInfoMap.put("and_tele_main_interface_impl", new PluginInfo(new AndTeleMainInterfaceImplFactory(), "and_tele_main_interface_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuTop.class, "im_chat_menu_top");
        pluginInfoMap.put("im_chat_menu_top", new PluginInfo(new ImChatMenuTopFactory(), "im_chat_menu_top", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceFileInfoBottomMenu.class, "space_fileInfo_bottomMenu");
        pluginInfoMap.put("space_fileInfo_bottomMenu", new PluginInfo(new SpaceFileInfoBottomMenuFactory(), "space_fileInfo_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionTeleControlHeader.class, "chat_sessionTeleControl_header");
        pluginInfoMap.put("chat_sessionTeleControl_header", new PluginInfo(new ChatSessionTeleControlHeaderFactory(), "chat_sessionTeleControl_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeRemoteAppStatusLifecycle.class, "home_remoteAppStatus_lifecycle");
        pluginInfoMap.put("home_remoteAppStatus_lifecycle", new PluginInfo(new HomeRemoteAppStatusLifecycleFactory(), "home_remoteAppStatus_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(RelationService.class, "relation_service");
        pluginInfoMap.put("relation_service", new PluginInfo(new RelationServiceFactory(), "relation_service", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(DynamicDeptPlugin.class, "DTExtPointItem_dept_1.0");
        pluginInfoMap.put("DTExtPointItem_dept_1.0", new PluginInfo(new DynamicDeptPluginFactory(), "DTExtPointItem_dept_1.0", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DiscoveryListPlugin.class, "user_settings_discovery_list");
        pluginInfoMap.put("user_settings_discovery_list", new PluginInfo(new DiscoveryListPluginFactory(), "user_settings_discovery_list", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // DingKitBarManager is NO_CACHE with the flag true, while DingKitBarManagerImpl is CACHE
        // with it false. Both keys are the plain class names.
        classInfoMap.put(DingKitBarManager.class, "DingKitBarManager");
        pluginInfoMap.put("DingKitBarManager", new PluginInfo(new DingKitBarManagerFactory(), "DingKitBarManager", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionDocStickerHeader.class, "chat_sessionDocSticker_header");
        pluginInfoMap.put("chat_sessionDocSticker_header", new PluginInfo(new ChatSessionDocStickerHeaderFactory(), "chat_sessionDocSticker_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuDing.class, "im_chat_menu_ding");
        pluginInfoMap.put("im_chat_menu_ding", new PluginInfo(new ImChatMenuDingFactory(), "im_chat_menu_ding", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeMoreClassRoom.class, "home_more_classRoom");
        pluginInfoMap.put("home_more_classRoom", new PluginInfo(new HomeMoreClassRoomFactory(), "home_more_classRoom", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtTeleConfCommonStatusShare.class, "dt_tele_conf_common_status_share");
        pluginInfoMap.put("dt_tele_conf_common_status_share", new PluginInfo(new DtTeleConfCommonStatusShareFactory(), "dt_tele_conf_common_status_share", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppFile.class, "im_chat_add_app_file");
        pluginInfoMap.put("im_chat_add_app_file", new PluginInfo(new ImChatAddAppFileFactory(), "im_chat_add_app_file", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuOpenWuying.class, "im_chat_menu_open_wuying");
        pluginInfoMap.put("im_chat_menu_open_wuying", new PluginInfo(new ImChatMenuOpenWuyingFactory(), "im_chat_menu_open_wuying", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionRetryHeader.class, "chat_sessionRetry_header");
        pluginInfoMap.put("chat_sessionRetry_header", new PluginInfo(new ChatSessionRetryHeaderFactory(), "chat_sessionRetry_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatTitleMenuUrl.class, "im_chat_title_menu_url");
        pluginInfoMap.put("im_chat_title_menu_url", new PluginInfo(new ImChatTitleMenuUrlFactory(), "im_chat_title_menu_url", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceCoFolderPermissionModifyBottomMenu.class, "space_coFolderPermissionModify_bottomMenu");
        pluginInfoMap.put("space_coFolderPermissionModify_bottomMenu", new PluginInfo(new SpaceCoFolderPermissionModifyBottomMenuFactory(), "space_coFolderPermissionModify_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuSendToProjectCircle.class, "im_chat_menu_send_to_project_circle");
        pluginInfoMap.put("im_chat_menu_send_to_project_circle", new PluginInfo(new ImChatMenuSendToProjectCircleFactory(), "im_chat_menu_send_to_project_circle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeDingLifecycle.class, "home_ding_lifecycle");
        pluginInfoMap.put("home_ding_lifecycle", new PluginInfo(new HomeDingLifecycleFactory(), "home_ding_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatPhotoBrowserSaveToDingDrive.class, "im_chat_photo_browser_saveToDingDrive");
        pluginInfoMap.put("im_chat_photo_browser_saveToDingDrive", new PluginInfo(new ImChatPhotoBrowserSaveToDingDriveFactory(), "im_chat_photo_browser_saveToDingDrive", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuMyNickPlugin.class, "im_conversationSetting_menu_myNick_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_myNick_plugin", new PluginInfo(new ImConversationSettingMenuMyNickPluginFactory(), "im_conversationSetting_menu_myNick_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ModuleMedusaContainer.class, "moduleMedusa");
        // The "value" field is empty and false here. The "value" field of HomeOpenApiAdapterTabApp
        // is empty and true, so the same field name carries different arguments from plugin to
        // plugin.
        pluginInfoMap.put("moduleMedusa", new PluginInfo(new ModuleMedusaContainerFactory(), "moduleMedusa", PluginCacheType.NO_CACHE, true, Arrays.<PluginField>asList(new PluginField("value", "", false, 2))));
        classInfoMap.put(ImChatAddAppMicroApp.class, "im_chat_add_app_micro_app");
        pluginInfoMap.put("im_chat_add_app_micro_app", new PluginInfo(new ImChatAddAppMicroAppFactory(), "im_chat_add_app_micro_app", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceOnlineEditBottomMenu.class, "space_onlineEdit_bottomMenu");
        pluginInfoMap.put("space_onlineEdit_bottomMenu", new PluginInfo(new SpaceOnlineEditBottomMenuFactory(), "space_onlineEdit_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleSearchFragmentPlugin.class, "tele_search_fragment_plugin");
        pluginInfoMap.put("tele_search_fragment_plugin", new PluginInfo(new TeleSearchFragmentPluginFactory(), "tele_search_fragment_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(RealmChatmenuActionInterceptor.class, "realm_chatmenu_action_interceptor");
        pluginInfoMap.put("realm_chatmenu_action_interceptor", new PluginInfo(new RealmChatmenuActionInterceptorFactory(), "realm_chatmenu_action_interceptor", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndTeleCommonNavigation.class, "and_tele_common_navigation");
        pluginInfoMap.put("and_tele_common_navigation", new PluginInfo(new AndTeleCommonNavigationFactory(), "and_tele_common_navigation", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ConfigExtensions.class, "configExtension");
        pluginInfoMap.put("configExtension", new PluginInfo(new ConfigExtensionsFactory(), "configExtension", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(RedPacketInterface.class, "module_redpackets");
        pluginInfoMap.put("module_redpackets", new PluginInfo(new RedPacketInterfaceFactory(), "module_redpackets", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeProjectionLifecycle.class, "home_projection_lifecycle");
        pluginInfoMap.put("home_projection_lifecycle", new PluginInfo(new HomeProjectionLifecycleFactory(), "home_projection_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeMorePayment.class, "home_more_payment");
        pluginInfoMap.put("home_more_payment", new PluginInfo(new HomeMorePaymentFactory(), "home_more_payment", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndTeleRunningMenuHelperImpl.class, "and_tele_running_menu_helper_impl");
        pluginInfoMap.put("and_tele_running_menu_helper_impl", new PluginInfo(new AndTeleRunningMenuHelperImplFactory(), "and_tele_running_menu_helper_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuFilePreview.class, "im_chat_menu_file_preview");
        pluginInfoMap.put("im_chat_menu_file_preview", new PluginInfo(new ImChatMenuFilePreviewFactory(), "im_chat_menu_file_preview", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatConcernGuiderPlugin.class, "im_chat_concern_guider_plugin");
        pluginInfoMap.put("im_chat_concern_guider_plugin", new PluginInfo(new ImChatConcernGuiderPluginFactory(), "im_chat_concern_guider_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatPhotoBrowserDelete.class, "im_chat_photo_browser_delete");
        pluginInfoMap.put("im_chat_photo_browser_delete", new PluginInfo(new ImChatPhotoBrowserDeleteFactory(), "im_chat_photo_browser_delete", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImSessionMenuStickOnTop.class, "im_session_menu_stick_on_top");
        pluginInfoMap.put("im_session_menu_stick_on_top", new PluginInfo(new ImSessionMenuStickOnTopFactory(), "im_session_menu_stick_on_top", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImSessionMenuMove.class, "im_session_menu_move");
        pluginInfoMap.put("im_session_menu_move", new PluginInfo(new ImSessionMenuMoveFactory(), "im_session_menu_move", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuOwnerManagePlugin.class, "im_conversationSetting_menu_ownerManage_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_ownerManage_plugin", new PluginInfo(new ImConversationSettingMenuOwnerManagePluginFactory(), "im_conversationSetting_menu_ownerManage_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatPhotoBrowserCloudPrint.class, "im_chat_photo_browser_cloudPrint");
        pluginInfoMap.put("im_chat_photo_browser_cloudPrint", new PluginInfo(new ImChatPhotoBrowserCloudPrintFactory(), "im_chat_photo_browser_cloudPrint", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(IChatAddAppList.class, "im_chat_add_app_list");
        pluginInfoMap.put("im_chat_add_app_list", new PluginInfo(new IChatAddAppListFactory(), "im_chat_add_app_list", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImSessionDingKitBarCalendar.class, "im_session_dingKitBar_calendar");
        pluginInfoMap.put("im_session_dingKitBar_calendar", new PluginInfo(new ImSessionDingKitBarCalendarFactory(), "im_session_dingKitBar_calendar", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(VideoPreviewMenuOpenWithOtherApp.class, "video_preview_menu_open_with_other_app");
        pluginInfoMap.put("video_preview_menu_open_with_other_app", new PluginInfo(new VideoPreviewMenuOpenWithOtherAppFactory(), "video_preview_menu_open_with_other_app", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // A fragment class registered directly under a tele-conf key that does not echo its class
        // name.
        classInfoMap.put(TeleDanmakuFragment.class, "dt_tele_conf_danmaku_panel");
        // The "imImpl" field targets "module_im". It is the only field whose last argument is 5;
        // every other field passes 2.
        pluginInfoMap.put("dt_tele_conf_danmaku_panel", new PluginInfo(new TeleDanmakuFragmentFactory(), "dt_tele_conf_danmaku_panel", PluginCacheType.NO_CACHE, false, Arrays.<PluginField>asList(new PluginField("imImpl", "module_im", true, 5))));
        classInfoMap.put(ImChatAddAppCheckIn.class, "im_chat_add_app_check_in");
        pluginInfoMap.put("im_chat_add_app_check_in", new PluginInfo(new ImChatAddAppCheckInFactory(), "im_chat_add_app_check_in", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuSpaceLinkShare.class, "im_chat_menu_space_link_share");
        pluginInfoMap.put("im_chat_menu_space_link_share", new PluginInfo(new ImChatMenuSpaceLinkShareFactory(), "im_chat_menu_space_link_share", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeMeetingTabApp.class, "home_meeting_tabApp");
        pluginInfoMap.put("home_meeting_tabApp", new PluginInfo(new HomeMeetingTabAppFactory(), "home_meeting_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatPhotoBrowserToContact.class, "im_chat_photo_browser_toContact");
        pluginInfoMap.put("im_chat_photo_browser_toContact", new PluginInfo(new ImChatPhotoBrowserToContactFactory(), "im_chat_photo_browser_toContact", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfCreateOnlineServicePlugin.class, "tele_conf_create_online_service_plugin");
        pluginInfoMap.put("tele_conf_create_online_service_plugin", new PluginInfo(new TeleConfCreateOnlineServicePluginFactory(), "tele_conf_create_online_service_plugin", PluginCacheType.CACHE, false, Arrays.<PluginField>asList(new PluginField("get_mainModuleInterface_slot", "module_main", true, 2))));
        classInfoMap.put(TeleConfClassroomModeView.class, "tele_conf_classroom_mode_view");
        pluginInfoMap.put("tele_conf_classroom_mode_view", new PluginInfo(new TeleConfClassroomModeViewFactory(), "tele_conf_classroom_mode_view", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionSearchHeader.class, "chat_sessionSearch_header");
        pluginInfoMap.put("chat_sessionSearch_header", new PluginInfo(new ChatSessionSearchHeaderFactory(), "chat_sessionSearch_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatPhotoBrowserNavigate.class, "im_chat_photo_browser_navigate");
        pluginInfoMap.put("im_chat_photo_browser_navigate", new PluginInfo(new ImChatPhotoBrowserNavigateFactory(), "im_chat_photo_browser_navigate", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtPermissionServiceImpl.class, "dtPermissionServiceImpl");
        pluginInfoMap.put("dtPermissionServiceImpl", new PluginInfo(new DtPermissionServiceImplFactory(), "dtPermissionServiceImpl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(IMServiceOpenWrapper.class, "im_service_wrapper");
        pluginInfoMap.put("im_service_wrapper", new PluginInfo(new IMServiceOpenWrapperFactory(), "im_service_wrapper", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceOnlineEditStatisticActivity.SendDingActionView.class, "space_onlineEditStatisticSendDing_actionView");
        // The factory is named from the key "space_onlineEditStatisticSendDing_actionView", not
        // from the nested SendDingActionView. The "dingInterface" field targets "module_ding", the
        // key of DingInterface.
        pluginInfoMap.put("space_onlineEditStatisticSendDing_actionView", new PluginInfo(new SpaceOnlineEditStatisticSendDingActionViewFactory(), "space_onlineEditStatisticSendDing_actionView", PluginCacheType.NO_CACHE, false, Arrays.<PluginField>asList(new PluginField("dingInterface", "module_ding", true, 2))));
        classInfoMap.put(ImForwardPageHeaderGroupPlugin.class, "im_forward_page_header_group_plugin");
        pluginInfoMap.put("im_forward_page_header_group_plugin", new PluginInfo(new ImForwardPageHeaderGroupPluginFactory(), "im_forward_page_header_group_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(MyListPlugin.class, "user_settings_my_list");
        pluginInfoMap.put("user_settings_my_list", new PluginInfo(new MyListPluginFactory(), "user_settings_my_list", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfSpeakerSmallToggleViewDtApp.class, "tele_conf_speaker_small_toggle_view_dt_app");
        pluginInfoMap.put("tele_conf_speaker_small_toggle_view_dt_app", new PluginInfo(new TeleConfSpeakerSmallToggleViewDtAppFactory(), "tele_conf_speaker_small_toggle_view_dt_app", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleImplAvScheduleListViewholderFooter.class, "tele_impl_av_schedule_list_viewholder_footer");
        pluginInfoMap.put("tele_impl_av_schedule_list_viewholder_footer", new PluginInfo(new TeleImplAvScheduleListViewholderFooterFactory(), "tele_impl_av_schedule_list_viewholder_footer", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuAssistantPlugin.class, "im_conversationSetting_menu_assistant_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_assistant_plugin", new PluginInfo(new ImConversationSettingMenuAssistantPluginFactory(), "im_conversationSetting_menu_assistant_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImForwardPageHeaderCirclePlugin.class, "im_forward_page_header_circle_plugin");
        pluginInfoMap.put("im_forward_page_header_circle_plugin", new PluginInfo(new ImForwardPageHeaderCirclePluginFactory(), "im_forward_page_header_circle_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuFavoriteEmotion.class, "im_chat_menu_favorite_emotion");
        pluginInfoMap.put("im_chat_menu_favorite_emotion", new PluginInfo(new ImChatMenuFavoriteEmotionFactory(), "im_chat_menu_favorite_emotion", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppEduCircle.class, "im_chat_add_app_edu_circle");
        pluginInfoMap.put("im_chat_add_app_edu_circle", new PluginInfo(new ImChatAddAppEduCircleFactory(), "im_chat_add_app_edu_circle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AboutEntryCustomProtocol.class, "about_entry_customProtocol");
        pluginInfoMap.put("about_entry_customProtocol", new PluginInfo(new AboutEntryCustomProtocolFactory(), "about_entry_customProtocol", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeTbffmpegLifecycle.class, "home_tbffmpeg_lifecycle");
        pluginInfoMap.put("home_tbffmpeg_lifecycle", new PluginInfo(new HomeTbffmpegLifecycleFactory(), "home_tbffmpeg_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(RelationServiceImpl.class, "relation_service_impl");
        pluginInfoMap.put("relation_service_impl", new PluginInfo(new RelationServiceImplFactory(), "relation_service_impl", PluginCacheType.CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatSendMsgWeakNetworkTipPlugin.class, "im_chat_send_msg_weak_network_tip_plugin");
        pluginInfoMap.put("im_chat_send_msg_weak_network_tip_plugin", new PluginInfo(new ImChatSendMsgWeakNetworkTipPluginFactory(), "im_chat_send_msg_weak_network_tip_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuUserProfilePlugin.class, "im_conversationSetting_menu_user_profile_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_user_profile_plugin", new PluginInfo(new ImConversationSettingMenuUserProfilePluginFactory(), "im_conversationSetting_menu_user_profile_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DynamicDividerCmpPlugin.class, "DTSeparatorItem_1.0");
        pluginInfoMap.put("DTSeparatorItem_1.0", new PluginInfo(new DynamicDividerCmpPluginFactory(), "DTSeparatorItem_1.0", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndTeleShareItemCalendar.class, "and_tele_share_item_calendar");
        pluginInfoMap.put("and_tele_share_item_calendar", new PluginInfo(new AndTeleShareItemCalendarFactory(), "and_tele_share_item_calendar", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtTeleConfCloudRecord.class, "dt_tele_conf_cloud_record");
        pluginInfoMap.put("dt_tele_conf_cloud_record", new PluginInfo(new DtTeleConfCloudRecordFactory(), "dt_tele_conf_cloud_record", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuGlobalShortCutPlugin.class, "im_conversationSetting_menu_globalShortCut_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_globalShortCut_plugin", new PluginInfo(new ImConversationSettingMenuGlobalShortCutPluginFactory(), "im_conversationSetting_menu_globalShortCut_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppEduAchievement.class, "im_chat_add_app_edu_achievement");
        pluginInfoMap.put("im_chat_add_app_edu_achievement", new PluginInfo(new ImChatAddAppEduAchievementFactory(), "im_chat_add_app_edu_achievement", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImSessionMenuCleanBurnChatHistory.class, "im_session_menu_clean_burn_chat_history");
        pluginInfoMap.put("im_session_menu_clean_burn_chat_history", new PluginInfo(new ImSessionMenuCleanBurnChatHistoryFactory(), "im_session_menu_clean_burn_chat_history", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(MySettingPlugin.class, "user_settings_my_setting");
        pluginInfoMap.put("user_settings_my_setting", new PluginInfo(new MySettingPluginFactory(), "user_settings_my_setting", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AuthLoginOverriderUrlHandler.class, "authLogin_overriderUrl_handler");
        pluginInfoMap.put("authLogin_overriderUrl_handler", new PluginInfo(new AuthLoginOverriderUrlHandlerFactory(), "authLogin_overriderUrl_handler", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImMsgIntentRecognitionPreSendPlugin.class, "im_msg_intent_recognition_pre_send_plugin");
        pluginInfoMap.put("im_msg_intent_recognition_pre_send_plugin", new PluginInfo(new ImMsgIntentRecognitionPreSendPluginFactory(), "im_msg_intent_recognition_pre_send_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DynamicSoContainer.class, "dso");
        pluginInfoMap.put("dso", new PluginInfo(new DynamicSoContainerFactory(), "dso", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(LiveAnchorPluginSwitchCamera.class, "live_anchor_plugin_switch_camera");
        pluginInfoMap.put("live_anchor_plugin_switch_camera", new PluginInfo(new LiveAnchorPluginSwitchCameraFactory(), "live_anchor_plugin_switch_camera", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppEmail.class, "im_chat_add_app_email");
        pluginInfoMap.put("im_chat_add_app_email", new PluginInfo(new ImChatAddAppEmailFactory(), "im_chat_add_app_email", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpacePictureFavoriteType.class, "space_picture_favoriteType");
        pluginInfoMap.put("space_picture_favoriteType", new PluginInfo(new SpacePictureFavoriteTypeFactory(), "space_picture_favoriteType", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppLive.class, "im_chat_add_app_live");
        pluginInfoMap.put("im_chat_add_app_live", new PluginInfo(new ImChatAddAppLiveFactory(), "im_chat_add_app_live", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeH5TabApp.class, "home_h5_tabApp");
        pluginInfoMap.put("home_h5_tabApp", new PluginInfo(new HomeH5TabAppFactory(), "home_h5_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionBackgroundAudioHeader.class, "chat_sessionBackgroundAudio_header");
        pluginInfoMap.put("chat_sessionBackgroundAudio_header", new PluginInfo(new ChatSessionBackgroundAudioHeaderFactory(), "chat_sessionBackgroundAudio_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceOaFavoriteType.class, "space_oa_favoriteType");
        pluginInfoMap.put("space_oa_favoriteType", new PluginInfo(new SpaceOaFavoriteTypeFactory(), "space_oa_favoriteType", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ExclusiveNativeApiRegister.class, "exclusive_nativeApi_register");
        pluginInfoMap.put("exclusive_nativeApi_register", new PluginInfo(new ExclusiveNativeApiRegisterFactory(), "exclusive_nativeApi_register", PluginCacheType.CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfHomeRecordFragment.LiveEntraceActionContainer.class, "tele_liveEntrace_action_container");
        pluginInfoMap.put("tele_liveEntrace_action_container", new PluginInfo(new TeleLiveEntraceActionContainerFactory(), "tele_liveEntrace_action_container", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeWorkTabApp.class, "home_work_tabApp");
        pluginInfoMap.put("home_work_tabApp", new PluginInfo(new HomeWorkTabAppFactory(), "home_work_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuNamePlugin.class, "im_conversationSetting_menu_name_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_name_plugin", new PluginInfo(new ImConversationSettingMenuNamePluginFactory(), "im_conversationSetting_menu_name_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LiveInterfaceImpl.class, "module_live_impl");
        pluginInfoMap.put("module_live_impl", new PluginInfo(new LiveInterfaceImplFactory(), "module_live_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndLiteTeleShareItemSms.class, "and_lite_tele_share_item_sms");
        pluginInfoMap.put("and_lite_tele_share_item_sms", new PluginInfo(new AndLiteTeleShareItemSmsFactory(), "and_lite_tele_share_item_sms", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfCameraControlTab.class, "tele_conf_camera_control_tab");
        pluginInfoMap.put("tele_conf_camera_control_tab", new PluginInfo(new TeleConfCameraControlTabFactory(), "tele_conf_camera_control_tab", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ProfileHeaderEntryAdapter.class, "profile_header_entry_adapter");
        pluginInfoMap.put("profile_header_entry_adapter", new PluginInfo(new ProfileHeaderEntryAdapterFactory(), "profile_header_entry_adapter", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceAudioFavoriteType.class, "space_audio_favoriteType");
        pluginInfoMap.put("space_audio_favoriteType", new PluginInfo(new SpaceAudioFavoriteTypeFactory(), "space_audio_favoriteType", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceCoFolderQuitBottomMenu.class, "space_coFolderQuit_bottomMenu");
        pluginInfoMap.put("space_coFolderQuit_bottomMenu", new PluginInfo(new SpaceCoFolderQuitBottomMenuFactory(), "space_coFolderQuit_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatBotomMenuForward.class, "im_chat_botom_menu_forward");
        pluginInfoMap.put("im_chat_botom_menu_forward", new PluginInfo(new ImChatBotomMenuForwardFactory(), "im_chat_botom_menu_forward", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(UserEngineInterfaceImpl.class, "module_userEngine_impl");
        pluginInfoMap.put("module_userEngine_impl", new PluginInfo(new UserEngineInterfaceImplFactory(), "module_userEngine_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatPhotoBrowserForward.class, "im_chat_photo_browser_forward");
        pluginInfoMap.put("im_chat_photo_browser_forward", new PluginInfo(new ImChatPhotoBrowserForwardFactory(), "im_chat_photo_browser_forward", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndLiteTeleShareItemLine.class, "and_lite_tele_share_item_line");
        pluginInfoMap.put("and_lite_tele_share_item_line", new PluginInfo(new AndLiteTeleShareItemLineFactory(), "and_lite_tele_share_item_line", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DebugConfigExtension.class, "debugConfigExtension");
        pluginInfoMap.put("debugConfigExtension", new PluginInfo(new DebugConfigExtensionFactory(), "debugConfigExtension", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppEduSignIn.class, "im_chat_add_app_edu_sign_in");
        pluginInfoMap.put("im_chat_add_app_edu_sign_in", new PluginInfo(new ImChatAddAppEduSignInFactory(), "im_chat_add_app_edu_sign_in", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfTopRightMoreViewDtApp.class, "tele_conf_top_right_more_view_dt_app");
        pluginInfoMap.put("tele_conf_top_right_more_view_dt_app", new PluginInfo(new TeleConfTopRightMoreViewDtAppFactory(), "tele_conf_top_right_more_view_dt_app", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfVirtualBackgroundToggleViewDtApp.class, "tele_conf_virtual_background_toggle_view_dt_app");
        pluginInfoMap.put("tele_conf_virtual_background_toggle_view_dt_app", new PluginInfo(new TeleConfVirtualBackgroundToggleViewDtAppFactory(), "tele_conf_virtual_background_toggle_view_dt_app", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(CCBaseInterfaceImpl.class, "module_ccbase_impl");
        pluginInfoMap.put("module_ccbase_impl", new PluginInfo(new CCBaseInterfaceImplFactory(), "module_ccbase_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeBarTele.class, "home_bar_tele");
        pluginInfoMap.put("home_bar_tele", new PluginInfo(new HomeBarTeleFactory(), "home_bar_tele", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppEduCalendar.class, "im_chat_add_app_edu_calendar");
        pluginInfoMap.put("im_chat_add_app_edu_calendar", new PluginInfo(new ImChatAddAppEduCalendarFactory(), "im_chat_add_app_edu_calendar", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtTeleConfSettingPeakNoiseSuppress.class, "dt_tele_conf_setting_peak_noise_suppress");
        pluginInfoMap.put("dt_tele_conf_setting_peak_noise_suppress", new PluginInfo(new DtTeleConfSettingPeakNoiseSuppressFactory(), "dt_tele_conf_setting_peak_noise_suppress", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(RealmPluginManager.class, "extension_realmPlugin_manager");
        pluginInfoMap.put("extension_realmPlugin_manager", new PluginInfo(new RealmPluginManagerFactory(), "extension_realmPlugin_manager", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        // The default title plugin takes the "def" suffix among the "im_chat_subtitle_" keys.
        classInfoMap.put(ChatTitlePlugin.class, "im_chat_subtitle_def");
        pluginInfoMap.put("im_chat_subtitle_def", new PluginInfo(new ChatTitlePluginFactory(), "im_chat_subtitle_def", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(MainModuleInterfaceImpl.class, "module_main_impl");
        pluginInfoMap.put("module_main_impl", new PluginInfo(new MainModuleInterfaceImplFactory(), "module_main_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndLiteTeleShareItemWeixin.class, "and_lite_tele_share_item_weixin");
        pluginInfoMap.put("and_lite_tele_share_item_weixin", new PluginInfo(new AndLiteTeleShareItemWeixinFactory(), "and_lite_tele_share_item_weixin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LiveAnchorPluginSwitchBeauty.class, "live_anchor_plugin_switch_beauty");
        pluginInfoMap.put("live_anchor_plugin_switch_beauty", new PluginInfo(new LiveAnchorPluginSwitchBeautyFactory(), "live_anchor_plugin_switch_beauty", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // The V2 divider has its own key with "_v2" appended, so both dividers stay registered
        // side by side.
        classInfoMap.put(EmptyDividerV2.class, "user_settings_empty_divider_item_v2");
        pluginInfoMap.put("user_settings_empty_divider_item_v2", new PluginInfo(new EmptyDividerV2Factory(), "user_settings_empty_divider_item_v2", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AlipayAccountImpl.class, "module_alipayAccount_impl");
        pluginInfoMap.put("module_alipayAccount_impl", new PluginInfo(new AlipayAccountImplFactory(), "module_alipayAccount_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HiddenChatMsgUnreadPlugin.class, "hidden_chat_msg_unread_plugin");
        pluginInfoMap.put("hidden_chat_msg_unread_plugin", new PluginInfo(new HiddenChatMsgUnreadPluginFactory(), "hidden_chat_msg_unread_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TinyVideoPreviewMenuSavePhone.class, "tiny_video_preview_menu_save_phone");
        pluginInfoMap.put("tiny_video_preview_menu_save_phone", new PluginInfo(new TinyVideoPreviewMenuSavePhoneFactory(), "tiny_video_preview_menu_save_phone", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ContactInterfaceImpl.class, "module_userContact_impl");
        pluginInfoMap.put("module_userContact_impl", new PluginInfo(new ContactInterfaceImplFactory(), "module_userContact_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LivePlayerPluginClarity.class, "live_player_plugin_clarity");
        pluginInfoMap.put("live_player_plugin_clarity", new PluginInfo(new LivePlayerPluginClarityFactory(), "live_player_plugin_clarity", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuSingleChatGroupSwitchPlugin.class, "im_conversationSetting_menu_single_chat_group_switch_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_single_chat_group_switch_plugin", new PluginInfo(new ImConversationSettingMenuSingleChatGroupSwitchPluginFactory(), "im_conversationSetting_menu_single_chat_group_switch_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // Same shape as the image upload menu. The factory is SpaceSpaceBaseFileUploadMenuFactory,
        // derived from "space_spaceBaseFileUpload_menu", and the "mainModule" field targets
        // "module_main".
        classInfoMap.put(SpaceBaseActivity.FileUploadMenu.class, "space_spaceBaseFileUpload_menu");
        pluginInfoMap.put("space_spaceBaseFileUpload_menu", new PluginInfo(new SpaceSpaceBaseFileUploadMenuFactory(), "space_spaceBaseFileUpload_menu", PluginCacheType.NO_CACHE, false, Arrays.<PluginField>asList(new PluginField("mainModule", "module_main", true, 2))));
        classInfoMap.put(HomeDocTabApp.class, "home_doc_tabApp");
        pluginInfoMap.put("home_doc_tabApp", new PluginInfo(new HomeDocTabAppFactory(), "home_doc_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatEduFloatingButton.class, "im_chat_edu_floating_button");
        pluginInfoMap.put("im_chat_edu_floating_button", new PluginInfo(new ImChatEduFloatingButtonFactory(), "im_chat_edu_floating_button", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceVideoFavoriteType.class, "space_video_favoriteType");
        pluginInfoMap.put("space_video_favoriteType", new PluginInfo(new SpaceVideoFavoriteTypeFactory(), "space_video_favoriteType", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(EpChatMenuProxy.class, "ep_chat_menu_proxy");
        pluginInfoMap.put("ep_chat_menu_proxy", new PluginInfo(new EpChatMenuProxyFactory(), "ep_chat_menu_proxy", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuSearchPlugin.class, "im_conversationSetting_menu_search_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_search_plugin", new PluginInfo(new ImConversationSettingMenuSearchPluginFactory(), "im_conversationSetting_menu_search_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AccountServiceImpl.class, "account_service_impl");
        pluginInfoMap.put("account_service_impl", new PluginInfo(new AccountServiceImplFactory(), "account_service_impl", PluginCacheType.CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppDing.class, "im_chat_add_app_ding");
        pluginInfoMap.put("im_chat_add_app_ding", new PluginInfo(new ImChatAddAppDingFactory(), "im_chat_add_app_ding", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(RealmImpl.class, "module_realm_impl");
        pluginInfoMap.put("module_realm_impl", new PluginInfo(new RealmImplFactory(), "module_realm_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(MyNameCardPlugin.class, "user_settings_my_name_card_item");
        pluginInfoMap.put("user_settings_my_name_card_item", new PluginInfo(new MyNameCardPluginFactory(), "user_settings_my_name_card_item", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceWebSendBottomMenu.class, "space_webSend_bottomMenu");
        pluginInfoMap.put("space_webSend_bottomMenu", new PluginInfo(new SpaceWebSendBottomMenuFactory(), "space_webSend_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DependentVirtualView.class, "dependentView");
        // The "depend" field has an empty target but passes true. The "code", "title", "name",
        // "url", "size" and "hash" fields pass false.
        pluginInfoMap.put("dependentView", new PluginInfo(new DependentVirtualViewFactory(), "dependentView", PluginCacheType.NO_CACHE, true, Arrays.<PluginField>asList(new PluginField("depend", "", true, 2))));
        classInfoMap.put(PrototypeTopEntryMenus.class, "prototype_top_entry_menus");
        pluginInfoMap.put("prototype_top_entry_menus", new PluginInfo(new PrototypeTopEntryMenusFactory(), "prototype_top_entry_menus", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuClearPluginV2.class, "im_conversationSetting_menu_clear_plugin_v2");
        pluginInfoMap.put("im_conversationSetting_menu_clear_plugin_v2", new PluginInfo(new ImConversationSettingMenuClearPluginV2Factory(), "im_conversationSetting_menu_clear_plugin_v2", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuClearPlugin.class, "im_conversationSetting_menu_clear_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_clear_plugin", new PluginInfo(new ImConversationSettingMenuClearPluginFactory(), "im_conversationSetting_menu_clear_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtThreadServiceImpl.class, "dtThreadServiceImpl");
        pluginInfoMap.put("dtThreadServiceImpl", new PluginInfo(new DtThreadServiceImplFactory(), "dtThreadServiceImpl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceSaveSpaceBottomMenu.class, "space_saveSpace_bottomMenu");
        pluginInfoMap.put("space_saveSpace_bottomMenu", new PluginInfo(new SpaceSaveSpaceBottomMenuFactory(), "space_saveSpace_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeDocLifecycle.class, "home_doc_lifecycle");
        pluginInfoMap.put("home_doc_lifecycle", new PluginInfo(new HomeDocLifecycleFactory(), "home_doc_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LivePlayerPluginCloseCamera.class, "live_player_plugin_close_camera");
        pluginInfoMap.put("live_player_plugin_close_camera", new PluginInfo(new LivePlayerPluginCloseCameraFactory(), "live_player_plugin_close_camera", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LivePlayerPluginClose.class, "live_player_plugin_close");
        pluginInfoMap.put("live_player_plugin_close", new PluginInfo(new LivePlayerPluginCloseFactory(), "live_player_plugin_close", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceLikeBottomMenu.class, "space_like_bottomMenu");
        pluginInfoMap.put("space_like_bottomMenu", new PluginInfo(new SpaceLikeBottomMenuFactory(), "space_like_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndLiteTeleShareItemWhatsapp.class, "and_lite_tele_share_item_whatsapp");
        pluginInfoMap.put("and_lite_tele_share_item_whatsapp", new PluginInfo(new AndLiteTeleShareItemWhatsappFactory(), "and_lite_tele_share_item_whatsapp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuCopyText.class, "im_chat_menu_copy_text");
        pluginInfoMap.put("im_chat_menu_copy_text", new PluginInfo(new ImChatMenuCopyTextFactory(), "im_chat_menu_copy_text", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuRecall.class, "im_chat_menu_recall");
        pluginInfoMap.put("im_chat_menu_recall", new PluginInfo(new ImChatMenuRecallFactory(), "im_chat_menu_recall", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionRecruitmentStudentHeader.class, "chat_sessionRecruitmentStudent_header");
        pluginInfoMap.put("chat_sessionRecruitmentStudent_header", new PluginInfo(new ChatSessionRecruitmentStudentHeaderFactory(), "chat_sessionRecruitmentStudent_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceFileHelpBottomMenu.class, "space_fileHelp_bottomMenu");
        pluginInfoMap.put("space_fileHelp_bottomMenu", new PluginInfo(new SpaceFileHelpBottomMenuFactory(), "space_fileHelp_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceCoFolderDeleteBottomMenu.class, "space_coFolderDelete_bottomMenu");
        pluginInfoMap.put("space_coFolderDelete_bottomMenu", new PluginInfo(new SpaceCoFolderDeleteBottomMenuFactory(), "space_coFolderDelete_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtTelePluginBehaviorContributor.class, "dt_tele_plugin_behavior_contributor");
        pluginInfoMap.put("dt_tele_plugin_behavior_contributor", new PluginInfo(new DtTelePluginBehaviorContributorFactory(), "dt_tele_plugin_behavior_contributor", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(GlobalTagImpl.class, "module_globaltag_impl");
        pluginInfoMap.put("module_globaltag_impl", new PluginInfo(new GlobalTagImplFactory(), "module_globaltag_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionImageBannerHeader.class, "chat_sessionImageBanner_header");
        pluginInfoMap.put("chat_sessionImageBanner_header", new PluginInfo(new ChatSessionImageBannerHeaderFactory(), "chat_sessionImageBanner_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImSessionMenuRemove.class, "im_session_menu_remove");
        pluginInfoMap.put("im_session_menu_remove", new PluginInfo(new ImSessionMenuRemoveFactory(), "im_session_menu_remove", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndTeleNotificationPlugin.class, "and_tele_notification_plugin");
        pluginInfoMap.put("and_tele_notification_plugin", new PluginInfo(new AndTeleNotificationPluginFactory(), "and_tele_notification_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionDeploymentRecordHeader.class, "chat_sessionDeploymentRecord_header");
        pluginInfoMap.put("chat_sessionDeploymentRecord_header", new PluginInfo(new ChatSessionDeploymentRecordHeaderFactory(), "chat_sessionDeploymentRecord_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(UserProfileEntryMoment.class, "user_profile_entry_moment");
        pluginInfoMap.put("user_profile_entry_moment", new PluginInfo(new UserProfileEntryMomentFactory(), "user_profile_entry_moment", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(EpDomainStorage.class, "domain_storage_config");
        pluginInfoMap.put("domain_storage_config", new PluginInfo(new EpDomainStorageFactory(), "domain_storage_config", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImSessionDingKitBarAttendance.class, "im_session_dingKitBar_attendance");
        pluginInfoMap.put("im_session_dingKitBar_attendance", new PluginInfo(new ImSessionDingKitBarAttendanceFactory(), "im_session_dingKitBar_attendance", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeImLifecycle.class, "home_im_lifecycle");
        pluginInfoMap.put("home_im_lifecycle", new PluginInfo(new HomeImLifecycleFactory(), "home_im_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeTodoTabApp.class, "home_todo_tabApp");
        pluginInfoMap.put("home_todo_tabApp", new PluginInfo(new HomeTodoTabAppFactory(), "home_todo_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeOaLifecycle.class, "home_oa_lifecycle");
        pluginInfoMap.put("home_oa_lifecycle", new PluginInfo(new HomeOaLifecycleFactory(), "home_oa_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LogService.class, "open_logService");
        pluginInfoMap.put("open_logService", new PluginInfo(new LogServiceFactory(), "open_logService", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuAllSelect.class, "im_chat_menu_all_select");
        pluginInfoMap.put("im_chat_menu_all_select", new PluginInfo(new ImChatMenuAllSelectFactory(), "im_chat_menu_all_select", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppNameCard.class, "im_chat_add_app_name_card");
        pluginInfoMap.put("im_chat_add_app_name_card", new PluginInfo(new ImChatAddAppNameCardFactory(), "im_chat_add_app_name_card", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(UserProfileEntryInviteActive.class, "user_profile_entry_invite_active");
        pluginInfoMap.put("user_profile_entry_invite_active", new PluginInfo(new UserProfileEntryInviteActiveFactory(), "user_profile_entry_invite_active", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeMailLifecycle.class, "home_mail_lifecycle");
        pluginInfoMap.put("home_mail_lifecycle", new PluginInfo(new HomeMailLifecycleFactory(), "home_mail_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DingInterface.class, "module_ding");
        pluginInfoMap.put("module_ding", new PluginInfo(new DingInterfaceFactory(), "module_ding", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImSessionDingKitBarDing.class, "im_session_dingKitBar_ding");
        pluginInfoMap.put("im_session_dingKitBar_ding", new PluginInfo(new ImSessionDingKitBarDingFactory(), "im_session_dingKitBar_ding", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(VideoPreviewMenuForward.class, "video_preview_menu_forward");
        pluginInfoMap.put("video_preview_menu_forward", new PluginInfo(new VideoPreviewMenuForwardFactory(), "video_preview_menu_forward", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeOpenApiAdapterTabApp.class, "home_openApiAdapter_tabApp");
        // The only tab app that declares a field: "value", with an empty target and true.
        pluginInfoMap.put("home_openApiAdapter_tabApp", new PluginInfo(new HomeOpenApiAdapterTabAppFactory(), "home_openApiAdapter_tabApp", PluginCacheType.NO_CACHE, false, Arrays.<PluginField>asList(new PluginField("value", "", true, 2))));
        classInfoMap.put(MiniProfileEntrySetting.class, "mini_profile_entry_setting");
        pluginInfoMap.put("mini_profile_entry_setting", new PluginInfo(new MiniProfileEntrySettingFactory(), "mini_profile_entry_setting", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeSearchLifecycle.class, "home_search_lifecycle");
        pluginInfoMap.put("home_search_lifecycle", new PluginInfo(new HomeSearchLifecycleFactory(), "home_search_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuForward.class, "im_chat_menu_forward");
        pluginInfoMap.put("im_chat_menu_forward", new PluginInfo(new ImChatMenuForwardFactory(), "im_chat_menu_forward", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DialogService.class, "open_dialogService");
        pluginInfoMap.put("open_dialogService", new PluginInfo(new DialogServiceFactory(), "open_dialogService", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndTeleShareItemWeixin.class, "and_tele_share_item_weixin");
        pluginInfoMap.put("and_tele_share_item_weixin", new PluginInfo(new AndTeleShareItemWeixinFactory(), "and_tele_share_item_weixin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImForwardPageHeaderMailPlugin.class, "im_forward_page_header_mail_plugin");
        pluginInfoMap.put("im_forward_page_header_mail_plugin", new PluginInfo(new ImForwardPageHeaderMailPluginFactory(), "im_forward_page_header_mail_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtConfigServiceImpl.class, "dt_config_service_impl");
        pluginInfoMap.put("dt_config_service_impl", new PluginInfo(new DtConfigServiceImplFactory(), "dt_config_service_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndLiteTeleShareItemEmail.class, "and_lite_tele_share_item_email");
        pluginInfoMap.put("and_lite_tele_share_item_email", new PluginInfo(new AndLiteTeleShareItemEmailFactory(), "and_lite_tele_share_item_email", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatPhotoBrowserSave.class, "im_chat_photo_browser_save");
        pluginInfoMap.put("im_chat_photo_browser_save", new PluginInfo(new ImChatPhotoBrowserSaveFactory(), "im_chat_photo_browser_save", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingBusyPlugin.class, "im_conversationSetting_busy_plugin");
        pluginInfoMap.put("im_conversationSetting_busy_plugin", new PluginInfo(new ImConversationSettingBusyPluginFactory(), "im_conversationSetting_busy_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceTextFavoriteType.class, "space_text_favoriteType");
        pluginInfoMap.put("space_text_favoriteType", new PluginInfo(new SpaceTextFavoriteTypeFactory(), "space_text_favoriteType", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImageService.class, "open_imageService");
        pluginInfoMap.put("open_imageService", new PluginInfo(new ImageServiceFactory(), "open_imageService", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfMicIconToggleViewDtApp.class, "tele_conf_mic_icon_toggle_view_dt_app");
        pluginInfoMap.put("tele_conf_mic_icon_toggle_view_dt_app", new PluginInfo(new TeleConfMicIconToggleViewDtAppFactory(), "tele_conf_mic_icon_toggle_view_dt_app", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeMoreCreateConf.class, "home_more_createConf");
        pluginInfoMap.put("home_more_createConf", new PluginInfo(new HomeMoreCreateConfFactory(), "home_more_createConf", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeTabContainerTabApp.class, "home_tab_container_tabApp");
        pluginInfoMap.put("home_tab_container_tabApp", new PluginInfo(new HomeTabContainerTabAppFactory(), "home_tab_container_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtTeleConfCommonStatusName.class, "dt_tele_conf_common_status_name");
        pluginInfoMap.put("dt_tele_conf_common_status_name", new PluginInfo(new DtTeleConfCommonStatusNameFactory(), "dt_tele_conf_common_status_name", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // Also keyed by a fully qualified name literal, so a package move leaves this string
        // behind.
        classInfoMap.put(DynamicSoDownloadInfo.class, "com.alibaba.dingtalk.dingtalkframework.widget.dso.DynamicSoDownloadInfo");
        // Three fields, in this order: url, size, hash. Arrays.asList keeps that order.
        pluginInfoMap.put("com.alibaba.dingtalk.dingtalkframework.widget.dso.DynamicSoDownloadInfo", new PluginInfo(new DynamicSoDownloadInfoFactory(), "com.alibaba.dingtalk.dingtalkframework.widget.dso.DynamicSoDownloadInfo", PluginCacheType.NO_CACHE, true, Arrays.<PluginField>asList(new PluginField("url", "", false, 2), new PluginField("size", "", false, 2), new PluginField("hash", "", false, 2))));
        classInfoMap.put(VideoPreviewMenuFavorite.class, "video_preview_menu_favorite");
        pluginInfoMap.put("video_preview_menu_favorite", new PluginInfo(new VideoPreviewMenuFavoriteFactory(), "video_preview_menu_favorite", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeTrackTabApp.class, "home_track_tabApp");
        pluginInfoMap.put("home_track_tabApp", new PluginInfo(new HomeTrackTabAppFactory(), "home_track_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(GlobalTagInterface.class, "module_globaltag");
        pluginInfoMap.put("module_globaltag", new PluginInfo(new GlobalTagInterfaceFactory(), "module_globaltag", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpacePictureSaveToPhoneBottomMenu.class, "space_pictureSaveToPhone_bottomMenu");
        pluginInfoMap.put("space_pictureSaveToPhone_bottomMenu", new PluginInfo(new SpacePictureSaveToPhoneBottomMenuFactory(), "space_pictureSaveToPhone_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ExclusiveLifecycleOpenPlugin.class, "exclusive_lifecycle_openPlugin");
        pluginInfoMap.put("exclusive_lifecycle_openPlugin", new PluginInfo(new ExclusiveLifecycleOpenPluginFactory(), "exclusive_lifecycle_openPlugin", PluginCacheType.CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatPhotoBrowserComments.class, "im_chat_photo_browser_comments");
        pluginInfoMap.put("im_chat_photo_browser_comments", new PluginInfo(new ImChatPhotoBrowserCommentsFactory(), "im_chat_photo_browser_comments", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfCustomerServiceView.class, "tele_conf_customer_service_view");
        pluginInfoMap.put("tele_conf_customer_service_view", new PluginInfo(new TeleConfCustomerServiceViewFactory(), "tele_conf_customer_service_view", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(UserNavService.class, "user_nav_service");
        pluginInfoMap.put("user_nav_service", new PluginInfo(new UserNavServiceFactory(), "user_nav_service", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(MailInterfaceImpl.class, "module_mail_impl");
        pluginInfoMap.put("module_mail_impl", new PluginInfo(new MailInterfaceImplFactory(), "module_mail_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeBarBurnChat.class, "home_bar_burnChat");
        pluginInfoMap.put("home_bar_burnChat", new PluginInfo(new HomeBarBurnChatFactory(), "home_bar_burnChat", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(FeatureSwitchInterfaceImpl.class, "module_featureSwitch_impl");
        pluginInfoMap.put("module_featureSwitch_impl", new PluginInfo(new FeatureSwitchInterfaceImplFactory(), "module_featureSwitch_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(OrgService.class, "org_service");
        pluginInfoMap.put("org_service", new PluginInfo(new OrgServiceFactory(), "org_service", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(UserProfileEntryDingPhone.class, "user_profile_entry_ding_phone");
        pluginInfoMap.put("user_profile_entry_ding_phone", new PluginInfo(new UserProfileEntryDingPhoneFactory(), "user_profile_entry_ding_phone", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionPushTaskHeaderHeader.class, "chat_sessionPushTaskHeader_header");
        pluginInfoMap.put("chat_sessionPushTaskHeader_header", new PluginInfo(new ChatSessionPushTaskHeaderHeaderFactory(), "chat_sessionPushTaskHeader_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ContactInterface.class, "module_userContact");
        pluginInfoMap.put("module_userContact", new PluginInfo(new ContactInterfaceFactory(), "module_userContact", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuGroupIdPlugin.class, "im_conversationSetting_menu_groupId_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_groupId_plugin", new PluginInfo(new ImConversationSettingMenuGroupIdPluginFactory(), "im_conversationSetting_menu_groupId_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatBottomMenuFavorite.class, "im_chat_bottom_menu_favorite");
        pluginInfoMap.put("im_chat_bottom_menu_favorite", new PluginInfo(new ImChatBottomMenuFavoriteFactory(), "im_chat_bottom_menu_favorite", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuPinPlugin.class, "im_conversationSetting_menu_pin_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_pin_plugin", new PluginInfo(new ImConversationSettingMenuPinPluginFactory(), "im_conversationSetting_menu_pin_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceLinkShareToAppBottomMenu.class, "space_linkShareToApp_bottomMenu");
        pluginInfoMap.put("space_linkShareToApp_bottomMenu", new PluginInfo(new SpaceLinkShareToAppBottomMenuFactory(), "space_linkShareToApp_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtShortcutPayCode.class, "dt_shortcut_payCode");
        pluginInfoMap.put("dt_shortcut_payCode", new PluginInfo(new DtShortcutPayCodeFactory(), "dt_shortcut_payCode", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(WatchSetting.class, "WatchSetting");
        pluginInfoMap.put("WatchSetting", new PluginInfo(new WatchSettingFactory(), "WatchSetting", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ExclusiveRealmServiceFactory.class, "exclusive_realmService_factory");
        pluginInfoMap.put("exclusive_realmService_factory", new PluginInfo(new ExclusiveRealmServiceFactoryFactory(), "exclusive_realmService_factory", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ConfHomeFragment.class, "tele_conf_home_fragment");
        pluginInfoMap.put("tele_conf_home_fragment", new PluginInfo(new ConfHomeFragmentFactory(), "tele_conf_home_fragment", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeLaunchIconLifecycle.class, "home_launchIcon_lifecycle");
        pluginInfoMap.put("home_launchIcon_lifecycle", new PluginInfo(new HomeLaunchIconLifecycleFactory(), "home_launchIcon_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceReleaseEditLockBottomMenu.class, "space_releaseEditLock_bottomMenu");
        pluginInfoMap.put("space_releaseEditLock_bottomMenu", new PluginInfo(new SpaceReleaseEditLockBottomMenuFactory(), "space_releaseEditLock_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ExtensionJSBridgeContainer.class, "exclusiveSdk_jsBridge_manager");
        pluginInfoMap.put("exclusiveSdk_jsBridge_manager", new PluginInfo(new ExtensionJSBridgeContainerFactory(), "exclusiveSdk_jsBridge_manager", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(UserProfileEntryMeAndTa.class, "user_profile_entry_me_and_ta");
        pluginInfoMap.put("user_profile_entry_me_and_ta", new PluginInfo(new UserProfileEntryMeAndTaFactory(), "user_profile_entry_me_and_ta", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(NameInterface.class, "module_userName");
        pluginInfoMap.put("module_userName", new PluginInfo(new NameInterfaceFactory(), "module_userName", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(NoSmallViewPredicate.class, "live_player_plugin_manager_show_no_small_view");
        pluginInfoMap.put("live_player_plugin_manager_show_no_small_view", new PluginInfo(new LivePlayerPluginManagerShowNoSmallViewFactory(), "live_player_plugin_manager_show_no_small_view", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AccountInterface.class, "module_userAccount");
        pluginInfoMap.put("module_userAccount", new PluginInfo(new AccountInterfaceFactory(), "module_userAccount", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeTeachTabApp.class, "home_teach_tabApp");
        pluginInfoMap.put("home_teach_tabApp", new PluginInfo(new HomeTeachTabAppFactory(), "home_teach_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ExclusiveImpl.class, "module_exclusive_impl");
        pluginInfoMap.put("module_exclusive_impl", new PluginInfo(new ExclusiveImplFactory(), "module_exclusive_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatPhotoBrowserToMyself.class, "im_chat_photo_browser_toMyself");
        pluginInfoMap.put("im_chat_photo_browser_toMyself", new PluginInfo(new ImChatPhotoBrowserToMyselfFactory(), "im_chat_photo_browser_toMyself", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeImTabApp.class, "home_im_tabApp");
        pluginInfoMap.put("home_im_tabApp", new PluginInfo(new HomeImTabAppFactory(), "home_im_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(WebViewInterface.class, "module_webview");
        pluginInfoMap.put("module_webview", new PluginInfo(new WebViewInterfaceFactory(), "module_webview", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImSessionMenuNavConversationSettings.class, "im_session_menu_nav_conversation_settings");
        pluginInfoMap.put("im_session_menu_nav_conversation_settings", new PluginInfo(new ImSessionMenuNavConversationSettingsFactory(), "im_session_menu_nav_conversation_settings", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtImageServiceImpl.class, "dtImageServiceImpl");
        pluginInfoMap.put("dtImageServiceImpl", new PluginInfo(new DtImageServiceImplFactory(), "dtImageServiceImpl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(UserProfileCalendarEntryV2.class, "user_profile_entry_calendar_v2");
        pluginInfoMap.put("user_profile_entry_calendar_v2", new PluginInfo(new UserProfileEntryCalendarV2Factory(), "user_profile_entry_calendar_v2", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionLowPowerModeGuideHeader.class, "chat_sessionLowPowerModeGuide_header");
        pluginInfoMap.put("chat_sessionLowPowerModeGuide_header", new PluginInfo(new ChatSessionLowPowerModeGuideHeaderFactory(), "chat_sessionLowPowerModeGuide_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionRecruitmentHrHeader.class, "chat_sessionRecruitmentHr_header");
        pluginInfoMap.put("chat_sessionRecruitmentHr_header", new PluginInfo(new ChatSessionRecruitmentHrHeaderFactory(), "chat_sessionRecruitmentHr_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuAiTranslatorPlugin.class, "im_conversationSetting_menu_aiTranslator_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_aiTranslator_plugin", new PluginInfo(new ImConversationSettingMenuAiTranslatorPluginFactory(), "im_conversationSetting_menu_aiTranslator_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImSessionDingKitBarTodo.class, "im_session_dingKitBar_todo");
        pluginInfoMap.put("im_session_dingKitBar_todo", new PluginInfo(new ImSessionDingKitBarTodoFactory(), "im_session_dingKitBar_todo", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(VirtualView.class, "view");
        // The key is just "view". Lookups must match it exactly, and no other entry may reuse it
        // without replacing this one.
        pluginInfoMap.put("view", new PluginInfo(new VirtualViewFactory(), "view", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfMemberControlTab.class, "tele_conf_member_control_tab");
        pluginInfoMap.put("tele_conf_member_control_tab", new PluginInfo(new TeleConfMemberControlTabFactory(), "tele_conf_member_control_tab", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuTranslate.class, "im_chat_menu_translate");
        pluginInfoMap.put("im_chat_menu_translate", new PluginInfo(new ImChatMenuTranslateFactory(), "im_chat_menu_translate", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuViewEmotionStorePage.class, "im_chat_menu_view_emotion_store_page");
        pluginInfoMap.put("im_chat_menu_view_emotion_store_page", new PluginInfo(new ImChatMenuViewEmotionStorePageFactory(), "im_chat_menu_view_emotion_store_page", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndLiteTeleShareItemCalendar.class, "and_lite_tele_share_item_calendar");
        pluginInfoMap.put("and_lite_tele_share_item_calendar", new PluginInfo(new AndLiteTeleShareItemCalendarFactory(), "and_lite_tele_share_item_calendar", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeTradeTabApp.class, "home_trade_tabApp");
        pluginInfoMap.put("home_trade_tabApp", new PluginInfo(new HomeTradeTabAppFactory(), "home_trade_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LiveAnchorPluginQuestion.class, "live_anchor_plugin_question");
        pluginInfoMap.put("live_anchor_plugin_question", new PluginInfo(new LiveAnchorPluginQuestionFactory(), "live_anchor_plugin_question", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceCoFolderRenameBottomMenu.class, "space_coFolderRename_bottomMenu");
        pluginInfoMap.put("space_coFolderRename_bottomMenu", new PluginInfo(new SpaceCoFolderRenameBottomMenuFactory(), "space_coFolderRename_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceFavoriteTypesService.class, "space_favoriteTypes_service");
        pluginInfoMap.put("space_favoriteTypes_service", new PluginInfo(new SpaceFavoriteTypesServiceFactory(), "space_favoriteTypes_service", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleImplAvScheduleListViewholderLive.class, "tele_impl_av_schedule_list_viewholder_live");
        pluginInfoMap.put("tele_impl_av_schedule_list_viewholder_live", new PluginInfo(new TeleImplAvScheduleListViewholderLiveFactory(), "tele_impl_av_schedule_list_viewholder_live", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingSearchPlugin.class, "im_conversationSetting_search_plugin");
        pluginInfoMap.put("im_conversationSetting_search_plugin", new PluginInfo(new ImConversationSettingSearchPluginFactory(), "im_conversationSetting_search_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(MyGridListPlugin.class, "user_settings_my_grid_item");
        pluginInfoMap.put("user_settings_my_grid_item", new PluginInfo(new MyGridListPluginFactory(), "user_settings_my_grid_item", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuBusyPlugin.class, "im_conversationSetting_menu_busy_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_busy_plugin", new PluginInfo(new ImConversationSettingMenuBusyPluginFactory(), "im_conversationSetting_menu_busy_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceFileTranslateBottomMenu.class, "space_fileTranslate_bottomMenu");
        pluginInfoMap.put("space_fileTranslate_bottomMenu", new PluginInfo(new SpaceFileTranslateBottomMenuFactory(), "space_fileTranslate_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeMoreCreateConv.class, "home_more_create_conv");
        pluginInfoMap.put("home_more_create_conv", new PluginInfo(new HomeMoreCreateConvFactory(), "home_more_create_conv", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndTeleConfIncomingNotifierImpl.class, "and_tele_conf_incoming_notifier_impl");
        pluginInfoMap.put("and_tele_conf_incoming_notifier_impl", new PluginInfo(new AndTeleConfIncomingNotifierImplFactory(), "and_tele_conf_incoming_notifier_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtTeleConfSettingContinuousNoiseSuppress.class, "dt_tele_conf_setting_continuous_noise_suppress");
        pluginInfoMap.put("dt_tele_conf_setting_continuous_noise_suppress", new PluginInfo(new DtTeleConfSettingContinuousNoiseSuppressFactory(), "dt_tele_conf_setting_continuous_noise_suppress", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuOpenSpace.class, "im_chat_menu_open_space");
        pluginInfoMap.put("im_chat_menu_open_space", new PluginInfo(new ImChatMenuOpenSpaceFactory(), "im_chat_menu_open_space", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuRingPlugin.class, "im_conversationSetting_menu_ring_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_ring_plugin", new PluginInfo(new ImConversationSettingMenuRingPluginFactory(), "im_conversationSetting_menu_ring_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceGisFavoriteType.class, "space_gis_favoriteType");
        pluginInfoMap.put("space_gis_favoriteType", new PluginInfo(new SpaceGisFavoriteTypeFactory(), "space_gis_favoriteType", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpacePrintBottomMenu.class, "space_print_bottomMenu");
        pluginInfoMap.put("space_print_bottomMenu", new PluginInfo(new SpacePrintBottomMenuFactory(), "space_print_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(IMChatMenuListPlugin.class, "im_chat_menu_list");
        pluginInfoMap.put("im_chat_menu_list", new PluginInfo(new IMChatMenuListPluginFactory(), "im_chat_menu_list", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(DynamicHardwareTerminalPlugin.class, "DTExtPointItem_hardwareTerminal_1.0");
        pluginInfoMap.put("DTExtPointItem_hardwareTerminal_1.0", new PluginInfo(new DynamicHardwareTerminalPluginFactory(), "DTExtPointItem_hardwareTerminal_1.0", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(MiniProfileEntryServiceHelp.class, "mini_profile_entry_service_help");
        pluginInfoMap.put("mini_profile_entry_service_help", new PluginInfo(new MiniProfileEntryServiceHelpFactory(), "mini_profile_entry_service_help", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AvScheduleFragment.class, "conf_home_schedule_list_fragment");
        pluginInfoMap.put("conf_home_schedule_list_fragment", new PluginInfo(new AvScheduleFragmentFactory(), "conf_home_schedule_list_fragment", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppAlbum.class, "im_chat_add_app_album");
        pluginInfoMap.put("im_chat_add_app_album", new PluginInfo(new ImChatAddAppAlbumFactory(), "im_chat_add_app_album", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppFavorite.class, "im_chat_add_app_favorite");
        pluginInfoMap.put("im_chat_add_app_favorite", new PluginInfo(new ImChatAddAppFavoriteFactory(), "im_chat_add_app_favorite", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeNetworkStatusLifecycle.class, "home_networkStatus_lifecycle");
        pluginInfoMap.put("home_networkStatus_lifecycle", new PluginInfo(new HomeNetworkStatusLifecycleFactory(), "home_networkStatus_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionEfficientGuideHeader.class, "chat_sessionEfficientGuide_header");
        pluginInfoMap.put("chat_sessionEfficientGuide_header", new PluginInfo(new ChatSessionEfficientGuideHeaderFactory(), "chat_sessionEfficientGuide_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfFaceBeautyToggleViewDtApp.class, "tele_conf_face_beauty_toggle_view_dt_app");
        pluginInfoMap.put("tele_conf_face_beauty_toggle_view_dt_app", new PluginInfo(new TeleConfFaceBeautyToggleViewDtAppFactory(), "tele_conf_face_beauty_toggle_view_dt_app", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatBotomMenuSendMail.class, "im_chat_botom_menu_send_mail");
        pluginInfoMap.put("im_chat_botom_menu_send_mail", new PluginInfo(new ImChatBotomMenuSendMailFactory(), "im_chat_botom_menu_send_mail", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionExclusivePackageUpgradeHeader.class, "chat_sessionExclusivePackageUpgrade_header");
        pluginInfoMap.put("chat_sessionExclusivePackageUpgrade_header", new PluginInfo(new ChatSessionExclusivePackageUpgradeHeaderFactory(), "chat_sessionExclusivePackageUpgrade_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImForwardPageHeaderNewChatPlugin.class, "im_forward_page_header_new_chat_plugin");
        pluginInfoMap.put("im_forward_page_header_new_chat_plugin", new PluginInfo(new ImForwardPageHeaderNewChatPluginFactory(), "im_forward_page_header_new_chat_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(PrototypeMoreMenus.class, "prototype_more_menus");
        pluginInfoMap.put("prototype_more_menus", new PluginInfo(new PrototypeMoreMenusFactory(), "prototype_more_menus", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceNameCardFavoriteType.class, "space_nameCard_favoriteType");
        pluginInfoMap.put("space_nameCard_favoriteType", new PluginInfo(new SpaceNameCardFavoriteTypeFactory(), "space_nameCard_favoriteType", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeBackgroundTaskLifecycle.class, "home_backgroundTask_lifecycle");
        pluginInfoMap.put("home_backgroundTask_lifecycle", new PluginInfo(new HomeBackgroundTaskLifecycleFactory(), "home_backgroundTask_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfManageDialogFragment.ShareDialogSlot.class, "tele_fragment_shareDialog");
        pluginInfoMap.put("tele_fragment_shareDialog", new PluginInfo(new TeleFragmentShareDialogFactory(), "tele_fragment_shareDialog", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeCommonLifecycle.class, "home_common_lifecycle");
        pluginInfoMap.put("home_common_lifecycle", new PluginInfo(new HomeCommonLifecycleFactory(), "home_common_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DingInterfaceImpl.class, "module_ding_impl");
        pluginInfoMap.put("module_ding_impl", new PluginInfo(new DingInterfaceImplFactory(), "module_ding_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingSportPlugin.class, "im_conversationSetting_sport_plugin");
        pluginInfoMap.put("im_conversationSetting_sport_plugin", new PluginInfo(new ImConversationSettingSportPluginFactory(), "im_conversationSetting_sport_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingLivePlugin.class, "im_conversationSetting_live_plugin");
        pluginInfoMap.put("im_conversationSetting_live_plugin", new PluginInfo(new ImConversationSettingLivePluginFactory(), "im_conversationSetting_live_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionShortcutEntryListHeader.class, "chat_sessionShortcutEntryList_header");
        pluginInfoMap.put("chat_sessionShortcutEntryList_header", new PluginInfo(new ChatSessionShortcutEntryListHeaderFactory(), "chat_sessionShortcutEntryList_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatPhotoBrowserEdit.class, "im_chat_photo_browser_edit");
        pluginInfoMap.put("im_chat_photo_browser_edit", new PluginInfo(new ImChatPhotoBrowserEditFactory(), "im_chat_photo_browser_edit", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeSplashLifecycle.class, "home_splash_lifecycle");
        pluginInfoMap.put("home_splash_lifecycle", new PluginInfo(new HomeSplashLifecycleFactory(), "home_splash_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(IMServiceImpl.class, "im_service_impl");
        pluginInfoMap.put("im_service_impl", new PluginInfo(new IMServiceImplFactory(), "im_service_impl", PluginCacheType.CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtShareServiceImpl.class, "share_service_impl");
        pluginInfoMap.put("share_service_impl", new PluginInfo(new DtShareServiceImplFactory(), "share_service_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeAdsLifecycle.class, "home_ads_lifecycle");
        pluginInfoMap.put("home_ads_lifecycle", new PluginInfo(new HomeAdsLifecycleFactory(), "home_ads_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionDingKitEntranceStickHeader.class, "chat_sessionDingKitEntrance_stickHeader");
        pluginInfoMap.put("chat_sessionDingKitEntrance_stickHeader", new PluginInfo(new ChatSessionDingKitEntranceStickHeaderFactory(), "chat_sessionDingKitEntrance_stickHeader", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatTitleMenuTele.class, "im_chat_title_menu_tele");
        pluginInfoMap.put("im_chat_title_menu_tele", new PluginInfo(new ImChatTitleMenuTeleFactory(), "im_chat_title_menu_tele", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ActionText.class, "actionText");
        // ActionText and ActionView share one shape: a single "action" field with an empty target
        // and true.
        pluginInfoMap.put("actionText", new PluginInfo(new ActionTextFactory(), "actionText", PluginCacheType.NO_CACHE, true, Arrays.<PluginField>asList(new PluginField("action", "", true, 2))));
        classInfoMap.put(AccountInterfaceImpl.class, "module_userAccount_impl");
        pluginInfoMap.put("module_userAccount_impl", new PluginInfo(new AccountInterfaceImplFactory(), "module_userAccount_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(CircleInterfaceImpl.class, "module_circle_impl");
        pluginInfoMap.put("module_circle_impl", new PluginInfo(new CircleInterfaceImplFactory(), "module_circle_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtShortcutMail.class, "dt_shortcut_mail");
        pluginInfoMap.put("dt_shortcut_mail", new PluginInfo(new DtShortcutMailFactory(), "dt_shortcut_mail", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleImplConfScheduleListDataSource.class, "tele_impl_conf_schedule_list_data_source");
        pluginInfoMap.put("tele_impl_conf_schedule_list_data_source", new PluginInfo(new TeleImplConfScheduleListDataSourceFactory(), "tele_impl_conf_schedule_list_data_source", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomePrivilegeLifecycle.class, "home_privilege_lifecycle");
        pluginInfoMap.put("home_privilege_lifecycle", new PluginInfo(new HomePrivilegeLifecycleFactory(), "home_privilege_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HealthCrashEmasReporter.class, "health_crash_emasReporter");
        pluginInfoMap.put("health_crash_emasReporter", new PluginInfo(new HealthCrashEmasReporterFactory(), "health_crash_emasReporter", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppAlipayTransfer.class, "im_chat_add_app_alipay_transfer");
        pluginInfoMap.put("im_chat_add_app_alipay_transfer", new PluginInfo(new ImChatAddAppAlipayTransferFactory(), "im_chat_add_app_alipay_transfer", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfRoomInfoView.class, "tele_conf_room_info_view");
        pluginInfoMap.put("tele_conf_room_info_view", new PluginInfo(new TeleConfRoomInfoViewFactory(), "tele_conf_room_info_view", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppShenpi.class, "im_chat_add_app_shenpi");
        pluginInfoMap.put("im_chat_add_app_shenpi", new PluginInfo(new ImChatAddAppShenpiFactory(), "im_chat_add_app_shenpi", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuDingTask.class, "im_chat_menu_ding_task");
        pluginInfoMap.put("im_chat_menu_ding_task", new PluginInfo(new ImChatMenuDingTaskFactory(), "im_chat_menu_ding_task", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DynamicSwSummaryPlugin.class, "DTExtPointItem_swSummary_1.0");
        pluginInfoMap.put("DTExtPointItem_swSummary_1.0", new PluginInfo(new DynamicSwSummaryPluginFactory(), "DTExtPointItem_swSummary_1.0", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionContactMatchGuideHeader.class, "chat_sessionContactMatchGuide_header");
        pluginInfoMap.put("chat_sessionContactMatchGuide_header", new PluginInfo(new ChatSessionContactMatchGuideHeaderFactory(), "chat_sessionContactMatchGuide_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(FeatureSwitchInterface.class, "module_featureSwitch");
        pluginInfoMap.put("module_featureSwitch", new PluginInfo(new FeatureSwitchInterfaceFactory(), "module_featureSwitch", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionSearchStickHeader.class, "chat_sessionSearch_stickHeader");
        pluginInfoMap.put("chat_sessionSearch_stickHeader", new PluginInfo(new ChatSessionSearchStickHeaderFactory(), "chat_sessionSearch_stickHeader", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceRepathBottomMenu.class, "space_repath_bottomMenu");
        pluginInfoMap.put("space_repath_bottomMenu", new PluginInfo(new SpaceRepathBottomMenuFactory(), "space_repath_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfCollaborativeView.class, "tele_conf_collaborative_view");
        pluginInfoMap.put("tele_conf_collaborative_view", new PluginInfo(new TeleConfCollaborativeViewFactory(), "tele_conf_collaborative_view", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuPrint.class, "im_chat_menu_print");
        pluginInfoMap.put("im_chat_menu_print", new PluginInfo(new ImChatMenuPrintFactory(), "im_chat_menu_print", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(CCBaseInterface.class, "module_ccbase");
        pluginInfoMap.put("module_ccbase", new PluginInfo(new CCBaseInterfaceFactory(), "module_ccbase", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatPhotoBrowserExtractImgText.class, "im_chat_photo_browser_extract_img_text");
        pluginInfoMap.put("im_chat_photo_browser_extract_img_text", new PluginInfo(new ImChatPhotoBrowserExtractImgTextFactory(), "im_chat_photo_browser_extract_img_text", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(BundleExtensions.class, "bundle_extensions");
        // The only entry that is both CACHE and flagged true. Every other CACHE entry passes
        // false.
        pluginInfoMap.put("bundle_extensions", new PluginInfo(new BundleExtensionsFactory(), "bundle_extensions", PluginCacheType.CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(DynamicHeaderCmpPlugin.class, "DTHeaderItem_1.0");
        pluginInfoMap.put("DTHeaderItem_1.0", new PluginInfo(new DynamicHeaderCmpPluginFactory(), "DTHeaderItem_1.0", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(UserProfileEntryAddFriend.class, "user_profile_entry_add_friend");
        pluginInfoMap.put("user_profile_entry_add_friend", new PluginInfo(new UserProfileEntryAddFriendFactory(), "user_profile_entry_add_friend", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppEduClockIn.class, "im_chat_add_app_edu_clock_in");
        pluginInfoMap.put("im_chat_add_app_edu_clock_in", new PluginInfo(new ImChatAddAppEduClockInFactory(), "im_chat_add_app_edu_clock_in", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuExtConfig.class, "im_chat_menu_ext_config");
        pluginInfoMap.put("im_chat_menu_ext_config", new PluginInfo(new ImChatMenuExtConfigFactory(), "im_chat_menu_ext_config", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppDingTask.class, "im_chat_add_app_ding_task");
        pluginInfoMap.put("im_chat_add_app_ding_task", new PluginInfo(new ImChatAddAppDingTaskFactory(), "im_chat_add_app_ding_task", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatKankanPlugin.class, "im_chat_kankan_plugin");
        pluginInfoMap.put("im_chat_kankan_plugin", new PluginInfo(new ImChatKankanPluginFactory(), "im_chat_kankan_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(EpChatMsgMenuProxy.class, "ep_chat_msg_menu_proxy");
        pluginInfoMap.put("ep_chat_msg_menu_proxy", new PluginInfo(new EpChatMsgMenuProxyFactory(), "ep_chat_msg_menu_proxy", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // Fully qualified name literal again, with a single "name" field.
        classInfoMap.put(DynamicSoInfo.class, "com.alibaba.dingtalk.dingtalkframework.widget.dso.DynamicSoInfo");
        pluginInfoMap.put("com.alibaba.dingtalk.dingtalkframework.widget.dso.DynamicSoInfo", new PluginInfo(new DynamicSoInfoFactory(), "com.alibaba.dingtalk.dingtalkframework.widget.dso.DynamicSoInfo", PluginCacheType.NO_CACHE, true, Arrays.<PluginField>asList(new PluginField("name", "", false, 2))));
        classInfoMap.put(CalendarInterfaceImpl.class, "module_calendar_impl");
        pluginInfoMap.put("module_calendar_impl", new PluginInfo(new CalendarInterfaceImplFactory(), "module_calendar_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceCommentBottomMenu.class, "space_comment_bottomMenu");
        pluginInfoMap.put("space_comment_bottomMenu", new PluginInfo(new SpaceCommentBottomMenuFactory(), "space_comment_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfThemeInputView.class, "tele_conf_theme_input_view");
        pluginInfoMap.put("tele_conf_theme_input_view", new PluginInfo(new TeleConfThemeInputViewFactory(), "tele_conf_theme_input_view", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatVoiceTranslateGuidePlugin.class, "im_chat_voice_translate_guide_plugin");
        pluginInfoMap.put("im_chat_voice_translate_guide_plugin", new PluginInfo(new ImChatVoiceTranslateGuidePluginFactory(), "im_chat_voice_translate_guide_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuGroupAppPlugin.class, "im_conversationSetting_menu_groupApp_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_groupApp_plugin", new PluginInfo(new ImConversationSettingMenuGroupAppPluginFactory(), "im_conversationSetting_menu_groupApp_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeThemeLifecycle.class, "home_theme_lifecycle");
        pluginInfoMap.put("home_theme_lifecycle", new PluginInfo(new HomeThemeLifecycleFactory(), "home_theme_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndTeleSwitchConfigInjectorImpl.class, "and_tele_switch_config_injector_impl");
        pluginInfoMap.put("and_tele_switch_config_injector_impl", new PluginInfo(new AndTeleSwitchConfigInjectorImplFactory(), "and_tele_switch_config_injector_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppSpace.class, "im_chat_add_app_space");
        pluginInfoMap.put("im_chat_add_app_space", new PluginInfo(new ImChatAddAppSpaceFactory(), "im_chat_add_app_space", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuSearch.class, "im_chat_menu_search");
        pluginInfoMap.put("im_chat_menu_search", new PluginInfo(new ImChatMenuSearchFactory(), "im_chat_menu_search", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndTeleShareItemEmail.class, "and_tele_share_item_email");
        pluginInfoMap.put("and_tele_share_item_email", new PluginInfo(new AndTeleShareItemEmailFactory(), "and_tele_share_item_email", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AccountService.class, "account_service");
        pluginInfoMap.put("account_service", new PluginInfo(new AccountServiceFactory(), "account_service", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(UserEngineInterface.class, "module_userEngine");
        pluginInfoMap.put("module_userEngine", new PluginInfo(new UserEngineInterfaceFactory(), "module_userEngine", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtShortcutScan.class, "dt_shortcut_scan");
        pluginInfoMap.put("dt_shortcut_scan", new PluginInfo(new DtShortcutScanFactory(), "dt_shortcut_scan", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeWalletLifecycle.class, "home_wallet_lifecycle");
        pluginInfoMap.put("home_wallet_lifecycle", new PluginInfo(new HomeWalletLifecycleFactory(), "home_wallet_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingLinkPlugin.class, "im_conversationSetting_link_plugin");
        pluginInfoMap.put("im_conversationSetting_link_plugin", new PluginInfo(new ImConversationSettingLinkPluginFactory(), "im_conversationSetting_link_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndLiteTeleShareItemQq.class, "and_lite_tele_share_item_qq");
        pluginInfoMap.put("and_lite_tele_share_item_qq", new PluginInfo(new AndLiteTeleShareItemQqFactory(), "and_lite_tele_share_item_qq", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionGuideHeader.class, "chat_sessionGuide_header");
        pluginInfoMap.put("chat_sessionGuide_header", new PluginInfo(new ChatSessionGuideHeaderFactory(), "chat_sessionGuide_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ProfileBizNameCardKankanFollow.class, "profile_biz_name_card_kankan_follow");
        pluginInfoMap.put("profile_biz_name_card_kankan_follow", new PluginInfo(new ProfileBizNameCardKankanFollowFactory(), "profile_biz_name_card_kankan_follow", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceFileCreateYiDaBottomMenu.class, "space_fileCreateYiDa_bottomMenu");
        pluginInfoMap.put("space_fileCreateYiDa_bottomMenu", new PluginInfo(new SpaceFileCreateYiDaBottomMenuFactory(), "space_fileCreateYiDa_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionLiveNewHeader.class, "chat_sessionLiveNew_header");
        pluginInfoMap.put("chat_sessionLiveNew_header", new PluginInfo(new ChatSessionLiveNewHeaderFactory(), "chat_sessionLiveNew_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuBgPlugin.class, "im_conversationSetting_menu_bg_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_bg_plugin", new PluginInfo(new ImConversationSettingMenuBgPluginFactory(), "im_conversationSetting_menu_bg_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceGroupPermissionModifyBottomMenu.class, "space_groupPermissionModify_bottomMenu");
        pluginInfoMap.put("space_groupPermissionModify_bottomMenu", new PluginInfo(new SpaceGroupPermissionModifyBottomMenuFactory(), "space_groupPermissionModify_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LivePlayerPluginProjection.class, "live_player_plugin_projection");
        pluginInfoMap.put("live_player_plugin_projection", new PluginInfo(new LivePlayerPluginProjectionFactory(), "live_player_plugin_projection", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceCommonVideoFavoriteType.class, "space_commonVideo_favoriteType");
        pluginInfoMap.put("space_commonVideo_favoriteType", new PluginInfo(new SpaceCommonVideoFavoriteTypeFactory(), "space_commonVideo_favoriteType", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ConfigService.class, "config_service");
        pluginInfoMap.put("config_service", new PluginInfo(new ConfigServiceFactory(), "config_service", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(WebViewInterfaceImpl.class, "module_webview_impl");
        pluginInfoMap.put("module_webview_impl", new PluginInfo(new WebViewInterfaceImplFactory(), "module_webview_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(MiniProfileEntryPadStatus.class, "mini_profile_entry_pad_status");
        pluginInfoMap.put("mini_profile_entry_pad_status", new PluginInfo(new MiniProfileEntryPadStatusFactory(), "mini_profile_entry_pad_status", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LogCollectingPlugin.class, "and_tele_log_collecting");
        pluginInfoMap.put("and_tele_log_collecting", new PluginInfo(new LogCollectingPluginFactory(), "and_tele_log_collecting", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppEduClassroom.class, "im_chat_add_app_edu_classroom");
        pluginInfoMap.put("im_chat_add_app_edu_classroom", new PluginInfo(new ImChatAddAppEduClassroomFactory(), "im_chat_add_app_edu_classroom", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceFavoriteBottomMenu.class, "space_favorite_bottomMenu");
        pluginInfoMap.put("space_favorite_bottomMenu", new PluginInfo(new SpaceFavoriteBottomMenuFactory(), "space_favorite_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceFileCreateWuYingBottomMenu.class, "space_fileCreateWuYing_bottomMenu");
        pluginInfoMap.put("space_fileCreateWuYing_bottomMenu", new PluginInfo(new SpaceFileCreateWuYingBottomMenuFactory(), "space_fileCreateWuYing_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfRecordDetailPlugin.class, "tele_conf_record_detail_plugin");
        pluginInfoMap.put("tele_conf_record_detail_plugin", new PluginInfo(new TeleConfRecordDetailPluginFactory(), "tele_conf_record_detail_plugin", PluginCacheType.CACHE, false, Arrays.<PluginField>asList(new PluginField("get_mainModuleInterface_slot", "module_main", true, 2))));
        classInfoMap.put(ChatSessionDingKitEntranceHeader.class, "chat_sessionDingKitEntrance_header");
        pluginInfoMap.put("chat_sessionDingKitEntrance_header", new PluginInfo(new ChatSessionDingKitEntranceHeaderFactory(), "chat_sessionDingKitEntrance_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionNetworkErrorHeader.class, "chat_sessionNetworkError_header");
        pluginInfoMap.put("chat_sessionNetworkError_header", new PluginInfo(new ChatSessionNetworkErrorHeaderFactory(), "chat_sessionNetworkError_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(MyMomentPlugin.class, "user_settings_my_moment");
        pluginInfoMap.put("user_settings_my_moment", new PluginInfo(new MyMomentPluginFactory(), "user_settings_my_moment", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatPhotoBrowserFavorite.class, "im_chat_photo_browser_favorite");
        pluginInfoMap.put("im_chat_photo_browser_favorite", new PluginInfo(new ImChatPhotoBrowserFavoriteFactory(), "im_chat_photo_browser_favorite", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfChooseContactDtApp.class, "tele_conf_choose_contact_dt_app");
        pluginInfoMap.put("tele_conf_choose_contact_dt_app", new PluginInfo(new TeleConfChooseContactDtAppFactory(), "tele_conf_choose_contact_dt_app", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuMoreTopicEmotion.class, "im_chat_menu_more_topic_emotion");
        pluginInfoMap.put("im_chat_menu_more_topic_emotion", new PluginInfo(new ImChatMenuMoreTopicEmotionFactory(), "im_chat_menu_more_topic_emotion", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuSaveSpace.class, "im_chat_menu_save_space");
        pluginInfoMap.put("im_chat_menu_save_space", new PluginInfo(new ImChatMenuSaveSpaceFactory(), "im_chat_menu_save_space", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LightAppRuntimeReverseInterface.class, "module_lightapp");
        pluginInfoMap.put("module_lightapp", new PluginInfo(new LightAppRuntimeReverseInterfaceFactory(), "module_lightapp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeMineTabApp.class, "home_mine_tabApp");
        pluginInfoMap.put("home_mine_tabApp", new PluginInfo(new HomeMineTabAppFactory(), "home_mine_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(NameInterfaceImpl.class, "module_userName_impl");
        pluginInfoMap.put("module_userName_impl", new PluginInfo(new NameInterfaceImplFactory(), "module_userName_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatBottomMenuQuickOperate.class, "im_chat_bottom_menu_quick_operate");
        pluginInfoMap.put("im_chat_bottom_menu_quick_operate", new PluginInfo(new ImChatBottomMenuQuickOperateFactory(), "im_chat_bottom_menu_quick_operate", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ContactExtensionConfig.class, "contact_simple_config");
        pluginInfoMap.put("contact_simple_config", new PluginInfo(new ContactExtensionConfigFactory(), "contact_simple_config", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(VideoPreviewMenuSavePhone.class, "video_preview_menu_save_phone");
        pluginInfoMap.put("video_preview_menu_save_phone", new PluginInfo(new VideoPreviewMenuSavePhoneFactory(), "video_preview_menu_save_phone", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatWorkingStatusPlugin.class, "im_chat_working_status_plugin");
        pluginInfoMap.put("im_chat_working_status_plugin", new PluginInfo(new ImChatWorkingStatusPluginFactory(), "im_chat_working_status_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfRoomInfoConfigView.class, "tele_conf_room_info_config_view");
        pluginInfoMap.put("tele_conf_room_info_config_view", new PluginInfo(new TeleConfRoomInfoConfigViewFactory(), "tele_conf_room_info_config_view", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeLiveLifecycle.class, "home_live_lifecycle");
        pluginInfoMap.put("home_live_lifecycle", new PluginInfo(new HomeLiveLifecycleFactory(), "home_live_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppEduAwards.class, "im_chat_add_app_edu_awards");
        pluginInfoMap.put("im_chat_add_app_edu_awards", new PluginInfo(new ImChatAddAppEduAwardsFactory(), "im_chat_add_app_edu_awards", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleVBFragment.class, "dt_tele_virtual_background_fragment");
        pluginInfoMap.put("dt_tele_virtual_background_fragment", new PluginInfo(new TeleVBFragmentFactory(), "dt_tele_virtual_background_fragment", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuDingSchedule.class, "im_chat_menu_ding_schedule");
        pluginInfoMap.put("im_chat_menu_ding_schedule", new PluginInfo(new ImChatMenuDingScheduleFactory(), "im_chat_menu_ding_schedule", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtTeleShareConfConfirmDialogV3.class, "dt_tele_share_conf_confirm_dialog_v3");
        pluginInfoMap.put("dt_tele_share_conf_confirm_dialog_v3", new PluginInfo(new DtTeleShareConfConfirmDialogV3Factory(), "dt_tele_share_conf_confirm_dialog_v3", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LightAppRuntimeReverseInterfaceImpl.class, "module_lightapp_impl");
        pluginInfoMap.put("module_lightapp_impl", new PluginInfo(new LightAppRuntimeReverseInterfaceImplFactory(), "module_lightapp_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // The target of every "get_mainModuleInterface_slot", "mainModule" and
        // "mainModuleInterface" field. Renaming this key would leave those field targets naming
        // nothing in this registry.
        classInfoMap.put(MainModuleInterface.class, "module_main");
        pluginInfoMap.put("module_main", new PluginInfo(new MainModuleInterfaceFactory(), "module_main", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtTeleConfMoziHelper.class, "dt_tele_conf_mozi_helper");
        pluginInfoMap.put("dt_tele_conf_mozi_helper", new PluginInfo(new DtTeleConfMoziHelperFactory(), "dt_tele_conf_mozi_helper", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // The target of the "mailInterface" fields on the mail favorite type and the
        // open-with-third menu.
        classInfoMap.put(MailInterface.class, "module_mail");
        pluginInfoMap.put("module_mail", new PluginInfo(new MailInterfaceFactory(), "module_mail", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceRenameBottomMenu.class, "space_rename_bottomMenu");
        pluginInfoMap.put("space_rename_bottomMenu", new PluginInfo(new SpaceRenameBottomMenuFactory(), "space_rename_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(MyBetaFeaturePlugin.class, "user_settings_beta_feature");
        pluginInfoMap.put("user_settings_beta_feature", new PluginInfo(new MyBetaFeaturePluginFactory(), "user_settings_beta_feature", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceSaveToPhoneBottomMenu.class, "space_saveToPhone_bottomMenu");
        pluginInfoMap.put("space_saveToPhone_bottomMenu", new PluginInfo(new SpaceSaveToPhoneBottomMenuFactory(), "space_saveToPhone_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImConversationSettingMenuQuitPlugin.class, "im_conversationSetting_menu_quit_plugin");
        pluginInfoMap.put("im_conversationSetting_menu_quit_plugin", new PluginInfo(new ImConversationSettingMenuQuitPluginFactory(), "im_conversationSetting_menu_quit_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(UserProfileEntryDing.class, "user_profile_entry_ding");
        pluginInfoMap.put("user_profile_entry_ding", new PluginInfo(new UserProfileEntryDingFactory(), "user_profile_entry_ding", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeMorePlusPanel.class, "home_more_plus_panel");
        pluginInfoMap.put("home_more_plus_panel", new PluginInfo(new HomeMorePlusPanelFactory(), "home_more_plus_panel", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ThreadService.class, "open_threadService");
        pluginInfoMap.put("open_threadService", new PluginInfo(new ThreadServiceFactory(), "open_threadService", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(ShareReverseInterfaceImpl.class, "module_share_impl");
        pluginInfoMap.put("module_share_impl", new PluginInfo(new ShareReverseInterfaceImplFactory(), "module_share_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeMoreCreateOrg.class, "home_more_createOrg");
        pluginInfoMap.put("home_more_createOrg", new PluginInfo(new HomeMoreCreateOrgFactory(), "home_more_createOrg", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionTeleConfHeader.class, "chat_sessionTeleConf_header");
        pluginInfoMap.put("chat_sessionTeleConf_header", new PluginInfo(new ChatSessionTeleConfHeaderFactory(), "chat_sessionTeleConf_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeContactLifecycle.class, "home_contact_lifecycle");
        pluginInfoMap.put("home_contact_lifecycle", new PluginInfo(new HomeContactLifecycleFactory(), "home_contact_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtTeleConfCommonStatusHost.class, "dt_tele_conf_common_status_host");
        pluginInfoMap.put("dt_tele_conf_common_status_host", new PluginInfo(new DtTeleConfCommonStatusHostFactory(), "dt_tele_conf_common_status_host", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(MeetingChatTitlePlugin.class, "im_chat_subtitle_meeting");
        pluginInfoMap.put("im_chat_subtitle_meeting", new PluginInfo(new MeetingChatTitlePluginFactory(), "im_chat_subtitle_meeting", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(WikiWordsTextStylePlugin.class, "im_message_wiki_words_text_style");
        pluginInfoMap.put("im_message_wiki_words_text_style", new PluginInfo(new WikiWordsTextStylePluginFactory(), "im_message_wiki_words_text_style", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtShortcutCalendar.class, "dt_shortcut_calendar");
        pluginInfoMap.put("dt_shortcut_calendar", new PluginInfo(new DtShortcutCalendarFactory(), "dt_shortcut_calendar", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleImplAvScheduleListViewholderEmpty.class, "tele_impl_av_schedule_list_viewholder_empty");
        pluginInfoMap.put("tele_impl_av_schedule_list_viewholder_empty", new PluginInfo(new TeleImplAvScheduleListViewholderEmptyFactory(), "tele_impl_av_schedule_list_viewholder_empty", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeDingTabApp.class, "home_ding_tabApp");
        pluginInfoMap.put("home_ding_tabApp", new PluginInfo(new HomeDingTabAppFactory(), "home_ding_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LivePlayerPluginSwitchBarrage.class, "live_player_plugin_switch_barrage");
        pluginInfoMap.put("live_player_plugin_switch_barrage", new PluginInfo(new LivePlayerPluginSwitchBarrageFactory(), "live_player_plugin_switch_barrage", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DynamicWorkCirclePlugin.class, "DTExtPointItem_workCircle_1.0");
        pluginInfoMap.put("DTExtPointItem_workCircle_1.0", new PluginInfo(new DynamicWorkCirclePluginFactory(), "DTExtPointItem_workCircle_1.0", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeUpdateLifecycle.class, "home_update_lifecycle");
        pluginInfoMap.put("home_update_lifecycle", new PluginInfo(new HomeUpdateLifecycleFactory(), "home_update_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtconfTeleShareItemCopy.class, "dtconf_tele_share_item_copy");
        pluginInfoMap.put("dtconf_tele_share_item_copy", new PluginInfo(new DtconfTeleShareItemCopyFactory(), "dtconf_tele_share_item_copy", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ContainerConfRoom.class, "container_conf_room");
        pluginInfoMap.put("container_conf_room", new PluginInfo(new ContainerConfRoomFactory(), "container_conf_room", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomePwdCheckLifecycle.class, "home_pwdCheck_lifecycle");
        pluginInfoMap.put("home_pwdCheck_lifecycle", new PluginInfo(new HomePwdCheckLifecycleFactory(), "home_pwdCheck_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(RedPacketsInterfaceImpl.class, "module_redpackets_impl");
        pluginInfoMap.put("module_redpackets_impl", new PluginInfo(new RedPacketsInterfaceImplFactory(), "module_redpackets_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(FeedbackInterfaceImpl.class, "module_feedback_impl");
        pluginInfoMap.put("module_feedback_impl", new PluginInfo(new FeedbackInterfaceImplFactory(), "module_feedback_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TelConfInterfaceImpl.class, "module_teleConf_impl");
        pluginInfoMap.put("module_teleConf_impl", new PluginInfo(new TelConfInterfaceImplFactory(), "module_teleConf_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfSwitchCameraToggleViewDtApp.class, "tele_conf_switch_camera_toggle_view_dt_app");
        pluginInfoMap.put("tele_conf_switch_camera_toggle_view_dt_app", new PluginInfo(new TeleConfSwitchCameraToggleViewDtAppFactory(), "tele_conf_switch_camera_toggle_view_dt_app", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ActionView.class, "actionView");
        pluginInfoMap.put("actionView", new PluginInfo(new ActionViewFactory(), "actionView", PluginCacheType.NO_CACHE, true, Arrays.<PluginField>asList(new PluginField("action", "", true, 2))));
        classInfoMap.put(TeleConfRoomManagerEntryPlugin.class, "tele_conf_room_manager_entry_plugin");
        pluginInfoMap.put("tele_conf_room_manager_entry_plugin", new PluginInfo(new TeleConfRoomManagerEntryPluginFactory(), "tele_conf_room_manager_entry_plugin", PluginCacheType.CACHE, false, Arrays.<PluginField>asList(new PluginField("get_mainModuleInterface_slot", "module_main", true, 2))));
        classInfoMap.put(HomeCooperateContainerTabApp.class, "home_cooperate_container_tabApp");
        pluginInfoMap.put("home_cooperate_container_tabApp", new PluginInfo(new HomeCooperateContainerTabAppFactory(), "home_cooperate_container_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // A nested slot class. It differs from MoreBtnPlugin as a Class key, so both coexist, and
        // its factory is named from "live_anchor_more_container".
        classInfoMap.put(MoreBtnPlugin.AnchorSlot.class, "live_anchor_more_container");
        pluginInfoMap.put("live_anchor_more_container", new PluginInfo(new LiveAnchorMoreContainerFactory(), "live_anchor_more_container", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppEnterpriseHome.class, "im_chat_add_app_enterprise_home");
        pluginInfoMap.put("im_chat_add_app_enterprise_home", new PluginInfo(new ImChatAddAppEnterpriseHomeFactory(), "im_chat_add_app_enterprise_home", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndLiteTeleShareItemDingdingCard.class, "and_lite_tele_share_item_dingding_card");
        pluginInfoMap.put("and_lite_tele_share_item_dingding_card", new PluginInfo(new AndLiteTeleShareItemDingdingCardFactory(), "and_lite_tele_share_item_dingding_card", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionNotificationSettingHeader.class, "chat_sessionNotificationSetting_header");
        pluginInfoMap.put("chat_sessionNotificationSetting_header", new PluginInfo(new ChatSessionNotificationSettingHeaderFactory(), "chat_sessionNotificationSetting_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LiveAnchorPluginSwitchBarrage.class, "live_anchor_plugin_switch_barrage");
        pluginInfoMap.put("live_anchor_plugin_switch_barrage", new PluginInfo(new LiveAnchorPluginSwitchBarrageFactory(), "live_anchor_plugin_switch_barrage", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DynamicItemCmpPlugin.class, "DTCommonItem_1.0");
        pluginInfoMap.put("DTCommonItem_1.0", new PluginInfo(new DynamicItemCmpPluginFactory(), "DTCommonItem_1.0", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatBottomMenuMicroApps.class, "im_chat_bottom_menu_microApps");
        pluginInfoMap.put("im_chat_bottom_menu_microApps", new PluginInfo(new ImChatBottomMenuMicroAppsFactory(), "im_chat_bottom_menu_microApps", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeCircleLifecycle.class, "home_circle_lifecycle");
        pluginInfoMap.put("home_circle_lifecycle", new PluginInfo(new HomeCircleLifecycleFactory(), "home_circle_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeOpenSchemeTabApp.class, "home_openScheme_tabApp");
        pluginInfoMap.put("home_openScheme_tabApp", new PluginInfo(new HomeOpenSchemeTabAppFactory(), "home_openScheme_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(NativeApiService.class, "open_nativeApiService");
        pluginInfoMap.put("open_nativeApiService", new PluginInfo(new NativeApiServiceFactory(), "open_nativeApiService", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppGroupVote.class, "im_chat_add_app_group_vote");
        pluginInfoMap.put("im_chat_add_app_group_vote", new PluginInfo(new ImChatAddAppGroupVoteFactory(), "im_chat_add_app_group_vote", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtTeleConfCommonStatusMic.class, "dt_tele_conf_common_status_mic");
        pluginInfoMap.put("dt_tele_conf_common_status_mic", new PluginInfo(new DtTeleConfCommonStatusMicFactory(), "dt_tele_conf_common_status_mic", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceOpenWithThirdBottomMenu.class, "space_openWithThird_bottomMenu");
        // The "mailInterface" field targets "module_mail", the same as on the mail favorite type.
        pluginInfoMap.put("space_openWithThird_bottomMenu", new PluginInfo(new SpaceOpenWithThirdBottomMenuFactory(), "space_openWithThird_bottomMenu", PluginCacheType.NO_CACHE, false, Arrays.<PluginField>asList(new PluginField("mailInterface", "module_mail", true, 2))));
        classInfoMap.put(ExclusiveNativeServiceManager.class, "exclusive_nativeService_manager");
        pluginInfoMap.put("exclusive_nativeService_manager", new PluginInfo(new ExclusiveNativeServiceManagerFactory(), "exclusive_nativeService_manager", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(ExclusiveSdkOpenJsService.class, "exclusiveSdk_openJsService");
        pluginInfoMap.put("exclusiveSdk_openJsService", new PluginInfo(new ExclusiveSdkOpenJsServiceFactory(), "exclusiveSdk_openJsService", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(FlashMinutesInterfaceImpl.class, "module_flashMinutes_impl");
        pluginInfoMap.put("module_flashMinutes_impl", new PluginInfo(new FlashMinutesInterfaceImplFactory(), "module_flashMinutes_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatBotomMenuSave.class, "im_chat_botom_menu_save");
        pluginInfoMap.put("im_chat_botom_menu_save", new PluginInfo(new ImChatBotomMenuSaveFactory(), "im_chat_botom_menu_save", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionLiveHeader.class, "chat_sessionLive_header");
        pluginInfoMap.put("chat_sessionLive_header", new PluginInfo(new ChatSessionLiveHeaderFactory(), "chat_sessionLive_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatPhotoBrowserEmail.class, "im_chat_photo_browser_email");
        pluginInfoMap.put("im_chat_photo_browser_email", new PluginInfo(new ImChatPhotoBrowserEmailFactory(), "im_chat_photo_browser_email", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DtTeleConfSettingGrid.class, "dt_tele_conf_setting_grid");
        pluginInfoMap.put("dt_tele_conf_setting_grid", new PluginInfo(new DtTeleConfSettingGridFactory(), "dt_tele_conf_setting_grid", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeScreenLockLifecycle.class, "home_screenLock_lifecycle");
        pluginInfoMap.put("home_screenLock_lifecycle", new PluginInfo(new HomeScreenLockLifecycleFactory(), "home_screenLock_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // The factory SpaceBottomMenusSlotFactory comes from the key "space_bottomMenus_slot", not
        // from SpaceMenuHandlerFactory.SpaceMenus.
        classInfoMap.put(SpaceMenuHandlerFactory.SpaceMenus.class, "space_bottomMenus_slot");
        pluginInfoMap.put("space_bottomMenus_slot", new PluginInfo(new SpaceBottomMenusSlotFactory(), "space_bottomMenus_slot", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(EduMsgUserTagPlugin.class, "edu_msg_user_tag_plugin");
        pluginInfoMap.put("edu_msg_user_tag_plugin", new PluginInfo(new EduMsgUserTagPluginFactory(), "edu_msg_user_tag_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ExtensionLifecycleContainer.class, "exclusiveSdk_lifecycle_manager");
        pluginInfoMap.put("exclusiveSdk_lifecycle_manager", new PluginInfo(new ExtensionLifecycleContainerFactory(), "exclusiveSdk_lifecycle_manager", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceDownloadPauseBottomMenu.class, "space_downloadPause_bottomMenu");
        pluginInfoMap.put("space_downloadPause_bottomMenu", new PluginInfo(new SpaceDownloadPauseBottomMenuFactory(), "space_downloadPause_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // The implementation half of the DingKitBarManager pair. Its key is the class's simple
        // name written as a literal.
        classInfoMap.put(DingKitBarManagerImpl.class, "DingKitBarManagerImpl");
        pluginInfoMap.put("DingKitBarManagerImpl", new PluginInfo(new DingKitBarManagerImplFactory(), "DingKitBarManagerImpl", PluginCacheType.CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(WebViewFragmentContainerImpl.class, "module_doc_fragment_container_impl");
        pluginInfoMap.put("module_doc_fragment_container_impl", new PluginInfo(new WebViewFragmentContainerImplFactory(), "module_doc_fragment_container_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeCooperateTabApp.class, "home_cooperate_tabApp");
        pluginInfoMap.put("home_cooperate_tabApp", new PluginInfo(new HomeCooperateTabAppFactory(), "home_cooperate_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImSessionMenuFoldFuncAccount.class, "im_session_menu_fold_func_account");
        pluginInfoMap.put("im_session_menu_fold_func_account", new PluginInfo(new ImSessionMenuFoldFuncAccountFactory(), "im_session_menu_fold_func_account", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuDebug.class, "im_chat_menu_debug");
        pluginInfoMap.put("im_chat_menu_debug", new PluginInfo(new ImChatMenuDebugFactory(), "im_chat_menu_debug", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(FavoriteInterfaceImpl.class, "module_favorite_impl");
        pluginInfoMap.put("module_favorite_impl", new PluginInfo(new FavoriteInterfaceImplFactory(), "module_favorite_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeVCardLifecycle.class, "home_vCard_lifecycle");
        pluginInfoMap.put("home_vCard_lifecycle", new PluginInfo(new HomeVCardLifecycleFactory(), "home_vCard_lifecycle", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceFileFavoriteType.class, "space_file_favoriteType");
        // The only favorite type that declares a "mainModuleInterface" field. It targets
        // "module_main", while the mail favorite type targets "module_mail".
        pluginInfoMap.put("space_file_favoriteType", new PluginInfo(new SpaceFileFavoriteTypeFactory(), "space_file_favoriteType", PluginCacheType.NO_CACHE, false, Arrays.<PluginField>asList(new PluginField("mainModuleInterface", "module_main", true, 2))));
        classInfoMap.put(TeleImplLiveScheduleListDataSource.class, "tele_impl_live_schedule_list_data_source");
        pluginInfoMap.put("tele_impl_live_schedule_list_data_source", new PluginInfo(new TeleImplLiveScheduleListDataSourceFactory(), "tele_impl_live_schedule_list_data_source", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(VideoPreviewMenuSaveSpace.class, "video_preview_menu_save_space");
        pluginInfoMap.put("video_preview_menu_save_space", new PluginInfo(new VideoPreviewMenuSaveSpaceFactory(), "video_preview_menu_save_space", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(QrCodeIdentityMenuPlugin.class, "im_chat_photo_browser_qrScan");
        pluginInfoMap.put("im_chat_photo_browser_qrScan", new PluginInfo(new QrCodeIdentityMenuPluginFactory(), "im_chat_photo_browser_qrScan", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuTansToDoc.class, "im_chat_menu_tans_to_doc");
        pluginInfoMap.put("im_chat_menu_tans_to_doc", new PluginInfo(new ImChatMenuTansToDocFactory(), "im_chat_menu_tans_to_doc", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImMessageIntentRecognitionTextStyle.class, "im_message_intent_recognition_text_style");
        pluginInfoMap.put("im_message_intent_recognition_text_style", new PluginInfo(new ImMessageIntentRecognitionTextStyleFactory(), "im_message_intent_recognition_text_style", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleConfCreateShortView.class, "tele_conf_create_short_view");
        pluginInfoMap.put("tele_conf_create_short_view", new PluginInfo(new TeleConfCreateShortViewFactory(), "tele_conf_create_short_view", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndTeleMoziCommonImpl.class, "and_tele_mozi_common_impl");
        pluginInfoMap.put("and_tele_mozi_common_impl", new PluginInfo(new AndTeleMoziCommonImplFactory(), "and_tele_mozi_common_impl", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionAutoLaunchGuideHeader.class, "chat_sessionAutoLaunchGuide_header");
        pluginInfoMap.put("chat_sessionAutoLaunchGuide_header", new PluginInfo(new ChatSessionAutoLaunchGuideHeaderFactory(), "chat_sessionAutoLaunchGuide_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuMore.class, "im_chat_menu_more");
        pluginInfoMap.put("im_chat_menu_more", new PluginInfo(new ImChatMenuMoreFactory(), "im_chat_menu_more", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeLearnTabApp.class, "home_learn_tabApp");
        pluginInfoMap.put("home_learn_tabApp", new PluginInfo(new HomeLearnTabAppFactory(), "home_learn_tabApp", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ProfileBottomEntryAdapter.class, "profile_bottom_entry_adapter");
        pluginInfoMap.put("profile_bottom_entry_adapter", new PluginInfo(new ProfileBottomEntryAdapterFactory(), "profile_bottom_entry_adapter", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndTeleShareItemDingdingCard.class, "and_tele_share_item_dingding_card");
        pluginInfoMap.put("and_tele_share_item_dingding_card", new PluginInfo(new AndTeleShareItemDingdingCardFactory(), "and_tele_share_item_dingding_card", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceDeleteBottomMenu.class, "space_delete_bottomMenu");
        pluginInfoMap.put("space_delete_bottomMenu", new PluginInfo(new SpaceDeleteBottomMenuFactory(), "space_delete_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(LiveAnchorPluginSetting.class, "live_anchor_plugin_setting");
        pluginInfoMap.put("live_anchor_plugin_setting", new PluginInfo(new LiveAnchorPluginSettingFactory(), "live_anchor_plugin_setting", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(UserProfileEntryBurnChat.class, "user_profile_entry_burn_chat");
        pluginInfoMap.put("user_profile_entry_burn_chat", new PluginInfo(new UserProfileEntryBurnChatFactory(), "user_profile_entry_burn_chat", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HealthCrashVipReporter.class, "health_crash_vipReporter");
        pluginInfoMap.put("health_crash_vipReporter", new PluginInfo(new HealthCrashVipReporterFactory(), "health_crash_vipReporter", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(DynamicCardPlugin.class, "DTCardItem_1.0");
        pluginInfoMap.put("DTCardItem_1.0", new PluginInfo(new DynamicCardPluginFactory(), "DTCardItem_1.0", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatWaterMarkParentGroup.class, "im_chat_water_mark_parent_group");
        pluginInfoMap.put("im_chat_water_mark_parent_group", new PluginInfo(new ImChatWaterMarkParentGroupFactory(), "im_chat_water_mark_parent_group", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatAddAppVideo.class, "im_chat_add_app_video");
        pluginInfoMap.put("im_chat_add_app_video", new PluginInfo(new ImChatAddAppVideoFactory(), "im_chat_add_app_video", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeDefaultDefaultIntentProcessor.class, "home_default_defaultIntentProcessor");
        pluginInfoMap.put("home_default_defaultIntentProcessor", new PluginInfo(new HomeDefaultDefaultIntentProcessorFactory(), "home_default_defaultIntentProcessor", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AndTeleShareItemCopy.class, "and_tele_share_item_copy");
        pluginInfoMap.put("and_tele_share_item_copy", new PluginInfo(new AndTeleShareItemCopyFactory(), "and_tele_share_item_copy", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ChatSessionIPadStatusHeader.class, "chat_sessionIPadStatus_header");
        pluginInfoMap.put("chat_sessionIPadStatus_header", new PluginInfo(new ChatSessionIPadStatusHeaderFactory(), "chat_sessionIPadStatus_header", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImChatMenuCopy.class, "im_chat_menu_copy");
        pluginInfoMap.put("im_chat_menu_copy", new PluginInfo(new ImChatMenuCopyFactory(), "im_chat_menu_copy", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImSessionDingKitBarDoc.class, "im_session_dingKitBar_doc");
        pluginInfoMap.put("im_session_dingKitBar_doc", new PluginInfo(new ImSessionDingKitBarDocFactory(), "im_session_dingKitBar_doc", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(TeleLiveEntrancePlugin.class, "tele_liveEntrance_plugin");
        pluginInfoMap.put("tele_liveEntrance_plugin", new PluginInfo(new TeleLiveEntrancePluginFactory(), "tele_liveEntrance_plugin", PluginCacheType.NO_CACHE, false, Arrays.<PluginField>asList(new PluginField("get_liveInterface_slot", "module_live", true, 2))));
        classInfoMap.put(ImChatAddAppActionActivities.class, "im_chat_add_app_action_activities");
        pluginInfoMap.put("im_chat_add_app_action_activities", new PluginInfo(new ImChatAddAppActionActivitiesFactory(), "im_chat_add_app_action_activities", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(AppMedusaContainer.class, "appMedusa");
        pluginInfoMap.put("appMedusa", new PluginInfo(new AppMedusaContainerFactory(), "appMedusa", PluginCacheType.NO_CACHE, true, Arrays.<PluginField>asList(new PluginField("dataSource", "", false, 2), new PluginField("defaultLanguage", "", false, 2))));
        classInfoMap.put(AndLiteTeleShareItemMessenger.class, "and_lite_tele_share_item_messenger");
        pluginInfoMap.put("and_lite_tele_share_item_messenger", new PluginInfo(new AndLiteTeleShareItemMessengerFactory(), "and_lite_tele_share_item_messenger", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(OAInterface.class, "module_oa");
        pluginInfoMap.put("module_oa", new PluginInfo(new OAInterfaceFactory(), "module_oa", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        // A nested PlayerSlot under its own key. The factory LivePlayerMoreContainerFactory
        // follows "live_player_more_container".
        classInfoMap.put(MoreViewController.PlayerSlot.class, "live_player_more_container");
        pluginInfoMap.put("live_player_more_container", new PluginInfo(new LivePlayerMoreContainerFactory(), "live_player_more_container", PluginCacheType.NO_CACHE, true, Collections.<PluginField>emptyList()));
        classInfoMap.put(HomeMoreQr.class, "home_more_qr");
        pluginInfoMap.put("home_more_qr", new PluginInfo(new HomeMoreQrFactory(), "home_more_qr", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(ImForwardPageHeaderProfessionCirclePlugin.class, "im_forward_page_header_profession_circle_plugin");
        pluginInfoMap.put("im_forward_page_header_profession_circle_plugin", new PluginInfo(new ImForwardPageHeaderProfessionCirclePluginFactory(), "im_forward_page_header_profession_circle_plugin", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
        classInfoMap.put(SpaceSendBottomMenu.class, "space_send_bottomMenu");
        pluginInfoMap.put("space_send_bottomMenu", new PluginInfo(new SpaceSendBottomMenuFactory(), "space_send_bottomMenu", PluginCacheType.NO_CACHE, false, Collections.<PluginField>emptyList()));
    }

    /**
     * 生成的插件接入类
     */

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
        rawConfigMap.put("module_tango", new RawConfigItem("module_tango", "module_tango_impl", null));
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

    /**
     * Generated holder of the builders for the registered plugins.
     *
     */

  /**
   * Every builder in this class has the same shape: a public static nested class with an implicit
   * no-argument constructor, so it can be created without a PluginRegistry instance. build() makes
   * a new object on every call and caches nothing here. If a plugin must exist only once, whoever
   * holds the result has to keep it. The return type is Object, so callers cast to the type they
   * expect, and a wrong cast fails only at run time with ClassCastException.
   */
  public static final class SpaceSendBottomMenuFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new SpaceSendBottomMenu();
    }
  }

  public static final class ImForwardPageHeaderProfessionCirclePluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImForwardPageHeaderProfessionCirclePlugin();
    }
  }

  public static final class HomeMoreQrFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomeMoreQr();
    }
  }

  public static final class LivePlayerMoreContainerFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new MoreViewController.PlayerSlot();
    }
  }

  /**
   * Builders named after an interface or service build the imported $$Impl class of that name, not
   * a class in this package. Those targets come from many packages through the imports at the top.
   * Moving or renaming one of them means updating both its import and the builder body.
   */
  public static final class OAInterfaceFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new OAInterface$$Impl();
    }
  }

  public static final class AndLiteTeleShareItemMessengerFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new AndLiteTeleShareItemMessenger();
    }
  }

  public static final class AppMedusaContainerFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new AppMedusaContainer();
    }
  }

  public static final class ImChatAddAppActionActivitiesFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatAddAppActionActivities();
    }
  }

  public static final class TeleLiveEntrancePluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new TeleLiveEntrancePlugin();
    }
  }

  public static final class ImSessionDingKitBarDocFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImSessionDingKitBarDoc();
    }
  }

  public static final class ImChatMenuCopyFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatMenuCopy();
    }
  }

  public static final class ChatSessionIPadStatusHeaderFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ChatSessionIPadStatusHeader();
    }
  }

  public static final class AndTeleShareItemCopyFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new AndTeleShareItemCopy();
    }
  }

  public static final class HomeDefaultDefaultIntentProcessorFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomeDefaultDefaultIntentProcessor();
    }
  }

  public static final class ImChatAddAppVideoFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatAddAppVideo();
    }
  }

  public static final class ImChatWaterMarkParentGroupFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatWaterMarkParentGroup();
    }
  }

  public static final class DynamicCardPluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new DynamicCardPlugin();
    }
  }

  public static final class HealthCrashVipReporterFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HealthCrashVipReporter();
    }
  }

  public static final class UserProfileEntryBurnChatFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new UserProfileEntryBurnChat();
    }
  }

  public static final class LiveAnchorPluginSettingFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new LiveAnchorPluginSetting();
    }
  }

  public static final class SpaceDeleteBottomMenuFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new SpaceDeleteBottomMenu();
    }
  }

  public static final class AndTeleShareItemDingdingCardFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new AndTeleShareItemDingdingCard();
    }
  }

  public static final class ProfileBottomEntryAdapterFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ProfileBottomEntryAdapter();
    }
  }

  public static final class HomeLearnTabAppFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomeLearnTabApp();
    }
  }

  public static final class ImChatMenuMoreFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatMenuMore();
    }
  }

  public static final class ChatSessionAutoLaunchGuideHeaderFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ChatSessionAutoLaunchGuideHeader();
    }
  }

  /**
   * The alphabetical run of names starts over here. The order of nested class declarations has no
   * effect in Java, so a new builder can go anywhere in the class without changing behavior.
   */
  public static final class AndTeleMoziCommonImplFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new AndTeleMoziCommonImpl();
    }
  }

  public static final class TeleConfCreateShortViewFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new TeleConfCreateShortView();
    }
  }

  public static final class ImMessageIntentRecognitionTextStyleFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImMessageIntentRecognitionTextStyle();
    }
  }

  public static final class ImChatMenuTansToDocFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatMenuTansToDoc();
    }
  }

  public static final class QrCodeIdentityMenuPluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new QrCodeIdentityMenuPlugin();
    }
  }

  public static final class VideoPreviewMenuSaveSpaceFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new VideoPreviewMenuSaveSpace();
    }
  }

  public static final class TeleImplLiveScheduleListDataSourceFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new TeleImplLiveScheduleListDataSource();
    }
  }

  public static final class SpaceFileFavoriteTypeFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new SpaceFileFavoriteType();
    }
  }

  public static final class HomeVCardLifecycleFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomeVCardLifecycle();
    }
  }

  /**
   * The builder's name leaves out the Impl$$Impl ending, but the object built is
   * FavoriteInterfaceImpl$$Impl. To trace this entry to its source, follow the built class, not
   * the builder name.
   */
  public static final class FavoriteInterfaceImplFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new FavoriteInterfaceImpl$$Impl();
    }
  }

  public static final class ImChatMenuDebugFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatMenuDebug();
    }
  }

  public static final class ImSessionMenuFoldFuncAccountFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImSessionMenuFoldFuncAccount();
    }
  }

  public static final class HomeCooperateTabAppFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomeCooperateTabApp();
    }
  }

  public static final class WebViewFragmentContainerImplFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new WebViewFragmentContainerImpl$$Impl();
    }
  }

  public static final class DingKitBarManagerImplFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new DingKitBarManagerImpl();
    }
  }

  public static final class SpaceDownloadPauseBottomMenuFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new SpaceDownloadPauseBottomMenu();
    }
  }

  public static final class ExtensionLifecycleContainerFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ExtensionLifecycleContainer();
    }
  }

  public static final class EduMsgUserTagPluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new EduMsgUserTagPlugin();
    }
  }

  public static final class SpaceBottomMenusSlotFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new SpaceMenuHandlerFactory.SpaceMenus();
    }
  }

  public static final class HomeScreenLockLifecycleFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomeScreenLockLifecycle();
    }
  }

  public static final class DtTeleConfSettingGridFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new DtTeleConfSettingGrid();
    }
  }

  public static final class ImChatPhotoBrowserEmailFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatPhotoBrowserEmail();
    }
  }

  public static final class ChatSessionLiveHeaderFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ChatSessionLiveHeader();
    }
  }

  public static final class ImChatBotomMenuSaveFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatBotomMenuSave();
    }
  }

  public static final class FlashMinutesInterfaceImplFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new FlashMinutesInterfaceImpl$$Impl();
    }
  }

  public static final class ExclusiveSdkOpenJsServiceFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ExclusiveSdkOpenJsService();
    }
  }

  public static final class ExclusiveNativeServiceManagerFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ExclusiveNativeServiceManager();
    }
  }

  public static final class SpaceOpenWithThirdBottomMenuFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new SpaceOpenWithThirdBottomMenu();
    }
  }

  public static final class DtTeleConfCommonStatusMicFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new DtTeleConfCommonStatusMic();
    }
  }

  public static final class ImChatAddAppGroupVoteFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatAddAppGroupVote();
    }
  }

  public static final class NativeApiServiceFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new NativeApiService$$Impl();
    }
  }

  public static final class HomeOpenSchemeTabAppFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomeOpenSchemeTabApp();
    }
  }

  public static final class HomeCircleLifecycleFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomeCircleLifecycle();
    }
  }

  public static final class ImChatBottomMenuMicroAppsFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatBottomMenuMicroApps();
    }
  }

  public static final class DynamicItemCmpPluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new DynamicItemCmpPlugin();
    }
  }

  public static final class LiveAnchorPluginSwitchBarrageFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new LiveAnchorPluginSwitchBarrage();
    }
  }

  public static final class ChatSessionNotificationSettingHeaderFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ChatSessionNotificationSettingHeader();
    }
  }

  public static final class AndLiteTeleShareItemDingdingCardFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new AndLiteTeleShareItemDingdingCard();
    }
  }

  public static final class ImChatAddAppEnterpriseHomeFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatAddAppEnterpriseHome();
    }
  }

  public static final class LiveAnchorMoreContainerFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new MoreBtnPlugin.AnchorSlot();
    }
  }

  public static final class HomeCooperateContainerTabAppFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomeCooperateContainerTabApp();
    }
  }

  public static final class TeleConfRoomManagerEntryPluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new TeleConfRoomManagerEntryPlugin();
    }
  }

  public static final class ActionViewFactory implements PluginBuilder {
    @Override
      public final Object build() {
      // The target type here is Object, so the diamond gives no type argument from the caller and
      // it is inferred from ActionView's own declaration. Type arguments are erased at run time,
      // so the object built is the same whatever a caller later casts it to. A cast to a
      // parameterized ActionView is unchecked and cannot verify the argument.
      return new ActionView<>();
    }
  }

  public static final class TeleConfSwitchCameraToggleViewDtAppFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new TeleConfSwitchCameraToggleViewDtApp();
    }
  }

  public static final class TelConfInterfaceImplFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new TelConfInterfaceImpl$$Impl();
    }
  }

  public static final class FeedbackInterfaceImplFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new FeedbackInterfaceImpl$$Impl();
    }
  }

  public static final class RedPacketsInterfaceImplFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new RedPacketsInterfaceImpl$$Impl();
    }
  }

  public static final class HomePwdCheckLifecycleFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomePwdCheckLifecycle();
    }
  }

  public static final class ContainerConfRoomFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ContainerConfRoom();
    }
  }

  public static final class DtconfTeleShareItemCopyFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new DtconfTeleShareItemCopy();
    }
  }

  public static final class HomeUpdateLifecycleFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomeUpdateLifecycle();
    }
  }

  public static final class DynamicWorkCirclePluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new DynamicWorkCirclePlugin();
    }
  }

  public static final class LivePlayerPluginSwitchBarrageFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new LivePlayerPluginSwitchBarrage();
    }
  }

  public static final class HomeDingTabAppFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomeDingTabApp();
    }
  }

  public static final class TeleImplAvScheduleListViewholderEmptyFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new TeleImplAvScheduleListViewholderEmpty();
    }
  }

  public static final class DtShortcutCalendarFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new DtShortcutCalendar();
    }
  }

  public static final class WikiWordsTextStylePluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new WikiWordsTextStylePlugin();
    }
  }

  /**
   * This target lives under com.dingtalk rather than com.alibaba like most imports above. Its
   * import must change with it if the class moves.
   */
  public static final class MeetingChatTitlePluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new MeetingChatTitlePlugin$$Impl();
    }
  }

  public static final class DtTeleConfCommonStatusHostFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new DtTeleConfCommonStatusHost();
    }
  }

  public static final class HomeContactLifecycleFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomeContactLifecycle();
    }
  }

  public static final class ChatSessionTeleConfHeaderFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ChatSessionTeleConfHeader();
    }
  }

  public static final class HomeMoreCreateOrgFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomeMoreCreateOrg();
    }
  }

  public static final class ShareReverseInterfaceImplFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ShareReverseInterfaceImpl$$Impl();
    }
  }

  public static final class ThreadServiceFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ThreadService$$Impl();
    }
  }

  public static final class HomeMorePlusPanelFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomeMorePlusPanel();
    }
  }

  public static final class UserProfileEntryDingFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new UserProfileEntryDing();
    }
  }

  public static final class ImConversationSettingMenuQuitPluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImConversationSettingMenuQuitPlugin();
    }
  }

  public static final class SpaceSaveToPhoneBottomMenuFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new SpaceSaveToPhoneBottomMenu();
    }
  }

  /**
   * MyBetaFeaturePlugin$$Impl and MyMomentPlugin$$Impl come from the same settings package but
   * have separate builders. Each call builds only its own plugin.
   */
  public static final class MyBetaFeaturePluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new MyBetaFeaturePlugin$$Impl();
    }
  }

  public static final class SpaceRenameBottomMenuFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new SpaceRenameBottomMenu();
    }
  }

  public static final class MailInterfaceFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new MailInterface$$Impl();
    }
  }

  public static final class DtTeleConfMoziHelperFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new DtTeleConfMoziHelper();
    }
  }

  public static final class MainModuleInterfaceFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new MainModuleInterface$$Impl();
    }
  }

  /**
   * Two builders carry nearly the same name and build different classes. This one makes
   * LightAppRuntimeReverseInterfaceImpl$$Impl from the lightapp runtime package, while
   * LightAppRuntimeReverseInterfaceFactory makes LightAppRuntimeReverseInterface$$Impl from
   * runtimebase. Keep the Impl in this builder's name, since dropping it would clash with the
   * other builder. Swapping the two bodies would still compile, because build() returns Object,
   * and callers would only find the wrong type when their cast failed.
   */
  public static final class LightAppRuntimeReverseInterfaceImplFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new LightAppRuntimeReverseInterfaceImpl$$Impl();
    }
  }

  public static final class DtTeleShareConfConfirmDialogV3Factory implements PluginBuilder {
    @Override
      public final Object build() {
      return new DtTeleShareConfConfirmDialogV3();
    }
  }

  public static final class ImChatMenuDingScheduleFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatMenuDingSchedule();
    }
  }

  /**
   * Although it follows the PluginBuilder naming, this builds TeleVBFragment$$Impl. build() puts
   * no limit on what kind of object a builder yields, so callers must not rely on a builder's name
   * to know the type.
   */
  public static final class TeleVBFragmentFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new TeleVBFragment$$Impl();
    }
  }

  public static final class ImChatAddAppEduAwardsFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatAddAppEduAwards();
    }
  }

  public static final class HomeLiveLifecycleFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomeLiveLifecycle();
    }
  }

  public static final class TeleConfRoomInfoConfigViewFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new TeleConfRoomInfoConfigView();
    }
  }

  public static final class ImChatWorkingStatusPluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatWorkingStatusPlugin();
    }
  }

  public static final class VideoPreviewMenuSavePhoneFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new VideoPreviewMenuSavePhone();
    }
  }

  public static final class ContactExtensionConfigFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ContactExtensionConfig();
    }
  }

  public static final class ImChatBottomMenuQuickOperateFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatBottomMenuQuickOperate();
    }
  }

  public static final class NameInterfaceImplFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new NameInterfaceImpl$$Impl();
    }
  }

  public static final class HomeMineTabAppFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomeMineTabApp();
    }
  }

  /**
   * Counterpart of LightAppRuntimeReverseInterfaceImplFactory. This one builds the
   * runtimebase type, not the lightapp runtime one, so keep the two apart when editing either.
   */
  public static final class LightAppRuntimeReverseInterfaceFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new LightAppRuntimeReverseInterface$$Impl();
    }
  }

  public static final class ImChatMenuSaveSpaceFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatMenuSaveSpace();
    }
  }

  public static final class ImChatMenuMoreTopicEmotionFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatMenuMoreTopicEmotion();
    }
  }

  public static final class TeleConfChooseContactDtAppFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new TeleConfChooseContactDtApp();
    }
  }

  public static final class ImChatPhotoBrowserFavoriteFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatPhotoBrowserFavorite();
    }
  }

  public static final class MyMomentPluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new MyMomentPlugin$$Impl();
    }
  }

  public static final class ChatSessionNetworkErrorHeaderFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ChatSessionNetworkErrorHeader();
    }
  }

  public static final class ChatSessionDingKitEntranceHeaderFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ChatSessionDingKitEntranceHeader();
    }
  }

  public static final class TeleConfRecordDetailPluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new TeleConfRecordDetailPlugin();
    }
  }

  public static final class SpaceFileCreateWuYingBottomMenuFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new SpaceFileCreateWuYingBottomMenu();
    }
  }

  public static final class SpaceFavoriteBottomMenuFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new SpaceFavoriteBottomMenu();
    }
  }

  public static final class ImChatAddAppEduClassroomFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatAddAppEduClassroom();
    }
  }

  public static final class LogCollectingPluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new LogCollectingPlugin$$Impl();
    }
  }

  public static final class MiniProfileEntryPadStatusFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new MiniProfileEntryPadStatus();
    }
  }

  public static final class WebViewInterfaceImplFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new WebViewInterfaceImpl$$Impl();
    }
  }

  public static final class ConfigServiceFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ConfigService$$Impl();
    }
  }

  public static final class SpaceCommonVideoFavoriteTypeFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new SpaceCommonVideoFavoriteType();
    }
  }

  public static final class LivePlayerPluginProjectionFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new LivePlayerPluginProjection();
    }
  }

  public static final class SpaceGroupPermissionModifyBottomMenuFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new SpaceGroupPermissionModifyBottomMenu();
    }
  }

  public static final class ImConversationSettingMenuBgPluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImConversationSettingMenuBgPlugin();
    }
  }

  public static final class ChatSessionLiveNewHeaderFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ChatSessionLiveNewHeader();
    }
  }

  public static final class SpaceFileCreateYiDaBottomMenuFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new SpaceFileCreateYiDaBottomMenu();
    }
  }

  public static final class ProfileBizNameCardKankanFollowFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ProfileBizNameCardKankanFollow();
    }
  }

  public static final class ChatSessionGuideHeaderFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ChatSessionGuideHeader();
    }
  }

  public static final class AndLiteTeleShareItemQqFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new AndLiteTeleShareItemQq();
    }
  }

  public static final class ImConversationSettingLinkPluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImConversationSettingLinkPlugin();
    }
  }

  public static final class HomeWalletLifecycleFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomeWalletLifecycle();
    }
  }

  public static final class DtShortcutScanFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new DtShortcutScan();
    }
  }

  /**
   * Each builder stands alone, and nothing in this class fixes the order in which plugins are
   * built. If UserEngineInterface$$Impl or AccountService$$Impl needs another plugin to exist
   * first, the code calling build() has to arrange that.
   */
  public static final class UserEngineInterfaceFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new UserEngineInterface$$Impl();
    }
  }

  public static final class AccountServiceFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new AccountService$$Impl();
    }
  }

  public static final class AndTeleShareItemEmailFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new AndTeleShareItemEmail();
    }
  }

  public static final class ImChatMenuSearchFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatMenuSearch();
    }
  }

  public static final class ImChatAddAppSpaceFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatAddAppSpace();
    }
  }

  public static final class AndTeleSwitchConfigInjectorImplFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new AndTeleSwitchConfigInjectorImpl();
    }
  }

  public static final class HomeThemeLifecycleFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new HomeThemeLifecycle();
    }
  }

  public static final class ImConversationSettingMenuGroupAppPluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImConversationSettingMenuGroupAppPlugin();
    }
  }

  public static final class ImChatVoiceTranslateGuidePluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatVoiceTranslateGuidePlugin();
    }
  }

  public static final class TeleConfThemeInputViewFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new TeleConfThemeInputView();
    }
  }

  public static final class SpaceCommentBottomMenuFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new SpaceCommentBottomMenu();
    }
  }

  public static final class CalendarInterfaceImplFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new CalendarInterfaceImpl$$Impl();
    }
  }

  public static final class DynamicSoInfoFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new DynamicSoInfo();
    }
  }

  public static final class EpChatMsgMenuProxyFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new EpChatMsgMenuProxy();
    }
  }

  public static final class ImChatKankanPluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatKankanPlugin();
    }
  }

  public static final class ImChatAddAppDingTaskFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatAddAppDingTask();
    }
  }

  public static final class ImChatMenuExtConfigFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatMenuExtConfig();
    }
  }

  public static final class ImChatAddAppEduClockInFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatAddAppEduClockIn();
    }
  }

  public static final class UserProfileEntryAddFriendFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new UserProfileEntryAddFriend();
    }
  }

  public static final class DynamicHeaderCmpPluginFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new DynamicHeaderCmpPlugin();
    }
  }

  public static final class BundleExtensionsFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new BundleExtensions();
    }
  }

  public static final class ImChatPhotoBrowserExtractImgTextFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatPhotoBrowserExtractImgText();
    }
  }

  /**
   * CCBaseInterface$$Impl and MailInterface$$Impl both come from the cmailbase package, yet
   * neither builder creates or refers to the other.
   */
  public static final class CCBaseInterfaceFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new CCBaseInterface$$Impl();
    }
  }

  public static final class ImChatMenuPrintFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ImChatMenuPrint();
    }
  }

  public static final class TeleConfCollaborativeViewFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new TeleConfCollaborativeView();
    }
  }

  public static final class SpaceRepathBottomMenuFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new SpaceRepathBottomMenu();
    }
  }

  public static final class ChatSessionSearchStickHeaderFactory implements PluginBuilder {
    @Override
      public final Object build() {
      return new ChatSessionSearchStickHeader();
    }
  }

    /** Generated builders, each creating a new instance of one plugin implementation. */

  /**
   * Each builder holds no fields, so one instance can be shared and called from any thread without
   * affecting another call. Every builder in this registry follows the same pattern: it implements
   * PluginBuilder and is final, so its build() cannot be overridden.
   */
  public static final class FeatureSwitchInterfaceFactory implements PluginBuilder {

    /**
     * Each call constructs a new object with the no-argument constructor, so two calls never
     * return the same instance. A caller that needs a single shared plugin must keep the first
     * result itself. An exception thrown by the constructor propagates out of build() unchanged,
     * and the result is never null.
     */
    @Override
    public final Object build() {
      // This creates FeatureSwitchInterface$$Impl from the userbase package, which is a different
      // class from the FeatureSwitchInterfaceImpl$$Impl built by
      // FeatureSwitchInterfaceImplFactory. The two builders are not interchangeable, and renaming
      // one to match the other would make them build the wrong type.
      return new FeatureSwitchInterface$$Impl();
    }

  }

  /**
   * Builders for same-package plugins and builders for imported $$Impl classes sit side by side in
   * one flat list. Nothing here depends on their order, so a new builder can be added anywhere in
   * the class.
   */
  public static final class ChatSessionContactMatchGuideHeaderFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // Names without an import, such as ChatSessionContactMatchGuideHeader, resolve to classes in this same unnamed
      // package. Moving PluginRegistry to another package would break every one of these
      // references, while the imported $$Impl targets would still compile.
      return new ChatSessionContactMatchGuideHeader();
    }

  }

  public static final class DynamicSwSummaryPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new DynamicSwSummaryPlugin();
    }

  }

  public static final class ImChatMenuDingTaskFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatMenuDingTask();
    }

  }

  public static final class ImChatAddAppShenpiFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatAddAppShenpi();
    }

  }

  public static final class TeleConfRoomInfoViewFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new TeleConfRoomInfoView();
    }

  }

  public static final class ImChatAddAppAlipayTransferFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatAddAppAlipayTransfer();
    }

  }

  public static final class HealthCrashEmasReporterFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HealthCrashEmasReporter();
    }

  }

  public static final class HomePrivilegeLifecycleFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomePrivilegeLifecycle();
    }

  }

  public static final class TeleImplConfScheduleListDataSourceFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new TeleImplConfScheduleListDataSource();
    }

  }

  public static final class DtShortcutMailFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new DtShortcutMail();
    }

  }

  public static final class CircleInterfaceImplFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates CircleInterfaceImpl$$Impl from the circle impl package. The return type is
      // Object, so callers must cast it to the interface they expect.
      return new CircleInterfaceImpl$$Impl();
    }

  }

  public static final class AccountInterfaceImplFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates AccountInterfaceImpl$$Impl from the user impl package, not the userbase
      // AccountInterface$$Impl. The builder class name is what tells the two apart.
      return new AccountInterfaceImpl$$Impl();
    }

  }

  public static final class ActionTextFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // The diamond leaves ActionText's type argument to inference. Because build() is declared
      // to return Object, no caller sees that argument, and each caller must cast to the type it
      // needs.
      return new ActionText<>();
    }

  }

  public static final class ImChatTitleMenuTeleFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatTitleMenuTele();
    }

  }

  public static final class ChatSessionDingKitEntranceStickHeaderFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ChatSessionDingKitEntranceStickHeader();
    }

  }

  public static final class HomeAdsLifecycleFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeAdsLifecycle();
    }

  }

  public static final class DtShareServiceImplFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new DtShareServiceImpl$$Impl();
    }

  }

  public static final class IMServiceImplFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates IMServiceImpl$$Impl from the im impl package. A new instance is returned on
      // every call.
      return new IMServiceImpl$$Impl();
    }

  }

  public static final class HomeSplashLifecycleFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeSplashLifecycle();
    }

  }

  public static final class ImChatPhotoBrowserEditFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatPhotoBrowserEdit();
    }

  }

  public static final class ChatSessionShortcutEntryListHeaderFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ChatSessionShortcutEntryListHeader();
    }

  }

  public static final class ImConversationSettingLivePluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImConversationSettingLivePlugin();
    }

  }

  public static final class ImConversationSettingSportPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImConversationSettingSportPlugin();
    }

  }

  public static final class DingInterfaceImplFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates DingInterfaceImpl$$Impl from the ding impl package, the counterpart of the
      // base DingInterface$$Impl built by DingInterfaceFactory.
      return new DingInterfaceImpl$$Impl();
    }

  }

  public static final class HomeCommonLifecycleFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeCommonLifecycle();
    }

  }

  public static final class TeleFragmentShareDialogFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new TeleConfManageDialogFragment.ShareDialogSlot();
    }

  }

  public static final class HomeBackgroundTaskLifecycleFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeBackgroundTaskLifecycle();
    }

  }

  public static final class SpaceNameCardFavoriteTypeFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new SpaceNameCardFavoriteType();
    }

  }

  public static final class PrototypeMoreMenusFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new PrototypeMoreMenus();
    }

  }

  public static final class ImForwardPageHeaderNewChatPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImForwardPageHeaderNewChatPlugin();
    }

  }

  public static final class ChatSessionExclusivePackageUpgradeHeaderFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ChatSessionExclusivePackageUpgradeHeader();
    }

  }

  public static final class ImChatBotomMenuSendMailFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatBotomMenuSendMail();
    }

  }

  public static final class TeleConfFaceBeautyToggleViewDtAppFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new TeleConfFaceBeautyToggleViewDtApp();
    }

  }

  public static final class ChatSessionEfficientGuideHeaderFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ChatSessionEfficientGuideHeader();
    }

  }

  public static final class HomeNetworkStatusLifecycleFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeNetworkStatusLifecycle();
    }

  }

  public static final class ImChatAddAppFavoriteFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatAddAppFavorite();
    }

  }

  public static final class ImChatAddAppAlbumFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatAddAppAlbum();
    }

  }

  public static final class AvScheduleFragmentFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // A fresh AvScheduleFragment$$Impl is returned on every call. A caller that shows it more
      // than once therefore gets a separate instance each time, with no state carried over from
      // the last one.
      return new AvScheduleFragment$$Impl();
    }

  }

  public static final class MiniProfileEntryServiceHelpFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new MiniProfileEntryServiceHelp();
    }

  }

  public static final class DynamicHardwareTerminalPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new DynamicHardwareTerminalPlugin();
    }

  }

  public static final class IMChatMenuListPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new IMChatMenuListPlugin();
    }

  }

  public static final class SpacePrintBottomMenuFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new SpacePrintBottomMenu();
    }

  }

  public static final class SpaceGisFavoriteTypeFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new SpaceGisFavoriteType();
    }

  }

  public static final class ImConversationSettingMenuRingPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImConversationSettingMenuRingPlugin();
    }

  }

  public static final class ImChatMenuOpenSpaceFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatMenuOpenSpace();
    }

  }

  public static final class DtTeleConfSettingContinuousNoiseSuppressFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new DtTeleConfSettingContinuousNoiseSuppress();
    }

  }

  public static final class AndTeleConfIncomingNotifierImplFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new AndTeleConfIncomingNotifierImpl();
    }

  }

  public static final class HomeMoreCreateConvFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeMoreCreateConv();
    }

  }

  public static final class SpaceFileTranslateBottomMenuFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new SpaceFileTranslateBottomMenu();
    }

  }

  public static final class ImConversationSettingMenuBusyPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImConversationSettingMenuBusyPlugin();
    }

  }

  public static final class MyGridListPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // This builds MyGridListPlugin$$Impl from the settings "my" plugin package.
      // MyNameCardPluginFactory builds its sibling from the same package, and each call yields an
      // independent instance.
      return new MyGridListPlugin$$Impl();
    }

  }

  public static final class ImConversationSettingSearchPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImConversationSettingSearchPlugin();
    }

  }

  public static final class TeleImplAvScheduleListViewholderLiveFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new TeleImplAvScheduleListViewholderLive();
    }

  }

  public static final class SpaceFavoriteTypesServiceFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new SpaceFavoriteTypesService();
    }

  }

  public static final class SpaceCoFolderRenameBottomMenuFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new SpaceCoFolderRenameBottomMenu();
    }

  }

  public static final class LiveAnchorPluginQuestionFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new LiveAnchorPluginQuestion();
    }

  }

  public static final class HomeTradeTabAppFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeTradeTabApp();
    }

  }

  public static final class AndLiteTeleShareItemCalendarFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new AndLiteTeleShareItemCalendar();
    }

  }

  public static final class ImChatMenuViewEmotionStorePageFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatMenuViewEmotionStorePage();
    }

  }

  public static final class ImChatMenuTranslateFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatMenuTranslate();
    }

  }

  public static final class TeleConfMemberControlTabFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new TeleConfMemberControlTab();
    }

  }

  public static final class VirtualViewFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new VirtualView();
    }

  }

  public static final class ImSessionDingKitBarTodoFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImSessionDingKitBarTodo();
    }

  }

  public static final class ImConversationSettingMenuAiTranslatorPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImConversationSettingMenuAiTranslatorPlugin();
    }

  }

  public static final class ChatSessionRecruitmentHrHeaderFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ChatSessionRecruitmentHrHeader();
    }

  }

  public static final class ChatSessionLowPowerModeGuideHeaderFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ChatSessionLowPowerModeGuideHeader();
    }

  }

  public static final class UserProfileEntryCalendarV2Factory implements PluginBuilder {

    @Override
    public final Object build() {
      return new UserProfileCalendarEntryV2Config();
    }

  }

  public static final class DtImageServiceImplFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates DtImageServiceImpl$$Impl from the rimet extension service package, separate
      // from ImageService$$Impl.
      return new DtImageServiceImpl$$Impl();
    }

  }

  public static final class ImSessionMenuNavConversationSettingsFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImSessionMenuNavConversationSettings();
    }

  }

  public static final class WebViewInterfaceFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates WebViewInterface$$Impl from the runtimebase web package. A new instance is
      // returned on each call.
      return new WebViewInterface$$Impl();
    }

  }

  public static final class HomeImTabAppFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeImTabApp();
    }

  }

  public static final class ImChatPhotoBrowserToMyselfFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatPhotoBrowserToMyself();
    }

  }

  public static final class ExclusiveImplFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates ExclusiveImpl$$Impl from the rimet exclusive package. A new instance is
      // returned on each call.
      return new ExclusiveImpl$$Impl();
    }

  }

  public static final class HomeTeachTabAppFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeTeachTabApp();
    }

  }

  public static final class AccountInterfaceFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates AccountInterface$$Impl, which is distinct from AccountInterfaceImpl$$Impl
      // (AccountInterfaceImplFactory) and AccountServiceImpl$$Impl (AccountServiceImplFactory).
      // All three come from separate imports, so each builder must keep its own target.
      return new AccountInterface$$Impl();
    }

  }

  public static final class LivePlayerPluginManagerShowNoSmallViewFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new RawConfigNoSmallViewPredicate();
    }

  }

  public static final class NameInterfaceFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new NameInterface$$Impl();
    }

  }

  public static final class UserProfileEntryMeAndTaFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new UserProfileEntryMeAndTa();
    }

  }

  public static final class ExtensionJSBridgeContainerFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ExtensionJSBridgeContainer();
    }

  }

  public static final class SpaceReleaseEditLockBottomMenuFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new SpaceReleaseEditLockBottomMenu();
    }

  }

  public static final class HomeLaunchIconLifecycleFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeLaunchIconLifecycle();
    }

  }

  public static final class ConfHomeFragmentFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // As with the schedule fragment, every call returns a new ConfHomeFragment$$Impl. Anything
      // that must survive between uses has to be held outside the fragment.
      return new ConfHomeFragment$$Impl();
    }

  }

  public static final class ExclusiveRealmServiceFactoryFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ExclusiveRealmServiceFactory();
    }

  }

  public static final class WatchSettingFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new WatchSetting();
    }

  }

  public static final class DtShortcutPayCodeFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new DtShortcutPayCode();
    }

  }

  public static final class SpaceLinkShareToAppBottomMenuFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new SpaceLinkShareToAppBottomMenu();
    }

  }

  public static final class ImConversationSettingMenuPinPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImConversationSettingMenuPinPlugin();
    }

  }

  public static final class ImChatBottomMenuFavoriteFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatBottomMenuFavorite();
    }

  }

  public static final class ImConversationSettingMenuGroupIdPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImConversationSettingMenuGroupIdPlugin();
    }

  }

  public static final class ContactInterfaceFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ContactInterface$$Impl();
    }

  }

  public static final class ChatSessionPushTaskHeaderHeaderFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ChatSessionPushTaskHeaderHeader();
    }

  }

  public static final class UserProfileEntryDingPhoneFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new UserProfileEntryDingPhone();
    }

  }

  public static final class OrgServiceFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new OrgService$$Impl();
    }

  }

  public static final class FeatureSwitchInterfaceImplFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates FeatureSwitchInterfaceImpl$$Impl from the rimet impls package, not the
      // userbase FeatureSwitchInterface$$Impl that FeatureSwitchInterfaceFactory returns. Keep the
      // builder names distinct so lookups by name still reach the intended class.
      return new FeatureSwitchInterfaceImpl$$Impl();
    }

  }

  public static final class HomeBarBurnChatFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeBarBurnChat();
    }

  }

  public static final class MailInterfaceImplFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates MailInterfaceImpl$$Impl from the cmail impl package. The result is typed only
      // as Object, so a wrong cast fails in the caller rather than here.
      return new MailInterfaceImpl$$Impl();
    }

  }

  public static final class UserNavServiceFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new UserNavService$$Impl();
    }

  }

  public static final class TeleConfCustomerServiceViewFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new TeleConfCustomerServiceView();
    }

  }

  public static final class ImChatPhotoBrowserCommentsFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatPhotoBrowserComments();
    }

  }

  public static final class ExclusiveLifecycleOpenPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ExclusiveLifecycleOpenPlugin();
    }

  }

  public static final class SpacePictureSaveToPhoneBottomMenuFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new SpacePictureSaveToPhoneBottomMenu();
    }

  }

  public static final class GlobalTagInterfaceFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates GlobalTagInterface$$Impl from the globaltag base package.
      // GlobalTagImplFactory builds the separate GlobalTagImpl$$Impl.
      return new GlobalTagInterface$$Impl();
    }

  }

  public static final class HomeTrackTabAppFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeTrackTabApp();
    }

  }

  public static final class VideoPreviewMenuFavoriteFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new VideoPreviewMenuFavorite();
    }

  }

  public static final class DynamicSoDownloadInfoFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new DynamicSoDownloadInfo();
    }

  }

  public static final class DtTeleConfCommonStatusNameFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new DtTeleConfCommonStatusName();
    }

  }

  public static final class HomeTabContainerTabAppFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeTabContainerTabApp();
    }

  }

  public static final class HomeMoreCreateConfFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeMoreCreateConf();
    }

  }

  public static final class TeleConfMicIconToggleViewDtAppFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new TeleConfMicIconToggleViewDtApp();
    }

  }

  public static final class ImageServiceFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates ImageService$$Impl from the dingtalk extension service package. It is a
      // different class from the DtImageServiceImpl$$Impl that DtImageServiceImplFactory returns.
      return new ImageService$$Impl();
    }

  }

  public static final class SpaceTextFavoriteTypeFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new SpaceTextFavoriteType();
    }

  }

  public static final class ImConversationSettingBusyPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImConversationSettingBusyPlugin();
    }

  }

  public static final class ImChatPhotoBrowserSaveFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatPhotoBrowserSave();
    }

  }

  public static final class AndLiteTeleShareItemEmailFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new AndLiteTeleShareItemEmail();
    }

  }

  public static final class DtConfigServiceImplFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // This is one of the four Dt*ServiceImpl$$Impl builders (config, image, share and thread).
      // Each one targets its own class in the rimet extension service package.
      return new DtConfigServiceImpl$$Impl();
    }

  }

  public static final class ImForwardPageHeaderMailPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImForwardPageHeaderMailPlugin();
    }

  }

  public static final class AndTeleShareItemWeixinFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new AndTeleShareItemWeixin();
    }

  }

  public static final class DialogServiceFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new DialogService$$Impl();
    }

  }

  public static final class ImChatMenuForwardFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatMenuForward();
    }

  }

  public static final class HomeSearchLifecycleFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeSearchLifecycle();
    }

  }

  public static final class MiniProfileEntrySettingFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new MiniProfileEntrySetting();
    }

  }

  public static final class HomeOpenApiAdapterTabAppFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeOpenApiAdapterTabApp();
    }

  }

  public static final class VideoPreviewMenuForwardFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new VideoPreviewMenuForward();
    }

  }

  public static final class ImSessionDingKitBarDingFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImSessionDingKitBarDing();
    }

  }

  public static final class DingInterfaceFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates DingInterface$$Impl from the ding base interfaces package. It is not the
      // DingInterfaceImpl$$Impl returned by DingInterfaceImplFactory.
      return new DingInterface$$Impl();
    }

  }

  public static final class HomeMailLifecycleFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeMailLifecycle();
    }

  }

  public static final class UserProfileEntryInviteActiveFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new UserProfileEntryInviteActive();
    }

  }

  public static final class ImChatAddAppNameCardFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatAddAppNameCard();
    }

  }

  public static final class ImChatMenuAllSelectFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatMenuAllSelect();
    }

  }

  public static final class LogServiceFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new LogService$$Impl();
    }

  }

  public static final class HomeOaLifecycleFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeOaLifecycle();
    }

  }

  public static final class HomeTodoTabAppFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeTodoTabApp();
    }

  }

  public static final class HomeImLifecycleFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeImLifecycle();
    }

  }

  public static final class ImSessionDingKitBarAttendanceFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImSessionDingKitBarAttendance();
    }

  }

  public static final class EpDomainStorageFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new EpDomainStorage();
    }

  }

  public static final class UserProfileEntryMomentFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new UserProfileEntryMoment();
    }

  }

  public static final class ChatSessionDeploymentRecordHeaderFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ChatSessionDeploymentRecordHeader();
    }

  }

  public static final class AndTeleNotificationPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new AndTeleNotificationPlugin();
    }

  }

  public static final class ImSessionMenuRemoveFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImSessionMenuRemove();
    }

  }

  public static final class ChatSessionImageBannerHeaderFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ChatSessionImageBannerHeader();
    }

  }

  public static final class GlobalTagImplFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates GlobalTagImpl$$Impl from the globaltag package, which is not the base
      // GlobalTagInterface$$Impl.
      return new GlobalTagImpl$$Impl();
    }

  }

  public static final class DtTelePluginBehaviorContributorFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new DtTelePluginBehaviorContributor();
    }

  }

  public static final class SpaceCoFolderDeleteBottomMenuFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new SpaceCoFolderDeleteBottomMenu();
    }

  }

  public static final class SpaceFileHelpBottomMenuFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new SpaceFileHelpBottomMenu();
    }

  }

  public static final class ChatSessionRecruitmentStudentHeaderFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ChatSessionRecruitmentStudentHeader();
    }

  }

  public static final class ImChatMenuRecallFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatMenuRecall();
    }

  }

  public static final class ImChatMenuCopyTextFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatMenuCopyText();
    }

  }

  public static final class AndLiteTeleShareItemWhatsappFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new AndLiteTeleShareItemWhatsapp();
    }

  }

  public static final class SpaceLikeBottomMenuFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new SpaceLikeBottomMenu();
    }

  }

  public static final class LivePlayerPluginCloseFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new LivePlayerPluginClose();
    }

  }

  public static final class LivePlayerPluginCloseCameraFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new LivePlayerPluginCloseCamera();
    }

  }

  public static final class HomeDocLifecycleFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new HomeDocLifecycle();
    }

  }

  public static final class SpaceSaveSpaceBottomMenuFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new SpaceSaveSpaceBottomMenu();
    }

  }

  public static final class DtThreadServiceImplFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // DtThreadServiceImpl$$Impl is built fresh on each call. Any thread pool it owns is
      // therefore per instance unless the caller shares one result.
      return new DtThreadServiceImpl$$Impl();
    }

  }

  public static final class ImConversationSettingMenuClearPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImConversationSettingMenuClearPlugin();
    }

  }

  public static final class ImConversationSettingMenuClearPluginV2Factory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImConversationSettingMenuClearPluginV2();
    }

  }

  public static final class PrototypeTopEntryMenusFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new PrototypeTopEntryMenus();
    }

  }

  public static final class DependentVirtualViewFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new DependentVirtualView();
    }

  }

  public static final class SpaceWebSendBottomMenuFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new SpaceWebSendBottomMenu();
    }

  }

  public static final class MyNameCardPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // This builds MyNameCardPlugin$$Impl, the sibling of MyGridListPlugin$$Impl in the same
      // package. Like every builder here, it never reuses an earlier result.
      return new MyNameCardPlugin$$Impl();
    }

  }

  public static final class RealmImplFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // RealmImpl$$Impl is built fresh each call, so any realm state lives in the returned object
      // or in something it reaches. Nothing is kept in this builder.
      return new RealmImpl$$Impl();
    }

  }

  public static final class ImChatAddAppDingFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatAddAppDing();
    }

  }

  public static final class AccountServiceImplFactory implements PluginBuilder {

    @Override
    public final Object build() {
      // This creates AccountServiceImpl$$Impl from the user open package. It is a third
      // account-related class, separate from both AccountInterface builders.
      return new AccountServiceImpl$$Impl();
    }

  }

  public static final class ImConversationSettingMenuSearchPluginFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImConversationSettingMenuSearchPlugin();
    }

  }

  public static final class EpChatMenuProxyFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new EpChatMenuProxy();
    }

  }

  public static final class SpaceVideoFavoriteTypeFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new SpaceVideoFavoriteType();
    }

  }

  public static final class ImChatEduFloatingButtonFactory implements PluginBuilder {

    @Override
    public final Object build() {
      return new ImChatEduFloatingButton();
    }

  }

    // Generated plugin table: each nested builder creates one plugin instance.

    /**
     * Static nested, so a builder holds no reference to a PluginRegistry and can be created on its
     * own through its implicit public no-argument constructor. Every builder below has this same
     * shape: final, no fields, and one build method.
     */
    public static final class HomeDocTabAppFactory implements PluginBuilder {
        /**
         * The builder is final, so no subclass can override this method to return a different
         * type. A different plugin needs its own builder class.
         */
        @Override
        public final Object build() {
            // A new object comes back on every call and is never cached, so two calls give two
            // distinct instances. Any sharing has to happen in whoever calls build. The declared
            // return type is Object, so a caller casting to the wrong type fails with
            // ClassCastException at its own cast, not here. Anything the constructor throws passes
            // straight out of build.
            return new HomeDocTabApp();
        }
    }

    /**
     * Plain names such as HomeDocTabApp have no import, so Java resolves them in package unnamed.
     * Moving this file to another package breaks every such reference unless those classes move
     * with it or get imported.
     */
    public static final class SpaceSpaceBaseFileUploadMenuFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new SpaceBaseActivity.FileUploadMenu();
        }
    }

    public static final class ImConversationSettingMenuSingleChatGroupSwitchPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImConversationSettingMenuSingleChatGroupSwitchPlugin();
        }
    }

    public static final class LivePlayerPluginClarityFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new LivePlayerPluginClarity();
        }
    }

    /**
     * The $$Impl types come from other packages through the imports at the top. Renaming or moving
     * one means editing both its import and the constructor call in its builder.
     */
    public static final class ContactInterfaceImplFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ContactInterfaceImpl$$Impl();
        }
    }

    public static final class TinyVideoPreviewMenuSavePhoneFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new TinyVideoPreviewMenuSavePhone();
        }
    }

    public static final class HiddenChatMsgUnreadPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new HiddenChatMsgUnreadPlugin();
        }
    }

    /**
     * Returns AlipayAccountImpl$$Impl from the alipay.inside.account package.
     * AlipayAccountInterfaceFactory returns a separate type, AlipayAccountInterface$$Impl, so the
     * two builders are not duplicates and one cannot stand in for the other.
     */
    public static final class AlipayAccountImplFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new AlipayAccountImpl$$Impl();
        }
    }

    public static final class EmptyDividerV2Factory implements PluginBuilder {
        @Override
        public final Object build() {
            return new EmptyDividerV2$$Impl();
        }
    }

    public static final class LiveAnchorPluginSwitchBeautyFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new LiveAnchorPluginSwitchBeauty();
        }
    }

    public static final class AndLiteTeleShareItemWeixinFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new AndLiteTeleShareItemWeixin();
        }
    }

    /**
     * MainModuleInterfaceImpl$$Impl and UserEngineInterfaceImpl$$Impl both come from rimet.impls.
     * Each builder still creates only its own type and neither depends on the other.
     */
    public static final class MainModuleInterfaceImplFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new MainModuleInterfaceImpl$$Impl();
        }
    }

    /**
     * One of three chat title builders whose classes share the mobanplugin.conversion.title
     * package; the others are EducationChatTitlePluginFactory and
     * CooperativeChatTitlePluginFactory. Each returns its own class, so another variant needs
     * another builder rather than a parameter here.
     */
    public static final class ChatTitlePluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ChatTitlePlugin$$Impl();
        }
    }

    public static final class RealmPluginManagerFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new RealmPluginManager();
        }
    }

    public static final class DtTeleConfSettingPeakNoiseSuppressFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new DtTeleConfSettingPeakNoiseSuppress();
        }
    }

    public static final class ImChatAddAppEduCalendarFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatAddAppEduCalendar();
        }
    }

    public static final class HomeBarTeleFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new HomeBarTele();
        }
    }

    public static final class CCBaseInterfaceImplFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new CCBaseInterfaceImpl$$Impl();
        }
    }

    public static final class TeleConfVirtualBackgroundToggleViewDtAppFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new TeleConfVirtualBackgroundToggleViewDtApp();
        }
    }

    public static final class TeleConfTopRightMoreViewDtAppFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new TeleConfTopRightMoreViewDtApp();
        }
    }

    public static final class ImChatAddAppEduSignInFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatAddAppEduSignIn();
        }
    }

    public static final class DebugConfigExtensionFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new DebugConfigExtension();
        }
    }

    public static final class AndLiteTeleShareItemLineFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new AndLiteTeleShareItemLine();
        }
    }

    public static final class ImChatPhotoBrowserForwardFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatPhotoBrowserForward();
        }
    }

    public static final class UserEngineInterfaceImplFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new UserEngineInterfaceImpl$$Impl();
        }
    }

    public static final class ImChatBotomMenuForwardFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatBotomMenuForward();
        }
    }

    public static final class SpaceCoFolderQuitBottomMenuFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new SpaceCoFolderQuitBottomMenu();
        }
    }

    public static final class SpaceAudioFavoriteTypeFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new SpaceAudioFavoriteType();
        }
    }

    public static final class ProfileHeaderEntryAdapterFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ProfileHeaderEntryAdapter();
        }
    }

    public static final class TeleConfCameraControlTabFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new TeleConfCameraControlTab();
        }
    }

    public static final class AndLiteTeleShareItemSmsFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new AndLiteTeleShareItemSms();
        }
    }

    public static final class LiveInterfaceImplFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new LiveInterfaceImpl$$Impl();
        }
    }

    public static final class ImConversationSettingMenuNamePluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImConversationSettingMenuNamePlugin();
        }
    }

    public static final class HomeWorkTabAppFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new HomeWorkTabApp();
        }
    }

    public static final class TeleLiveEntraceActionContainerFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new TeleConfHomeRecordFragment.LiveEntraceActionContainer();
        }
    }

    public static final class ExclusiveNativeApiRegisterFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ExclusiveNativeApiRegister();
        }
    }

    public static final class SpaceOaFavoriteTypeFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new SpaceOaFavoriteType();
        }
    }

    public static final class ChatSessionBackgroundAudioHeaderFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ChatSessionBackgroundAudioHeader();
        }
    }

    public static final class HomeH5TabAppFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new HomeH5TabApp();
        }
    }

    public static final class ImChatAddAppLiveFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatAddAppLive();
        }
    }

    public static final class SpacePictureFavoriteTypeFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new SpacePictureFavoriteType();
        }
    }

    public static final class ImChatAddAppEmailFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatAddAppEmail();
        }
    }

    public static final class LiveAnchorPluginSwitchCameraFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new LiveAnchorPluginSwitchCamera();
        }
    }

    public static final class DynamicSoContainerFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new DynamicSoContainer();
        }
    }

    public static final class ImMsgIntentRecognitionPreSendPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImMsgIntentRecognitionPreSendPlugin();
        }
    }

    public static final class AuthLoginOverriderUrlHandlerFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new AuthLoginOverriderUrlHandler();
        }
    }

    public static final class MySettingPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new MySettingPlugin$$Impl();
        }
    }

    public static final class ImSessionMenuCleanBurnChatHistoryFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImSessionMenuCleanBurnChatHistory();
        }
    }

    public static final class ImChatAddAppEduAchievementFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatAddAppEduAchievement();
        }
    }

    public static final class ImConversationSettingMenuGlobalShortCutPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImConversationSettingMenuGlobalShortCutPlugin();
        }
    }

    public static final class DtTeleConfCloudRecordFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new DtTeleConfCloudRecord();
        }
    }

    public static final class AndTeleShareItemCalendarFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new AndTeleShareItemCalendar();
        }
    }

    public static final class DynamicDividerCmpPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new DynamicDividerCmpPlugin();
        }
    }

    public static final class ImConversationSettingMenuUserProfilePluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImConversationSettingMenuUserProfilePlugin();
        }
    }

    public static final class ImChatSendMsgWeakNetworkTipPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatSendMsgWeakNetworkTipPlugin();
        }
    }

    /**
     * Returns RelationServiceImpl$$Impl from com.alibaba.android.user.open. RelationServiceFactory
     * returns RelationService$$Impl, a separate class. The similar builder names say nothing about
     * how the two relate, so go by the imported type.
     */
    public static final class RelationServiceImplFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new RelationServiceImpl$$Impl();
        }
    }

    public static final class HomeTbffmpegLifecycleFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new HomeTbffmpegLifecycle();
        }
    }

    public static final class AboutEntryCustomProtocolFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new AboutEntryCustomProtocol();
        }
    }

    public static final class ImChatAddAppEduCircleFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatAddAppEduCircle();
        }
    }

    public static final class ImChatMenuFavoriteEmotionFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatMenuFavoriteEmotion();
        }
    }

    public static final class ImForwardPageHeaderCirclePluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImForwardPageHeaderCirclePlugin();
        }
    }

    public static final class ImConversationSettingMenuAssistantPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImConversationSettingMenuAssistantPlugin();
        }
    }

    public static final class TeleImplAvScheduleListViewholderFooterFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new TeleImplAvScheduleListViewholderFooter();
        }
    }

    public static final class TeleConfSpeakerSmallToggleViewDtAppFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new TeleConfSpeakerSmallToggleViewDtApp();
        }
    }

    public static final class MyListPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new MyListPlugin$$Impl();
        }
    }

    public static final class ImForwardPageHeaderGroupPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImForwardPageHeaderGroupPlugin();
        }
    }

    public static final class SpaceOnlineEditStatisticSendDingActionViewFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new SpaceOnlineEditStatisticActivity.SendDingActionView();
        }
    }

    public static final class IMServiceOpenWrapperFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new IMServiceOpenWrapper$$Impl();
        }
    }

    /**
     * DtPermissionServiceImpl$$Impl comes from rimet.extension.service. PermissionService$$Impl,
     * returned by PermissionServiceFactory, comes from dingtalk.extension.service. They are
     * separate classes with separate builders, so removing one builder leaves the other type still
     * buildable.
     */
    public static final class DtPermissionServiceImplFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new DtPermissionServiceImpl$$Impl();
        }
    }

    public static final class ImChatPhotoBrowserNavigateFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatPhotoBrowserNavigate();
        }
    }

    public static final class ChatSessionSearchHeaderFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ChatSessionSearchHeader();
        }
    }

    public static final class TeleConfClassroomModeViewFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new TeleConfClassroomModeView();
        }
    }

    public static final class TeleConfCreateOnlineServicePluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new TeleConfCreateOnlineServicePlugin();
        }
    }

    public static final class ImChatPhotoBrowserToContactFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatPhotoBrowserToContact();
        }
    }

    public static final class HomeMeetingTabAppFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new HomeMeetingTabApp();
        }
    }

    public static final class ImChatMenuSpaceLinkShareFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatMenuSpaceLinkShare();
        }
    }

    public static final class ImChatAddAppCheckInFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatAddAppCheckIn();
        }
    }

    /**
     * The product goes out as a plain Object like every other builder's. The word Fragment in the
     * type name changes nothing about how this builder creates or returns it.
     */
    public static final class TeleDanmakuFragmentFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new TeleDanmakuFragment$$Impl();
        }
    }

    public static final class VideoPreviewMenuOpenWithOtherAppFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new VideoPreviewMenuOpenWithOtherApp();
        }
    }

    public static final class ImSessionDingKitBarCalendarFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImSessionDingKitBarCalendar();
        }
    }

    public static final class IChatAddAppListFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new IChatAddAppList();
        }
    }

    public static final class ImChatPhotoBrowserCloudPrintFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatPhotoBrowserCloudPrint();
        }
    }

    public static final class ImConversationSettingMenuOwnerManagePluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImConversationSettingMenuOwnerManagePlugin();
        }
    }

    public static final class ImSessionMenuMoveFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImSessionMenuMove();
        }
    }

    public static final class ImSessionMenuStickOnTopFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImSessionMenuStickOnTop();
        }
    }

    public static final class ImChatPhotoBrowserDeleteFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatPhotoBrowserDelete();
        }
    }

    public static final class ImChatConcernGuiderPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatConcernGuiderPlugin();
        }
    }

    public static final class ImChatMenuFilePreviewFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatMenuFilePreview();
        }
    }

    public static final class AndTeleRunningMenuHelperImplFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new AndTeleRunningMenuHelperImpl();
        }
    }

    public static final class HomeMorePaymentFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new HomeMorePayment();
        }
    }

    public static final class HomeProjectionLifecycleFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new HomeProjectionLifecycle();
        }
    }

    /**
     * The import for this type names the package com.aliaba.android.dingtalk.redpackets.base as it
     * stands. An import must name the declaring package exactly, so respelling it to match the
     * com.alibaba imports alone would stop this file compiling.
     */
    public static final class RedPacketInterfaceFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new RedPacketInterface$$Impl();
        }
    }

    public static final class ConfigExtensionsFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ConfigExtensions();
        }
    }

    public static final class AndTeleCommonNavigationFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new AndTeleCommonNavigation();
        }
    }

    public static final class RealmChatmenuActionInterceptorFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new RealmChatmenuActionInterceptor();
        }
    }

    public static final class TeleSearchFragmentPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new TeleSearchFragmentPlugin();
        }
    }

    public static final class SpaceOnlineEditBottomMenuFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new SpaceOnlineEditBottomMenu();
        }
    }

    public static final class ImChatAddAppMicroAppFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatAddAppMicroApp();
        }
    }

    public static final class ModuleMedusaContainerFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ModuleMedusaContainer();
        }
    }

    public static final class ImConversationSettingMenuMyNickPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImConversationSettingMenuMyNickPlugin();
        }
    }

    public static final class ImChatPhotoBrowserSaveToDingDriveFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatPhotoBrowserSaveToDingDrive();
        }
    }

    public static final class HomeDingLifecycleFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new HomeDingLifecycle();
        }
    }

    public static final class ImChatMenuSendToProjectCircleFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatMenuSendToProjectCircle();
        }
    }

    public static final class SpaceCoFolderPermissionModifyBottomMenuFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new SpaceCoFolderPermissionModifyBottomMenu();
        }
    }

    public static final class ImChatTitleMenuUrlFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatTitleMenuUrl();
        }
    }

    public static final class ChatSessionRetryHeaderFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ChatSessionRetryHeader();
        }
    }

    public static final class ImChatMenuOpenWuyingFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatMenuOpenWuying();
        }
    }

    public static final class ImChatAddAppFileFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatAddAppFile();
        }
    }

    public static final class DtTeleConfCommonStatusShareFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new DtTeleConfCommonStatusShare();
        }
    }

    public static final class HomeMoreClassRoomFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new HomeMoreClassRoom();
        }
    }

    public static final class ImChatMenuDingFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatMenuDing();
        }
    }

    public static final class ChatSessionDocStickerHeaderFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ChatSessionDocStickerHeader();
        }
    }

    public static final class DingKitBarManagerFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new DingKitBarManager();
        }
    }

    public static final class DiscoveryListPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new DiscoveryListPlugin$$Impl();
        }
    }

    public static final class DynamicDeptPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new DynamicDeptPlugin();
        }
    }

    /**
     * Returns RelationService$$Impl from the openapi.user.service package, not the
     * RelationServiceImpl$$Impl that RelationServiceImplFactory returns.
     */
    public static final class RelationServiceFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new RelationService$$Impl();
        }
    }

    public static final class HomeRemoteAppStatusLifecycleFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new HomeRemoteAppStatusLifecycle();
        }
    }

    public static final class ChatSessionTeleControlHeaderFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ChatSessionTeleControlHeader();
        }
    }

    public static final class SpaceFileInfoBottomMenuFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new SpaceFileInfoBottomMenu();
        }
    }

    public static final class ImChatMenuTopFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatMenuTop();
        }
    }

    public static final class AndTeleMainInterfaceImplFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new AndTeleMainInterfaceImpl();
        }
    }

    /**
     * Returns PermissionService$$Impl. This is distinct from the DtPermissionServiceImpl$$Impl
     * that DtPermissionServiceImplFactory returns.
     */
    public static final class PermissionServiceFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new PermissionService$$Impl();
        }
    }

    public static final class UserProfileEntrySendMsgFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new UserProfileEntrySendMsg();
        }
    }

    public static final class SpaceDeleteToRecycleBottomMenuFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new SpaceDeleteToRecycleBottomMenu();
        }
    }

    /**
     * Returns EducationChatTitlePlugin$$Impl, its own class next to ChatTitlePlugin$$Impl and
     * CooperativeChatTitlePlugin$$Impl, and never one of those two.
     */
    public static final class EducationChatTitlePluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new EducationChatTitlePlugin$$Impl();
        }
    }

    public static final class ImChatAddAppGisFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatAddAppGis();
        }
    }

    public static final class ImConversationSettingMenuMutePluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImConversationSettingMenuMutePlugin();
        }
    }

    public static final class SpaceUploadBottomMenuFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new SpaceUploadBottomMenu();
        }
    }

    /**
     * DtDialogServiceImpl$$Impl, DtPermissionServiceImpl$$Impl and DtWebServiceImpl$$Impl all come
     * from rimet.extension.service. Moving that package means updating three imports, while the
     * builders themselves stay as they are.
     */
    public static final class DtDialogServiceImplFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new DtDialogServiceImpl$$Impl();
        }
    }

    public static final class ExclusiveNativeServiceMgrImplFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ExclusiveNativeServiceMgrImpl();
        }
    }

    public static final class TeleConfLifecycleImplFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new TeleConfLifecycleImpl();
        }
    }

    public static final class ImChatAddAppBurnChatFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatAddAppBurnChat();
        }
    }

    /**
     * Not a duplicate of AlipayAccountImplFactory: this one returns AlipayAccountInterface$$Impl
     * from the alipayinterface package.
     */
    public static final class AlipayAccountInterfaceFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new AlipayAccountInterface$$Impl();
        }
    }

    public static final class HomeEncryptAlgLifecycleFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new HomeEncryptAlgLifecycle();
        }
    }

    public static final class TeleConfCameraToggleIconViewDtAppFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new TeleConfCameraToggleIconViewDtApp();
        }
    }

    public static final class DynamicHrmWorkHomePluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new DynamicHrmWorkHomePlugin();
        }
    }

    public static final class TelPhoneContactInterfaceImplFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new TelPhoneContactInterfaceImpl$$Impl();
        }
    }

    public static final class TeleImplAvScheduleListViewholderHeaderFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new TeleImplAvScheduleListViewholderHeader();
        }
    }

    /**
     * Third chat title builder. It returns CooperativeChatTitlePlugin$$Impl and shares no state
     * with the other two, since none of these builders holds fields.
     */
    public static final class CooperativeChatTitlePluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new CooperativeChatTitlePlugin$$Impl();
        }
    }

    public static final class HomeCalendarTabAppFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new HomeCalendarTabApp();
        }
    }

    public static final class ImChatMenuResendFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatMenuResend();
        }
    }

    public static final class ImConversationSettingAnnouncePluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImConversationSettingAnnouncePlugin();
        }
    }

    public static final class LiveAnchorPluginLinkFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new LiveAnchorPluginLink();
        }
    }

    public static final class LinkVersionInterfaceImplFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new LinkVersionInterfaceImpl$$Impl();
        }
    }

    public static final class WalletInterfaceImplFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new WalletInterfaceImpl$$Impl();
        }
    }

    public static final class SpaceLinkFavoriteTypeFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new SpaceLinkFavoriteType();
        }
    }

    public static final class ChatSessionImBannerHeaderFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ChatSessionImBannerHeader();
        }
    }

    public static final class DynamicOrgMasterPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new DynamicOrgMasterPlugin();
        }
    }

    public static final class ImChatAddAppFestivalRedPacketFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatAddAppFestivalRedPacket();
        }
    }

    public static final class ImChatAddAppCameraFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatAddAppCamera();
        }
    }

    public static final class AndTeleLogCollectEntranceFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new AndTeleLogCollectEntrance();
        }
    }

    public static final class LiveAnchorPluginClarityFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new LiveAnchorPluginClarity();
        }
    }

    public static final class UserProfileEntryCalendarFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new UserProfileCalendarEntryConfig();
        }
    }

    public static final class HomeTrackLifecycleFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new HomeTrackLifecycle();
        }
    }

    public static final class MiniProfileEntryPcStatusFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new MiniProfileEntryPcStatus();
        }
    }

    public static final class ImChatMenuVoiceTranslateFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatMenuVoiceTranslate();
        }
    }

    public static final class ImChatMenuReplyFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatMenuReply();
        }
    }

    public static final class DtWebServiceImplFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new DtWebServiceImpl$$Impl();
        }
    }

    public static final class ImConversationSettingMenuMailPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImConversationSettingMenuMailPlugin();
        }
    }

    public static final class ImMsgKankanPreSendPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImMsgKankanPreSendPlugin();
        }
    }

    public static final class SpaceWebSaveBottomMenuFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new SpaceWebSaveBottomMenu();
        }
    }

    public static final class HomeCalendarLifecycleFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new HomeCalendarLifecycle();
        }
    }

    public static final class TeleConfCreateLongViewFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new TeleConfCreateLongView();
        }
    }

    public static final class ImConversationSettingMenuGroupPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImConversationSettingMenuGroupPlugin();
        }
    }

    public static final class MiniProfileEntryHealthCodeFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new MiniProfileEntryHealthCode();
        }
    }

    public static final class ImConversationSettingMenuAppPluginFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImConversationSettingMenuAppPlugin();
        }
    }

    public static final class ImChatAddAppVoiceToTextFactory implements PluginBuilder {
        @Override
        public final Object build() {
            return new ImChatAddAppVoiceToText();
        }
    }

    /*
    Generated registry: each nested builder creates a new instance of one plugin.
     */

	/**
	 * Every builder here has one shape: a stateless static nested class whose only method
	 * constructs one concrete type. Because it is static, it can be created through its implicit
	 * public no-argument constructor without any PluginRegistry instance. Its binary name is
	 * PluginRegistry$WalletInterfaceFactory, so renaming or moving it changes that name for
	 * anything that refers to the builder by name.
	 */
	public static final class WalletInterfaceFactory implements PluginBuilder {
		/**
		 * The return type is Object, so the caller has to cast the result to the type it expects.
		 * A wrong cast fails there with a ClassCastException, not here.
		 */
		@Override
		public final Object build() {
			// A new instance is made on every call and nothing is cached, so two calls give two
			// distinct objects. A caller that wants one shared instance must keep the first one.
			// Any exception from the constructor passes straight out of build(), since nothing
			// here catches it.
			return new WalletInterface$$Impl();
		}
	}

	/**
	 * This builds a type from the settings plugin package. It is a different class from
	 * WalletInterface$$Impl above, and the two are not interchangeable.
	 */
	public static final class MyWalletPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new MyWalletPlugin$$Impl();
		}
	}

	/**
	 * Java gives the order of nested classes no meaning, so builders can be added or reordered
	 * without changing what any one of them returns.
	 */
	public static final class ShareServiceFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ShareService$$Impl();
		}
	}

	public static final class WebServiceFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new WebService$$Impl();
		}
	}

	public static final class ShareReverseInterfaceFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ShareReverseInterface$$Impl();
		}
	}

	/**
	 * ImConversationSettingMenuCreateOrgPlugin, like the other classes built here without an import, resolves in this same
	 * package, unnamed. Moving this file to another package would require an import for each of
	 * them.
	 */
	public static final class ImConversationSettingMenuCreateOrgPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingMenuCreateOrgPlugin();
		}
	}

	/**
	 * This builder and MailCalendarInterfaceImplFactory below build two different classes, from
	 * two packages, whose simple names share a stem. They are separate entries, and folding one
	 * into the other would drop a registration.
	 */
	public static final class MailCalendarInterfaceFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new MailCalendarInterface$$Impl();
		}
	}

	/**
	 * This pairs with MailCalendarInterfaceFactory. The class built here comes from the calendar
	 * package, and the other comes from the mail base package.
	 */
	public static final class MailCalendarInterfaceImplFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new MailCalendarInterfaceImpl$$Impl();
		}
	}

	/**
	 * The builder name drops the Impl suffix, but the built class is TelConfProjectionImpl$$Impl.
	 * A builder's name does not have to match its product.
	 */
	public static final class TelConfProjectionImplFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new TelConfProjectionImpl$$Impl();
		}
	}

	public static final class AndTeleMoziImplFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new AndTeleMoziImpl();
		}
	}

	/**
	 * This is the same pairing as the mail calendar builders: SearchInterface$$Impl comes from the
	 * search base package, and SearchInterfaceImpl$$Impl below comes from the impls package.
	 */
	public static final class SearchInterfaceFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new SearchInterface$$Impl();
		}
	}

	public static final class SearchInterfaceImplFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new SearchInterfaceImpl$$Impl();
		}
	}

	public static final class ImSessionMenuGlobalTagFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImSessionMenuGlobalTag();
		}
	}

	public static final class DynamicImagesCmpPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new DynamicImagesCmpPlugin();
		}
	}

	public static final class ImChatAddAppCustomFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatAddAppCustom();
		}
	}

	public static final class DynamicEmailPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new DynamicEmailPlugin();
		}
	}

	public static final class ExtensionHomeLifecycleContainerFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ExtensionHomeLifecycleContainer();
		}
	}

	public static final class HomeBarContactFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new HomeBarContact();
		}
	}

	/**
	 * IMInterface$$Impl here and IMInterfaceImpl$$Impl below come from different packages.
	 * IMServiceFactory builds a third type from yet another package.
	 */
	public static final class IMInterfaceFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new IMInterface$$Impl();
		}
	}

	public static final class IMInterfaceImplFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new IMInterfaceImpl$$Impl();
		}
	}

	public static final class TangoInterfaceFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new TangoInterface();
		}
	}

	public static final class TangoImplFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new TangoImpl();
		}
	}

	public static final class IMServiceFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new IMService$$Impl();
		}
	}

	public static final class ClientChatTitlePluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ClientChatTitlePlugin$$Impl();
		}
	}

	public static final class ImChatAddAppJournalFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatAddAppJournal();
		}
	}

	public static final class ImConversationSettingMenuComplainPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingMenuComplainPlugin();
		}
	}

	public static final class ImConversationSettingMessageTopPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingMessageTopPlugin();
		}
	}

	public static final class HomeXpnLifecycleFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new HomeXpnLifecycle();
		}
	}

	public static final class HomeRtlocateLifecycleFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new HomeRtlocateLifecycle();
		}
	}

	public static final class ContactSelectPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ContactSelectPluginImpl();
		}
	}

	public static final class ImConversationSettingGroupToDoPluginV2Factory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingGroupToDoPluginV2();
		}
	}

	public static final class HomeRealmLifecycleFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new HomeRealmLifecycle();
		}
	}

	public static final class VideoPreviewMenuToMySelfFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new VideoPreviewMenuToMySelf();
		}
	}

	public static final class ImChatBottomMenuDeleteFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatBottomMenuDelete();
		}
	}

	public static final class ImConversationSettingMenuAnnouncePluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingMenuAnnouncePlugin();
		}
	}

	public static final class ImForwardPageHeaderMailParticipantPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImForwardPageHeaderMailParticipantPlugin();
		}
	}

	public static final class ImChatMenuSetThemeFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatMenuSetTheme();
		}
	}

	public static final class ImConversationSettingMenuShortCutPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingMenuShortCutPlugin();
		}
	}

	public static final class SpaceMailBottomMenuFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new SpaceMailBottomMenu();
		}
	}

	public static final class HomeContactTabAppFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new HomeContactTabApp();
		}
	}

	public static final class ImChatEduChatAddAppListFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatEduChatAddAppList();
		}
	}

	public static final class ImChatPhotoBrowserClassroomFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatPhotoBrowserClassroom();
		}
	}

	public static final class ChatSessionMicroAppHeaderFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ChatSessionMicroAppHeader();
		}
	}

	public static final class LivePlayerPluginSwitchBeautyFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new LivePlayerPluginSwitchBeauty();
		}
	}

	public static final class HomeTeleLifecycleFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new HomeTeleLifecycle();
		}
	}

	public static final class ChatSessionTopClearHeaderFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ChatSessionTopClearHeader();
		}
	}

	public static final class ImConversationSettingMenuNoteNamePluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingMenuNoteNamePlugin();
		}
	}

	public static final class SpaceLinkShareCopyBottomMenuFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new SpaceLinkShareCopyBottomMenu();
		}
	}

	public static final class OAInterfaceImplFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new OAInterfaceImpl$$Impl();
		}
	}

	public static final class HomeEappTabAppFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new HomeEappTabApp();
		}
	}

	public static final class SpaceFileHistoryBottomMenuFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new SpaceFileHistoryBottomMenu();
		}
	}

	public static final class SpaceAclBottomMenuFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new SpaceAclBottomMenu();
		}
	}

	public static final class LongClickMenuListFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new LongClickMenuList();
		}
	}

	public static final class ImChatMenuClassRoomFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatMenuClassRoom();
		}
	}

	public static final class ImConversationSettingFilePluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingFilePlugin();
		}
	}

	public static final class ChatSessionPushTaskListHeaderFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ChatSessionPushTaskListHeader();
		}
	}

	public static final class SpaceMailFavoriteTypeFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new SpaceMailFavoriteType();
		}
	}

	public static final class OrgServiceImplFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new OrgServiceImpl$$Impl();
		}
	}

	/**
	 * ToastService$$Impl and DtToastServiceImpl$$Impl, which is built further down, are two
	 * distinct classes from different packages, and each has its own builder.
	 */
	public static final class ToastServiceFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ToastService$$Impl();
		}
	}

	public static final class BundleMonitorImplFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new BundleMonitorImpl();
		}
	}

	public static final class ImChatMenuOpenDocAfterTransFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatMenuOpenDocAfterTrans();
		}
	}

	public static final class ImConversationSettingMenuBurnPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingMenuBurnPlugin();
		}
	}

	public static final class AndTeleShareItemSmsFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new AndTeleShareItemSms();
		}
	}

	public static final class DtTeleConfCommonStatusSignalFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new DtTeleConfCommonStatusSignal();
		}
	}

	public static final class EduChatMsgUnreadPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new EduChatMsgUnreadPlugin();
		}
	}

	public static final class TeleImplAvScheduleListViewholderBinderFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new TeleImplAvScheduleListViewholderBinder();
		}
	}

	public static final class DtTeleConfSettingFaceBeautyFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new DtTeleConfSettingFaceBeauty();
		}
	}

	public static final class WebViewFragmentContainerInterfaceFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new WebViewFragmentContainerInterface$$Impl();
		}
	}

	public static final class ImSessionMenuPinFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImSessionMenuPin();
		}
	}

	public static final class ImChatAddAppRedPacketFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatAddAppRedPacket();
		}
	}

	public static final class ImChatMenuDingNoteFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatMenuDingNote();
		}
	}

	public static final class AndLiteTeleShareItemCopyFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new AndLiteTeleShareItemCopy();
		}
	}

	public static final class SpaceLinkShareBottomMenuFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new SpaceLinkShareBottomMenu();
		}
	}

	public static final class UserNavServiceImplFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new UserNavServiceImpl$$Impl();
		}
	}

	public static final class WEDocInterfaceFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new WEDocInterface$$Impl();
		}
	}

	public static final class LivePlayerPluginRedPacketFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new LivePlayerPluginRedPacket();
		}
	}

	public static final class SpaceInterfaceImplFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new SpaceInterfaceImpl$$Impl();
		}
	}

	public static final class DynamicTipsCmpPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new DynamicTipsCmpPlugin();
		}
	}

	public static final class DtLogServiceImplFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new DtLogServiceImpl$$Impl();
		}
	}

	public static final class HomeSimulatorLifecycleFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new HomeSimulatorLifecycle();
		}
	}

	public static final class ImChatMenuGlobalTagFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatMenuGlobalTag();
		}
	}

	public static final class ImChatMenuDoLaterFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatMenuDoLater();
		}
	}

	public static final class ImChatPhotoBrowserLikeFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatPhotoBrowserLike();
		}
	}

	public static final class ImChatAddAppEduHomeWorkFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatAddAppEduHomeWork();
		}
	}

	public static final class ImChatAddAppEduClassBillFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatAddAppEduClassBill();
		}
	}

	public static final class ChatSessionDeviceStatusHeaderFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ChatSessionDeviceStatusHeader();
		}
	}

	public static final class TeleSearchFragmentContainerFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new TeleConfHomeBaseActivity.SearchActionContainer();
		}
	}

	/**
	 * This is separate from ToastServiceFactory, and it builds a class from the extension service
	 * package under a different name.
	 */
	public static final class DtToastServiceImplFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new DtToastServiceImpl$$Impl();
		}
	}

	public static final class OnlineVideoPreviewMenuSavePhoneFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new OnlineVideoPreviewMenuSavePhone();
		}
	}

	public static final class HomeCircleTabAppFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new HomeCircleTabApp();
		}
	}

	public static final class ImConversationSettingMenuConvTypePluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingMenuConvTypePlugin();
		}
	}

	public static final class AndTeleAlertStatisticFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new AndTeleAlertStatistic();
		}
	}

	public static final class AndLiteTeleShareItemMoreFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new AndLiteTeleShareItemMore();
		}
	}

	public static final class LiveAnchorOpContainerFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new AnchorActivity.OpSlot();
		}
	}

	public static final class HomeMoreAddFriendFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new HomeMoreAddFriend();
		}
	}

	public static final class SpaceOnlineEditInviteBottomMenuFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new SpaceOnlineEditInviteBottomMenu();
		}
	}

	public static final class LiveAnchorPluginProjectionFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new LiveAnchorPluginProjection();
		}
	}

	public static final class AndTeleShareItemQqFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new AndTeleShareItemQq();
		}
	}

	public static final class MobanConfigExtensionFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new MobanConfigExtension();
		}
	}

	public static final class DynamicPhonePluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new DynamicPhonePlugin();
		}
	}

	public static final class ExclusiveJsBridgeServiceImplFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ExclusiveJsBridgeServiceImpl();
		}
	}

	public static final class TeleConfRoomRemindPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new TeleConfRoomRemindPlugin();
		}
	}

	public static final class SpaceOnlineEditStatisticBottomMenuFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new SpaceOnlineEditStatisticBottomMenu();
		}
	}

	public static final class SpaceDownloadBottomMenuFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new SpaceDownloadBottomMenu();
		}
	}

	public static final class ImChatAddAppGroupBillFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatAddAppGroupBill();
		}
	}

	public static final class ImChatBottomMenuNoteFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatBottomMenuNote();
		}
	}

	public static final class NativeApiServiceImplFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new NativeApiServiceImpl$$Impl();
		}
	}

	public static final class MoreBtnPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new MoreBtnPlugin();
		}
	}

	public static final class ImForwardPageHeaderContactPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImForwardPageHeaderContactPlugin();
		}
	}

	public static final class ImChatPhotoBrowserTangleFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatPhotoBrowserTangle();
		}
	}

	public static final class ImChatAddAppGroupNoteFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatAddAppGroupNote();
		}
	}

	public static final class ImChatTitleMenuSettingFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatTitleMenuSetting();
		}
	}

	public static final class TeleConfSpeakerToggleViewDtAppFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new TeleConfSpeakerToggleViewDtApp();
		}
	}

	public static final class ImChatWaterMarkSafeGroupFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatWaterMarkSafeGroup();
		}
	}

	public static final class ImConversationSettingGroupToDoPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingGroupToDoPlugin();
		}
	}

	public static final class TeleImplAvScheduleListViewholderConfFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new TeleImplAvScheduleListViewholderConf();
		}
	}

	public static final class ImChatMenuShieldFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatMenuShield();
		}
	}

	public static final class ImConversationSettingMenuDisbandPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingMenuDisbandPlugin();
		}
	}

	public static final class ImChatMenuDeleteFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatMenuDelete();
		}
	}

	public static final class ChatSessionCmailHeaderFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ChatSessionCmailHeader();
		}
	}

	public static final class TeleConfCommonModeViewFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new TeleConfCommonModeView();
		}
	}

	public static final class ImChatAddAppEduNoticeFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatAddAppEduNotice();
		}
	}

	public static final class ImChatBottomMenuReportFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatBottomMenuReport();
		}
	}

	public static final class TeleConfMicControlTabFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new TeleConfMicControlTab();
		}
	}

	public static final class HomeRedPacketLifecycleFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new HomeRedPacketLifecycle();
		}
	}

	public static final class SpacePublicAreaAclBottomMenuFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new SpacePublicAreaAclBottomMenu();
		}
	}

	public static final class TeleConfSpeakerControlTabFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new TeleConfSpeakerControlTab();
		}
	}

	public static final class HomeMoreFocusFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new HomeMoreFocus();
		}
	}

	public static final class HomeMoreEfficientFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new HomeMoreEfficient();
		}
	}

	public static final class ImConversationSettingMenuQrCodePluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingMenuQrCodePlugin();
		}
	}

	public static final class MedusaLanguageFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new MedusaLanguage();
		}
	}

	public static final class ImConversationSettingMenuStickyPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingMenuStickyPlugin();
		}
	}

	public static final class SpaceSpaceFavoriteTypeFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new SpaceSpaceFavoriteType();
		}
	}

	public static final class ImChatAddAppDingDocFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatAddAppDingDoc();
		}
	}

	public static final class DynamicExtensionpointConfigFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new DynamicExtensionpointConfig();
		}
	}

	public static final class ChatSessionSyncDriveGuideHeaderFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ChatSessionSyncDriveGuideHeader();
		}
	}

	public static final class ImChatMenuFavoriteFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatMenuFavorite();
		}
	}

	public static final class JsonFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new Json();
		}
	}

	public static final class SpaceLinkShareDeleteBottomMenuFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new SpaceLinkShareDeleteBottomMenu();
		}
	}

	public static final class ImChatMenuCopyLinkFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatMenuCopyLink();
		}
	}

	public static final class ImConversationSettingPicPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingPicPlugin();
		}
	}

	public static final class HomeTabAppConfigFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new HomeTabAppConfig();
		}
	}

	public static final class ImChatAddAppCalendarFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatAddAppCalendar();
		}
	}

	public static final class ContainerTelePstnConfFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ContainerTelePstnConf();
		}
	}

	public static final class ImSingleChatGroupSwitchPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImSingleChatGroupSwitchPlugin();
		}
	}

	public static final class ImSingleConversationSettingMenuFuncPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImSingleConversationSettingMenuFuncPlugin();
		}
	}

	public static final class ImChatAddAppEduFormFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatAddAppEduForm();
		}
	}

	public static final class SpaceFileShareBottomMenuFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new SpaceFileShareBottomMenu();
		}
	}

	public static final class DtTeleConfMettingSummaryFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new DtTeleConfMettingSummary();
		}
	}

	public static final class HomeDefaultDefaultOpenAppIdProviderFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new HomeDefaultDefaultOpenAppIdProvider();
		}
	}

	public static final class HomeMailTabAppFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new HomeMailTabApp();
		}
	}

	public static final class MobanLifecycleContainerFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new MobanLifecycleContainer();
		}
	}

	public static final class ImConversationSettingMenuGlobalTagPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingMenuGlobalTagPlugin();
		}
	}

	public static final class ImChatMenuMsgToHotFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatMenuMsgToHot();
		}
	}

	public static final class ImConversationSettingMenuEncryptPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingMenuEncryptPlugin();
		}
	}

	public static final class EnterBgTipsLifecycleFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new EnterBgTipsLifecycle();
		}
	}

	public static final class ImChatPhotoBrowserSpaceFileOperationFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatPhotoBrowserSpaceFileOperation();
		}
	}

	public static final class ImChatBotomMenuDingDriveFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatBotomMenuDingDrive();
		}
	}

	public static final class HomeDarkModeLifecycleFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new HomeDarkModeLifecycle();
		}
	}

	public static final class TeleConfHangupControlTabFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new TeleConfHangupControlTab();
		}
	}

	public static final class ImConversationSettingMenuIndustryPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingMenuIndustryPlugin();
		}
	}

	/**
	 * EmptyDivider$$Impl is built the same way as the other plugins. Each call gives a new
	 * instance, so one divider object is never shared between two build() calls.
	 */
	public static final class EmptyDividerFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new EmptyDivider$$Impl();
		}
	}

	public static final class SpaceSendFileLinkBottomMenuFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new SpaceSendFileLinkBottomMenu();
		}
	}

	public static final class ChatSessionExclusiveTrailHeaderFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ChatSessionExclusiveTrailHeader();
		}
	}

	public static final class LivePlayerPluginShareFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new LivePlayerPluginShare();
		}
	}

	public static final class ImChatAddAppVideoConfFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatAddAppVideoConf();
		}
	}

	public static final class ChatSessionDisableEfficientGuideHeaderFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ChatSessionDisableEfficientGuideHeader();
		}
	}

	public static final class ImChatDefaultChatAddAppListFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImChatDefaultChatAddAppList();
		}
	}

	public static final class ImConversationSettingMiniAppPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingMiniAppPlugin();
		}
	}

	public static final class ImConversationSettingMenuListPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingMenuListPlugin();
		}
	}

	public static final class DynamicHonorMedalPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new DynamicHonorMedalPlugin();
		}
	}

	public static final class TeleShareDialogPluginFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new TeleShareDialogPlugin();
		}
	}

	public static final class ImConversationSettingSportPluginV2Factory implements PluginBuilder {
		@Override
		public final Object build() {
			return new ImConversationSettingSportPluginV2();
		}
	}

	/**
	 * Nothing in this file keeps a list of the builders. Adding one means declaring another nested
	 * class of the same shape, plus an import when its product lives outside this package.
	 */
	public static final class SpaceSpaceBaseImageUploadMenuFactory implements PluginBuilder {
		@Override
		public final Object build() {
			return new SpaceBaseActivity.ImageUploadMenu();
		}
	}
}
