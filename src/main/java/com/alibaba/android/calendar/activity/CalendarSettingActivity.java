/*
 * Shows and edits the calendar settings as a screen of toggle and link rows. onCreate looks up
 * every row, attaches click handlers and seeds each toggle from the cloud settings cache, feature
 * and gray switches, and the current permissions. onResume re-reads the mail calendar and system
 * calendar state and, for some users, checks on a background task whether all mail accounts are
 * logged in. Most toggles are only written back in one batch by saveSettings, on the back button
 * or the home item; mail sync and attendance reminder take effect at once. Two listeners,
 * registered in onCreate and removed in onDestroy, keep toggles in step with cache changes and
 * mail account events, and share the allAccountLogin and mainAccountName state that decides
 * whether the mail account row is shown.
 */
package com.alibaba.android.calendar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.android.calendar.base.interfaces.CalendarInterface;
import com.alibaba.android.calendar.data.callback.SingleCallback;
import com.alibaba.android.calendar.enumeration.EnumCalendarOneWeekStartDay;
import com.alibaba.android.calendar.manager.TipsManager;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalkbase.tools.CloudSettingMemCache;
import com.alibaba.android.dingtalkbase.widgets.guide.CommonGuideView;
import com.alibaba.android.dingtalkbase.widgets.views.CustomDialog;
import com.alibaba.dingtalk.cmailbase.calendar.MailCalendarInterface;
import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.wukong.Callback;

import unnamed.AppContextHolder;
import unnamed.ConfigUpdateListener;
import unnamed.CalendarDeleteService;
import unnamed.CalendarEventService;
import unnamed.CalendarFeatureSwitchUtil;
import unnamed.CalendarGrayUtil;
import unnamed.CalendarLog;
import unnamed.CalendarQueryManager;
import unnamed.CalendarSyncHelper;
import unnamed.CalendarTracker;
import unnamed.CloudSettings;
import unnamed.CurrentAccountHolder;
import unnamed.DisplayUtils;
import unnamed.FlavorSwitchUtil;
import unnamed.FontAdapterUtil;
import unnamed.MailAccountInfo;
import unnamed.MailAccountListenerAdapter;
import unnamed.MailMainAccountLoader;
import unnamed.MainHandler;
import unnamed.MiniAppNavigator;
import unnamed.NumberParser;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.PermissionSettingsOpener;
import unnamed.R;
import unnamed.SpmTracker;
import unnamed.SyncSettings;
import unnamed.ActivityUtils;
import unnamed.ViewVisibilityUtil;
import unnamed.WeatherGuideInfo;

/**
 * Every row is a layout item whose toggle, tip text or content child is found by a shared child id
 * such as uidic_forms_item_toggle, so each row view must be looked up before its child.
 */
public class CalendarSettingActivity extends CalendarBaseActivity {

    private final int defaultMode = 0;
    private final int alternateMode = 1;

    private View otherAccountLoginItem;

    /**
     * Mail calendar sync row; the checked state of alimeiToggle drives the share, notice and
     * account rows through updateMailItemsVisibility.
     */
    private View alimeiItem;
    ToggleButton alimeiToggle;
    
    private View alimeiShareItem;
    private ToggleButton alimeiShareToggle;
    
    private View alimeiNoticeItem;
    private ToggleButton alimeiNoticeToggle;
    
    /**
     * Notice row for system events, shown only while systemEventToggle is on; its own toggle is
     * systemNoticeToggle.
     */
    View systemEventNoticeItem;
    ToggleButton systemEventToggle;
    /**
     * systemEventToggle sits in a separate row, setting_system_event, which has no field of its
     * own, while systemNoticeToggle sits inside systemEventNoticeItem.
     */
    private ToggleButton systemNoticeToggle;

    /**
     * The journal notice row is shown only while journalToggle is on.
     */
    private View journalItem;
    ToggleButton journalToggle;
    View journalNoticeItem;
    private ToggleButton journalNoticeToggle;
    
    private View hideRejectItem;
    private ToggleButton hideRejectToggle;
    /**
     * Snapshot read in onCreate; saveSettings compares the toggle against it to decide whether
     * events must be refreshed.
     */
    private boolean hideRejectEnabled;

    private View hideCancelItem;
    private ToggleButton hideCancelToggle;
    /**
     * Same snapshot role as hideRejectEnabled, for the hide-cancelled setting.
     */
    private boolean hideCancelEnabled;

    private View forecastWeatherItem;
    private View forecastWeatherContent;
    ToggleButton forecastWeatherToggle;
    /**
     * The initial true is replaced in onCreate by the cloud setting combined with location
     * permission, and saveSettings refreshes weather only when the toggle differs from this value.
     */
    private boolean weatherEnabled = true;

    private View caldavItem;

    private View oneWeekStartDayItem;
    /**
     * Snapshot from onCreate; saveSettings refreshes system notices only when this was false and
     * the toggle is now on.
     */
    private boolean systemNoticeEnabled = true;
    /**
     * SUNDAY is only the starting value; refreshOneWeekStartDayText overwrites it from
     * CloudSettings.
     */
    private EnumCalendarOneWeekStartDay oneWeekStartDay = EnumCalendarOneWeekStartDay.SUNDAY;
    private TextView oneWeekStartDayText;

    private View assistSendItem;
    private ToggleButton assistSendToggle;

    private View attendanceReminderItem;
    ToggleButton attendanceReminderToggle;
    
    private View localMockItem;

    private View showLunarItem;
    private ToggleButton showLunarToggle;

    private View eventDefaultDurationItem;
    private View calendarVisibilityItem;
    private TextView eventDefaultDurationText;

    private View forceSyncItem;
    private View defaultRemindItem;

    /**
     * Tip shown under the weather row only while location permission is missing, see
     * setForecastWeatherVisibility.
     */
    private View forecastWeatherTips;

    /**
     * Divider views; each is shown or hidden together with the row below it, so both must be
     * changed as a pair.
     */
    private View lineAboveForecastWeather;
    private View lineAboveLocalMock;
    private View lineAboveAlimeiAccount;
    private View lineAboveAlimeiShare;
    private View lineAboveAlimeiNotice;
    View lineAboveSystemEventNotice;
    View lineAboveJournalNotice;
    private View lineAboveShowLunarCalendar;
    private View lineAboveEventDefaultDuration;
    private View lineAboveForceSync;

