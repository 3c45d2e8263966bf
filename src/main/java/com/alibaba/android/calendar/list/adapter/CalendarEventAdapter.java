package com.alibaba.android.calendar.list.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.calendar.list.data.object.IEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.CalendarEventActions;
import unnamed.CalendarNavigator;
import unnamed.DateFormatUtils;
import unnamed.InstanceEventHolder;
import unnamed.R;
import unnamed.SpecialEventOne;

/**
 * The list mode's rows: each day's events by start, the first of a day with its date (unless the sticky label
 * shows it), and a day without events as one "no events" row. A tap opens the event, a long press offers delete.
 */
public class CalendarEventAdapter extends BaseAdapter {
    public interface CustomClickListener {
        void onMergeSelectClick(int position, View itemView);
    }

    public CustomClickListener customClickListener;
    private final List<IEvent> rows = new ArrayList<>();
    private IEvent stickFirst;
    private IEvent stickLast;

    public void setRows(List<IEvent> rows) {
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    /** The events whose date the sticky label shows, so their rows leave it out. */
    public void setStickEvents(IEvent first, IEvent last) {
        if (first != stickFirst || last != stickLast) {
            stickFirst = first;
            stickLast = last;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public IEvent getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        IEvent event = rows.get(position);
        row.setTag(event);
        if (event instanceof InstanceEventHolder) {
            InstanceEventHolder holder = (InstanceEventHolder) event;
            String text = DateFormatUtils.formatTime(holder.getStartTimeMillis()) + "  " + holder.getTitle();
            if (holder.isFirstItem() && event != stickFirst && event != stickLast) {
                text = DateUtils.formatDateTime(parent.getContext(), holder.getStartTimeMillis(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY) + "\n" + text;
            }
            row.setText(text);
        } else if (event instanceof SpecialEventOne) {
            row.setText(R.string.dt_calendar_no_event);
        }
        return row;
    }

    /** A tap on an event's row opens its detail page. */
    public static void handleItemClick(View itemView) {
        Object event = itemView.getTag();
        if (event instanceof InstanceEventHolder && itemView.getContext() instanceof Activity) {
            CalendarNavigator.openEventDetail((Activity) itemView.getContext(), ((InstanceEventHolder) event).showObject);
        }
    }

    /** A long press on an event's row offers to delete it. */
    public static void handleItemLongClick(Fragment fragment, View itemView) {
        Object event = itemView.getTag();
        if (event instanceof InstanceEventHolder) {
            CalendarEventActions.showDeleteEventDialog(fragment, ((IEvent) event).isRepeatEvent(), (IEvent) event);
        }
    }
}
