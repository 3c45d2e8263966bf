/*
 * Drives a home-screen widget that lists today's calendar events. Broadcasts enter through
 * onReceive, which opens an event or the calendar home, or calls updateView. updateView checks the
 * network and login, then asks CalendarRpcService for today's events on its executor, and the
 * callback hands the result to renderEvents. renderEvents stores a non-null list in the shared
 * WidgetEventCache, builds RemoteViews whose list is filled by CalendarWidgetRemoteService, and
 * pushes them to every instance of this widget. The static optionsUpdateTask debounces
 * option-change broadcasts and is dropped when the last instance is disabled.
 */
package com.alibaba.android.calendar.appwidget.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Time;
import android.view.View;
import android.widget.RemoteViews;

import com.alibaba.android.calendar.appwidget.base.AppWidgetType;
import com.alibaba.android.calendar.appwidget.base.BaseAppWidgetProvider;
import com.alibaba.android.calendar.appwidget.service.CalendarWidgetRemoteService;
import com.alibaba.android.calendar.data.idl.model.CalendarEventBaseListModel;
import com.alibaba.android.calendar.data.idl.model.CalendarEventBaseModel;
import com.alibaba.android.calendar.data.idl.model.CalendarEventBaseRequestModel;
import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.doraemon.utils.CommonUtils;
import com.alibaba.wukong.Callback;

import unnamed.R;
import unnamed.WidgetIntents;
import unnamed.WidgetEventCache;
import unnamed.CalendarRpcService;
import unnamed.DateFormatUtils;
import unnamed.CalendarWidgetStats;
import unnamed.CalendarLog;
import unnamed.ActivityUtils;
import unnamed.CollectionUtils;
import unnamed.DateFormatter;
import unnamed.MainHandler;
import unnamed.AppContextHolder;

public class TodayCalendarWidgetProvider extends BaseAppWidgetProvider {
    /**
     * Static so the same Runnable outlives a single broadcast, which lets removeCallbacks cancel a
     * run posted by an earlier option change.
     */
    private static Runnable optionsUpdateTask = null;