    /**
     * Inflated in onCreate and used as the action view of the menu item added in
     * onCreateOptionsMenu.
     */
    private View actionBarView;
    TextView alimeiAccountText;

    private View alimeiAccountItem;

    /**
     * Filled by loadMailMainAccount, set to an empty string when the loader returns null; the
     * account row is shown only when this is non-empty.
     */
    String mainAccountName;

    /**
     * False until the account check in onResume or onAccountLogin sets it; while false, switching
     * mail sync on opens mail login instead.
     */
    boolean allAccountLogin = false;


    /**
     * The order is needed: every view is looked up first, then listeners are attached, and only
     * then are initial states set, because refreshSystemCalendarState,
     * setForecastWeatherVisibility and the text refreshers use the fields found here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One of two layouts is chosen by the font adapter setting; both must carry the same ids,
        // since every findViewById below expects them.
        setContentView(FontAdapterUtil.selectByFontAdapter(R.layout.calendar_activity_ding_calendar_setting,
                R.layout.calendar_activity_ding_calendar_setting_font_adapter_v2));
        setTitle(R.string.dt_ding_activity_title_calendar_setting);
        //help button init
        actionBarView = LayoutInflater.from(this).inflate(R.layout.actbar_textview, null);
        // The help button is the tv_ok text view of the inflated action bar view, recoloured and
        // relabelled here.
        TextView helpButton = (TextView) actionBarView.findViewById(R.id.tv_ok);
        helpButton.setTextColor(AppContextHolder.getColor(R.color.ui_common_theme_icon_bg_v2));
        helpButton.setText(R.string.dt_calendar_setting_help);
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mini app receives a "from" parameter so it can tell which entry opened it.
                Bundle params = new Bundle();
                params.putString("from", "dingtalk_dingassistant");
                MiniAppNavigator.openMiniApp(CalendarSettingActivity.this, "YOUR_HELP_MINI_APP_ID", "pages/index/index", params, "", "", null);
            }
        });
        // The help button shows when either the display check or the config check enables it; the
        // menu item holding it is added separately in onCreateOptionsMenu.
        boolean b = DisplayUtils.isHelpEntryEnabled() || DisplayUtils.isHelpEntryEnabledByConfig();
        helpButton.setVisibility(b ? View.VISIBLE : View.GONE);

        // Row lookups; these must precede the child lookups below, which search inside these rows.
        this.otherAccountLoginItem = findViewById(R.id.setting_calendar_other_account_login);
        
        this.alimeiItem = findViewById(R.id.setting_alimei);
        this.alimeiShareItem = findViewById(R.id.setting_alimei_share);
        this.alimeiNoticeItem = findViewById(R.id.setting_alimei_notice);
        this.systemEventNoticeItem = findViewById(R.id.setting_system_event_notice);
        this.journalItem = findViewById(R.id.setting_journal);
        this.journalNoticeItem = findViewById(R.id.setting_journal_notice);
        this.hideRejectItem = findViewById(R.id.setting_hide_reject);
        this.hideCancelItem = findViewById(R.id.setting_hide_cancel);
        this.forecastWeatherItem = findViewById(R.id.setting_forecast_weather);
        this.forecastWeatherTips = findViewById(R.id.tv_setting_forecast_weather_tips);
        this.caldavItem = findViewById(R.id.setting_calendar_caldav);
        this.oneWeekStartDayItem = findViewById(R.id.setting_calendar_one_week_start_day);
        this.assistSendItem = findViewById(R.id.setting_assist_send);
        this.attendanceReminderItem = findViewById(R.id.setting_attendance_reminder);
        this.localMockItem = findViewById(R.id.setting_local_mock);
        this.showLunarItem = findViewById(R.id.setting_show_lunar_calendar);
        this.eventDefaultDurationItem = findViewById(R.id.setting_event_default_duration);
        this.defaultRemindItem = findViewById(R.id.setting_calendar_default_remind);
        this.calendarVisibilityItem = findViewById(R.id.setting_calendar_visibility);
        this.forceSyncItem = findViewById(R.id.setting_force_sync);
        
        this.alimeiAccountItem = findViewById(R.id.setting_alimei_account);
        // The account name label is the item text inside the account row, filled by
        // loadMailMainAccount.
        this.alimeiAccountText = (TextView)alimeiAccountItem.findViewById(R.id.uidic_forms_item_text);
        this.lineAboveAlimeiAccount = findViewById(R.id.line_above_setting_alimei_account);
        this.lineAboveAlimeiShare = findViewById(R.id.line_above_setting_alimei_share);
        this.lineAboveAlimeiNotice = findViewById(R.id.line_above_setting_alimei_notice);
        this.lineAboveSystemEventNotice = findViewById(R.id.line_above_setting_system_event_notice);
        this.lineAboveJournalNotice = findViewById(R.id.line_above_setting_journal_notice);
        this.lineAboveForecastWeather = findViewById(R.id.line_above_setting_forecast_weather);
        this.lineAboveLocalMock = findViewById(R.id.line_above_local_mock);
        this.lineAboveShowLunarCalendar = findViewById(R.id.line_above_show_lunar_calendar);
        this.lineAboveEventDefaultDuration = findViewById(R.id.line_above_event_default_duration);
        this.lineAboveForceSync = findViewById(R.id.line_above_force_sync);
        
        // Each toggle is found inside its own row by the same child id, so looking it up on the
        // activity instead would return the first row's toggle.
        this.alimeiToggle = (ToggleButton) alimeiItem.findViewById(R.id.uidic_forms_item_toggle);
        this.alimeiShareToggle = (ToggleButton) alimeiShareItem.findViewById(R.id.uidic_forms_item_toggle);
        this.alimeiNoticeToggle = (ToggleButton) alimeiNoticeItem.findViewById(R.id.uidic_forms_item_toggle);
        // The system event toggle is found through setting_system_event, a row that is not kept in
        // a field.
        this.systemEventToggle = (ToggleButton) findViewById(R.id.setting_system_event).findViewById(R.id.uidic_forms_item_toggle);
        this.systemNoticeToggle = (ToggleButton) systemEventNoticeItem.findViewById(R.id.uidic_forms_item_toggle);
        this.journalToggle = (ToggleButton) journalItem.findViewById(R.id.uidic_forms_item_toggle);
        this.journalNoticeToggle = (ToggleButton) journalNoticeItem.findViewById(R.id.uidic_forms_item_toggle);
        this.hideRejectToggle = (ToggleButton) hideRejectItem.findViewById(R.id.uidic_forms_item_toggle);
        this.hideCancelToggle = (ToggleButton) hideCancelItem.findViewById(R.id.uidic_forms_item_toggle);
        this.forecastWeatherToggle = (ToggleButton) forecastWeatherItem.findViewById(R.id.uidic_forms_item_toggle);
        this.forecastWeatherContent = forecastWeatherItem.findViewById(R.id.uidic_forms_item_content);
        this.oneWeekStartDayText = (TextView) oneWeekStartDayItem.findViewById(R.id.uidic_forms_item_tip_text);
        this.assistSendToggle = (ToggleButton) assistSendItem.findViewById(R.id.uidic_forms_item_toggle);
        this.attendanceReminderToggle = (ToggleButton) attendanceReminderItem.findViewById(R.id.uidic_forms_item_toggle);
        this.showLunarToggle = (ToggleButton) showLunarItem.findViewById(R.id.uidic_forms_item_toggle);
        this.eventDefaultDurationText = (TextView) eventDefaultDurationItem.findViewById(R.id.uidic_forms_item_tip_text);
        
        // The local mock row and its divider appear only when the running mode is debug.
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            this.lineAboveLocalMock.setVisibility(View.VISIBLE);
            this.localMockItem.setVisibility(View.VISIBLE);
        } else {
            this.lineAboveLocalMock.setVisibility(View.GONE);
            this.localMockItem.setVisibility(View.GONE);
        }
        // The default remind row follows its gray switch; its click handler is attached below
        // whatever the result.
        if (CalendarGrayUtil.isDefaultSnoozeEnabled()) {
            ViewVisibilityUtil.setVisibility(defaultRemindItem, View.VISIBLE);
        } else {
            ViewVisibilityUtil.setVisibility(defaultRemindItem, View.GONE);
        }

        // Opens the account page of the calendar mini app and records the click.
        otherAccountLoginItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiniAppNavigator.openMiniApp(CalendarSettingActivity.this, "YOUR_CALENDAR_MINI_APP_ID", "pages/account/index", null, "",
                        "", null);
                CalendarTracker.trackOtherAccountLoginClick();
            }
        });
        // For users where isAliUser is true, switching mail sync on is gated by allAccountLogin:
        // without it the row and the toggle open mail login instead of starting sync.
        if(CalendarGrayUtil.isAliUser()){
            alimeiItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row click flips the toggle by hand: on becomes off and sync stops; off
                    // without all accounts logged in opens mail login and leaves the toggle off;
                    // otherwise it is turned on and sync starts.
                    if (alimeiToggle.isChecked()) {
                        alimeiToggle.setChecked(false);
                        toggleMailSync();
                    } else if (!allAccountLogin) {
                        MiniAppNavigator.openMailLogin(CalendarSettingActivity.this);
                    } else {
                        alimeiToggle.setChecked(true);
                        toggleMailSync();
                    }
                }
            });
            // ToggleButton flips its state before running onClick, so isChecked is already the new
            // state. When it is switched on without login the toggle stays checked while mail
            // login opens; onResume later resets it from isMailCalendarOpen.
            alimeiToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (alimeiToggle.isChecked()) {
                        if (!allAccountLogin) {
                            MiniAppNavigator.openMailLogin(CalendarSettingActivity.this);
                        } else {
                            alimeiToggle.setChecked(true);
                            toggleMailSync();
                        }
                    } else {
                        toggleMailSync();
                    }
                }
            });
        }else{
            // For other users the toggle applies mail sync at once, both on and off.
            alimeiToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleMailSync();
                }
            });
        }

        // Opens the mail account settings screen; the row is only visible once a main account name
        // is loaded.
        this.alimeiAccountItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CalendarSettingActivity.this != null) {
                    MailInterface.getInstance().openMailAccountSetting(CalendarSettingActivity.this);
                }
            }
        });
        // With the permission feature switch on, switching on requires READ_CALENDAR: if it is
        // missing, the request (code 1) decides the outcome and the notice row appears only on
        // grant. Without the switch the notice row just follows the toggle.
        systemEventToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSystemCalendarPermissionOpt = CalendarFeatureSwitchUtil.isFeatureEnabled("f_210708_opt_sys_permission_android");
                if (isSystemCalendarPermissionOpt) {
                    if (systemEventToggle.isChecked()) {
                        boolean hasPermission = CalendarDeleteService.hasCalendarPermission();
                        if (!hasPermission) {
                            PermissionRequester.request(CalendarSettingActivity.this, 1, new String[]{"android.permission.READ_CALENDAR"}, new PermissionCallback() {
                                @Override
                                public void grant() {
                                    lineAboveSystemEventNotice.setVisibility(View.VISIBLE);
                                    systemEventNoticeItem.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onDenied() {
                                    showDeniedTip();
                                }

                                @Override
                                public void onNeverAsk() {
                                    showDeniedTip();
                                }

                                // Denied and never-ask both show a toast, open the permission
                                // settings for READ_CALENDAR and uncheck the toggle;
                                // refreshSystemCalendarState in onResume re-reads the permission
                                // when the user returns.
                                private void showDeniedTip() {
                                    ActivityUtils.showToast(CalendarSettingActivity.this.getString(R.string.dt_calendar_open_system_calendar_permission_tip));
                                    PermissionSettingsOpener.open(CalendarSettingActivity.this, "android.permission.READ_CALENDAR");
                                    systemEventToggle.setChecked(false);
                                }
                            });
                            // Returning here keeps the notice row hidden until the permission
                            // callback decides.
                            return;
                        }
                        lineAboveSystemEventNotice.setVisibility(View.VISIBLE);
                        systemEventNoticeItem.setVisibility(View.VISIBLE);
                    } else {
                        lineAboveSystemEventNotice.setVisibility(View.GONE);
                        systemEventNoticeItem.setVisibility(View.GONE);
                    }
                } else {
                    lineAboveSystemEventNotice.setVisibility(systemEventToggle.isChecked() ? View.VISIBLE : View.GONE);
                    systemEventNoticeItem.setVisibility(systemEventToggle.isChecked() ? View.VISIBLE : View.GONE);
                }
            }
        });
        // The journal notice row and its divider follow the new toggle state; the values
        // themselves are saved in saveSettings.
        journalToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineAboveJournalNotice.setVisibility(journalToggle.isChecked() ? View.VISIBLE : View.GONE);
                journalNoticeItem.setVisibility(journalToggle.isChecked() ? View.VISIBLE : View.GONE);
            }
        });
        
        // Only acts when the toggle is being switched on without location permission. Confirming
        // the dialog requests fine and coarse location (code 0); on grant weather is refreshed and
        // the tip is hidden. Cancelling only dismisses the dialog and the toggle keeps its checked
        // state.
        forecastWeatherToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CalendarDeleteService.hasLocationPermission() && forecastWeatherToggle.isChecked()) {
                    final CustomDialog dialog = new CustomDialog(CalendarSettingActivity.this);
                    // Outside touches do not close the dialog and the close button is hidden, so
                    // the user must pick cancel or confirm.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.title = AppContextHolder.getString(R.string.dt_calendar_setting_weather_open_location_title);
                    dialog.closeVisible = false;
                    dialog.setMessage(AppContextHolder.getString(R.string.dt_calendar_setting_weather_open_location_content));
                    dialog.negativeText = AppContextHolder.getString(R.string.dt_common_cancel);
                    dialog.negativeListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    };
                    dialog.positiveText = AppContextHolder.getString(R.string.dt_calendar_setting_weather_open_location_confirm);
                    dialog.positiveListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            PermissionRequester.request(CalendarSettingActivity.this, 0, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, new PermissionCallback() {
                                @Override
                                public void grant() {
                                    CalendarSyncHelper.refreshWeather();
                                    setForecastWeatherVisibility(true);
                                }
                            });
                        }
                    };
                    dialog.show();
                }
            }
        });
        
        // Opens the setting page of the calendar mini app and records the click.
        caldavItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiniAppNavigator.openMiniApp(CalendarSettingActivity.this, "YOUR_CALENDAR_MINI_APP_ID", "pages/setting/index", null, "",
                        "", null);
                CalendarTracker.trackCaldavClick();
            }
        });
        
        // Opens the week start screen; the text is refreshed in onResume on return and by the
        // cache listener.
        oneWeekStartDayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CalendarSettingActivity.this != null) {
                    CalendarSettingActivity.this.startActivity(new Intent(CalendarSettingActivity.this, OneWeekStartDaySettingActivity.class));
                }
                CalendarTracker.trackOneWeekStartDayClick();
            }
        });
        
        // Only the click is recorded here; the toggle value is written in saveSettings.
        assistSendToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarTracker.trackAssistSendClick();
            }
        });

        // Unlike most toggles, the attendance reminder is written at once to config namespace
        // lippi-calendar, key c_setting_attendance_reminder, with a ConfigUpdateListener given the
        // same key and new value.
        attendanceReminderToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = attendanceReminderToggle.isChecked();
                GaeaConfigInterface.getInstance()
                        .setValue("lippi-calendar", "c_setting_attendance_reminder", Boolean.valueOf(isChecked),
                        new ConfigUpdateListener("c_setting_attendance_reminder", isChecked));
            }
        });
        
        // Opens the local mock screen; the row is only visible in debug mode.
        localMockItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CalendarSettingActivity.this != null) {
                    CalendarSettingActivity.this.startActivity(new Intent(CalendarSettingActivity.this, LocalMockActivity.class));
                }
            }
        });
        
        // Only the click is recorded; the lunar value is written in saveSettings.
        showLunarToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarTracker.trackLunarCalendarClick();
            }
        });
        
        // Opens the default duration screen; the tip text is refreshed through the cache listener
        // key c_setting_default_duration, not in onResume.
        eventDefaultDurationItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CalendarSettingActivity.this != null) {
                    CalendarSettingActivity.this.startActivity(new Intent(CalendarSettingActivity.this, EventDefaultDurationSettingActivity.class));
                }
                CalendarTracker.trackDefaultDurationClick();
            }
        });
        
        // Opens the reminder setting page of the calendar mini app.
        defaultRemindItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiniAppNavigator.openMiniApp(CalendarSettingActivity.this, "YOUR_CALENDAR_MINI_APP_ID", "pages/reminderSetting/index", null, "",
                        "", null);
            }
        });

        // When calendar data is merged with mail, the mail sync row is hidden.
        boolean dataMergeMail = CalendarGrayUtil.isCalendarDataMergeEmailEnabled();
        alimeiItem.setVisibility(dataMergeMail ? View.GONE : View.VISIBLE);
        boolean alimeiShareEnabled = CloudSettings.isAlimeiShareEnabled();
        // Empty or anything other than "0" counts as on: null gives true, "1" gives true, "0"
        // gives false.
        String tmp = CloudSettingMemCache.getInstance().getValue("calendar_function", "c_setting_alimei_notice");
        boolean alimeiNoticeEnabled = TextUtils.isEmpty(tmp) || !TextUtils.equals(tmp, "0");
        boolean journalEnabled = CloudSettings.isJournalEnabled();
        tmp = CloudSettingMemCache.getInstance().getValue("calendar_function", "c_setting_journal_notice");
        boolean journalNoticeEnabled = TextUtils.isEmpty(tmp) || !TextUtils.equals(tmp, "0");
        hideRejectEnabled = CloudSettings.isHideRejectEnabled();
        hideCancelEnabled = CloudSettings.isHideCancelEnabled();
        // Here only empty or exactly "1" counts as on, so "2" gives false, unlike the notice keys
        // above where "2" would give true.
        tmp = CloudSettingMemCache.getInstance().getValue("calendar_function", "c_setting_assist_send");
        boolean assistSendEnable = TextUtils.isEmpty(tmp) || TextUtils.equals(tmp, "1");
        // The toggle starts checked only if the setting is on and location permission is held, so
        // without permission it starts off even with the setting on.
        weatherEnabled = CloudSettings.isWeatherEnabled() && CalendarDeleteService.hasLocationPermission();
        // Kept for the false-to-true check in saveSettings.
        systemNoticeEnabled = CloudSettings.isSystemNoticeEnabled();

        //UI show
        alimeiShareToggle.setChecked(alimeiShareEnabled);
        alimeiNoticeToggle.setChecked(alimeiNoticeEnabled);
        // Sets the system event toggle, its notice row and the notice toggle from the settings and
        // the calendar permission.
        refreshSystemCalendarState();

        // The hide rows are always visible and start from the snapshots taken above.
        hideRejectItem.setVisibility(View.VISIBLE);
        hideCancelItem.setVisibility(View.VISIBLE);
        hideRejectToggle.setChecked(hideRejectEnabled);
        hideCancelToggle.setChecked(hideCancelEnabled);

        // The flavor switch defaults to true; when it is off, the journal row, its divider and its
        // notice row are all hidden.
        if (FlavorSwitchUtil.getBoolean(R.string.flavor_calendar_setting_journal_enable, true)) {
            journalToggle.setChecked(journalEnabled);
            lineAboveJournalNotice.setVisibility(journalEnabled ? View.VISIBLE : View.GONE);
            journalNoticeItem.setVisibility(journalEnabled ? View.VISIBLE : View.GONE);
            journalNoticeToggle.setChecked(journalNoticeEnabled);
        } else {
            journalItem.setVisibility(View.GONE);
            lineAboveJournalNotice.setVisibility(View.GONE);
            journalNoticeItem.setVisibility(View.GONE);
        }

        // The weather row is always shown; its divider and tip appear only without location
        // permission.
        forecastWeatherItem.setVisibility(View.VISIBLE);
        forecastWeatherToggle.setChecked(weatherEnabled);
        setForecastWeatherVisibility(CalendarDeleteService.hasLocationPermission());

        // The caldav and week start rows each follow a named feature switch.
        caldavItem.setVisibility(CalendarFeatureSwitchUtil.isFeatureEnabled("f_210708_setting_caldav_android") ? View.VISIBLE : View.GONE);
        oneWeekStartDayItem.setVisibility(CalendarFeatureSwitchUtil.isFeatureEnabled("f_210708_first_day_of_week_android") ? View.VISIBLE : View.GONE);
        refreshOneWeekStartDayText();
        
        // the assist send item is shown only when comment notices are enabled for the current organization
        boolean assistSendVisible = false;
        // With the switch on, the row shows if there is no employee extension, or if the org
        // config for comment notices is on, defaulting to true; with the switch off it stays
        // hidden.
        if (CalendarFeatureSwitchUtil.isFeatureEnabled("calendar_config_comment_setting_android")) {
            OrgEmployeeExtensionObject employeeExtension = ContactInterface.getInstance().getCurrentOrgEmployeeExtension();
            assistSendVisible = employeeExtension == null
                    || GaeaConfigInterface.getInstance().getBooleanForOrg("lippi-calendar", "comment_notice_function_enable", employeeExtension.orgId, true);
        }
        assistSendItem.setVisibility(assistSendVisible ? View.VISIBLE : View.GONE);
        assistSendToggle.setChecked(assistSendEnable);

        attendanceReminderItem.setVisibility(CalendarGrayUtil.isAttendanceReminderSettingShown() ? View.VISIBLE : View.GONE);
        // The attendance reminder toggle reads the same config key written by its click handler,
        // defaulting to true.
        attendanceReminderToggle.setChecked(GaeaConfigInterface.getBoolean(GaeaConfigInterface.getInstance(), "lippi-calendar", "c_setting_attendance_reminder", true));

        // The lunar row and its divider follow the same gray check; the toggle reads the cloud
        // setting.
        showLunarItem.setVisibility(CalendarGrayUtil.isLunarCalendarEnabled() ? View.VISIBLE : View.GONE);
        lineAboveShowLunarCalendar.setVisibility(CalendarGrayUtil.isLunarCalendarEnabled() ? View.VISIBLE : View.GONE);
        showLunarToggle.setChecked(CloudSettings.isLunarCalendarEnabled());
        otherAccountLoginItem.setVisibility(CalendarGrayUtil.isOtherAccountLoginManageEnabled() ? View.VISIBLE : View.GONE);
        // The duration text is only filled when the row is shown.
        if(CalendarGrayUtil.isEventDefaultDurationEnabled()){
            eventDefaultDurationItem.setVisibility(View.VISIBLE);
            lineAboveEventDefaultDuration.setVisibility(View.VISIBLE);
            refreshDefaultDurationText();
        }else{
            eventDefaultDurationItem.setVisibility(View.GONE);
            lineAboveEventDefaultDuration.setVisibility(View.GONE);
        }
        
        // The visibility row gets its click handler only when it is shown.
        if (CalendarGrayUtil.isCalendarVisibilitySettingEnabled()) {
            calendarVisibilityItem.setVisibility(View.VISIBLE);
            calendarVisibilityItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MiniAppNavigator.openMiniApp(CalendarSettingActivity.this, "YOUR_CALENDAR_MINI_APP_ID", "pages/privilegeSetting/index", null, "", "", null);
                    CalendarTracker.trackCalendarVisibilityClick();
                }
            });
        } else {
            calendarVisibilityItem.setVisibility(View.GONE);
        }
        
        // The force sync row clears the calendar data of the current account and fetches it again;
        // success shows a toast, failure is only logged, and progress is ignored.
        if (CalendarGrayUtil.isForceSyncEnabled()) {
            forceSyncItem.setVisibility(View.VISIBLE);
            lineAboveForceSync.setVisibility(View.VISIBLE);
            forceSyncItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CalendarEventService calendarEventService = CalendarEventService.getInstance();
                    CurrentAccountHolder.getInstance();
                    calendarEventService.clearCalendarDataAndReFetch(CurrentAccountHolder.getCurrentAccountId(), true, new Callback() {
                        @Override
                        public void onProgress(Object data, int progress) {
                        }

                        @Override
                        public void onSuccess(Object data) {
                            CalendarLog.log(false, new String[]{"[CalendarSettingActivity] clearCalendarDataAndReFetch onSuccess."});
                            ActivityUtils.showToast(CalendarSettingActivity.this.getString(R.string.dt_calendar_sync_now_success));
                        }

                        @Override
                        public void onException(String code, String reason) {
                            CalendarLog.log(false, new String[]{"[CalendarSettingActivity] clearCalendarDataAndReFetch onException code=", code, ", reason=", reason});
                        }
                    });
                    CalendarTracker.trackForceSyncClick();
                }
            });
        } else {
            forceSyncItem.setVisibility(View.GONE);
            lineAboveForceSync.setVisibility(View.GONE);
        }
        
        // The two listeners registered here must be unregistered in onDestroy, which holds
        // references to this activity until then.
        CalendarTracker.trackSettingPageShow();
        MailCalendarInterface.getInstance().registerAccountListener(accountListener);
        CloudSettingMemCache.getInstance().addListener(cacheChangedListener);

        //新手引导
        TipsManager tipsManager = TipsManager.getInstance();
        // The weather guide needs the weather content view and a screen where guides may show, and
        // is shown once per needShowWeatherGuide. The guide view is stored on the TipsManager
        // singleton and ShowWeatherGuideRunnable is posted to the main handler after 1000 ms.
        View view = this.forecastWeatherContent;
        if(view != null && DisplayUtils.canShowGuide(this)) {
            if(TipsManager.needShowWeatherGuide()) {
                CalendarLog.log(false, new String[]{"[TipsManager] showWeatherGuide"});
                WeatherGuideInfo weatherGuideInfo = new WeatherGuideInfo(AppContextHolder.getString(R.string.dt_calendar_weather_guide_title), AppContextHolder.getString(R.string.dt_calendar_weather_guide_content), "", AppContextHolder.getString(R.string.ding_alert_text_i_known));
                tipsManager.guideView = new CommonGuideView(this);
                MainHandler.getHandler().postDelayed(new TipsManager.ShowWeatherGuideRunnable(tipsManager, this, view, weatherGuideInfo), 1000L);
            } else {
                CalendarLog.log(false, new String[]{"[TipsManager] showWeatherGuide has shown"});
            }
        }
    }

    /**
     * Runs on each return to the screen, so states changed elsewhere, such as mail login, system
     * permissions or the week start screen, are re-read here.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean accountExist = true;
        this.alimeiToggle.setEnabled(true);
        // The mail toggle shows on only when the mail calendar is open and data is not merged with
        // mail.
        if (!MailCalendarInterface.getInstance().isMailCalendarOpen() || CalendarGrayUtil.isCalendarDataMergeEmailEnabled()) {
            accountExist = false;
        }
        this.alimeiToggle.setChecked(accountExist);
        updateMailItemsVisibility(accountExist);
        // Picks up a calendar permission granted or revoked in system settings while away.
        refreshSystemCalendarState();

        // The account check runs only for users where isAliUser is true and data is not merged
        // with mail; otherwise only a log line is written.
        if (!CalendarGrayUtil.isAliUser()) {
            CalendarLog.log(false, new String[]{"[CalendarSettingActivity] checkEmailLoginStatus isAlibabaUserReadAliMailFolderEnable=false."});
        } else {
            if (CalendarGrayUtil.isCalendarDataMergeEmailEnabled()) {
                CalendarLog.log(false, new String[]{"[CalendarSettingActivity] mail setting item no use."});
            } else {
                CalendarEventService calendarEventService = CalendarEventService.getInstance();
                // The callback is wrapped by SpmTracker.wrap with this activity, and
                // CheckAllAccountLoginTask runs on the executor of CalendarEventService.
                SingleCallback callback = SpmTracker.wrap(new SingleCallback() {
                    @Override
                    public void onResult(Object object) {
                        Boolean isAllAccountLogin = (Boolean) object;
                        // The result is converted with false given as the fallback.
                        allAccountLogin = NumberParser.toBoolean(isAllAccountLogin, false);
                        CalendarLog.log(false, new String[]{"[CalendarSettingActivity] setting_item_mail_not_open isAllAccountLogin=", String.valueOf(allAccountLogin)});
                        // With sync on, the main account name is loaded so the account row can
                        // show; with sync off, the toggle stays clickable only when all accounts
                        // are logged in, while the row's own click listener still routes to mail
                        // login.
                        if (alimeiToggle.isChecked()) {
                            loadMailMainAccount();
                        } else {
                            if (CalendarGrayUtil.isAliUser()) {
                                alimeiToggle.setClickable(allAccountLogin);
                            } else {
                                alimeiToggle.setClickable(true);
                            }
                        }
                    }
                }, SingleCallback.class, this);
                calendarEventService.executor.execute(new CalendarEventService.CheckAllAccountLoginTask(calendarEventService, callback));
            }
        }
        // Refreshes the week start text after returning from OneWeekStartDaySettingActivity.
        refreshOneWeekStartDayText();
    }

    /**
     * Adds item id 1 with actionBarView as its action view, always shown as an action, but only
     * when menu actions and the help menu are both enabled.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (DisplayUtils.isMenuActionEnabled()) {
            SyncSettings.getInstance();
            if (SyncSettings.isHelpMenuEnabled()) {
                MenuItem menuItem = menu.add(0, 1, 0, getString(R.string.sure));
                menuItem.setActionView(actionBarView);
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Settings are persisted only here and on the home item in onOptionsItemSelected, and always
     * before super finishes the activity.
     */
    @Override
    public void onBackPressed() {
        saveSettings();
        super.onBackPressed();
    }

