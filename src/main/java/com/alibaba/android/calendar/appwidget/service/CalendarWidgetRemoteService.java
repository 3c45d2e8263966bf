/*
 * Feeds the calendar widget's list. Each request gets a new EventRows factory. On each
 * onDataSetChanged the factory copies the event list from the shared WidgetEventCache into its own
 * list. getCount and getViewAt read only that copy, so the widget shows newer events only after
 * the host calls onDataSetChanged again. Each row carries a fill-in intent that the host merges
 * with the widget's click template.
 */
package com.alibaba.android.calendar.appwidget.service;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.alibaba.android.calendar.data.idl.model.CalendarEventBaseListModel;
import com.alibaba.android.calendar.data.idl.model.CalendarEventBaseModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;
import unnamed.WidgetEventCache;

/**
 * The rows of the calendar widget's list: today's events from the widget's cache, then a "view all" row for the
 * trailing "-1" placeholder. A row's click fills the widget's click template with its detail url or click_view_all.
 */
public class CalendarWidgetRemoteService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // The application context keeps the factory from holding on to the service.
        return new EventRows(getApplicationContext());
    }

    static final class EventRows implements RemoteViewsFactory {
        private final Context context;
        /**
         * A private copy, so changes to the cache between getCount and getViewAt can't shift
         * positions.
         */
        private final List<CalendarEventBaseModel> events = new ArrayList<>();

        EventRows(Context context) {
            this.context = context;
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onDataSetChanged() {
            // Cleared first, so a missing cache list gives zero rows instead of stale ones.
            events.clear();
            CalendarEventBaseListModel list = WidgetEventCache.getInstance().eventList;
            if (list != null && list.calendarEvents != null) {
                events.addAll(list.calendarEvents);
            }
        }

        @Override
        public void onDestroy() {
            events.clear();
        }

        @Override
        public int getCount() {
            return events.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            CalendarEventBaseModel event = events.get(position);
            RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.calendar_widget_item);
            Intent fillIn = new Intent();
            // The placeholder gets fixed text, a blank time, and a boolean extra in place of a
            // url.
            if ("-1".equals(event.uniqueId)) {
                row.setTextViewText(R.id.tv_title, context.getString(R.string.dt_calendar_widget_view_all));
                row.setTextViewText(R.id.tv_time, "");
                fillIn.putExtra("click_view_all", true);
            } else {
                row.setTextViewText(R.id.tv_title, event.title);
                // The start and end millis are formatted as a time range in the device's locale,
                // with no date.
                row.setTextViewText(R.id.tv_time, DateUtils.formatDateRange(context, event.startTime, event.endTime, DateUtils.FORMAT_SHOW_TIME));
                fillIn.putExtra("calendar_detail_url", event.detailUrl);
            }
            // The fill-in is attached to the title view. Its extras are merged into the template
            // intent that the widget set on the list.
            row.setOnClickFillInIntent(R.id.tv_title, fillIn);
            return row;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null makes the host show its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // The position is the id, and ids are not stable, because the rows are rebuilt from a
            // new copy on each refresh.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }
}
