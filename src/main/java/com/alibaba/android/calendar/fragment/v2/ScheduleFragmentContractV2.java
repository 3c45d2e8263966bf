/*
 * Declares the two sides of the calendar home page. View is what the presenter may drive on the
 * page: its display adapters, progress bar, refreshes, scroll position, dialogs and mode queries.
 * Presenter is what the page calls for lifecycle, intents, event loading over a DateRange,
 * selection in each display and mail syncing. Neither side holds state here; the shapes of the
 * calls are the only contract.
 */
package com.alibaba.android.calendar.fragment.v2;

import android.os.Bundle;

import com.alibaba.android.calendar.enumeration.EnumCalendarMode;
import com.alibaba.android.calendar.enumeration.EnumCalendarOneWeekStartDay;
import com.alibaba.android.calendar.list.adapter.CalendarEventAdapter;
import com.alibaba.android.calendar.list.data.object.IEvent;
import com.alibaba.android.calendar.widget.ICalendarDayViewAdapter;
import com.alibaba.android.calendar.widget.ICalendarViewEvent;
import com.alibaba.android.calendar.widget.weekview.adapter.WeekViewAdapterV2;

import java.util.Calendar;
import java.util.List;

import unnamed.DateRange;
import unnamed.ShareRiskInfo;

/** The calendar home: its page (View) and what loads and selects its days' events (Presenter). */
public interface ScheduleFragmentContractV2 {

    interface View {
        android.support.v4.app.Fragment getFragment();

        android.app.Activity getActivity();

        boolean isActive();

        boolean isVisible();

        /**
         * One setter per display, matching by name the presenter's init*Adapter methods;
         * CalendarEventAdapter serves the list display.
         */
        void setMonthViewAdapter(ICalendarDayViewAdapter adapter);

        void setWeekViewAdapter(ICalendarDayViewAdapter adapter);

        void setFullMonthViewAdapter(ICalendarDayViewAdapter adapter);

        void setCalendarEventListAdapter(CalendarEventAdapter adapter);

        void initCalendarDiurnalViewPager(Calendar calendar);

        void showProgressBar();

        void dismissProgressBar();

        int getFullMonthViewHeight();

        android.view.View getFullMonthViewPager();

        void changeToSelectedDay();

        void changeDiurnalViewPager();

        /**
         * Takes a millisecond instant, the same unit as Presenter.changeToSelectedDay.
         */
        void refreshDate(long millis);

        void refreshWeekTitleIndex(long millis);

        /**
         * Takes an IEvent, where the Presenter method of the same name takes a row position, so
         * the mapping from row to event sits between the two.
         */
        void refreshDayAndWeekday(IEvent event, boolean isScrolledToTop);

        void refreshMonthAndWeekView();

        void refreshFullMonthView();

        void refreshDiurnalView();

        void refreshCustomWeekView();

        void setCustomWeekViewAdapter(WeekViewAdapterV2 adapter);

        void changeToSelectedDayForCustomWeekView(Calendar calendar);

        void showCalendarShareRiskDialog(ShareRiskInfo riskInfo);

        void refreshOneWeekStartDay(EnumCalendarOneWeekStartDay startDay);

        void refreshListFooter();

        /**
         * The same (position, top) pair that Presenter.recordListViewScrollPosition receives.
         */
        void scrollListViewToPosition(int position, int top);

        /**
         * One query per EnumCalendarMode constant: DIURNAL, THREE_DIURNAL, LIST and FULL_MONTH.
         */
        boolean isDiurnalMode();

        boolean isThreeDiurnalMode();

        boolean isListMode();

        boolean isFullMonthMode();

        void refreshCalendarDrawerAliMailFolders();
    }

    interface Presenter {
        void init();

        void handleIntent();

        void onNewIntent(Bundle extras);

        void destroy();

        boolean isInShareSchedulePage();

        Calendar getCurCalendar();

        EnumCalendarOneWeekStartDay getCalendarOneWeekStartDay();

        void initHeaderWeekAndMonthViewAdapter();

        void initListCalendarEventAdapter();

        void initCustomWeekViewAdapter();

        void initFullMonthCalendarDayViewAdapter();

        /**
         * Takes only a range; preloadMinimumScreenNeedEvent below also takes the mode, making it
         * the one load call that varies by display.
         */
        void loadAllEvent(DateRange range);

        void preloadMinimumScreenNeedEvent(EnumCalendarMode mode, DateRange range);

        void requestRefresh(boolean force);

        /**
         * The two flags choose the all-day and the timed events of the day starting at
         * dayStartMillis.
         */
        List<ICalendarViewEvent> listDayEvents(boolean allDay, boolean notAllDay, long dayStartMillis);

        void changeToSelectedDay(long millis);

        void changeDiurnalOrListView();

        void onMonthViewItemSelected(DateRange range);

        void onWeekViewItemSelected(DateRange range);

        void onFullMonthViewItemSelected(DateRange range);

        /**
         * Unlike the other selection callbacks, this one also passes the tapped view.
         */
        void onFullMonthViewItemClicked(android.view.View v, DateRange range);

        void requestCreateCalendar(long startMillis, long endMillis);

        void recordListViewScrollPosition(int position, int top);

        void onTouchScrolled(int firstVisibleItem);

        void refreshDayAndWeekday(int firstVisibleItem, boolean isScrolledToTop);

        void stopCalendarShareToUsers(List<Long> userIds);

        void syncMailEvents();

        void syncMailFolders();

        void tryUploadReportData();

        void renderSkinView(boolean render);
    }
}
