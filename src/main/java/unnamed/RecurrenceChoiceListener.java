/*
 * Click handler that cancels a schedule instance. When repeatChoice is set and the instance is not
 * independent, it shows a scope menu, and the rows the menu offers depend on
 * CalendarGrayUtil.isModifyAllRecurEventEnabled() and on a feature switch. Each row sends calendar
 * events to CalendarEventActions.cancelCalendarEvent and other schedules to
 * DingInterface.cancelDingSchedule, always with an empty comment. Without a scope choice, the
 * instance is cancelled directly.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarScope;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.ding.base.interfaces.DingInterface;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalkbase.tools.DingtalkMenuAdapter;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Cancels a schedule, asking for the repeat scope first where it applies.
 */
public final class RecurrenceChoiceListener implements DialogInterface.OnClickListener {
    /**
     * True when the caller wants the user to choose a repeat scope; an independent instance skips
     * the choice anyway.
     */
    final boolean repeatChoice;
    final InstanceShowObject instance;
    final Fragment fragment;

    public RecurrenceChoiceListener(boolean z, InstanceShowObject instanceShowObject, Fragment fragment) {
        this.repeatChoice = z;
        this.instance = instanceShowObject;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both conditions must hold for the scope menu. An independent instance, or repeatChoice
        // false, falls through to the single cancel at the end.
        if (this.repeatChoice && !CalendarEventChecker.isIndependentInstance(this.instance)) {
            // With this gray switch on, an "all" row (id 6) is offered; otherwise the fallback
            // menu further down offers only ids 4 and 5.
            if (CalendarGrayUtil.isModifyAllRecurEventEnabled()) {
                final FragmentActivity activity = this.fragment.getActivity();
                final InstanceShowObject showObject = this.instance;
                // A finished or missing activity means no dialog is shown and nothing is
                // cancelled.
                if (DisplayUtils.isActivityValid(activity)) {
                    final DingtalkMenuAdapter menuAdapter = new DingtalkMenuAdapter(activity);
                    boolean showTail = false;
                    // showTail decides whether the "this and following" row appears. With the
                    // feature switch off it stays false. With the switch on and no current org
                    // employee it becomes true. Otherwise it comes from the org's
                    // "recur_event_scope_tail_enable" config, which defaults to true.
                    if (CalendarFeatureSwitchUtil.isFeatureEnabled("calendar_show_recur_event_config_tail_android")) {
                        OrgEmployeeExtensionObject employee = ContactInterface.getInstance().getCurrentOrgEmployee();
                        showTail = employee == null || GaeaConfigInterface.getInstance().getBooleanConfig("lippi-calendar", "recur_event_scope_tail_enable", employee.orgId, true);
                    }
                    final List menuItems;
                    // The ids 4, 5 and 6 do not shift when a row is left out, and the handler
                    // reads ids rather than positions. So in the two-row menu, tapping position 1
                    // gives id 6 and scope ALL, while in the three-row menu position 1 gives id 5.
                    if (showTail) {
                        menuItems = new ArrayList(3);
                        menuItems.add(new DeleteMenuItem(4, R.string.dt_ding_repeat_schedule_dialog_only_one));
                        menuItems.add(new DeleteMenuItem(5, R.string.dt_ding_repeat_schedule_dialog_follow_all));
                        menuItems.add(new DeleteMenuItem(6, R.string.dt_calendar_repeat_schedule_dialog_all));
                    } else {
                        menuItems = new ArrayList(2);
                        menuItems.add(new DeleteMenuItem(4, R.string.dt_ding_repeat_schedule_dialog_only_one));
                        menuItems.add(new DeleteMenuItem(6, R.string.dt_calendar_repeat_schedule_dialog_all));
                    }
                    menuAdapter.setItems(menuItems);
                    DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(activity);
                    builder.setTitle(AppContextHolder.getString(R.string.dt_schedule_repeat_confirm_dialog_title)).setAdapter(menuAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int position) {
                            // Taps outside the list, or rows that are not DeleteMenuItem, are
                            // ignored before the cast.
                            if (position >= 0 && position < menuItems.size()) {
                                if (!(menuAdapter.getItem(position) instanceof DeleteMenuItem)) {
                                    return;
                                }
                                DeleteMenuItem deleteMenuItem = (DeleteMenuItem) menuAdapter.getItem(position);
                                // "Only this one": a calendar event is cancelled with scope ONE,
                                // and any other schedule with DingInterface mode 2, keyed by biz
                                // id, unique id and recurrence id or start time.
                                if (deleteMenuItem.id == 4) {
                                    if (CalendarEventChecker.isCalendarEvent(showObject)) {
                                        CalendarEventActions.cancelCalendarEvent(activity, showObject, EnumCalendarScope.ONE.getValue(), "");
                                    } else {
                                        DingInterface.getInstance().cancelDingSchedule(activity, 2, showObject.getBizId(), showObject.getUniqueId(), showObject.getRecurrenceIdOrStartTime(), "");
                                    }
                                } else if (deleteMenuItem.id == 5) {
                                    if (CalendarEventChecker.isCalendarEvent(showObject)) {
                                        CalendarEventActions.cancelCalendarEvent(activity, showObject, EnumCalendarScope.TAIL.getValue(), "");
                                    } else {
                                        DingInterface.getInstance().cancelDingSchedule(activity, 1, showObject.getBizId(), showObject.getUniqueId(), showObject.getRecurrenceIdOrStartTime(), "");
                                    }
                                } else if (deleteMenuItem.id == 6) {
                                    // "All" always goes through cancelCalendarEvent with scope
                                    // ALL, whatever the item's kind.
                                    CalendarEventActions.cancelCalendarEvent(activity, showObject, EnumCalendarScope.ALL.getValue(), "");
                                }
                            }
                        }
                    });
                    builder.show();
                }
                // The new menu has been handled, so the fallback menu below must not also be
                // built.
                return;
            }
            // Fallback scope menu used when the gray switch is off. It offers only "only this one"
            // (id 4) and "this and following" (id 5), mapped exactly as in the menu above.
            final FragmentActivity activity = this.fragment.getActivity();
            final InstanceShowObject showObject = this.instance;
            if (DisplayUtils.isActivityValid(activity)) {
                final DingtalkMenuAdapter menuAdapter = new DingtalkMenuAdapter(activity);
                final List menuItems = new ArrayList(2);
                menuItems.add(new DeleteMenuItem(4, R.string.dt_ding_repeat_schedule_dialog_only_one));
                menuItems.add(new DeleteMenuItem(5, R.string.dt_ding_repeat_schedule_dialog_follow_all));
                menuAdapter.setItems(menuItems);
                DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(activity);
                builder.setTitle(AppContextHolder.getString(R.string.dt_schedule_repeat_confirm_dialog_title)).setAdapter(menuAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int position) {
                        if (position >= 0 && position < menuItems.size()) {
                            if (!(menuAdapter.getItem(position) instanceof DeleteMenuItem)) {
                                return;
                            }
                            DeleteMenuItem deleteMenuItem = (DeleteMenuItem) menuAdapter.getItem(position);
                            if (deleteMenuItem.id == 4) {
                                if (CalendarEventChecker.isCalendarEvent(showObject)) {
                                    CalendarEventActions.cancelCalendarEvent(activity, showObject, EnumCalendarScope.ONE.getValue(), "");
                                } else {
                                    DingInterface.getInstance().cancelDingSchedule(activity, 2, showObject.getBizId(), showObject.getUniqueId(), showObject.getRecurrenceIdOrStartTime(), "");
                                }
                            } else if (deleteMenuItem.id == 5) {
                                if (CalendarEventChecker.isCalendarEvent(showObject)) {
                                    CalendarEventActions.cancelCalendarEvent(activity, showObject, EnumCalendarScope.TAIL.getValue(), "");
                                } else {
                                    DingInterface.getInstance().cancelDingSchedule(activity, 1, showObject.getBizId(), showObject.getUniqueId(), showObject.getRecurrenceIdOrStartTime(), "");
                                }
                            } else if (deleteMenuItem.id == 6) {
                                CalendarEventActions.cancelCalendarEvent(activity, showObject, EnumCalendarScope.ALL.getValue(), "");
                            }
                        }
                    }
                });
                builder.show();
            }
            return;
        }
        // A non-repeating or independent calendar event is cancelled with scope ONE and no
        // comment.
        if (CalendarEventChecker.isCalendarEvent(this.instance)) {
            CalendarEventActions.cancelCalendarEvent(this.fragment.getActivity(), this.instance, EnumCalendarScope.ONE.getValue(), "");
            return;
        }
        // Any other single schedule is cancelled through DingInterface with mode 0, using the
        // fragment's context rather than its activity.
        DingInterface.getInstance().cancelDingSchedule(this.fragment.getContext(), 0, this.instance.getBizId(), this.instance.getUniqueId(), this.instance.getRecurrenceIdOrStartTime(), "");
    }
}
