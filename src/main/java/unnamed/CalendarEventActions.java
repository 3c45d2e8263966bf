/*
 * Runs the user-facing actions on calendar items: deleting, cancelling, accepting, rejecting and
 * responding, plus helpers that turn a date into week or month bounds in milliseconds.
 * showDeleteEventDialog checks the event's runtime type and sends it to one of three backends: the
 * system calendar, the mail calendar or the calendar event service. For repeating items it first
 * asks for a scope in a second dialog. Most of the accept, reject, respond, cancel and delete
 * helpers have two paths, chosen by CalendarGrayUtil.isOfflineV4Enabled(): a request through
 * CalendarSdkInterface, or a request through CalendarEventService. Results go back through an
 * optional ApiEventListener. Local checks that fail report code "-1" with an empty reason. All
 * methods are static, and no state is kept between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarScope;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.data.object.MailEvent;
import com.alibaba.android.calendar.list.data.object.IEvent;
import com.alibaba.android.calendar.system.event.SystemCalendarInstance;
import com.alibaba.android.ding.base.interfaces.DingInterface;
import com.alibaba.android.ding.base.objects.ObjectDing;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.tools.DingtalkMenuAdapter;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.sdk.calendar.CalendarSdkInterface;
import com.alibaba.dingtalk.cmailbase.calendar.EventInstanceObject;
import com.alibaba.dingtalk.cmailbase.calendar.MailCalendarInterface;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Delete, cancel, accept and reject actions for calendar events.
 */
