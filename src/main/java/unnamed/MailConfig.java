/*
 * Answers yes/no and numeric questions about the mail module's behaviour, each by reading one or
 * more configuration sources at call time. The sources are local preferences (LocalStorage),
 * remote switches from ContactInterface, namespaced or keyed GaeaConfigInterface values,
 * MainModuleInterface, a bundled resource flag, LaunchFeatureFlags and gray-release helpers.
 * Nothing is cached here, so every call rereads its source and may see a changed value. The only
 * shared state is appContext, taken once when the class initializes and used solely by
 * isNewSignatureEnabled; setOrgSignature is the only method that writes anything.
 */
package unnamed;

import android.content.Context;

import com.alibaba.alimei.restfulapi.utils.ARFGrayUtils;
import com.alibaba.alimei.restfulapi.utils.MailRestfulGrayUtils;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalkbase.tools.CloudSettingMemCache;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.wukong.settings.CloudSetting;

public final class MailConfig {
   /**
    * Resolved from AppContextHolder once, at class initialization, and never refreshed afterwards.
    * It is package-private and not final, so any code in this package can replace it. Of all the
    * getters, only isNewSignatureEnabled reads it.
    */
   static Context appContext = AppContextHolder.getInstance().getApplicationContext();

   /**
    * True when either the local preference or the remote switch is on. Both are read into locals
    * before the OR, so the remote lookup happens even when the local value is already true.
    */
   public static boolean isNewSignatureEnabled() {
      boolean localEnabled = LocalStorage.readBoolean(appContext, "pref_key_mail_new_signature_4_0", false);
      boolean remoteEnabled = ContactInterface.getInstance().getBooleanConfig("mail_signatureV2_enable", false);
      return localEnabled || remoteEnabled;
   }

   public static boolean isConversationGroupEnabled() {
      // Both sources are read before combining them.
      boolean localEnabled = LocalStorage.getBoolean("pref_key_mail_conversation_group_switch", false);
      boolean remoteEnabled = ContactInterface.getInstance().getBooleanConfig("mail_conversation_group", false);
      return localEnabled || remoteEnabled;
   }

   /**
    * This and the ContactInterface getters below read one remote boolean each. The literal last
    * argument is what each call passes alongside the key.
    */
   public static boolean isDesktopEnabled() {
      return ContactInterface.getInstance().getBooleanConfig("mail_desktop_enable", false);
   }

   /**
    * Unlike most neighbouring ContactInterface flags, this one passes true, not false, as its last
    * argument.
    */
   public static boolean isQrBindAliyunEnabled() {
      return ContactInterface.getInstance().getBooleanConfig("mail_qr_bind_aliyun_enable", true);
   }

   /**
    * Writes the same data to two stores, in this order: the cloud-setting memory cache under
    * module "dtmail", key "mail_orgsignature_opened", scope ALL, and then the local string
    * "pref_key_mail_new_signature_v2". That local key is not the "pref_key_mail_new_signature_4_0"
    * boolean read by isNewSignatureEnabled, so calling this does not change that method's local
    * half.
    */
   public static void setOrgSignature(String data) {
      CloudSettingMemCache.getInstance().update("dtmail", "mail_orgsignature_opened", data, CloudSetting.EffectScopeType.ALL);
      LocalStorage.putString("pref_key_mail_new_signature_v2", data);
   }

   public static boolean isFolderSubscribeEnabled() {
      return ContactInterface.getInstance().getBooleanConfig("mail_folder_subscribe_enable", true);
   }

   public static boolean isDetailPageHardwareEnabled() {
      return ContactInterface.getInstance().getBooleanConfig("mail_detail_page_hardware_enable", false);
   }

   public static boolean isComposeContactsSearchSort() {
      return ContactInterface.getInstance().getBooleanConfig("mail_compose_contacts_search_sort", false);
   }

   public static boolean isZhishixueyuanSubscribeEnabled() {
      return ContactInterface.getInstance().getBooleanConfig("mail_zhishixueyuan_subscribe_enable", false);
   }

   /**
    * Returns the constant false without consulting any configuration.
    */
   public static boolean isNotAvailable() {
      return false;
   }

