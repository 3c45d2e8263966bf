// Stand-in for the maker's config library's key names; each key is its constant's name in lower case.
package com.alibaba.android.dingtalk.config.base.constant;

/**
 * Holds only string constants and cannot be instantiated. GaeaConfigInterface keys its entries by
 * module and this text, so a read under one of these names finds only what was set under the
 * identical text, and changing a value here parts it from values already stored.
 */
public final class ConfigKey {
    private ConfigKey() {
    }

    public static final String ADD_MEMBER_NO_LOCAL_CONTACT_FOR_COOPERATION_GROUP_ENABLE = "add_member_no_local_contact_for_cooperation_group_enable";
    public static final String CALENDAR_SMART_DEVICE_CHECK_IN = "calendar_smart_device_check_in";
    public static final String CHAT_LISTVIEW_STACK_FROM_BOTTOM_OPT = "chat_listview_stack_from_bottom_opt";
    public static final String CHECK_LOGIN_WHEN_3RD_PARTY_AUTH = "check_login_when_3rd_party_auth";
    public static final String CLEAR_COMMON_RESPONSE_ATMAP = "clear_common_response_atmap";
    public static final String DING_IM_CUSTOM_REPLY_NO_AT_PERSON = "ding_im_custom_reply_no_at_person";
    public static final String DRAG_ENABLED = "drag_enabled";
    public static final String DYNAMIC_EMOTION = "dynamic_emotion";
    public static final String EDU_GROUP_NOTE_INPUT_ENABLE = "edu_group_note_input_enable";
    public static final String EDU_GROUP_NOTE_TEXT_ENABLE = "edu_group_note_text_enable";
    public static final String EMOTION_LOAD_BY_URL = "emotion_load_by_url";
    public static final String EMOTION_REPLY_OPT = "emotion_reply_opt";
    public static final String ENABLE_CUSTOM_HOME_HEADER = "enable_custom_home_header";
    public static final String ENABLE_CUSTOM_HOME_HEADER_V2 = "enable_custom_home_header_v2";
    public static final String EXCLUSIVE_TRAIL_TIP_ENABLE = "exclusive_trail_tip_enable";
    public static final String FEATURE_MARKDOWN_BUBBLE_BTN = "feature_markdown_bubble_btn";
    public static final String FEATURE_ME_CHAT_OWNER_FLAG = "feature_me_chat_owner_flag";
    public static final String FORWARD_BATCH_BATCHES_SIZE = "forward_batch_batches_size";
    public static final String GROUP_CONVERSATION_HIDE_MAIN_ORGNAME = "group_conversation_hide_main_orgname";
    public static final String GROUP_NOTE_INPUT_ENABLE = "group_note_input_enable";
    public static final String IM_TOP_INTERACTION_RED_PACKET = "im_top_interaction_red_packet";
    public static final String INTERNAL_CONF = "internal_conf";
    public static final String MARKDOWN_BUBBLE_BTN = "markdown_bubble_btn";
    public static final String ME_CHAT_OWNER_FLAG = "me_chat_owner_flag";
    public static final String PICTURE_CHOOSE_USE_ALUBM_V2 = "picture_choose_use_alubm_v2";
    public static final String PROFILE_ONLY_SPECIFIC_ORG_ANDROID = "profile_only_specific_org_android";
    public static final String SCREEN_SHOT_SHARE = "screen_shot_share";
    public static final String SECRETARY_ROBOT = "secretary_robot";
    public static final String SUPPORT_LOCAL_PUSH = "support_local_push";
    public static final String TAOPAI_SDK_FULL_SCREEN_OPT = "taopai_sdk_full_screen_opt";
    public static final String TAOPAI_SDK_UPGRADE_FOR_SHOOTING_ENABLE = "taopai_sdk_upgrade_for_shooting_enable";
    public static final String TRANSACTION_TOO_LARGE_EXCEPTION_AVOID = "transaction_too_large_exception_avoid";
    public static final String VIDEO_SHOOTING_LANDSCAPE_ADAPT_ENABLE = "video_shooting_landscape_adapt_enable";
    public static final String VIDEO_SHOOTING_VIDEO_CONFIG_OBJECT = "video_shooting_video_config_object";
    public static final String VIDEO_SHOOTING_VIDEO_PIXELS_RECORD_LEVEL = "video_shooting_video_pixels_record_level";
    public static final String WELCOME_COLLEAGUE = "welcome_colleague";
}