    /**
     * Removes both listeners registered in onCreate before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        MailCalendarInterface.getInstance().unregisterAccountListener(accountListener);
        CloudSettingMemCache.getInstance().removeListener(cacheChangedListener);
        super.onDestroy();
    }

    /**
     * The home item saves settings first and then lets super handle it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                saveSettings();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes all ten toggles unconditionally; the hide flags are written only when changed. It
     * then opens or closes mail notices and enables or disables system notices on every call, and
     * triggers event, notice and weather refreshes only where the comparisons below call for them.
     */
    private void saveSettings() {
        CloudSettings.setAlimeiEnabled(alimeiToggle.isChecked());
        CloudSettings.setAlimeiShareEnabled(alimeiShareToggle.isChecked());
        CloudSettings.setAlimeiNoticeEnabled(alimeiNoticeToggle.isChecked());
        CloudSettings.setSystemEventEnabled(systemEventToggle.isChecked());
        CloudSettings.setSystemNoticeEnabled(systemNoticeToggle.isChecked());
        CloudSettings.setJournalEnabled(journalToggle.isChecked());
        CloudSettings.setJournalNoticeEnabled(journalNoticeToggle.isChecked());
        CloudSettings.setWeatherEnabled(forecastWeatherToggle.isChecked());
        CloudSettings.setAssistSendEnabled(assistSendToggle.isChecked());
        CloudSettings.setLunarCalendarEnabled(showLunarToggle.isChecked());

        // For example, hideRejectEnabled true and the toggle now off writes false and sets the
        // flag; with hideCancel unchanged, refreshEvents(false) runs once. Both changing still
        // gives a single refresh.
        boolean isHideModeChanged = false;
        if(hideRejectToggle.isChecked() != hideRejectEnabled){
            CloudSettings.setHideRejectEnabled(hideRejectToggle.isChecked());
            isHideModeChanged=true;
        }
        if(hideCancelToggle.isChecked() != hideCancelEnabled){
            CloudSettings.setHideCancelEnabled(hideCancelToggle.isChecked());
            isHideModeChanged=true;
        }
        if(isHideModeChanged){
            CalendarSyncHelper.refreshEvents(false);
        }
        
        if (alimeiNoticeToggle.isChecked()) {
            MailCalendarInterface.getInstance().openMailNotice();
        } else {
            MailCalendarInterface.getInstance().closeMailNotice();
        }
        
        boolean currentSystemNoticeEnabled = systemNoticeToggle.isChecked();
        // Snapshot false and toggle now on refreshes system notices; on to off does not refresh,
        // but disableSystemCalendarNotice still runs below.
        if (systemNoticeEnabled != currentSystemNoticeEnabled && currentSystemNoticeEnabled) {
            CalendarQueryManager.getInstance();
            CalendarQueryManager.refreshSystemNotices();
        }
        if (currentSystemNoticeEnabled) {
            CalendarInterface.getInstance().enableSystemCalendarNotice();
        } else {
            CalendarInterface.getInstance().disableSystemCalendarNotice();
        }
        
        boolean currentWeatherVisibility = forecastWeatherToggle.isChecked();
        // For example, setting on but no permission gives an initial false; if the user switches
        // on and grants location, the values differ and weather is refreshed.
        if (weatherEnabled != currentWeatherVisibility) {
            CalendarSyncHelper.refreshWeather();
        }
    }

