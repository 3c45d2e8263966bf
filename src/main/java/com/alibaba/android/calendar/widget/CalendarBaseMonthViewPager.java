package com.alibaba.android.calendar.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.calendar.enumeration.EnumCalendarOneWeekStartDay;

import java.util.Calendar;

import unnamed.CalendarFactory;
import unnamed.DateRange;
import unnamed.R;

/**
 * Base of the month and week grids: pages of day cells (a month as six weeks, or one week) around the day of the
 * last reset, each cell marked when the adapter has events on it and the selected day highlighted. The selected
 * day, the week's first day and the adapter come from the page; a tap selects the day, a swipe or reset loads
 * the events of the new page.
 */
public class CalendarBaseMonthViewPager extends ViewPager {
    public enum REFRESH_MODE {
        CURRENT_PAGE
    }

    public interface OnPageChangePreLoadListener {
        void onPageChangePreLoad(DateRange calendarBean);
    }

    private static final int PAGE_COUNT = 2001;
    private static final int CENTER_PAGE = PAGE_COUNT / 2;

    /** Whether the last page change came from the user's swipe. */
    public boolean userSwiped;
    protected DateRange selectedDay;
    protected EnumCalendarOneWeekStartDay startDay = EnumCalendarOneWeekStartDay.SUNDAY;
    protected ICalendarDayViewAdapter dayViewAdapter;
    private CalendarMonthView.OnItemSelectListener itemSelectListener;
    private CalendarMonthView.OnItemClickListener itemClickListener;
    private OnPageChangePreLoadListener preLoadListener;
    private boolean clickSwitchesMonth = true;
    private boolean scrolling;
    /** The day the center page shows (set by reset). */
    private DateRange anchorDay = DateRange.fromCalendar(CalendarFactory.newCalendar());
    private boolean dragging;
    private boolean resetting;