public final class CalendarEventActions {
    /**
     * Shows a one-row menu, and tapping the row starts a delete chosen by the event's runtime
     * type: SystemEventHolder, MailEvent or InstanceEventHolder. Any other type does nothing.
     * isRepeat is read only on the InstanceEventHolder path; mail events use their own
     * isRepeatEvent() instead. Every path returns before any network call completes, so the
     * reporting calls here measure the user's choice, not whether the delete succeeded.
     */
    public static void showDeleteEventDialog(final Fragment fragment, final boolean isRepeat, final IEvent iEvent) {
        final DingtalkMenuAdapter dingtalkMenuAdapter = new DingtalkMenuAdapter(fragment.getContext());
        final ArrayList arrayList = new ArrayList(1);
        // The click handler never reads its position argument, so tapping this single row always
        // starts the deletion below.
        arrayList.add(new DeleteMenuItem(0, R.string.ding_menu_delete));
        dingtalkMenuAdapter.setItems(arrayList);
        DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(fragment.getContext());
        builder.setAdapter(dingtalkMenuAdapter, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, final int i) {
                if (iEvent instanceof SystemEventHolder) {
                    // Deleting a system calendar event needs WRITE_CALENDAR, so all of that work
                    // sits inside grant() and runs only once the permission is granted; request
                    // code 1 is passed to PermissionRequester.
                    PermissionRequester.requestPermissions(fragment, 1, new String[]{"android.permission.WRITE_CALENDAR"}, new PermissionCallback() {
                        @Override
                        public final void grant() {
                            SystemCalendarInstance systemInstance = ((SystemEventHolder) iEvent).instance;
                            // A holder with no instance returns before the reporting calls below,
                            // so nothing is recorded for it.
                            if (systemInstance == null) {
                                return;
                            }
                            FragmentActivity activity = fragment.getActivity();
                            long eventId = systemInstance.getEventId();
                            // A negative id is only logged and no delete is sent, but execution
                            // still falls through to the two reporting calls below.
                            if (eventId < 0) {
                                ErrorLogger.logError("[CalendarEvent]deleteSystemEvent failed", "-1", "eventId < 0");
                            } else {
                                CalendarDeleteService.deleteEvent(eventId, SpmTracker.wrap(new Callback() {
                                    @Override
                                    public final void onException(String code, String reason) {
                                        DisplayUtils.showError(code, reason);
                                        CalendarLog.log(false, new String[]{"CalendarEventUtil", " deleteRepeatMailEvent failed, code", code, ",reason:", reason});
                                    }

                                    @Override
                                    public final void onSuccess(Object obj) {
                                        // The system events are resynced after a delete only when
                                        // this feature switch is off; with it on, this success
                                        // callback does nothing.
                                        if (!CalendarFeatureSwitchUtil.isFeatureEnabled("f_210930_system_event_android")) {
                                            CalendarSyncHelper.syncSystemEvents();
                                        }
                                    }

                                    @Override
                                    public final void onProgress(Object obj, int progress) {
                                    }
                                }, Callback.class, activity));
                            }
                            // Runs right after the delete request is issued, and also after the
                            // negative-id case, so these counts do not depend on the delete's
                            // outcome.
                            CalendarActionReporter.reportDelete();
                            CalendarActionReporter.reportDone();
                        }
                    });
                } else {
                    if (iEvent instanceof MailEvent) {
                        MailEvent mailEvent = (MailEvent) iEvent;
                        final EventInstanceObject mailEventInstance = mailEvent.getMailEventInstance();
                        // Without a mail instance there is nothing to address the delete to, so
                        // the method returns without any report.
                        if (mailEventInstance == null) {
                            return;
                        }
                        // A repeating mail event gets a second menu. Row id 1 deletes only this
                        // occurrence and row id 2 deletes all related ones. Both call
                        // deleteRepeatEvent with the same owner account, id, start and end millis,
                        // and differ only in the DELETE_MODE.
                        if (mailEvent.isRepeatEvent()) {
                            final FragmentActivity activity = fragment.getActivity();
                            final DingtalkMenuAdapter menuAdapter = new DingtalkMenuAdapter(activity);
                            final List menuItems = new ArrayList(2);
                            menuItems.add(new DeleteMenuItem(1, R.string.dt_delete_this_time_schedule));
                            menuItems.add(new DeleteMenuItem(2, R.string.dt_delete_all_relative_schedule));
                            menuAdapter.setItems(menuItems);
                            DDAppCompatAlertDialog.Builder dialogBuilder = new DDAppCompatAlertDialog.Builder(activity);
                            dialogBuilder.setTitle(AppContextHolder.getString(R.string.dt_repeat_schedule_desc)).setAdapter(menuAdapter, new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int position) {
                                    // Checks that the tapped position lies inside the list and
                                    // that the adapter holds a DeleteMenuItem there before casting
                                    // it. The branch is then picked by the item's id, not its
                                    // position.
                                    if (position >= 0 && position < menuItems.size()) {
                                        if (!(menuAdapter.getItem(position) instanceof DeleteMenuItem)) {
                                            return;
                                        }
                                        DeleteMenuItem deleteMenuItem = (DeleteMenuItem) menuAdapter.getItem(position);
                                        if (deleteMenuItem.id == 1) {
                                            if (mailEventInstance != null) {
                                                Callback callback = new Callback() {
                                                    @Override
                                                    public final void onException(String code, String reason) {
                                                        DisplayUtils.showError(code, reason);
                                                        CalendarLog.log(false, new String[]{"CalendarEventUtil", " deleteRepeatMailEvent failed, code", code, ",reason:", reason});
                                                        CallbackUtils.onException(null, code, reason);
                                                    }

                                                    @Override
                                                    public final void onSuccess(Object obj) {
                                                        CalendarSyncHelper.syncCalendar();
                                                        CallbackUtils.onSuccess(null, null);
                                                    }

                                                    @Override
                                                    public final void onProgress(Object obj, int progress) {
                                                    }
                                                };
                                                // getActivity() returns null once the fragment is
                                                // detached, so the callback is wrapped with
                                                // SpmTracker only when an activity exists; otherwise
                                                // the bare callback is used.
                                                if (activity != null) {
                                                    callback = SpmTracker.wrap(callback, Callback.class, activity);
                                                }
                                                MailCalendarInterface.getInstance().deleteRepeatEvent(mailEventInstance.getOwerAccount(), mailEventInstance.getId(), mailEventInstance.getStartMillis(), mailEventInstance.getEndMillis(), MailCalendarInterface.DELETE_MODE.DELETE_SELECTED, callback);
                                            }
                                        } else if (deleteMenuItem.id == 2) {
                                            if (mailEventInstance != null) {
                                                Callback callback = new Callback() {
                                                    @Override
                                                    public final void onException(String code, String reason) {
                                                        DisplayUtils.showError(code, reason);
                                                        CalendarLog.log(false, new String[]{"CalendarEventUtil", " deleteRepeatMailEvent failed, code", code, ",reason:", reason});
                                                        CallbackUtils.onException(null, code, reason);
                                                    }

                                                    @Override
                                                    public final void onSuccess(Object obj) {
                                                        CalendarSyncHelper.syncCalendar();
                                                        CallbackUtils.onSuccess(null, null);
                                                    }

                                                    @Override
                                                    public final void onProgress(Object obj, int progress) {
                                                    }
                                                };
                                                if (activity != null) {
                                                    callback = SpmTracker.wrap(callback, Callback.class, activity);
                                                }
                                                MailCalendarInterface.getInstance().deleteRepeatEvent(mailEventInstance.getOwerAccount(), mailEventInstance.getId(), mailEventInstance.getStartMillis(), mailEventInstance.getEndMillis(), MailCalendarInterface.DELETE_MODE.DELETE_ALL, callback);
                                            }
                                        }
                                        // Runs for any valid row, as soon as the request has been
                                        // issued.
                                        CalendarActionReporter.reportDone();
                                    }
                                }
                            });
                            dialogBuilder.show();
                            // This return keeps the repeating case from also running the single
                            // delete that follows.
                            return;
                        }
                        // A non-repeating mail event is deleted as a whole by owner account and
                        // id, with no scope dialog.
                        FragmentActivity activity = fragment.getActivity();
                        if (mailEventInstance != null) {
                            Callback callback = new Callback() {
                                @Override
                                public final void onException(String code, String reason) {
                                    DisplayUtils.showError(code, reason);
                                    CalendarLog.log(false, new String[]{"CalendarEventUtil", " deleteNonRepeatMailEvent failed, code", code, ",reason:", reason});
                                    CallbackUtils.onException(null, code, reason);
                                }

                                @Override
                                public final void onSuccess(Object obj) {
                                    CalendarSyncHelper.syncCalendar();
                                    CallbackUtils.onSuccess(null, null);
                                }

                                @Override
                                public final void onProgress(Object obj, int progress) {
                                }
                            };
                            if (activity != null) {
                                callback = SpmTracker.wrap(callback, Callback.class, activity);
                            }
                            MailCalendarInterface.getInstance().deleteEvent(mailEventInstance.getOwerAccount(), mailEventInstance.getId(), callback);
                        }
                        // Reported right after deleteEvent is issued, before its callback fires.
                        CalendarActionReporter.reportDone();
                        return;
                    }
                    // Items backed by an InstanceShowObject can be calendar events, ding schedules
                    // or plain schedules; each kind goes to its own delete call below.
                    if (iEvent instanceof InstanceEventHolder) {
                        final InstanceShowObject showObject = ((InstanceEventHolder) iEvent).showObject;
                        if (showObject == null) {
                            return;
                        }
                        // For a non-repeating item, a calendar event is deleted with scope ONE
                        // through deleteCalendarEvent. Any other item is deleted as a whole
                        // schedule by its calendar id through deleteSchedule.
                        if (!isRepeat) {
                            if (CalendarEventChecker.isCalendarEvent(showObject)) {
                                deleteCalendarEvent(fragment.getActivity(), showObject, EnumCalendarScope.ONE.getValue());
                            } else {
                                deleteSchedule(fragment.getActivity(), showObject);
                            }
                            CalendarActionReporter.reportDone();
                        } else {
                            // The repeat menu has row id 1 for this occurrence only and row id 2
                            // for this and the following ones. The handler maps those ids per item
                            // kind.
                            final FragmentActivity activity = fragment.getActivity();
                            final DingtalkMenuAdapter menuAdapter = new DingtalkMenuAdapter(activity);
                            final List menuItems = new ArrayList(2);
                            menuItems.add(new DeleteMenuItem(1, R.string.dt_ding_repeat_schedule_dialog_only_one));
                            menuItems.add(new DeleteMenuItem(2, R.string.dt_meeting_repeat_confirm_dialog_follow_validate));
                            menuAdapter.setItems(menuItems);
                            DDAppCompatAlertDialog.Builder dialogBuilder = new DDAppCompatAlertDialog.Builder(activity);
                            dialogBuilder.setTitle(AppContextHolder.getString(R.string.dt_schedule_repeat_confirm_dialog_title)).setAdapter(menuAdapter, new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int position) {
                                    if (position >= 0 && position < menuItems.size()) {
                                        if (!(menuAdapter.getItem(position) instanceof DeleteMenuItem)) {
                                            return;
                                        }
                                        DeleteMenuItem deleteMenuItem = (DeleteMenuItem) menuAdapter.getItem(position);
                                        // Calendar events map id 1 and id 2 to scopes ONE and ALL.
                                        // Ding events pass mode 2 for id 1 and mode 1 for id 2 to
                                        // deleteDingSchedule, the same pairing
                                        // RepeatConfirmCallback uses for acceptDing. Any other
                                        // schedule is handled by the two branches after these.
                                        if (CalendarEventChecker.isCalendarEvent(showObject)) {
                                            if (deleteMenuItem.id == 1) {
                                                deleteCalendarEvent(activity, showObject, EnumCalendarScope.ONE.getValue());
                                            } else if (deleteMenuItem.id == 2) {
                                                deleteCalendarEvent(activity, showObject, EnumCalendarScope.ALL.getValue());
                                            }
                                        } else if (CalendarEventChecker.isDingEvent(showObject)) {
                                            if (deleteMenuItem.id == 1) {
                                                DingInterface.getInstance().deleteDingSchedule(activity, 2, showObject.getBizId(), showObject.getUniqueId(), showObject.getRecurrenceIdOrStartTime());
                                            } else if (deleteMenuItem.id == 2) {
                                                DingInterface.getInstance().deleteDingSchedule(activity, 1, showObject.getBizId(), showObject.getUniqueId(), showObject.getRecurrenceIdOrStartTime());
                                            }
                                        } else if (deleteMenuItem.id == 1) {
                                            Callback callback = SpmTracker.wrap(new Callback() {
                                                @Override
                                                public final void onException(String code, String reason) {
                                                    DisplayUtils.showError(code, reason);
                                                    CallbackUtils.onException(null, code, reason);
                                                    CalendarLog.log(false, new String[]{"CalendarEventUtil", " deleteCurrentDateSchedule failed, code", code, ",reason:", reason});
                                                }

                                                @Override
                                                public final void onSuccess(Object obj) {
                                                    CallbackUtils.onSuccess(null, null);
                                                }

                                                @Override
                                                public final void onProgress(Object obj, int progress) {
                                                }
                                            }, Callback.class, activity);
                                            // This removes only the occurrence that starts at this
                                            // instance's start time.
                                            CalendarEventService.getInstance().deleteCurrentDate(showObject.getCalendarId(), showObject.getEventId(), showObject.getInstanceStartTimeMillis(), callback);
                                        } else if (deleteMenuItem.id == 2) {
                                            // Id 2 on a plain schedule deletes the whole schedule
                                            // by calendar id, the same call used for a
                                            // non-repeating item.
                                            deleteSchedule(activity, showObject);
                                        }
                                        CalendarActionReporter.reportDone();
                                    }
                                }
                            });
                            dialogBuilder.show();
                        }
                        // Reporting picks the first checker that matches, so the order of the
                        // tests matters; meeting checks go before the task, reminder, system,
                        // calendar and ding-schedule checks. For a repeating item this runs as
                        // soon as the scope dialog is shown, before the user picks a row.
                        if (CalendarEventChecker.isMeetingEvent(showObject)) {
                            if (CalendarEventChecker.isMeetingRoomEvent(showObject)) {
                                CalendarActionReporter.reportRejectAll();
                            } else if (CalendarEventChecker.isDingMeeting(showObject)) {
                                CalendarActionReporter.reportRejectOne();
                            } else if (CalendarEventChecker.isCalendarMeeting(showObject)) {
                                CalendarActionReporter.reportRepeatAction(iEvent.isRepeatEvent());
                            }
                        } else if (CalendarEventChecker.isTaskEvent(showObject)) {
                            CalendarActionReporter.reportCancelDialog();
                        } else if (CalendarEventChecker.isReminderEvent(showObject)) {
                            CalendarActionReporter.reportRemindLater();
                        } else if (CalendarEventChecker.isSystemEvent(showObject)) {
                            CalendarActionReporter.reportSnooze();
                        } else if (CalendarEventChecker.isCalendarEvent(showObject)) {
                            CalendarActionReporter.reportRepeatAction(iEvent.isRepeatEvent());
                        } else if (CalendarEventChecker.isDingSchedule(showObject)) {
                            CalendarActionReporter.reportRejectOne();
                        }
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Accepts a ding-backed event in two steps. First the ding is fetched by dingId together with
     * target.bizId and target.uniqueId, then acceptDing is called with the fetched object's own id
     * and repeatMode. target must not be null, because its fields are read before any call is
     * made.
     */
    public static void acceptDingEvent(final Activity activity, final CalendarEventTarget target, final long dingId, final int repeatMode, final ApiEventListener<Void> apiEventListener) {
        DingInterface.getInstance().fetchDing(dingId, target.bizId, target.uniqueId, new ApiEventListener<ObjectDing>() {
            @Override
            public final void onException(String code, String reason) {
                // The fetch error's own code and reason are dropped; the listener always sees "-1"
                // with an empty reason.
                if (apiEventListener != null) {
                    apiEventListener.onException("-1", "");
                }
            }

            @Override
            public final void onDataReceived(ObjectDing objectDing) {
                // A successful fetch that returns no ding is treated the same as a fetch error.
                if (objectDing == null) {
                    if (apiEventListener != null) {
                        apiEventListener.onException("-1", "");
                    }
                } else {
                    // The listener is handed to acceptDing, so from here on it gets the accept
                    // result rather than the fetch result.
                    DingInterface.getInstance().acceptDing(activity, objectDing.getDingId(), repeatMode, apiEventListener);
                }
            }

            @Override
            public final void onProgress(ObjectDing obj, int progress) {
            }
        });
    }