    /**
     * Reads the toggle's current state, so callers set it first. It opens or closes the mail
     * calendar, records the change, always refreshes mail events and updates the mail rows.
     */
    final void toggleMailSync() {
        if (alimeiToggle.isChecked()) {
            MailCalendarInterface.getInstance().openMailCalendar();
            CalendarTracker.trackMailSyncOn();
        } else {
            MailCalendarInterface.getInstance().closeMailCalendar();
            CalendarTracker.trackMailSyncOff();
        }
        CalendarSyncHelper.refreshMailEvents();
        updateMailItemsVisibility(alimeiToggle.isChecked());
    }

    /**
     * Returns early for users where isAliUser is false. Otherwise the loader runs LoadTask; on
     * success the name is set, or "" when the result is null, and the rows are recomputed. On
     * exception it only logs and the previous name remains.
     */
    private void loadMailMainAccount() {
        if (!CalendarGrayUtil.isAliUser()) {
            CalendarLog.log(false, new String[]{"[CalendarSettingActivity] loadMailMainAccount not alibabar user, no need show email account. "});
            return;
        }
        MailMainAccountLoader mailMainAccountLoader = MailMainAccountLoader.getInstance();
        Callback callback = SpmTracker.wrap(new Callback() {
            @Override
            public void onProgress(Object object, int i) {
            }

            @Override
            public void onSuccess(Object object) {
                MailAccountInfo accountInfo = (MailAccountInfo) object;
                mainAccountName = "";
                if (accountInfo != null) {
                    mainAccountName = accountInfo.accountName;
                }
                CalendarSettingActivity.this.alimeiAccountText.setText(CalendarSettingActivity.this.mainAccountName);
                CalendarSettingActivity.this.updateMailItemsVisibility(CalendarSettingActivity.this.alimeiToggle.isChecked());
            }

            @Override
            public void onException(String code, String reason) {
                CalendarLog.log(false, new String[]{"[CalendarSettingActivity] refreshEmailMainAccount  onException code=", code, ", reason=", reason});
            }
        }, Callback.class, CalendarSettingActivity.this);
        mailMainAccountLoader.execute(new MailMainAccountLoader.LoadTask(mailMainAccountLoader, callback));
    }

