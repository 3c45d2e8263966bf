/*
 * Builds the content of a floating calendar notification window from a FloatEvent. createView
 * fills the shared floatInfo with a title, content rows and action buttons, then hands it to a
 * FloatingWindowView. Subclasses supply bindContent, addActions and onOpenDetail, and call the
 * protected helpers here (addMeetingInfo, addConflictList, addNoticeActions, addResponseActions)
 * to fill floatInfo. The button listeners (remind later, reject, tentative, accept) all read the
 * same event and act through the foreground activity. On success or failure they close the window
 * through dismissFloat, which finds it by the event's float key.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarScope;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.data.protocol.impl.VideoConferenceObject;
import com.alibaba.android.calendar.popup.floatingwindow.FloatInfo;
import com.alibaba.android.calendar.popup.floatingwindow.FloatingWindowView;
import com.alibaba.android.calendar.popup.floatingwindow.util.FloatingViewUtil;
import com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil;
import com.alibaba.android.ding.base.interfaces.DingInterface;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowManager;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCalendarFloatCreator {

    /**
     * Event the window describes. It may be null: the listeners and most helpers then return
     * early, and createView gives the view no content.
     */
    protected final FloatEvent event;

    /**
     * Window model shared by every helper. The constructor links it to the event, the add* helpers
     * set its fields and items, and createView passes it to the view.
     */
    protected final FloatInfo floatInfo;

    /**
     * Set from outside. When it is FLOAT and the feature switch is off, the reject, accept and
     * tentative buttons only close the window and send no response.
     */
    public FloatingViewUtil.ShowType showType;

    /**
     * Helper for the newer snooze flow. Its event field is overwritten with the current event each
     * time that flow builds its menu.
     */
    RemindHelper remindHelper = new RemindHelper();

    /**
     * Shows a remind-later choice dialog on the foreground activity. The dialog appears only if
     * that context is alive and is an AppCompatActivity; otherwise the click just records
     * tracking. The window is not closed on click: the callback given to the item listener closes
     * it on success or on error.
     */
    private final View.OnClickListener remindLaterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (event == null) {
                return;
            }

            CalendarClickTracker.trackRemindLaterClick();
            final CalendarEventTarget from = CalendarEventTarget.from(event);

            /**---------reminder v2 begin------------**/
            if (CalendarGrayUtil.isSnoozeRemindLaterEnabled()) {
                // Newer snooze flow: the menu entries are built from a remote config string
                // instead of a fixed resource array.
                CalendarClickTracker.trackRemindSettingClick();
                // Both outcomes close the window; a failure is also logged, with the error flag
                // false.
                final Callback<Void> callback = new Callback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        dismissFloat();
                    }

                    @Override
                    public void onProgress(Void aVoid, int i) {
                    }

                    @Override
                    public void onException(String s, String s1) {
                        CalendarLog.log(false, "[BaseCalendarFloatCreator] v2 later failed, code:", s, ", reason:", s1);
                        dismissFloat();
                    }
                };
                RemindHelper remindHelper = BaseCalendarFloatCreator.this.remindHelper;
                Context foregroundContext = getForegroundContext();
                FloatEvent floatEvent = event;
                if (foregroundContext != null && DisplayUtils.isContextAlive(foregroundContext)) {
                    if (foregroundContext instanceof AppCompatActivity && floatEvent != null) {
                        // The helper keeps the event, because the RemindItemClickListener built
                        // below is an inner class of this same helper instance.
                        remindHelper.event = floatEvent;
                        String remindLaterConfig = CalendarGrayUtil.getSnoozeRemindLaterConfig();
                        CalendarLog.log(false, "remindSetting config:" + remindLaterConfig);
                        CharSequence[] settingItems = remindHelper.buildSettingItems(remindLaterConfig);
                        // A null or empty item array means the config gave no usable options.
                        // Nothing is shown and the window stays open.
                        if (settingItems == null || settingItems.length == 0) {
                            CalendarLog.log(false, "settingItems is empty");
                        } else {
                            DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(foregroundContext);
                            builder.setItems(settingItems, remindHelper.new RemindItemClickListener(builder, callback, foregroundContext, from));
                            builder.show();
                        }
                    }
                }
            }
            /**---------reminder v2 end------------**/
            else {
                // Older flow: the options come from the fixed ding_menu_remind_later array
                // resource, and failures are logged with the error flag true.
                final Callback<Void> callback = new Callback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        dismissFloat();
                    }

                    @Override
                    public void onProgress(Void aVoid, int i) {
                    }

                    @Override
                    public void onException(String s, String s1) {
                        CalendarLog.log(true, "[BaseCalendarFloatCreator] later failed, code:", s, ", reason:", s1);
                        dismissFloat();
                    }
                };
                final Context foreground = getForegroundContext();
                if (foreground != null && DisplayUtils.isContextAlive(foreground)) {
                    // Dialogs are built only on an AppCompatActivity. If getForegroundContext fell
                    // back to the application context, nothing is shown.
                    if (foreground instanceof AppCompatActivity) {
                        final DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(foreground);
                        builder.setItems(R.array.ding_menu_remind_later, new RemindLaterItemListener(foreground, from, builder, callback));
                        builder.show();
                    }
                }
            }
        }

    };

    /**
     * Rejects the event, choosing the path from recurrence and type. A one-off meeting goes
     * through CalendarEventActions, and a one-off non-meeting goes through DingInterface with 0. A
     * recurring event is answered directly for scope ONE when the gray switch allows; otherwise
     * the user first picks a scope. Example: isRecurring=false with a non-meeting type calls
     * rejectDing with the event id as a string.
     */
    private final View.OnClickListener rejectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (event == null) {
                return;
            }

            CalendarClickTracker.trackRejectClick();

            // 不可点击的控件,只关闭浮窗
            if (!CalendarFeatureSwitchUtil.isFeatureEnabled("f_211201_popup_action_disable_android") && isFloatShowType()) {
                // Reached only when the feature switch is off and showType is FLOAT. No reject
                // request is sent.
                dismissFloat();
                return;
            }

            // A null target means the event cannot be turned into an action target. The click is
            // ignored and the window stays open.
            final CalendarEventTarget from = CalendarEventTarget.from(event);
            if (from == null) {
                return;
            }

            // Can be null or not alive when no activity is in the foreground. That case is
            // reported through the listener below, which then closes the window.
            Activity activity = DisplayUtils.getActivity(getForegroundContext());
            long id = event.eventId;
            boolean isOrganizer = CalendarEventUtils.isOrganizer(event);
            boolean isRepeat = event.isRecurring;
            boolean isMeetingOrPen = CalendarEventUtils.isMeetingType(event.meetingType);
            // True when the event's scope string equals ONE's value. It is used only for recurring
            // events below.
            boolean isScopeOne = EnumCalendarScope.ONE.getValue().equals(event.scope);

            // Shared result handler. Success closes the window. Failure logs the error, shows it
            // only if the reason text is non-empty, then closes the window.
            ApiEventListener listener = new ApiEventListener() {

                @Override
                public void onDataReceived(Object o) {
                    dismissFloat();
                }

                @Override
                public void onException(String errorCode, String reason) {
                    CalendarLog.log(true, "[BaseCalendarFloatCreator] reject onClick. code=", errorCode, ", reason=", reason);
                    if (!TextUtils.isEmpty(reason)) {
                        DisplayUtils.showError(errorCode, reason);
                    }

                    dismissFloat();
                }

                @Override
                public void onProgress(Object o, int i) {

                }
            };

            // A dead activity is reported as code -1 with an empty reason. No error message
            // appears; the window is only dismissed.
            if (!DisplayUtils.isActivityAlive(activity)) {
                listener.onException("-1", "");
                return;
            }

            if (from == null) {
                listener.onException("-1", "");
                return;
            }

            // One-off events never show the scope dialog.
            if (!isRepeat) {
                if (isMeetingOrPen) {
                    CalendarEventActions.rejectEvent(activity, from, isRepeat, listener);
                } else {
                    DingInterface.getInstance().rejectDing(activity, String.valueOf(id), 0, listener);
                }
                return;
            }

            // A recurring event already scoped to ONE is answered directly when the switch allows.
            // Non-meeting events pass 2, as the accept path does.
            if (CalendarGrayUtil.isDirectRespondOneRecurEventEnabled() && isScopeOne) {
                if (isMeetingOrPen) {
                    CalendarEventActions.rejectEvent(activity, from, isRepeat, listener);
                } else {
                    CalendarEventActions.rejectDingEvent(activity, from, id, 2, listener);
                }
                return;
            }

            // Otherwise the user chooses the scope in a confirmation dialog, built with
            // isOrganizer. The callback performs the reject with the values gathered above.
            RepeatMeetingOperationConfirmDialogUtil.buildConfirmDialog(activity, isOrganizer,
                    new RepeatScopeConfirmCallback(isMeetingOrPen, activity, from, isRepeat, listener, id)).show();
        }
    };

    /**
     * Follows the same path as reject, with two differences: meetings are accepted with the
     * explicit ONE scope value, and the confirmation callback is RepeatConfirmCallback, which does
     * not take isRepeat.
     */
    private final View.OnClickListener acceptListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (event == null) {
                return;
            }

            CalendarClickTracker.trackAcceptClick();
            // 不可点击的控件,只关闭浮窗
            if (!CalendarFeatureSwitchUtil.isFeatureEnabled("f_211201_popup_action_disable_android") && isFloatShowType() ) {
                dismissFloat();
                return;
            }

            final CalendarEventTarget from = CalendarEventTarget.from(event);
            if (from == null) {
                return;
            }

            Activity activity = DisplayUtils.getActivity(getForegroundContext());
            long id = event.eventId;
            boolean isOrganizer = CalendarEventUtils.isOrganizer(event);
            boolean isRepeat = event.isRecurring;
            boolean isMeetingOrPen = CalendarEventUtils.isMeetingType(event.meetingType);
            boolean isSingleScope = EnumCalendarScope.ONE.getValue().equals(event.scope);

            ApiEventListener listener = new ApiEventListener() {
                @Override
                public void onDataReceived(Object o) {
                    dismissFloat();
                }

                @Override
                public void onException(String errorCode, String reason) {
                    CalendarLog.log(true, "[BaseCalendarFloatCreator] accept onClick. code=", errorCode, ", reason=", reason);
                    if (!TextUtils.isEmpty(reason)) {
                        DisplayUtils.showError(errorCode, reason);
                    }

                    dismissFloat();
                }

                @Override
                public void onProgress(Object o, int i) {

                }
            };

            // Same handling as reject: a dead activity becomes code -1 with an empty reason, so
            // the window only closes.
            if (!DisplayUtils.isActivityAlive(activity)) {
                listener.onException("-1", "");
                return;
            }

            if (from == null) {
                listener.onException("-1", "");
                return;
            }

            if (!isRepeat) {
                if (isMeetingOrPen) {
                    CalendarEventActions.acceptEvent(activity, from, EnumCalendarScope.ONE.getValue(), listener);
                } else {
                    DingInterface.getInstance().acceptDing(activity, String.valueOf(id), 0, listener);
                }
                return;
            }

            // A recurring scope-ONE event is accepted without the dialog when the switch is on.
            if (CalendarGrayUtil.isDirectRespondOneRecurEventEnabled() && isSingleScope) {
                if (isMeetingOrPen) {
                    CalendarEventActions.acceptEvent(activity, from, EnumCalendarScope.ONE.getValue(), listener);
                } else {
                    CalendarEventActions.acceptDingEvent(activity, from, id, 2, listener);
                }
                return;
            }

            RepeatMeetingOperationConfirmDialogUtil.buildConfirmDialog(activity, isOrganizer,
                    new RepeatConfirmCallback(isMeetingOrPen, activity, from, listener, id)).show();
        }
    };

    /**
     * Attached only in the meeting branch of addResponseActions, so there is no non-meeting path.
     * Every path either calls respondEvent with scope ONE or goes through
     * DefaultScopeConfirmCallback.
     */
    private final View.OnClickListener tentativeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (event == null) {
                return;
            }

            CalendarClickTracker.trackTentativeClick();
            // 不可点击的控件,只关闭浮窗
            if (!CalendarFeatureSwitchUtil.isFeatureEnabled("f_211201_popup_action_disable_android") && isFloatShowType()) {
                dismissFloat();
                return;
            }

            CalendarEventTarget from = CalendarEventTarget.from(event);
            if (from == null) {
                return;
            }

            Activity activity = DisplayUtils.getActivity(getForegroundContext());
            boolean isOrganizer = CalendarEventUtils.isOrganizer(event);
            boolean isRepeat = event.isRecurring;
            boolean isScopeOne = EnumCalendarScope.ONE.getValue().equals(event.scope);

            ApiEventListener listener = new ApiEventListener() {
                @Override
                public void onDataReceived(Object o) {
                    dismissFloat();
                }

                @Override
                public void onException(String errorCode, String reason) {
                    CalendarLog.log(true, "[BaseCalendarFloatCreator] tentative onClick. code=", errorCode, ", reason=", reason);
                    if (!TextUtils.isEmpty(reason)) {
                        DisplayUtils.showError(errorCode, reason);
                    }

                    dismissFloat();
                }

                @Override
                public void onProgress(Object o, int i) {

                }
            };

            if (!DisplayUtils.isActivityAlive(activity)) {
                listener.onException("-1", "");
                return;
            }

            if (from == null) {
                listener.onException("-1", "");
                return;
            }

            if (!isRepeat) {
                CalendarEventActions.respondEvent(activity, from, EnumCalendarScope.ONE.getValue(), listener);
                return;
            }

            // Same shortcut as accept and reject: a recurring event with scope ONE skips the
            // dialog when the switch is on.
            if (CalendarGrayUtil.isDirectRespondOneRecurEventEnabled() && isScopeOne) {
                CalendarEventActions.respondEvent(activity, from, EnumCalendarScope.ONE.getValue(), listener);
                return;
            }

            RepeatMeetingOperationConfirmDialogUtil.buildConfirmDialog(activity, isOrganizer,
                    new DefaultScopeConfirmCallback(activity, from, listener)).show();
        }
    };

    /**
     * floatInfo.event is set even when e is null; createView then skips all binding.
     */
    public BaseCalendarFloatCreator(FloatEvent e) {
        this.event = e;
        this.floatInfo = new FloatInfo();
        this.floatInfo.event = event;
    }

    /**
     * Uses the application context if appContext is null. The order is: title and colour, subclass
     * content, actions, then the whole-card click. With a null event the view receives a null
     * FloatInfo.
     */
    public final View createView(final Context appContext) {
        FloatingWindowView floatingView = new FloatingWindowView(appContext == null ? AppContextHolder.get().getContext() : appContext);

        FloatInfo info = null;

        if (event != null) {
            // 绑定内容
            Context applicationContext = AppContextHolder.get().getContext();
            Resources res = applicationContext.getResources();
            // The title text depends on event.isConference(). Title and colour come from
            // application resources, not from the passed context.
            floatInfo.title = res.getString(isConference() ?
                    R.string.dt_ding_calendar_conference :
                    R.string.dt_calendar_activity_schedule_detail);
            floatInfo.titleColor = ContextCompat.getColor(applicationContext, R.color.calendar_biz_meeting);

            bindContent();
            // 绑定action
            addActions();
            // 绑定整个框体点击事件
            floatInfo.contentClick = new OpenDetailListener(this);

            info = floatInfo;
        }

        floatingView.setContent(info);
        return floatingView;
    }

    /**
     * 该浮窗是否为meeting的浮窗
     */
    private boolean isConference() {
        return (event != null && event.isConference());
    }

    /**
     * 是否为浮窗类型
     */
    protected final boolean isFloatShowType() {
        return showType == FloatingViewUtil.ShowType.FLOAT;
    }

    /**
     * 添加会议信息
     */
    protected final void addMeetingInfo() {
        // Adds rows in a fixed order: subject, time, then either the conference code (plus
        // location if that switch is on) or the plain location, then the repeat rule when enabled.
        if (event == null) {
            return;
        }
        addSubject();
        addTimeItem();

        // A conference without a room code gets neither a code row nor a location row. A plain
        // event shows its location whenever it is non-empty.
        if (isConference()) {
            VideoConferenceObject videoConferenceObject = event.conference;
            if (videoConferenceObject != null && !TextUtils.isEmpty(videoConferenceObject.mRoomCode)) {
                // 添加meeting会议码
                if (CalendarGrayUtil.isMeetingCodeEnabled()) {
                    // Resources come from the foreground context, which falls back to the
                    // application context. The label and room code are joined with no separator.
                    SpannableString content = new SpannableString(getForegroundContext().getResources().getString(R.string.dt_calendar_meeting_code) + videoConferenceObject.mRoomCode);
                    floatInfo.addContentItem(new FloatInfo.ContentItem(R.string.icon_meetingcode, content));
                } else {
                    // Same row with the older invite-code label, used when the meeting-code switch
                    // is off.
                    SpannableString content = new SpannableString(getForegroundContext().getResources().getString(R.string.dt_mcs_conf_invite_code) + videoConferenceObject.mRoomCode);
                    floatInfo.addContentItem(new FloatInfo.ContentItem(R.string.icon_meetingcode, content));
                }

                // 添加meeting会议码后面的地址
                if (CalendarGrayUtil.isShowMeetingLocationEnabled()) {
                    String location = event.location;
                    if (!TextUtils.isEmpty(location)) {
                        floatInfo.addContentItem(new FloatInfo.ContentItem(R.string.icon_loca, new SpannableString(location)));
                    }
                }
            }

        } else {
            // 普通的日程添加位置行
            String location = event.location;
            if (!TextUtils.isEmpty(location)) {
                floatInfo.addContentItem(new FloatInfo.ContentItem(R.string.icon_loca, new SpannableString(location)));
            }
        }

        // The repeat-rule row does not depend on the conference branch. It is skipped when the
        // rule text is empty.
        if (CalendarGrayUtil.isRecurRuleDescriptionShown()) {
            String repeatRule = event.repeatRule;
            if (!TextUtils.isEmpty(repeatRule)) {
                floatInfo.addContentItem(new FloatInfo.ContentItem(R.string.icon_repeat,
                        new SpannableString(repeatRule)));
            }
        }
    }

    /**
     * Subclasses override this to add flags. getSubject already replaces an empty title with
     * fallback text, so the row is skipped only if that resource string is empty.
     */
    protected void addSubject() {
        String subject = getSubject();
        if (!TextUtils.isEmpty(subject)) {
            floatInfo.addContentItem(new FloatInfo.ContentItem(R.string.icon_calendar, new SpannableString(subject)));
        }
    }

    /**********公共方法，抽取供子类使用***********/

    protected void addTimeItem() {
        // Assumes a non-null event; addMeetingInfo checks this before calling. All-day events show
        // only the start date, others show the start–end range.
        String timeInfo;
        if (event.allDay) {
            timeInfo = DateFormatUtils.formatDate(event.startMillis);
        } else {
            timeInfo = DateFormatUtils.formatTimeRange(
                    event.startMillis, event.endMillis);
        }

        if (!TextUtils.isEmpty(timeInfo)) {
            floatInfo.addContentItem(new FloatInfo.ContentItem(R.string.icon_clock, new SpannableString(timeInfo)));
        }
    }

    protected void addConflictList() {
        // The header count uses the full list size, including the null or subject-less entries
        // that the loop skips. For example, three instances with one blank subject give a count of
        // 3 but only two lines.
        if (event == null || CollectionUtils.isEmpty(event.conflictInstances)) {
            return;
        }

        List<InstanceShowObject> instances = event.conflictInstances;
        Context applicationContext = AppContextHolder.get().getContext();
        Resources res = applicationContext.getResources();
        String conflictDesc = res.getString(R.string.dt_calendar_conflict_event_num_AT, String.valueOf(instances.size()));
        List<String> conflictList = new ArrayList<String>();
        for (InstanceShowObject instance : instances) {
            if (instance == null || TextUtils.isEmpty(instance.getSubject())) {
                continue;
            }
            String conflictTimeText;
            if (instance.isAllDayEvent()) {
                conflictTimeText = DateFormatUtils.formatDate(instance.getInstanceStartTimeMillis());
            } else {
                conflictTimeText = DateFormatUtils.formatTimeRange(instance.getInstanceStartTimeMillis(), instance.getInstanceEndTimeMillis());
            }

            // After trimming, subjects longer than 12 characters are cut to 12 and get three dots.
            // A 20-character subject therefore becomes its first 12 characters plus "...".
            String subject = instance.getSubject().trim();
            if (subject.length() > 12) {
                subject = subject.substring(0, 12) + "...";
            }

            // Each line is the shortened subject and its time text joined by a space.
            String displayContent = StringUtils2.join(subject, " ", conflictTimeText);
            conflictList.add(displayContent);
        }

        FloatInfo.ConflictInfo conflictinfo = new FloatInfo.ConflictInfo(conflictDesc, conflictList);
        // Tapping the conflict block jumps to the calendar at this event's start time, not to a
        // conflicting instance.
        conflictinfo.clickListener = new TargetTimeClickListener(event.startMillis);

        floatInfo.conflictInfo = conflictinfo;
    }

    /**
     * 查看冲突日程时间
     */
    final class TargetTimeClickListener implements View.OnClickListener {

        /**
         * Millisecond time sent to the router as the targetDateTime extra.
         */
        private final long targetTime;

        public TargetTimeClickListener(long time) {
            targetTime = time;
        }

        @Override
        public void onClick(View view) {
            if (event == null) {
                return;
            }
            CalendarClickTracker.trackTargetTimeClick();
            final Activity activity = DisplayUtils.getActivity(getForegroundContext());
            // Without a live activity the click does nothing and the window stays open.
            if (!DisplayUtils.isActivityAlive(activity)) {
                return;
            }
            // The window is closed before navigating.
            dismissFloat();
            Intent intent = new Intent();
            intent.putExtra("targetDateTime", targetTime);
            CalendarRouter.startIntent(activity, intent);

        }
    }

    /**
     * Hook for the sender name loaded into the title. The base returns it unchanged; subclasses
     * wrap it in a resource text.
     */
    protected String formatTitle(String title) {
        return title;
    }

    /**
     * Returns the unknown-message resource text when the event is null or its title is empty, and
     * otherwise returns the title.
     */
    protected final String getSubject() {
        if (event == null) {
            return AppContextHolder.get().getContext().getResources().getString(
                    R.string.ding_abstract_unknown_message);
        }
        String subject = event.title;
        if (TextUtils.isEmpty(subject)) {
            return AppContextHolder.get().getContext().getResources().getString(
                    R.string.ding_abstract_unknown_message);
        }

        return subject;
    }

    /**
     * Falls back to the application context when no activity is in the foreground. Callers that
     * need an activity must check the type or liveness of the result.
     */
    protected static Context getForegroundContext() {
        LifecycleMonitor monitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
        ContextWrapper topContext = monitor.getForegroundTopActivity();
        return topContext == null ? AppContextHolder.get().getContext() : topContext;
    }

    /**
     * Closes the window registered under the event's float key. With a null event, any window
     * stays open.
     */
    protected final void dismissFloat() {
        if (event == null) {
            return;
        }

        FloatWindowManager.dismiss(event.getFloatKey());
    }

    /**
     * Adds the content rows; createView calls it before addActions.
     */
    protected abstract void bindContent();

    /**
     * Adds the buttons and click action; createView calls it after bindContent.
     */
    protected abstract void addActions();

    /**
     * Runs when the card or the notice "more" button is tapped. Both callers close the window
     * afterwards.
     */
    protected abstract void onOpenDetail();

    /**
     * Adds a white button that opens details and a blue button that only sends the response. Both
     * buttons close the window.
     */
    protected final void addNoticeActions() {
        // "查看"按钮
        FloatInfo.ActionItem causeAction = new FloatInfo.ActionItem();
        causeAction.text = new SpannableString(AppContextHolder.getString(R.string.dt_ding_noticeview_more));
        causeAction.style = FloatInfo.ActionStyle.WHITE_BUTTON;
        causeAction.listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CalendarClickTracker.trackMoreClick();
                // onOpenDetail sends the read response itself.
                onOpenDetail();
                dismissFloat();
            }
        };

        // "i know"按钮
        FloatInfo.ActionItem knowAction = new FloatInfo.ActionItem();
        knowAction.text = new SpannableString(AppContextHolder.getString(R.string.dt_ding_i_know));
        knowAction.style = FloatInfo.ActionStyle.BLUE_BUTTON;
        knowAction.listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CalendarClickTracker.trackKnowClick();
                sendResponse();
                dismissFloat();

            }
        };

        floatInfo.addActionItem(causeAction);
        floatInfo.addActionItem(knowAction);

        // Remind-later is attached as the window's click action only under three conditions:
        // snooze is enabled, the reminder settings are supported, and the event has not started or
        // is all-day. Example: start 10:00, now 09:55 gives 5 minutes ≥ 0, so it is attached. At
        // 10:01 it is attached only for an all-day event.
        if (CalendarGrayUtil.isSnoozeRemindLaterEnabled()) {

            if (event != null && RemindHelper.isRemindSupported(event.remindSettings)) {
                long currentTimeMillis = DisplayUtils.getCurrentTimeMillis();
                if (event.startMillis - currentTimeMillis >= 0 || event.allDay) {
                    floatInfo.action = new FloatInfo.ClickAction(remindLaterListener);
                }
            }
        }
    }

    /**
     * 跳转详情页面
     */
    protected final void enterDetail() {
        // An empty detail URL is only logged. Otherwise the URL is built with 0 and the owner id,
        // then opened from the foreground context.
        if (event == null) {
            return;
        }

        CalendarClickTracker.trackDetailClick();
        String url = event.detailUrl;

        if (!TextUtils.isEmpty(url)) {
            String detailUrl = CalendarEventUtils.buildDetailUrl(url, 0L, event.ownerId);
            CalendarRouter.open(detailUrl, getForegroundContext(), null);
        } else {
            CalendarLog.log(false, "handleEnterDetail url=", url);
        }
    }

    /**
     * Hands the request to the service's executor instead of sending it inline. Callers go
     * straight on to dismissFloat.
     */
    protected final void sendResponse() {
        if (event == null) {
            return;
        }
        CalendarEventService service = CalendarEventService.getInstance();
        CalendarResponseRequest request = new CalendarResponseRequest(event.calendarId, event.eventKey, event.ownerId);
        service.executor.execute(new SendResponseTask(service, request));
    }

    /**
     * Fetches the profile through a callback. The title is replaced only if the view is still
     * attached, the profile is non-null and formatTitle gives non-empty text. Failures are only
     * logged and leave the current title.
     */
    protected final void loadSenderNickName(long userId, final FloatingWindowView view) {

        if (view == null) {
            return;
        }

        ContactInterface.getInstance().getUserProfile(userId, new ApiEventListener() {
            @Override
            public void onException(String s, String s1) {
                CalendarLog.log(false, "[DingNewFloatCreator] loadSenderNickName fail", s, s1);
            }

            @Override
            public void onProgress(Object o, int i) {
            }

            @Override
            public void onDataReceived(Object senderObj) {
                // senderObj (UserProfileObject)
                UserProfileObject senderInfo = (UserProfileObject) senderObj;
                if (view.isDetached) {
                    return;
                }
                if (senderInfo == null) {
                    return;
                }

                String senderName = ContactInterface.getInstance().getDisplayName(senderInfo);
                senderName = formatTitle(senderName);
                if (!TextUtils.isEmpty(senderName)) {
                    view.setTitle(new SpannableString(senderName));
                }
            }
        });
    }

    /**
     * Meeting events with the action switch on get reject, tentative and blue accept buttons, and
     * remind-later moves to the window's click action. All other events get later, reject and
     * accept buttons, with no tentative option.
     */
    protected final void addResponseActions() {
        if (event == null) {
            return;
        }

        if (CalendarGrayUtil.isMeetingActionEnabled()
                && CalendarEventUtils.isMeetingType(event.meetingType)) {
            Context applicationContext = AppContextHolder.get().getContext();
            Resources res = applicationContext.getResources();

            // reject button
            FloatInfo.ActionItem refuseAction = new FloatInfo.ActionItem();
            refuseAction.text = new SpannableString(res.getString(R.string.dt_ding_calendar_meeting_refuse));
            refuseAction.listener = rejectListener;

            // tentative button
            FloatInfo.ActionItem tentativeAction = new FloatInfo.ActionItem();
            tentativeAction.text = new SpannableString(res.getString(R.string.dt_calendar_event_response_tentative_status));
            tentativeAction.listener = tentativeListener;

            // accept button
            FloatInfo.ActionItem acceptAction = new FloatInfo.ActionItem();
            acceptAction.text = new SpannableString(res.getString(R.string.dt_ding_calendar_meeting_accept));
            acceptAction.style = FloatInfo.ActionStyle.BLUE_BUTTON;
            acceptAction.listener = acceptListener;

            // Remind-later stays reachable here, but through floatInfo.action instead of a button.
            floatInfo.action = new FloatInfo.ClickAction(remindLaterListener);
            // 挂载三个item
            floatInfo.addActionItem(refuseAction);
            floatInfo.addActionItem(tentativeAction);
            floatInfo.addActionItem(acceptAction);

        } else {
            Context applicationContext = AppContextHolder.get().getContext();
            Resources res = applicationContext.getResources();

            // Later button
            FloatInfo.ActionItem laterAction = new FloatInfo.ActionItem();
            laterAction.text = new SpannableString(res.getString(R.string.dt_ding_noticeview_later_v2));
            laterAction.style = FloatInfo.ActionStyle.WHITE_BUTTON;
            laterAction.listener = remindLaterListener;

            // Refuse button
            FloatInfo.ActionItem refuseAction = new FloatInfo.ActionItem();
            refuseAction.text = new SpannableString(res.getString(R.string.dt_ding_calendar_meeting_refuse));
            refuseAction.style = FloatInfo.ActionStyle.BLUE_BUTTON;
            refuseAction.listener = rejectListener;

            // Accept button
            FloatInfo.ActionItem acceptAction = new FloatInfo.ActionItem();
            acceptAction.text = new SpannableString(res.getString(R.string.dt_ding_calendar_meeting_accept));
            acceptAction.style = FloatInfo.ActionStyle.BLUE_BUTTON;
            acceptAction.listener = acceptListener;

            // 挂载三个item
            floatInfo.addActionItem(laterAction);
            floatInfo.addActionItem(refuseAction);
            floatInfo.addActionItem(acceptAction);
        }
    }
}