    public TodayCalendarWidgetProvider() {
        // Marks this provider as the today-event-list widget in the inherited widgetType field.
        widgetType = AppWidgetType.TODAY_EVENT_LIST;
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        CalendarWidgetStats.onWidgetEnabled();
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Once no instance is left the debounce runnable is dropped; the next option change
        // creates a new one.
        optionsUpdateTask = null;
        CalendarWidgetStats.onWidgetDisabled();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void updateView() {
        try {
            // With no connection no request is made and the last cached list is redrawn; if
            // nothing was ever cached the list is null and renderEvents draws only the header and
            // buttons.
            if (!ActivityUtils.isNetworkConnected(AppContextHolder.getInstance().getContext())) {
                CalendarLog.log(false, new String[]{"[TodayCalendarWidgetProvider]: network is disconnected"});
                renderEvents(WidgetEventCache.getInstance().eventList, false);
                return;
            }
            CalendarLog.log(false, new String[]{"[TodayCalendarWidgetProvider]: start widget update"});
            // A uid of zero or less means nobody is signed in, so the logged-out view is shown
            // instead of the list.
            if (UserEngineInterface.getInstance().getCurrentUid() <= 0) {
                CalendarLog.log(false, new String[]{"[TodayCalendarWidgetProvider]: has login out"});
                showNotLoginView();
                return;
            }
            long selectedTime = DateFormatUtils.getDayStart(ActivityUtils.currentTime());
            CalendarEventBaseRequestModel requestModel = new CalendarEventBaseRequestModel();
            requestModel.startTime = selectedTime;
            // The range covers one calendar day: 86400000 ms is 24 hours, and taking off 1000 ms
            // ends it one second before midnight, so a day starting at 00:00:00 ends at 23:59:59.
            requestModel.endTime = (selectedTime + 86400000) - 1000;
            requestModel.tzId = Time.getCurrentTimezone();
            requestModel.allSelectedFolders = true;
            CalendarRpcService rpcService = CalendarRpcService.getInstance();
            Callback callback = new Callback() {
                @Override
                public final void onSuccess(Object result) {
                    // An empty or null result is only logged; renderEvents still runs so the
                    // header and refresh icon are redrawn, and a null list leaves the cache
                    // unchanged.
                    CalendarEventBaseListModel listModel = (CalendarEventBaseListModel) result;
                    if (listModel == null || CollectionUtils.isEmpty(listModel.calendarEvents)) {
                        CalendarLog.log(false, new String[]{"[TodayCalendarWidgetProvider]: today events is empty"});
                    }
                    renderEvents(listModel, false);
                }

                @Override
                public final void onProgress(Object data, int progress) {
                }

                // Failures are logged, and the cached list is redrawn so the refresh icon returns.
                @Override
                public final void onException(String code, String reason) {
                    CalendarLog.log(true, new String[]{"[TodayCalendarWidgetProvider] listEventBase failed, code= ", code, " reason= ", reason});
                    renderEvents(WidgetEventCache.getInstance().eventList, false);
                }
            };
            // The request is handed to the service's executor; results reach the widget only
            // through the callback above, not through updateView's return.
            rpcService.executor.execute(new CalendarRpcService.ListEventBaseTask(rpcService, requestModel, callback));
        } catch (Exception e) {
            CalendarLog.log(true, new String[]{"[TodayCalendarWidgetProvider]: update widget failed,", CommonUtils.getStackMsg(e)});
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Without a context no widget manager can be obtained, so nothing is handled.
        if (context == null) {
            return;
        }
        try {
            ComponentName componentName = new ComponentName(AppContextHolder.getInstance().getContext(), TodayCalendarWidgetProvider.class);
            AppWidgetManager instance = AppWidgetManager.getInstance(context);
            if (instance == null) {
                return;
            }
            int[] appWidgetIds = instance.getAppWidgetIds(componentName);
            // Broadcasts are ignored when no instance of this widget exists, so no update action
            // fetches data for an empty home screen.
            if (appWidgetIds == null || appWidgetIds.length == 0) {
                return;
            }
            String action = intent.getAction();
            CalendarLog.log(new String[]{"[TodayCalendarWidgetProvider]: onReceive action=", action});
            if ("dingtalk.appwidget.action.CLICK_CALENDAR_ITEM".equalsIgnoreCase(action)) {
                // Item taps arrive through the pending intent template set in renderEvents, with
                // per-item extras merged in; the view-all flag opens the calendar home instead of
                // one event.
                if (intent.getBooleanExtra("click_view_all", false)) {
                    context.startActivity(WidgetIntents.getCalendarHomeIntent());
                    CalendarWidgetStats.onViewAllClicked();
                    return;
                }
                // The detail URL is opened as a VIEW intent limited to this app's package;
                // NEW_TASK is needed because a receiver context is not an activity.
                String stringExtra = intent.getStringExtra("calendar_detail_url");
                Intent jumpIntent = new Intent();
                jumpIntent.setData(Uri.parse(stringExtra));
                jumpIntent.setPackage(context.getPackageName());
                jumpIntent.addCategory("com.alibaba.android.rimet.category.UNIFY_JUMP");
                jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                jumpIntent.setAction("android.intent.action.VIEW");
                context.startActivity(jumpIntent);
            } else if ("dingtalk.appwidget.action.CALENDAR_APPWIDGET_UPDATE".equalsIgnoreCase(action)) {
                updateView();
            } else if ("android.appwidget.action.APPWIDGET_UPDATE".equalsIgnoreCase(action)) {
                long dayStart = DateFormatUtils.getDayStart(ActivityUtils.currentTime());
                long currentTime = ActivityUtils.currentTime();
                // Example with restricted updates: a system update at 03:00 falls inside the first
                // six hours and is only logged, while one at 07:00 reloads; without restriction
                // every system update reloads.
                boolean restricted = ActivityUtils.isUpdateRestricted(context);
                // Skip the system update during the first six hours of the day when restricted
                if (currentTime < dayStart || currentTime > 21600000 + dayStart || !restricted) {
                    updateView();
                } else {
                    CalendarLog.log(new String[]{"[TodayCalendarWidgetProvider]: disable time range"});
                }
            } else if ("android.intent.action.MY_PACKAGE_REPLACED".equalsIgnoreCase(action)) {
                updateView();
            } else if ("dingtalk.appwidget.action.CALENDAR_APPWIDGET_REFRESH".equalsIgnoreCase(action)) {
                // The cached list is redrawn first with the refreshing text in place of the icon,
                // then a reload starts; the callback later calls renderEvents with false, which
                // brings the icon back.
                renderEvents(WidgetEventCache.getInstance().eventList, true);
                updateView();
                CalendarWidgetStats.onRefreshClicked();
            } else if ("android.appwidget.action.APPWIDGET_UPDATE_OPTIONS".equals(action)) {
                // Debounce option changes and update once after one second
                if (optionsUpdateTask == null) {
                    optionsUpdateTask = new Runnable() {
                        public void run() {
                            updateView();
                        }
                    };
                }

                // Removing before posting means a burst of changes produces one updateView, one
                // second after the last change.
                MainHandler.getHandler().removeCallbacks(optionsUpdateTask);
                MainHandler.getHandler().postDelayed(optionsUpdateTask, 1000);
            }
        } catch (Exception e) {
            CalendarLog.log(true, new String[]{"[TodayCalendarWidgetProvider]: onReceive handle exception: ", CommonUtils.getStackMsg(e)});
        }
    }

    /**
     * Builds the whole widget view from the given list and pushes it to every instance; a non-null
     * list replaces the shared cache, a null one keeps the previous cache, and refreshing picks
     * the refreshing text over the refresh icon.
     */
    private void renderEvents(CalendarEventBaseListModel calendarEventBaseListModel, boolean refreshing) {
        try {
            if (calendarEventBaseListModel != null) {
                WidgetEventCache.getInstance().eventList = calendarEventBaseListModel;
            }
            RemoteViews remoteViews = new RemoteViews(AppContextHolder.getInstance().getContext().getPackageName(), R.layout.calendar_recent_app_widget_layout);
            Intent intent = new Intent(AppContextHolder.getInstance().getContext(), CalendarWidgetRemoteService.class);
            // Using the intent's own URI as its data makes it distinct when the system compares
            // intents, since extras are not part of that comparison.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            remoteViews.setRemoteAdapter(R.id.today_calendar_list, intent);
            Intent clickIntent = new Intent(AppContextHolder.getInstance().getContext(), TodayCalendarWidgetProvider.class);
            clickIntent.setData(Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME)));
            clickIntent.setAction("dingtalk.appwidget.action.CLICK_CALENDAR_ITEM");
            // The template must be mutable so each item's fill-in intent can add the extras read
            // in onReceive, such as calendar_detail_url and click_view_all.
            PendingIntent broadcast = PendingIntent.getBroadcast(AppContextHolder.getInstance().getContext(), 0, clickIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setPendingIntentTemplate(R.id.today_calendar_list, broadcast);
            // The empty layout is shown whenever the list's adapter has no items.
            remoteViews.setEmptyView(R.id.today_calendar_list, R.id.empty_layout);
            remoteViews.setViewVisibility(R.id.refresh_layout, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.iv_create_calendar, View.VISIBLE);
            remoteViews.setTextViewText(R.id.tv_today, DateFormatUtils.formatDay(ActivityUtils.currentTime()));
            remoteViews.setTextViewText(R.id.tv_week, DateFormatter.formatWeekday(ActivityUtils.currentTime()));
            // With a null list the event count view keeps the visibility given in the layout.
            if (calendarEventBaseListModel != null) {
                if (!CollectionUtils.isEmpty(calendarEventBaseListModel.calendarEvents)) {
                    int size = calendarEventBaseListModel.calendarEvents.size();
                    // Append a trailing placeholder item once
                    if (calendarEventBaseListModel.calendarEvents.get(size - 1).uniqueId != "-1") {
                        CalendarEventBaseModel calendarEventBaseModel = new CalendarEventBaseModel();
                        calendarEventBaseModel.folderId = "-1";
                        calendarEventBaseModel.uniqueId = "-1";
                        calendarEventBaseListModel.calendarEvents.add(calendarEventBaseModel);
                        WidgetEventCache.getInstance().eventList = calendarEventBaseListModel;
                    }
                    // The count leaves out the trailing placeholder: three fetched events become
                    // four entries and the label is formatted with 3.
                    String eventCount = String.valueOf(calendarEventBaseListModel.calendarEvents.size() - 1);
                    remoteViews.setViewVisibility(R.id.tv_calendar_num, View.VISIBLE);
                    remoteViews.setTextViewText(R.id.tv_calendar_num, String.format(AppContextHolder.getString(R.string.dt_calendar_widget_event_num), new Object[]{eventCount}));
                } else {
                    remoteViews.setViewVisibility(R.id.tv_calendar_num, View.GONE);
                }
            }
            remoteViews.setOnClickPendingIntent(R.id.iv_create_calendar, WidgetIntents.getCreateEventPendingIntent());
            Intent refreshIntent = new Intent("dingtalk.appwidget.action.CALENDAR_APPWIDGET_REFRESH");
            refreshIntent.setComponent(new ComponentName(AppContextHolder.getInstance().getContext(), TodayCalendarWidgetProvider.class));
            // Immutable because the refresh broadcast takes no fill-in; its action differs from
            // the item template's, so the two PendingIntents stay separate despite sharing request
            // code 0.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(AppContextHolder.getInstance().getContext(), 0, refreshIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.refresh_layout, pendingIntent);
            if (refreshing) {
                remoteViews.setViewVisibility(R.id.tv_refresh, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_refresh, View.GONE);
            } else {
                remoteViews.setViewVisibility(R.id.iv_refresh, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.tv_refresh, View.GONE);
            }
            remoteViews.setOnClickPendingIntent(R.id.widget_container, WidgetIntents.getOpenCalendarPendingIntent());
            ComponentName componentName = new ComponentName(AppContextHolder.getInstance().getContext(), TodayCalendarWidgetProvider.class);
            AppWidgetManager instance = AppWidgetManager.getInstance(AppContextHolder.getInstance().getContext());
            if (instance == null) {
                return;
            }
            // The list is told its data changed so it reloads items along with the new
            // RemoteViews.
            instance.notifyAppWidgetViewDataChanged(instance.getAppWidgetIds(componentName), R.id.today_calendar_list);
            instance.updateAppWidget(componentName, remoteViews);
        } catch (Exception e) {
            // Any failure while building or pushing the view replaces the widget with the
            // exception view.
            showExceptionView();
            CalendarLog.log(true, new String[]{"[updateEventsListView]: failed, ", CommonUtils.getStackMsg(e)});
        }
    }
}