    /**
     * Decides whether the user may respond to an event. A null info returns false. While
     * CalendarGrayUtil.isCrossDayNotStickEnabled() is on, only isResponsible() counts; otherwise
     * isRepeatResponsible() also qualifies. For example, an info with isResponsible false and
     * isRepeatResponsible true gives false with the switch on and true with it off.
     */
    public static boolean canRespondToEvent(CalendarEventInfo calendarEventInfo) {
        if (calendarEventInfo == null) {
            return false;
        }
        if (CalendarGrayUtil.isCrossDayNotStickEnabled()) {
            return calendarEventInfo.isResponsible();
        }
        return calendarEventInfo.isResponsible() || calendarEventInfo.isRepeatResponsible();
    }

    /**
     * Rejects one occurrence. A null activity or target reports "-1" at once. The reason dialog
     * appears only when skipReasonDialog is false and the gray switch returns false; in every
     * other case the reject is sent right away with an empty comment and scope ONE.
     */
    public static void rejectEvent(final Activity activity, final CalendarEventTarget target, final boolean skipReasonDialog, final ApiEventListener<Void> apiEventListener) {
        if (activity == null) {
            if (apiEventListener != null) {
                apiEventListener.onException("-1", "");
            }
        } else if (target == null) {
            if (apiEventListener != null) {
                apiEventListener.onException("-1", "");
            }
        } else if (!skipReasonDialog && !CalendarGrayUtil.isCancelRejectReasonDialogEnabled()) {
            showRejectDialog(activity, target, apiEventListener);
        } else {
            rejectWithComment(activity, target, "", EnumCalendarScope.ONE.getValue(), apiEventListener);
        }
    }