    public CalendarBaseMonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new DayPagesAdapter());
        setCurrentItem(CENTER_PAGE, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_DRAGGING) {
                    dragging = true;
                } else if (state == SCROLL_STATE_IDLE) {
                    dragging = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                userSwiped = dragging;
                if (!resetting && preLoadListener != null) {
                    preLoadListener.onPageChangePreLoad(pageDay(position));
                }
            }
        });
    }

    /** The rows of a page: six weeks for a month; the week row overrides it with one. */
    protected int rowsPerPage() {
        return 6;
    }

    public void setEnableClickMonthItemToSwitchMonth(boolean enabled) {
        clickSwitchesMonth = enabled;
    }

    public void setOnItemSelectListener(CalendarMonthView.OnItemSelectListener listener) {
        itemSelectListener = listener;
    }

    public void setOnItemClickListener(CalendarMonthView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnPageChangePreLoadListener(OnPageChangePreLoadListener listener) {
        preLoadListener = listener;
    }

    public void setICalendarDayViewAdapter(ICalendarDayViewAdapter adapter) {
        dayViewAdapter = adapter;
    }

    /** Shows the page of the day with the given first weekday and loads that page's events. */
    public void reset(DateRange day, EnumCalendarOneWeekStartDay startDay) {
        this.startDay = startDay;
        selectedDay = day;
        anchorDay = day;
        userSwiped = false;
        resetting = true;
        setCurrentItem(CENTER_PAGE, false);
        resetting = false;
        if (preLoadListener != null) {
            preLoadListener.onPageChangePreLoad(day);
        }
        refresh(REFRESH_MODE.CURRENT_PAGE);
    }

    /** Selects the day and moves to its page. */
    public void selectDay(DateRange day, boolean smooth, boolean notify) {
        selectedDay = day;
        userSwiped = false;
        setCurrentItem(pageOf(day), smooth);
        refresh(REFRESH_MODE.CURRENT_PAGE);
    }

    /** Redraws the day cells of the pages shown (selection and event marks). */
    public void refresh(REFRESH_MODE mode) {
        for (int i = 0; i < getChildCount(); i++) {
            bindPage((ViewGroup) getChildAt(i));
        }
    }

    public void onPageScrolling() {
        scrolling = true;
    }

    public void onPageScrollSettled() {
        scrolling = false;
    }

    private boolean isWeekRow() {
        return rowsPerPage() == 1;
    }

    /** The first day of the page's month, or the first day of the page's week. */
    private DateRange pageDay(int position) {
        Calendar day = firstCell(position);
        if (!isWeekRow()) {
            day.add(Calendar.DAY_OF_MONTH, 6);
            day.set(Calendar.DAY_OF_MONTH, 1);
        }
        return DateRange.fromCalendar(day);
    }

    /** The day of the page's first cell: the start of the week that holds the page's first day. */
    private Calendar firstCell(int position) {
        Calendar day = CalendarFactory.newCalendar();
        day.setTimeInMillis(anchorDay.getTimeMillis());
        if (isWeekRow()) {
            day.add(Calendar.DAY_OF_MONTH, 7 * (position - CENTER_PAGE));
        } else {
            day.set(Calendar.DAY_OF_MONTH, 1);
            day.add(Calendar.MONTH, position - CENTER_PAGE);
        }
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - startDay.getDayOfWeek() + 7) % 7));
        return day;
    }

    private int pageOf(DateRange day) {
        if (isWeekRow()) {
            long days = Math.round((day.getTimeMillis() - firstCell(CENTER_PAGE).getTimeInMillis()) / 86400000.0);
            return CENTER_PAGE + (int) Math.floorDiv(days, 7L);
        }
        return CENTER_PAGE + (day.year - anchorDay.year) * 12 + day.month - anchorDay.month;
    }

    private void bindPage(ViewGroup page) {
        int position = (Integer) page.getTag();
        int pageMonth = pageDay(position).month;
        Calendar day = firstCell(position);
        for (int row = 0; row < page.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) page.getChildAt(row);
            for (int column = 0; column < 7; column++) {
                TextView cell = (TextView) week.getChildAt(column);
                DateRange range = DateRange.fromCalendar(day);
                boolean selected = selectedDay != null && selectedDay.year == range.year && selectedDay.month == range.month
                        && selectedDay.day == range.day;
                boolean hasEvents = dayViewAdapter != null && dayViewAdapter.hasEvents(range.getTimeMillis());
                cell.setTag(range);
                cell.setText(range.day + (hasEvents ? "\n\u2022" : "\n "));
                cell.setSelected(selected);
                cell.setBackgroundColor(selected ? getResources().getColor(R.color.ui_common_theme_bg_color) : Color.TRANSPARENT);
                cell.setTextColor(getResources().getColor(selected ? android.R.color.white
                        : !isWeekRow() && range.month != pageMonth ? R.color.ui_common_level3_base_color : R.color.ui_common_level1_base_color));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    /** A tap selects the day (a day of another month turns to that month, where allowed) and tells the listeners. */
    private final OnClickListener cellClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            DateRange day = (DateRange) v.getTag();
            selectedDay = day;
            if (clickSwitchesMonth && !isWeekRow() && day.month != pageDay(getCurrentItem()).month) {
                setCurrentItem(pageOf(day), true);
            }
            refresh(REFRESH_MODE.CURRENT_PAGE);
            if (getParent() instanceof CalendarLayout) {
                ((CalendarLayout) getParent()).onDayClicked(v, day);
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, day);
            }
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelect(day);
            }
        }
    };

    private final class DayPagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(container.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setTag(position);
            for (int row = 0; row < rowsPerPage(); row++) {
                LinearLayout week = new LinearLayout(container.getContext());
                for (int column = 0; column < 7; column++) {
                    TextView cell = new TextView(container.getContext());
                    cell.setGravity(Gravity.CENTER);
                    cell.setOnClickListener(cellClickListener);
                    week.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                }
                page.addView(week, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            bindPage(page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