   /**
    * Negates the remote switch. A reading of true for "mail_compose_use_system_camera" yields
    * false here, and a reading of false yields true.
    */
   public static boolean isComposeCameraDisabled() {
      return !ContactInterface.getInstance().getBooleanConfig("mail_compose_use_system_camera", true);
   }

   public static boolean isComposeSettingEnabled() {
      return ContactInterface.getInstance().getBooleanConfig("mail_compose_setting", false);
   }

   public static boolean isImThroughEnabled() {
      return ContactInterface.getInstance().getBooleanConfig("mail_im_through_switch", false);
   }

   public static boolean isComposePickAttachmentEnabled() {
      return ContactInterface.getInstance().getBooleanConfig("mail_compose_pick_attachment", false);
   }

   public static boolean isShowAliasEmailEnabled() {
      return ContactInterface.getInstance().getBooleanConfig("mail_show_alias_email", false);
   }

   public static boolean isNewDomainManageEnabled() {
      return ContactInterface.getInstance().getBooleanConfig("mail_new_domain_manage", false);
   }

   public static boolean isReadMailAdaptersEnabled() {
      // Each Gaea getter from here on reads one key from a namespace, almost always "mail", and
      // passes its literal last argument with it.
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "readmail_adapters", false);
   }

   public static boolean isExchangeEnabledAndroid() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "exchange_enabled_android", false);
   }

   public static boolean isSecurityEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "security_enable", false);
   }

   public static boolean isDdUcConfigEnabled() {
      // Reads through MainModuleInterface rather than GaeaConfigInterface, although the namespace
      // is still "mail".
      return MainModuleInterface.getInstance().getConfigBoolean("mail", "mail_dd_uc_config", true);
   }

   /**
    * The resource flag is evaluated first. The Gaea key is queried only when that flag is false,
    * because || short-circuits.
    */
   public static boolean isImapServerConfigDisabled() {
      // Disabled either by a bundled resource flag or by the remote config.
      return ResourceFlags.getBoolean(R.string.imap_mail_server_config_disable, false) || GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CMAIL_IMAP_MAIL_SERVER_CONFIG_DISABLE, false);
   }

   public static boolean isNotificationCountLimited() {
      // Both LaunchFeatureFlags and the Gaea switch must be true. When LaunchFeatureFlags reports
      // false, the "general" namespace key is never read.
      return LaunchFeatureFlags.isNotificationLimitAvailable() && GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "general", "is_limit_notification_count", true);
   }

   public static boolean isRpcSignEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "rpc_sign_enabled_android", false);
   }

   public static boolean isNewRelationDomainEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "new_relation_domain_enabled_android", true);
   }

   public static boolean isNav2LoginPageWhenNotLogin() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "nav2_login_page_when_not_login_android", true);
   }

   public static boolean isSecondSpamCheckEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "second_spam_check_enable", false);
   }

   public static boolean isDetailInterceptDownloadImgEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "detail_intercept_download_img_enable", true);
   }

   public static boolean isDingtalkMailCanShield() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "dingtalk_mail_can_shield", false);
   }

   public static boolean isCompactPrivateCloud() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "compact_private_cloud", true);
   }

   public static boolean isUidReqSmallIntervalEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "uid_req_small_interval_enable", false);
   }

   public static boolean isContactSearchDepartmentEnabled() {
      // Uses a typed GaeaConfigKey constant instead of a namespace and key string pair, as
      // isGeneralShortcutEnabled also does.
      return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CMAIL_CONTACT_SEARCH_DEPARMENT, false);
   }

   public static boolean isGetMailCidV2Enabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "get_mail_cidv2_enabled", false);
   }

   public static boolean isNewLoginSecondVerifyEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "new_login_second_verify_enable", false);
   }

   public static boolean isComposeReplyAllFilterToThroughIm() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "compose_reply_all_filter_to_through_im", true);
   }

   public static boolean isOneKeyTurboEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "one_key_turbo_enabled_android", true);
   }

   public static boolean isConfidentialitySaveAttachmentsDisabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "confidentiality_save_attachments_disabled_android", true);
   }

   public static boolean isFixComposeSoftKeyboardEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "fix_compose_soft_keyboard_enabled_android", true);
   }

   public static boolean isIpv6Enabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "ipv6_enable", false);
   }

   public static boolean isIncrementSyncV3Enabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "increment_sync_v3_enable", false);
   }

   public static boolean isImapLoginErrorToastEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "imap_login_error_toast_enabled_android", true);
   }

   public static boolean isNewSearchMailV2Enabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "new_search_mail_v2_enable", false);
   }

   public static boolean isDetailPasswordSupported() {
      // Delegates entirely to MailRestfulGrayUtils and reads no switch of its own.
      return MailRestfulGrayUtils.isDetailSupportPassword();
   }

   public static boolean isGeneralShortcutEnabled() {
      return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.GENERAL_SHORTCUT_ENABLE, false);
   }

   public static boolean isNewMailFolderPushEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "new_mail_folder_push_enable", true);
   }

   public static boolean canUseBigAttachment(String email) {
      // Three checks in order. If the gray switch "big_attachment_enable" is off, the result is
      // false without looking at the address. An address that AccountUtils excludes also gives
      // false. Otherwise the result is whatever AccountChecks.isSupported says. Example: switch
      // on, address not excluded and supported gives true.
      return !ARFGrayUtils.isGaeaConfigOpen("big_attachment_enable", false)?false:(AccountUtils.isExcluded(email)?false:AccountChecks.isSupported(email));
   }

   public static int getHandwritingMaxPages() {
      // The config text goes to NumberParser.parseInt with 3 as its second argument, the value
      // used when that text does not give a number.
      return NumberParser.parseInt(GaeaConfigInterface.readString(GaeaConfigInterface.getInstance(), "mail", "handwriting_max_pages_android", ""), 3);
   }

   public static boolean isManualServerConfigEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "manual_server_config_enable", true);
   }

   public static boolean isNewImapConfigEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "new_imap_config_enable", false);
   }

   public static long getFetchConfigFeatureInterval() {
      // The config text goes to NumberParser.parseLong with Long.MAX_VALUE as its fallback. Adding
      // that value to a positive timestamp overflows long, for example Long.MAX_VALUE + 1 wraps to
      // Long.MIN_VALUE.
      return NumberParser.parseLong(GaeaConfigInterface.readString(GaeaConfigInterface.getInstance(), "mail", "fetch_config_feature_interval", ""), Long.MAX_VALUE);
   }

   public static boolean isReplaceMailDetailHtmlAsync() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "replace_mail_detail_html_async", true);
   }

   public static boolean isHandwritingRemoveVersionLimit() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "handwriting_remove_version_limit_android", true);
   }

   public static boolean isOnlyAdminDistributeOrgMailLogin() {
      // True if either the original key or its "V2" twin is on. The V2 key is read only when the
      // first is false.
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "only_adimin_distribute_org_mail_login", false) || GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "only_adimin_distribute_org_mail_loginV2", false);
   }

   public static boolean isCompactLanguageEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "use_compact_language", false);
   }

   public static boolean isServerDistributeOrgNameEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "use_server_distribute_org_name", false);
   }

   public static boolean isReplyMailConfigV3Enabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "reply_mail_can_configv3", false);
   }

   public static boolean isPickContactsEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "pick_contacts", false);
   }

   public static boolean isAdapterDialogFragmentEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "adapter_dialog_fragment", false);
   }

   public static boolean isAttachPreviewEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "attach_preview_enable", false);
   }

   public static boolean isVisitOutsideSiteReminderEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "visit_outside_site_reminder", false);
   }

   public static String getOpenUrlWhiteRegexCommon() {
      // Returns the configured text as is. No regular expression is compiled or checked here.
      return GaeaConfigInterface.readString(GaeaConfigInterface.getInstance(), "mail", "openurl_white_regex_common", "");
   }

   public static boolean isSendToImAdapterEnabled() {
      return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "send_to_im_adapter", false);
   }

   public static boolean isNewComposeEditorEnabled() {
      // Goes through ARFGrayUtils rather than GaeaConfigInterface and passes true as its last
      // argument, like the big-attachment check that uses the same helper.
      return ARFGrayUtils.isGaeaConfigOpen("new_compose_editor_enable5", true);
   }
}