    /**
     * Sends an accept request built by CalendarRequestBuilder.create through CalendarEventService.
     * A server error passes its code and reason to the listener; success calls
     * onDataReceived(null). Unlike acceptViaSdk, it does not check the activity or target before
     * sending.
     */
    private static void sendAccept(Activity activity, CalendarEventTarget target, String scope, final ApiEventListener<Void> apiEventListener) {
        CalendarEventService.getInstance().send(CalendarRequestBuilder.create(target, scope), SpmTracker.wrap(new Callback() {
            @Override
            public final void onException(String code, String reason) {
                if (apiEventListener != null) {
                    apiEventListener.onException(code, reason);
                }
            }

            @Override
            public final void onSuccess(Object obj) {
                if (apiEventListener != null) {
                    apiEventListener.onDataReceived(null);
                }
            }

            @Override
            public final void onProgress(Object obj, int progress) {
            }
        }, Callback.class, activity));
    }

    /**
     * Same flow as sendAccept, except that the request comes from
     * CalendarRequestBuilder.createDefault. respondEvent uses it when the SDK switch is off.
     */
    private static void sendResponse(Activity activity, CalendarEventTarget target, String scope, final ApiEventListener<Void> apiEventListener) {
        CalendarEventService.getInstance().send(CalendarRequestBuilder.createDefault(target, scope), SpmTracker.wrap(new Callback() {
            @Override
            public final void onException(String code, String reason) {
                if (apiEventListener != null) {
                    apiEventListener.onException(code, reason);
                }
            }

            @Override
            public final void onSuccess(Object obj) {
                if (apiEventListener != null) {
                    apiEventListener.onDataReceived(null);
                }
            }

            @Override
            public final void onProgress(Object obj, int progress) {
            }
        }, Callback.class, activity));
    }