    /**
     * The value is divided by 60 with integer division: 90 gives 1 and the hour pattern with "1";
     * 45 gives 0 and the minute pattern with "45".
     */
    private void refreshDefaultDurationText() {
        long defaultDuration = CloudSettings.getDefaultDuration();
        long defaultHour = defaultDuration / 60L;
        String defaultDurationStr = defaultHour > 0L ? getString(R.string.dt_calendar_time_pattern_started_hour_AT, String.valueOf(defaultHour)) :
                getString(R.string.dt_calendar_time_pattern_started_minute_AT, String.valueOf(defaultDuration));
        eventDefaultDurationText.setText(defaultDurationStr);
    }

    /**
     * The event toggle is on only when the setting is on and calendar permission is held, and the
     * notice row follows it; the notice toggle reads its setting on its own.
     */
    private void refreshSystemCalendarState() {
        boolean supportSystemCalendarPermission = CloudSettings.isSystemEventEnabled();
        boolean systemCalendarPermission = supportSystemCalendarPermission && CalendarDeleteService.hasCalendarPermission();
        boolean currentNoticeEnabled = CloudSettings.isSystemNoticeEnabled();
        systemEventToggle.setChecked(systemCalendarPermission);
        lineAboveSystemEventNotice.setVisibility(systemCalendarPermission ? View.VISIBLE : View.GONE);
        systemEventNoticeItem.setVisibility(systemCalendarPermission ? View.VISIBLE : View.GONE);
        systemNoticeToggle.setChecked(currentNoticeEnabled);
    }