    /**
     * SDK version of sendAccept. An invalid activity or a null target fails with "-1" before a
     * request is built. Otherwise the create() request is built and sent through
     * CalendarSdkInterface.responseCalendar.
     */
    private static void acceptViaSdk(Activity activity, CalendarEventTarget target, String scope, final ApiEventListener<Void> apiEventListener) {
        if (!DisplayUtils.isActivityValid(activity)) {
            if (apiEventListener != null) {
                apiEventListener.onException("-1", "");
            }
        } else if (target == null) {
            if (apiEventListener != null) {
                apiEventListener.onException("-1", "");
            }
        } else {
            CalendarRequestBuilder request = CalendarRequestBuilder.create(target, scope);
            CalendarSdkInterface.getInterfaceImpl().responseCalendar(request.build(), SpmTracker.wrap(new Callback() {
                @Override
                public final void onException(String code, String reason) {
                    if (apiEventListener != null) {
                        apiEventListener.onException(code, reason);
                    }
                }

                @Override
                public final void onSuccess(Object obj) {
                    if (apiEventListener != null) {
                        apiEventListener.onDataReceived(null);
                    }
                }

                @Override
                public final void onProgress(Object obj, int progress) {
                }
            }, Callback.class, activity));
        }
    }

    /**
     * Asks the user for a reject reason in a non-cancelable dialog. Confirming hides the keyboard,
     * rejects with the typed text and scope ONE, dismisses the dialog and tracks the click. The
     * negative button only hides the keyboard and dismisses, so the listener gets no callback on
     * that path.
     */
    public static void showRejectDialog(final Activity activity, final CalendarEventTarget target, final ApiEventListener<Void> apiEventListener) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.calendar_dialog_calendar_cancel_tips, null);
        final EditText editText = inflate.findViewById(R.id.et_input);
        editText.setHint(R.string.dt_ding_cancel_conference_edit_tips);
        final DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(activity);
        builder.setMessage(R.string.dt_ding_schedule_reject_prompt).setView(inflate).setCancelable(false).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                DisplayUtils.hideKeyboard(activity, editText);
                CalendarEventActions.rejectWithComment(activity, target, editText.getText().toString(), EnumCalendarScope.ONE.getValue(), apiEventListener);
                builder.dismiss();
                CloudEventTracker.track("ding_detail_refuse_confirm_click");
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                DisplayUtils.hideKeyboard(activity, editText);
                builder.dismiss();
            }
        });
        // The dialog has to be on screen before the delayed task below can focus its EditText.
        builder.show();
        // Show the keyboard once the dialog has settled
        MainHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // The activity may have finished during the one-second delay, so focus and the
                // keyboard are requested only while it is still valid.
                if (!DisplayUtils.isActivityValid(activity)) {
                    return;
                }
                editText.requestFocus();
                DisplayUtils.showKeyboard(activity, editText);
            }
        }, 1000);
    }

    /**
     * Accepts with the given scope, through the SDK when CalendarGrayUtil.isOfflineV4Enabled() is
     * on and through CalendarEventService otherwise. RepeatConfirmCallback passes scope ONE or ALL
     * here.
     */
    public static void acceptEvent(final Activity activity, final CalendarEventTarget target, final String scope, final ApiEventListener<Void> apiEventListener) {
        if (CalendarGrayUtil.isOfflineV4Enabled()) {
            acceptViaSdk(activity, target, scope, apiEventListener);
        } else {
            sendAccept(activity, target, scope, apiEventListener);
        }
    }

    /**
     * SDK version of sendResponse: the same activity and target checks as acceptViaSdk, but the
     * request comes from createDefault.
     */
    private static void respondViaSdk(Activity activity, CalendarEventTarget target, String scope, final ApiEventListener<Void> apiEventListener) {
        if (!DisplayUtils.isActivityValid(activity)) {
            if (apiEventListener != null) {
                apiEventListener.onException("-1", "");
            }
        } else if (target == null) {
            if (apiEventListener != null) {
                apiEventListener.onException("-1", "");
            }
        } else {
            CalendarRequestBuilder request = CalendarRequestBuilder.createDefault(target, scope);
            CalendarSdkInterface.getInterfaceImpl().responseCalendar(request.build(), SpmTracker.wrap(new Callback() {
                @Override
                public final void onException(String code, String reason) {
                    if (apiEventListener != null) {
                        apiEventListener.onException(code, reason);
                    }
                }

                @Override
                public final void onSuccess(Object obj) {
                    if (apiEventListener != null) {
                        apiEventListener.onDataReceived(null);
                    }
                }

                @Override
                public final void onProgress(Object obj, int progress) {
                }
            }, Callback.class, activity));
        }
    }

    /**
     * Mirror of acceptDingEvent that calls rejectDing after the fetch. Fetch errors and null
     * results become "-1" with an empty reason, and target must not be null.
     */
    public static void rejectDingEvent(final Activity activity, final CalendarEventTarget target, final long dingId, final int repeatMode, final ApiEventListener<Void> apiEventListener) {
        DingInterface.getInstance().fetchDing(dingId, target.bizId, target.uniqueId, new ApiEventListener<ObjectDing>() {
            @Override
            public final void onException(String code, String reason) {
                if (apiEventListener != null) {
                    apiEventListener.onException("-1", "");
                }
            }

            @Override
            public final void onDataReceived(ObjectDing objectDing) {
                if (objectDing == null) {
                    if (apiEventListener != null) {
                        apiEventListener.onException("-1", "");
                    }
                } else {
                    DingInterface.getInstance().rejectDing(activity, objectDing.getDingId(), repeatMode, apiEventListener);
                }
            }

            @Override
            public final void onProgress(ObjectDing obj, int progress) {
            }
        });
    }

    /**
     * Package-private so the reject dialog and RepeatScopeConfirmCallback can send a reject with a
     * given comment and scope. The gray switch picks the SDK path or the service path.
     */
    static void rejectWithComment(final Activity activity, final CalendarEventTarget target, final String comment, final String scope, final ApiEventListener<Void> apiEventListener) {
        if (CalendarGrayUtil.isOfflineV4Enabled()) {
            respondRejectViaSdk(activity, target, comment, scope, apiEventListener);
        } else {
            sendRejectWithReason(activity, target, comment, scope, apiEventListener);
        }
    }

    /**
     * DefaultScopeConfirmCallback calls this with scope ONE or ALL. It picks the SDK path or the
     * service path the same way acceptEvent does.
     */
    public static void respondEvent(final Activity activity, final CalendarEventTarget target, final String scope, final ApiEventListener<Void> apiEventListener) {
        if (CalendarGrayUtil.isOfflineV4Enabled()) {
            respondViaSdk(activity, target, scope, apiEventListener);
        } else {
            sendResponse(activity, target, scope, apiEventListener);
        }
    }

    /**
     * Gets the days of the week containing the given date from CalendarInstanceQuery, using the
     * user's configured first day of week, and returns the first day's millis. A null or empty
     * list, or a null first entry, gives DisplayUtils.getDefaultMillis().
     */
    public static long getWeekStartMillis(DateRange dateRange) {
        List<DateRange> days = CalendarInstanceQuery.getWeekDays(dateRange.year, dateRange.month, dateRange.day, CloudSettings.getSettings().getFirstDayOfWeek());
        if (days == null || days.isEmpty() || days.get(0) == null) {
            return DisplayUtils.getDefaultMillis();
        }
        return days.get(0).getMillis();
    }

    /**
     * Returns an exclusive end: the last day's start plus DateUtils.DAY_IN_MILLIS. If the last day
     * starts at T, the result is T + 86,400,000 ms, so an event starting at that day's final
     * minute still falls inside the range.
     */
    public static long getWeekEndMillis(DateRange dateRange) {
        List<DateRange> days = CalendarInstanceQuery.getWeekDays(dateRange.year, dateRange.month, dateRange.day, CloudSettings.getSettings().getFirstDayOfWeek());
        if (days == null || days.isEmpty() || days.get(days.size() - 1) == null) {
            return DisplayUtils.getDefaultMillis();
        }
        return days.get(days.size() - 1).getMillis() + DateUtils.DAY_IN_MILLIS;
    }

    /**
     * Same shape as getWeekStartMillis, but reads the list from getMonthDays for the date's year
     * and month; the day field is not used.
     */
    public static long getMonthStartMillis(DateRange dateRange) {
        List<DateRange> days = CalendarInstanceQuery.getMonthDays(dateRange.year, dateRange.month, CloudSettings.getSettings().getFirstDayOfWeek());
        if (days == null || days.isEmpty() || days.get(0) == null) {
            return DisplayUtils.getDefaultMillis();
        }
        return days.get(0).getMillis();
    }

    /**
     * Exclusive end of the month list: the last entry's millis plus one day, or the default millis
     * when the list is null, empty or ends in null.
     */
    public static long getMonthEndMillis(DateRange dateRange) {
        List<DateRange> days = CalendarInstanceQuery.getMonthDays(dateRange.year, dateRange.month, CloudSettings.getSettings().getFirstDayOfWeek());
        if (days == null || days.isEmpty() || days.get(days.size() - 1) == null) {
            return DisplayUtils.getDefaultMillis();
        }
        DateRange lastDay = days.get(days.size() - 1);
        if (lastDay == null) {
            return DisplayUtils.getDefaultMillis();
        }
        return lastDay.getMillis() + DateUtils.DAY_IN_MILLIS;
    }

    /**
     * Service path for a reject with a reason. An invalid activity or a null target fails with
     * "-1". Otherwise the comment is cut to its first 500 characters: a 620-character reason is
     * sent as characters 0 to 499, while a null or empty comment goes through unchanged. An error
     * is shown to the user and passed on; success shows a toast, then calls onDataReceived(null).
     */
    private static void sendRejectWithReason(Activity activity, CalendarEventTarget target, final String comment, String scope, final ApiEventListener<Void> apiEventListener) {
        if (!DisplayUtils.isActivityValid(activity)) {
            if (apiEventListener != null) {
                apiEventListener.onException("-1", "");
            }
        } else if (target == null) {
            if (apiEventListener != null) {
                apiEventListener.onException("-1", "");
            }
        } else {
            // The comment is limited to 500 characters
            String trimmedComment = !TextUtils.isEmpty(comment) && comment.length() > 500 ? comment.substring(0, 500) : comment;
            Callback wrap = SpmTracker.wrap(new Callback() {
                @Override
                public final void onException(String code, String reason) {
                    DisplayUtils.showError(code, reason);
                    if (apiEventListener != null) {
                        apiEventListener.onException(code, reason);
                    }
                }

                @Override
                public final void onSuccess(Object obj) {
                    DisplayUtils.showToast(R.string.dt_ding_calendar_reject_success_hint);
                    if (apiEventListener != null) {
                        apiEventListener.onDataReceived(null);
                    }
                }

                @Override
                public final void onProgress(Object obj, int progress) {
                }
            }, Callback.class, activity);
            // The request from createWithComment carries the target, the scope and the trimmed
            // comment.
            CalendarEventService.getInstance().send(CalendarRequestBuilder.createWithComment(target, scope, trimmedComment), wrap);
        }
    }

    /**
     * SDK version of sendRejectWithReason, with the same checks, 500-character cut, error display
     * and success toast. Here the callback goes to responseCalendar without SpmTracker.wrap.
     */
    private static void respondRejectViaSdk(Activity activity, CalendarEventTarget target, final String comment, String scope, final ApiEventListener<Void> apiEventListener) {
        if (!DisplayUtils.isActivityValid(activity)) {
            if (apiEventListener != null) {
                apiEventListener.onException("-1", "");
            }
        } else if (target == null) {
            if (apiEventListener != null) {
                apiEventListener.onException("-1", "");
            }
        } else {
            // The comment is limited to 500 characters
            String trimmedComment = !TextUtils.isEmpty(comment) && comment.length() > 500 ? comment.substring(0, 500) : comment;
            Callback callback = new Callback() {
                @Override
                public final void onException(String code, String reason) {
                    DisplayUtils.showError(code, reason);
                    if (apiEventListener != null) {
                        apiEventListener.onException(code, reason);
                    }
                }

                @Override
                public final void onSuccess(Object obj) {
                    DisplayUtils.showToast(R.string.dt_ding_calendar_reject_success_hint);
                    if (apiEventListener != null) {
                        apiEventListener.onDataReceived(null);
                    }
                }

                @Override
                public final void onProgress(Object obj, int progress) {
                }
            };
            CalendarRequestBuilder createWithComment = CalendarRequestBuilder.createWithComment(target, scope, trimmedComment);
            CalendarSdkInterface.getInterfaceImpl().responseCalendar(createWithComment.build(), callback);
        }
    }

    /**
     * Cancels a calendar event for a scope with a comment. The request is built from the
     * instance's folder id, unique id and recurrence id or start time. With the SDK switch on it
     * goes to CalendarSdkInterface.cancelCalendar; otherwise a CancelCalendarTask runs on the
     * service's executor. An invalid activity makes either path return without a request or any
     * feedback.
     */
    static void cancelCalendarEvent(Activity activity, InstanceShowObject showObject, String scope, String comment) {
        if (CalendarGrayUtil.isOfflineV4Enabled()) {
            if (!DisplayUtils.isActivityValid(activity)) {
                return;
            }
            CancelCalendarRequest request = new CancelCalendarRequest(showObject.getFolderId(), showObject.getUniqueId(), showObject.getRecurrenceIdOrStartTime(), scope, comment);
            CalendarSdkInterface.getInterfaceImpl().cancelCalendar(request.build(), SpmTracker.wrap(new Callback() {
                final Callback resultCallback = null;

                @Override
                public final void onException(String code, String reason) {
                    Callback callback = resultCallback;
                    if (callback != null) {
                        callback.onException(code, reason);
                    }
                }

                @Override
                public final void onSuccess(Object obj) {
                    Callback callback = resultCallback;
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }

                @Override
                public final void onProgress(Object obj, int progress) {
                }
            }, Callback.class, activity));
            // This return keeps the SDK path from also running the service path below.
            return;
        }
        if (DisplayUtils.isActivityValid(activity)) {
            CancelCalendarRequest request = new CancelCalendarRequest(showObject.getFolderId(), showObject.getUniqueId(), showObject.getRecurrenceIdOrStartTime(), scope, comment);
            CalendarEventService service = CalendarEventService.getInstance();
            Callback callback = SpmTracker.wrap(new Callback() {
                final Callback resultCallback = null;

                @Override
                public final void onException(String code, String reason) {
                    Callback callback = resultCallback;
                    if (callback != null) {
                        callback.onException(code, reason);
                    }
                }

                @Override
                public final void onSuccess(Object obj) {
                    Callback callback = resultCallback;
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }

                @Override
                public final void onProgress(Object obj, int progress) {
                }
            }, Callback.class, activity);
            // The task gets the service itself, the request and the wrapped callback, and is
            // handed to service.executor instead of running inline.
            service.executor.execute(new CancelCalendarTask(service, request, callback));
        }
    }

    /**
     * Same two-path shape as cancelCalendarEvent, but builds a DeleteCalendarRequest, which has no
     * comment. Failures on either path are shown to the user and logged before the callback field
     * is checked.
     */
    static void deleteCalendarEvent(Activity activity, InstanceShowObject showObject, String scope) {
        if (CalendarGrayUtil.isOfflineV4Enabled()) {
            if (!DisplayUtils.isActivityValid(activity)) {
                return;
            }
            DeleteCalendarRequest request = new DeleteCalendarRequest(showObject.getFolderId(), showObject.getUniqueId(), showObject.getRecurrenceIdOrStartTime(), scope);
            CalendarSdkInterface.getInterfaceImpl().deleteCalendar(request.build(), SpmTracker.wrap(new Callback() {
                final Callback resultCallback = null;

                @Override
                public final void onException(String code, String reason) {
                    DisplayUtils.showError(code, reason);
                    CalendarLog.log(false, new String[]{"CalendarEventUtil", " deleteCalendarEvent failed, code", code, ",reason:", reason});
                    Callback callback = resultCallback;
                    if (callback != null) {
                        callback.onException(code, reason);
                    }
                }

                @Override
                public final void onSuccess(Object obj) {
                    Callback callback = resultCallback;
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }

                @Override
                public final void onProgress(Object obj, int progress) {
                }
            }, Callback.class, activity));
            // This return keeps the SDK path from also queueing a DeleteCalendarTask.
            return;
        }
        if (DisplayUtils.isActivityValid(activity)) {
            DeleteCalendarRequest request = new DeleteCalendarRequest(showObject.getFolderId(), showObject.getUniqueId(), showObject.getRecurrenceIdOrStartTime(), scope);
            CalendarEventService service = CalendarEventService.getInstance();
            Callback callback = SpmTracker.wrap(new Callback() {
                final Callback resultCallback = null;

                @Override
                public final void onException(String code, String reason) {
                    DisplayUtils.showError(code, reason);
                    CalendarLog.log(false, new String[]{"CalendarEventUtil", " deleteCalendarEvent failed, code", code, ",reason:", reason});
                    Callback callback = resultCallback;
                    if (callback != null) {
                        callback.onException(code, reason);
                    }
                }

                @Override
                public final void onSuccess(Object obj) {
                    Callback callback = resultCallback;
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }

                @Override
                public final void onProgress(Object obj, int progress) {
                }
            }, Callback.class, activity);
            service.executor.execute(new DeleteCalendarTask(service, request, callback));
        }
    }

    /**
     * Deletes a whole schedule, keyed only by its calendar id. The activity is used only to wrap
     * the callback, so there is no validity check here. Errors are shown, logged and passed to
     * CallbackUtils.
     */
    static void deleteSchedule(Activity activity, InstanceShowObject showObject) {
        Callback callback = SpmTracker.wrap(new Callback() {
            @Override
            public final void onException(String code, String reason) {
                DisplayUtils.showError(code, reason);
                CalendarLog.log(false, new String[]{"CalendarEventUtil", " deleteSchedule failed, code", code, ",reason:", reason});
                CallbackUtils.onException(null, code, reason);
            }

            @Override
            public final void onSuccess(Object obj) {
                CallbackUtils.onSuccess(null, null);
            }

            @Override
            public final void onProgress(Object obj, int progress) {
            }
        }, Callback.class, activity);
        CalendarEventService.getInstance().deleteSchedule(showObject.getCalendarId(), callback);
    }
}