    /**
     * Maps the enum to a weekday label; any value not matched, SUNDAY included, shows Sunday. The
     * text is set only when its view was found.
     */
    private void refreshOneWeekStartDayText() {
        oneWeekStartDay = CloudSettings.getOneWeekStartDay();
        String oneWeekStartDayShow = oneWeekStartDay == EnumCalendarOneWeekStartDay.MONDAY ? AppContextHolder.getString(R.string.common_week_monday) :
                oneWeekStartDay == EnumCalendarOneWeekStartDay.TUESDAY ? AppContextHolder.getString(R.string.common_week_tuesday) :
                        oneWeekStartDay == EnumCalendarOneWeekStartDay.WEDNESDAY ? AppContextHolder.getString(R.string.common_week_wednesday) :
                                oneWeekStartDay == EnumCalendarOneWeekStartDay.THURSDAY ? AppContextHolder.getString(R.string.common_week_thursday) :
                                        oneWeekStartDay == EnumCalendarOneWeekStartDay.FRIDAY ? AppContextHolder.getString(R.string.common_week_friday) :
                                                oneWeekStartDay == EnumCalendarOneWeekStartDay.SATURDAY ? AppContextHolder.getString(R.string.common_week_saturday) :
                                                        AppContextHolder.getString(R.string.common_week_sunday);
        if (oneWeekStartDayText != null) {
            oneWeekStartDayText.setText(oneWeekStartDayShow);
        }
    }

    /**
     * True hides the weather divider and tip, false shows them; callers pass
     * hasLocationPermission, or true after a location grant.
     */
    final void setForecastWeatherVisibility(boolean calendarPermission) {
        if (calendarPermission) {
            lineAboveForecastWeather.setVisibility(View.GONE);
            forecastWeatherTips.setVisibility(View.GONE);
        } else {
            lineAboveForecastWeather.setVisibility(View.VISIBLE);
            forecastWeatherTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The share and notice rows follow isChecked. The account row needs all three of
     * allAccountLogin, a non-empty name and isChecked, so logged in with an empty name keeps it
     * hidden.
     */
    final void updateMailItemsVisibility(boolean isChecked) {
        lineAboveAlimeiShare.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        alimeiShareItem.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        lineAboveAlimeiNotice.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        alimeiNoticeItem.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        boolean isMailAccountLoaded = allAccountLogin && !TextUtils.isEmpty(mainAccountName) && isChecked;
        alimeiAccountItem.setVisibility(isMailAccountLoaded ? View.VISIBLE : View.GONE);
        lineAboveAlimeiAccount.setVisibility(isMailAccountLoaded ? View.VISIBLE : View.GONE);
    }

    /**
     * Both overrides return fixed strings to CalendarBaseActivity and do not depend on any state.
     */
    @Override
    public String getPageName() {
        return "Calendar_Setting";
    }

    @Override
    public String getPageSpmCnt() {
        return "a2o5v.24111746";
    }

    /**
     * Ignores other namespaces and empty keys. setChecked does not fire OnClickListener, so the
     * dependent notice rows keep their visibility and nothing is saved here; saveSettings later
     * writes the new values.
     */
    private final CloudSettingMemCache.CacheChangedListener cacheChangedListener = new CloudSettingMemCache.CacheChangedListener() {
        @Override
        public void onValueChange(String namespace, String key, String oldValue, String newValue, int to) {
            if (!TextUtils.equals(namespace, "calendar_function")) {
                return;
            }
            if (TextUtils.isEmpty(key)) {
                return;
            }
            // Only exactly "1" is on: "1" gives true, while "0", "" and null give false, which
            // differs from the onCreate rule where empty counts as on.
            boolean isOpen = "1".equals(newValue);
            switch(key){
                case "c_setting_hide_reject":
                    hideRejectToggle.setChecked(isOpen);
                    break;
                case "c_setting_hide_cancel":
                    hideCancelToggle.setChecked(isOpen);
                    break;
                case "c_setting_alimei":
                    alimeiToggle.setChecked(isOpen);
                    break;
                case "c_setting_alimei_share":
                    alimeiShareToggle.setChecked(isOpen);
                    break;
                case "c_setting_alimei_notice":
                    alimeiNoticeToggle.setChecked(isOpen);
                    break;
                case "c_setting_system":
                    systemEventToggle.setChecked(isOpen);
                    break;
                case "c_setting_system_notice":
                    systemNoticeToggle.setChecked(isOpen);
                    break;
                case "c_setting_journal":
                    journalToggle.setChecked(isOpen);
                    break;
                case "c_setting_journal_notice":
                    journalNoticeToggle.setChecked(isOpen);
                    break;
                case "c_setting_show_weather":
                    forecastWeatherToggle.setChecked(isOpen);
                    break;
                // These two keys re-read their value from CloudSettings instead of using newValue.
                case "c_setting_startday":
                    refreshOneWeekStartDayText();
                    break;
                case "c_setting_assist_send":
                    assistSendToggle.setChecked(isOpen);
                    break;
                case "c_setting_show_lunar_calendar":
                    showLunarToggle.setChecked(isOpen);
                    break;
                case "c_setting_default_duration":
                    refreshDefaultDurationText();
                    break;
                // Keys not handled here are only logged.
                default:
                    CalendarLog.log(false, new String[]{"[CalendarSettingActivity] onValueChange key=", key, " no handle."});
                    break;
            }
        }

        // Status changes are not handled.
        @Deprecated
        @Override
        public void onStatusChange(String namespace, String key, int changeType, int status) {
        }
    };
    
    /**
     * On login, the flag is set at once, but the toggle, clickability and sync start run in a
     * Runnable posted to MainHandler.
     */
    private final MailAccountListenerAdapter accountListener = new MailAccountListenerAdapter() {
        // Forcing the toggle on before toggleMailSync makes it open the mail calendar and refresh
        // mail events.
        @Override
        public void onAccountLogin(String accountName) {
            CalendarLog.log(false, new String[]{"[CalendarSettingActivity]onAccountLogin accountName=", accountName});
            CalendarSettingActivity.this.allAccountLogin = true;
            // The Runnable runs after allAccountLogin is already true, so
            // updateMailItemsVisibility inside toggleMailSync sees it set.
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    CalendarSettingActivity.this.alimeiToggle.setChecked(true);
                    CalendarSettingActivity.this.alimeiToggle.setClickable(true);
                    CalendarSettingActivity.this.toggleMailSync();
                }
            });
        }

        // Only the flag is cleared; the toggle and rows stay as they are until onResume or the
        // next toggle change.
        @Override
        public void onAccountLogout(String accountName) {
            CalendarSettingActivity.this.allAccountLogin = false;
            CalendarLog.log(false, new String[]{"[CalendarSettingActivity]onAccountLogout accountName=", accountName});
        }

        // Reloads the main account name for the new account; loadMailMainAccount returns early for
        // users where isAliUser is false.
        @Override
        public void onCurrentAccountChanged(String accountName) {
            CalendarLog.log(false, new String[]{"[CalendarSettingActivity]onCurrentAccountChanged accountName=", accountName});
            loadMailMainAccount();
        }
    };


}
