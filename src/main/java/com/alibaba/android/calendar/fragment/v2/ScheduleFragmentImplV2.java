/*
 * Runs the calendar home screen as a fragment whose single layout holds four presentations: a day
 * pager under a foldable month/week header, an event list under the same header, a three-day
 * WeekView and a full-month pager. The constructor and onCreateView pick the starting mode (stored
 * setting, then fragment arguments, then DIURNAL) and wire every widget callback to the presenter;
 * onActivityCreated builds ScheduleViewImpl and SchedulePresenterImpl and sets ready, then posts
 * setUserVisibleHint(true). The first visible hint after ready runs presenter.init,
 * switchCalendarMode and handleIntent once, and every visible hint reloads data. The presenter
 * drives the screen back through ScheduleViewImpl, whose methods read the shared calendarMode
 * field and the view fields set here. Day changes are debounced through changeDayTask on the main
 * handler.
 */
package com.alibaba.android.calendar.fragment.v2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alibaba.android.calendar.base.interfaces.CalendarFragment;
import com.alibaba.android.calendar.base.interfaces.CalendarLayoutListener;
import com.alibaba.android.calendar.data.callback.SingleCallback;
import com.alibaba.android.calendar.enumeration.EnumCalendarMode;
import com.alibaba.android.calendar.enumeration.EnumCalendarOneWeekStartDay;
import com.alibaba.android.calendar.list.adapter.CalendarEventAdapter;
import com.alibaba.android.calendar.list.data.object.IEvent;
import com.alibaba.android.calendar.manager.FullMonthCalendarDetailPopupWindowManager;
import com.alibaba.android.calendar.manager.TipsManager;
import com.alibaba.android.calendar.menu.FloatingMenuListener;
import com.alibaba.android.calendar.setting.OnCalendarModeSelectedListener;
import com.alibaba.android.calendar.widget.CalendarBaseMonthViewPager;
import com.alibaba.android.calendar.widget.CalendarDiurnalView;
import com.alibaba.android.calendar.widget.CalendarDiurnalViewPager;
import com.alibaba.android.calendar.widget.CalendarLayout;
import com.alibaba.android.calendar.widget.CalendarMonthView;
import com.alibaba.android.calendar.widget.CalendarMonthViewPager;
import com.alibaba.android.calendar.widget.CalendarWeekDayBar;
import com.alibaba.android.calendar.widget.CalendarWeekView;
import com.alibaba.android.calendar.widget.CalendarWeekViewPager;
import com.alibaba.android.calendar.widget.ICalendarDayViewAdapter;
import com.alibaba.android.calendar.widget.ICalendarViewEvent;
import com.alibaba.android.calendar.widget.NewScheduleHeaderView;
import com.alibaba.android.calendar.widget.ScrollControlListView;
import com.alibaba.android.calendar.widget.weekview.adapter.WeekViewAdapterV2;
import com.alibaba.android.calendarui.widget.weekview.WeekView;
import com.alibaba.android.ding.base.interfaces.DingInterface;
import com.alibaba.android.ding.base.objects.ISolicitudeFooterView;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkbase.widgets.views.swiperefresh.SwipeRefreshLayout;
import com.alibaba.android.dingtalkui.activity.BaseUIActivity;
import com.alibaba.android.dingtalkui.dialog.DtAlertDialogFragment;
import com.alibaba.android.dingtalkui.skin.IDtSkinView;
import com.alibaba.dingtalk.feedback.FeedbackCallback;
import com.alibaba.dingtalk.feedback.FeedbackInterface;
import com.alibaba.doraemon.navigator.PageSwitchListener;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import unnamed.BottomPanel;
import unnamed.CalendarDataHelper;
import unnamed.CalendarDrawerManager;
import unnamed.CalendarEventService;
import unnamed.CalendarFactory;
import unnamed.CalendarFeatureSwitchUtil;
import unnamed.CalendarGrayUtil;
import unnamed.CalendarLog;
import unnamed.CalendarNavigator;
import unnamed.CalendarPopup;
import unnamed.CalendarTracker;
import unnamed.CalendarUIGlobals;
import unnamed.CollectionUtils;
import unnamed.DateFormatUtils;
import unnamed.DateRange;
import unnamed.DayTitleUpdater;
import unnamed.DayWeekdayStick;
import unnamed.EventButlerHolder;
import unnamed.LayoutConstants;
import unnamed.LocalStorage;
import unnamed.MainHandler;
import unnamed.NumberParser;
import unnamed.ProviderFive;
import unnamed.ProviderFour;
import unnamed.ProviderOne;
import unnamed.ProviderSix;
import unnamed.ProviderThree;
import unnamed.ProviderTwo;
import unnamed.PulseInterpolator;
import unnamed.R;
import unnamed.SafeCallbackFactory;
import unnamed.SchedulePresenterImpl;
import unnamed.ShareRiskInfo;
import unnamed.SkinManager;
import unnamed.SpecialEventOne;
import unnamed.SpecialEventThree;
import unnamed.SpecialEventTwo;
import unnamed.SyncSettings;

/**
 * Skin support comes from IDtSkinView: onAttach registers the fragment with SkinManager, onDetach
 * unregisters it, and renderSkin forwards to the presenter.
 */
public class ScheduleFragmentImplV2 extends CalendarFragment implements IDtSkinView {

    /**
     * view and presenter are both created in onActivityCreated, so they are null while
     * onCreateView wires listeners; several of those listeners check presenter for null because of
     * this.
     */
    ScheduleFragmentContractV2.View view;
    ScheduleFragmentContractV2.Presenter presenter;

    @Override
    public final int getLayoutId() {
        // onCreateView looks up many ids in this layout and casts or dereferences the results
        // without null checks, so every id used there must exist in it.
        return R.layout.calendar_activity_schuedle_font_adapter_v3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so the application and all six providers are set in
        // CalendarUIGlobals before any calendar widget is inflated; they are set again on each
        // onCreate.
        CalendarUIGlobals.setApplication(AppContextHolder.getInstance().getApplication());
        CalendarUIGlobals.setProvider(new ProviderOne());
        CalendarUIGlobals.setProvider(new ProviderTwo());
        CalendarUIGlobals.setProvider(new ProviderThree());
        CalendarUIGlobals.setProvider(new ProviderFour());
        CalendarUIGlobals.setProvider(new ProviderFive());
        CalendarUIGlobals.setProvider(new ProviderSix());

        // Only with NPS v2 support is a page-switch listener installed; without it pendingFeedback
        // is never set to true and onResume never shows feedback.
        if (CalendarGrayUtil.isNpsV2Supported()) {
            pageSwitchListener = new PageSwitchListener() {
                @Override
                public void onPageSwitch(String uriOrFallbackUrl) {
                    if (!TextUtils.isEmpty(uriOrFallbackUrl)) {
                        Uri uri = Uri.parse(uriOrFallbackUrl);
                        String fallbackUrl = uri.getQueryParameter("fallback_url");
                        // && binds tighter than ||, so a target counts as final when its
                        // fallback_url parameter contains "calendar_detail", or when the whole
                        // address equals the fixed string, ignoring case. Example: a uri with
                        // fallback_url=x/calendar_detail is final; one with no fallback_url can
                        // only match through the string comparison.
                        boolean isFinalPage = fallbackUrl != null && fallbackUrl.contains("calendar_detail")
                                || "dingtalk://dingtalkclient/action/open_mini_app?miniAppId=YOUR_MINI_APP_ID&ddMode=push&mainTask=true&keepAlive=false&page=pages%2Findex%2Findex"
                                .equalsIgnoreCase(uri.toString());
                        if (isFinalPage) {
                            // The flag is raised one second later on the main thread; an onResume
                            // that runs before then sees false, and the next onResume after it
                            // consumes the flag.
                            MainHandler.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pendingFeedback = true;
                                }
                            }, 1000L);
                        }
                    }
                }
            };
            // The same instance is kept in pageSwitchListener so onDestroy can drop the fragment's
            // reference to it.
            EventButlerHolder.get(getContext()).setPageSwitchListener(pageSwitchListener);
        }
    }

    /**
     * Positive button of the "select my calendar" prompt built in setUserVisibleHint; it points
     * CalendarEventService at the data source returned by CalendarDataHelper.
     */
    private DialogInterface.OnClickListener setSelectMyCalendar = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            CalendarEventService service = CalendarEventService.getInstance();
            CalendarDataHelper.getInstance();
            service.setDataSource(CalendarDataHelper.getDataSource());
        }
    };

    /**
     * Guards the "select my calendar" prompt: set to true when the prompt is built and back to
     * false in its dismiss listener, so repeated visibility changes show at most one prompt at a
     * time.
     */
    boolean riskDialogShowing;

    /**
     * The two arrow images of each indicator are faded by the matching animator and set to alpha 0
     * when the indicator is hidden.
     */
    ImageView upIndicatorImageFirst;
    ImageView upIndicatorImageSecond;
    ImageView downIndicatorImageFirst;
    ImageView downIndicatorImageSecond;

    LinearLayout upIndicatorLayout;
    LinearLayout downIndicatorLayout;
    private NewScheduleHeaderView header;
    private CalendarWeekDayBar weekDayBar;
    private DayWeekdayStick dayWeekdayStick;
    private ProgressBar loadingIndicator;

    CalendarLayout calendarLayout;
    CalendarMonthViewPager monthPager;
    CalendarWeekViewPager weekPager;
    CalendarDiurnalViewPager diurnalPager;
    CalendarMonthViewPager fullMonthPager;
    SwipeRefreshLayout swipeRefreshLayout;
    ScrollControlListView listView;
    /**
     * These flags mirror whether each indicator's animator is running; the show-view listener
     * compares them with the newly computed state and starts or cancels the animator only on a
     * change.
     */
    boolean upIndicatorVisible = false;
    boolean downIndicatorVisible = false;
    ValueAnimator upIndicatorAnimator;
    ValueAnimator downIndicatorAnimator;

    private ISolicitudeFooterView footerView;
    GestureDetector gestureDetector;
    CalendarEventAdapter eventAdapter;

    /**
     * Read by every isXMode check and by the calendar layout delegate; set in the constructor,
     * overridden from arguments in onCreateView, and replaced when the user picks a mode in the
     * settings popup.
     */
    EnumCalendarMode calendarMode;

    /**
     * showBack comes from the "show_back" argument; ready becomes true at the end of
     * onActivityCreated and gates switchCalendarMode and setUserVisibleHint; initialized makes the
     * presenter's one-time setup run only once.
     */
    private boolean showBack;
    private boolean ready;
    private boolean initialized;

    /**
     * contentView is looked up from the activity's decor view the first time settings is clicked
     * and then reused; calendarPopup is created once, reused on later clicks and released in
     * onDestroy.
     */
    FrameLayout contentView;
    CalendarPopup calendarPopup;

    private BottomPanel bottomPanel;

    private View menuRoot;
    private FrameLayout optionMenuRoot;
    private View fullMonthShadow;
    private CalendarWeekDayBar fullMonthWeekDayBar;

    /**
     * Kept so showCalendarShareRiskDialog can tell whether a risk dialog built earlier is still on
     * screen.
     */
    private DtAlertDialogFragment.Builder riskDialog;
    private WeekView customWeekView;
    /**
     * One-shot flag: set one second after a final page switch, consumed and cleared by the next
     * onResume.
     */
    private boolean pendingFeedback = false;
    private PageSwitchListener pageSwitchListener;

    /**
     * SyncSettings.init runs before the stored mode is read; the stored value may be null, and
     * onCreateView then falls back to DIURNAL.
     */
    public ScheduleFragmentImplV2() {
        SyncSettings.init();
        calendarMode = SyncSettings.getCalendarMode();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the superclass field; ScheduleViewImpl.getFullMonthViewHeight later reads
        // its height.
        rootView = inflater.inflate(getLayoutId(), container, false);

        // 获取相关参数
        Bundle arguments = getArguments();
        // Precedence for the starting mode: a serialized EnumCalendarMode under "calendar_mode"
        // wins, else a non-empty "type" string goes through EnumCalendarMode.fromViewType, else
        // the value from the constructor stays. Example: arguments holding only type="x" give
        // fromViewType("x").
        if (null != arguments) {
            showBack = arguments.getBoolean("show_back", false);
            String type = arguments.getString("type", null);

            Serializable calendarModeObj = arguments.getSerializable("calendar_mode");
            if (calendarModeObj instanceof EnumCalendarMode) {
                calendarMode = (EnumCalendarMode) calendarModeObj;
            } else if (!TextUtils.isEmpty(type)) {
                calendarMode = EnumCalendarMode.fromViewType(type);
            }
        }

        // Both the stored setting and fromViewType can leave the mode null; DIURNAL is then used
        // so every later mode check sees a value.
        if (calendarMode == null) {
            calendarMode = EnumCalendarMode.DIURNAL;
        }

        // 初始化控件
        menuRoot = rootView.findViewById(R.id.ll_menu_root);
        optionMenuRoot = (FrameLayout) rootView.findViewById(R.id.create_option_menu_root);
        header = (NewScheduleHeaderView) rootView.findViewById(R.id.header);

        weekDayBar = (CalendarWeekDayBar) rootView.findViewById(R.id.calendar_weekday_bar_id);

        upIndicatorLayout = (LinearLayout) rootView.findViewById(R.id.ll_diurnal_indicator_up);
        upIndicatorImageFirst = (ImageView) rootView.findViewById(R.id.iv_diurnal_indicator_up_1);
        upIndicatorImageSecond = (ImageView) rootView.findViewById(R.id.iv_diurnal_indicator_up_2);

        downIndicatorLayout = (LinearLayout) rootView.findViewById(R.id.ll_diurnal_indicator_down);
        downIndicatorImageFirst = (ImageView) rootView.findViewById(R.id.iv_diurnal_indicator_down_1);
        downIndicatorImageSecond = (ImageView) rootView.findViewById(R.id.iv_diurnal_indicator_down_2);

        // Both indicators start with a left padding of -100 px; onHourChange from the diurnal
        // pager later replaces it with the pager's own value.
        upIndicatorLayout.setPadding(-100, 0, 0, 0);
        downIndicatorLayout.setPadding(-100, 0, 0, 0);

        loadingIndicator = (ProgressBar) rootView.findViewById(R.id.loading_indicator);

        fullMonthWeekDayBar = (CalendarWeekDayBar) rootView.findViewById(R.id.calendar_full_month_weekday_bar);
        fullMonthShadow = rootView.findViewById(R.id.v_shadow_below_full_month_weekday_bar);
        fullMonthPager = (CalendarMonthViewPager) rootView.findViewById(R.id.calendar_full_month_pager);
        // Tapping a day of a neighbouring month does not switch this pager's month. The pager
        // starts visible, and switchCalendarMode later sets its visibility for the chosen mode.
        fullMonthPager.setEnableClickMonthItemToSwitchMonth(false);
        fullMonthPager.setVisibility(View.VISIBLE);

        calendarLayout = (CalendarLayout) rootView.findViewById(R.id.layout_calendar);
        calendarLayout.setWeekListOptEnabled(true);

        monthPager = (CalendarMonthViewPager) rootView.findViewById(R.id.calendar_month_pager);
        weekPager = (CalendarWeekViewPager) rootView.findViewById(R.id.calendar_week_pager);
        diurnalPager = (CalendarDiurnalViewPager) rootView.findViewById(R.id.calendar_day_events_pager);

        // calendar list view swipe refresh layout
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_layout_ding_list);

        // The spinner travels from START_OFFSET to START_OFFSET + OFFSET_RANGE. Example: with
        // values 10 and 64 it starts at 10 and ends at 74.
        int secondToFirst = LayoutConstants.START_OFFSET;
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_color1, R.color.swipe_refresh_color2, R.color.swipe_refresh_color1,
            R.color.swipe_refresh_color2);
        swipeRefreshLayout.setProgressViewOffset(secondToFirst, LayoutConstants.OFFSET_RANGE + secondToFirst);
        // Pull-to-refresh loads nothing itself: it logs and, 200 ms later, stops the spinner if
        // the activity is still valid. The listener is passed through SafeCallbackFactory together
        // with its interface class and the activity.
        swipeRefreshLayout.setOnRefreshListener(
            SafeCallbackFactory.create(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    MainHandler.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.isActivityValid(getActivity())) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    }, 200);
                    CalendarLog.log(false, "[ScheduleFragmentImpl]setOnRefreshListener onRefresh loadBeforeData.");
                }
            }, SwipeRefreshLayout.OnRefreshListener.class, getActivity())
        );

        listView = (ScrollControlListView) rootView.findViewById(R.id.calendar_list_view);
        listView.setOnScrollListViewListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Every scroll state change resets the recorded list position to (0, 0); only when
                // scrolling stops are the floating week title and the weekday bar mask cleared.
                presenter.recordListViewScrollPosition(0, 0);
                if (scrollState == SCROLL_STATE_IDLE) {
                    calendarLayout.setWeekTitle(null, false);
                    updateWeekDayBarMask(false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only scrolling driven by the user's finger reports the first visible item, so
                // the presenter can follow the drag; programmatic scrolls skip this.
                if (listView.touchMoving) {
                    presenter.onTouchScrolled(firstVisibleItem);
                }

                // The first child's top is 0 when the first visible row sits flush with the list
                // top (or there is no child), and that is passed as "scrolled to top". Example: a
                // first child at top -12 px gives false.
                View v = view == null || view.getChildCount() == 0 ? null : view.getChildAt(0);
                final int scrollY = v == null ? 0 : v.getTop();

                presenter.refreshDayAndWeekday(firstVisibleItem, scrollY == 0);
            }
        });

        // 添加更多事件底
        footerView = DingInterface.getInstance().createSolicitudeFooterView(getActivity());
        if (null != footerView) {
            listView.addFooterView(footerView);
        }

        View dayWeekdayStickLayout = rootView.findViewById(R.id.day_and_weekday_stick_layout);
        dayWeekdayStick = new DayWeekdayStick(dayWeekdayStickLayout);

        // Animated value runs 0 to 1 in 1500 ms, reverses and repeats forever. Alpha is (0.5 +
        // 0.5v) * 255: v = 0 gives 127, v = 0.5 gives 191, v = 1 gives 255. The layout sits
        // INDICATOR_HEIGHT px lower at v = 0 and at rest at v = 1.
        upIndicatorAnimator = ValueAnimator.ofFloat(0.f, 1.f);
        upIndicatorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // A null animation would make getAnimatedValue fail, so the frame is skipped.
                if (animation == null) {
                    return;
                }
                float value = (float) animation.getAnimatedValue();
                int alpha = (int) ((0.5f + 0.5f * value) * 255);

                upIndicatorImageFirst.setAlpha(alpha);
                upIndicatorImageSecond.setAlpha(alpha);

                upIndicatorLayout.setTranslationY(LayoutConstants.INDICATOR_HEIGHT * (1.f - value));
            }
        });

        upIndicatorAnimator.setDuration(1500);
        upIndicatorAnimator.setInterpolator(new PulseInterpolator());
        upIndicatorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        upIndicatorAnimator.setRepeatMode(ValueAnimator.REVERSE);

        // Same pulse for the lower indicator, with the translation negated so it moves upward by
        // INDICATOR_HEIGHT at v = 0 instead of downward.
        downIndicatorAnimator = ValueAnimator.ofFloat(0.f, 1.f);
        downIndicatorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null) {
                    return;
                }

                float value = (float) animation.getAnimatedValue();
                int alpha = (int) ((0.5f + 0.5f * value) * 255);

                downIndicatorImageFirst.setAlpha(alpha);
                downIndicatorImageSecond.setAlpha(alpha);

                downIndicatorLayout.setTranslationY(-LayoutConstants.INDICATOR_HEIGHT * (1.f - value));
            }
        });

        downIndicatorAnimator.setDuration(1500);
        downIndicatorAnimator.setInterpolator(new PulseInterpolator());
        downIndicatorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        downIndicatorAnimator.setRepeatMode(ValueAnimator.REVERSE);

        customWeekView = (WeekView) rootView.findViewById(R.id.v_week_view);

        if (isSupportSkin()) {
            renderSkin();
        }

        // Back honours the superclass interceptBack hook before asking the activity to go back;
        // settings builds the mode popup lazily.
        header.setOnNewScheduleHeaderViewClickListener(new NewScheduleHeaderView.OnNewScheduleHeaderViewClickListener() {
            @Override
            public void onBackClick() {
                Activity activity = getActivity();
                if (activity != null && !interceptBack()) {
                    activity.onBackPressed();
                }
            }

            @Override
            public void OnSettingClick() {
                // The activity's content frame is fetched once, only when every link in the chain
                // is non-null; if it cannot be found, the click does nothing.
                if (contentView == null && getActivity() != null && getActivity().getWindow() != null
                        && getActivity().getWindow().getDecorView() != null) {
                    contentView = (FrameLayout) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
                }

                if (contentView != null) {
                    if (calendarPopup == null) {
                        calendarPopup = new CalendarPopup(getActivity(), contentView);
                        // The new mode is stored in the field before switchCalendarMode runs, so
                        // the view's mode checks triggered by the switch already see it;
                        // SyncSettings persists it for the next constructor.
                        calendarPopup.modeSelectedListener = new OnCalendarModeSelectedListener() {
                            @Override
                            public void onSelected(EnumCalendarMode mode) {
                                calendarMode = mode;
                                SyncSettings.init();
                                SyncSettings.setCalendarMode(mode);
                                switchCalendarMode(mode);
                            }
                        };
                    }

                    calendarPopup.show();
                    CalendarTracker.trackSettingClick();
                }
            }
        });
        // init runs after the click listener is set; the back arrow follows the "show_back"
        // argument.
        header.init();

        // set show back arrow
        header.setShowBack(showBack);
        // When the calendar layout needs a relayout it asks the diurnal pager to lay itself out
        // again.
        calendarLayout.setCalendarLayoutRequestDelegate(new CalendarLayout.CalendarLayoutRequestDelegate() {
            @Override
            public void requestLayout() {
                diurnalPager.requestLayout();
            }
        });
        // Opening or folding the month header, by drag or otherwise, is tracked and the diurnal
        // pager is told its available space changed.
        calendarLayout.setCalendarLayoutListener(new CalendarLayoutListener() {
            @Override
            public void onOpen(boolean fromDrag) {
                CalendarTracker.trackCalendarOpen(fromDrag);
                diurnalPager.onCalendarLayoutChanged();
            }

            @Override
            public void onFold(boolean fromDrag) {
                CalendarTracker.trackCalendarFold(fromDrag);
                diurnalPager.onCalendarLayoutChanged();
            }

            @Override
            public void onDayClick(View v, DateRange range) {
                CalendarTracker.trackDayClick();
            }

            @Override
            public void onDaySelected(DateRange selectedDay) {

            }
        });

        // Drives the weekday bar's mask: the layout reports whether its content has already been
        // scrolled.
        calendarLayout.setCalendarScrollListener(new CalendarLayout.CalendarScrollListener() {
            @Override
            public void onScrollStateChanged(boolean alreadyScrolled) {
                updateWeekDayBarMask(alreadyScrolled);

            }
        });

        // Tells the calendar layout whether the content below it is away from its start. Day mode:
        // true if the all-day area or event list is scrolled, or a page swipe is in progress. List
        // mode: false only with no child, or when the first child is list position 0 with top 0.
        // Example: first visible position 3 gives true.
        calendarLayout.setCalendarLayoutDelegate(new CalendarLayout.CalendarLayoutDelegate() {
            @Override
            public boolean isBottomViewScrolled() {
                if (calendarMode == EnumCalendarMode.DIURNAL) {
                    // 日视图
                    if (null == diurnalPager) {
                        return false;
                    } else {
                        return diurnalPager.isAllDayScrolled() || diurnalPager.isEventListScrolled()
                            || diurnalPager.isPageScrolling();
                    }
                } else {
                    // 列表视图
                    if (null == listView) {
                        return false;
                    }

                    View v = listView.getChildAt(0);

                    return !(v == null || (v.getTop() == 0 && listView.getPositionForView(v) == 0));
                }
            }
        });

        // Selections that arrive while the user drags the list are dropped; during a drag the date
        // follows presenter.onTouchScrolled instead.
        monthPager.setOnItemSelectListener(new CalendarMonthView.OnItemSelectListener() {
            @Override
            public void onItemSelect(DateRange range) {
                if (listView.touchMoving) {
                    return;
                }

                if (presenter != null) {
                    presenter.onMonthViewItemSelected(range);
                }
            }
        });

        // Before a month page appears, events for its range are loaded; tracking fires only when
        // the change came from a user swipe.
        monthPager.setOnPageChangePreLoadListener(new CalendarMonthViewPager.OnPageChangePreLoadListener() {
            @Override
            public void onPageChangePreLoad(DateRange calendarBean) {
                CalendarLog.log(false, "[ScheduleFragmentImpl] MonthViewPager onPageChangePreLoad calendarBean=",
                    (calendarBean == null ? "null" : DateFormatUtils.formatTime(calendarBean.getTimeMillis())));

                if (presenter != null) {
                    presenter.loadAllEvent(calendarBean);
                }

                if (monthPager.userSwiped) {
                    CalendarTracker.trackMonthPreload();
                }
            }
        });

        // Same drop-during-drag rule as the month pager, routed to the week selection handler.
        weekPager.setOnItemSelectListener(new CalendarWeekView.OnItemSelectListener() {
            @Override
            public void onItemSelect(DateRange range) {
                if (listView.touchMoving) {
                    return;
                }

                if (presenter != null) {
                    presenter.onWeekViewItemSelected(range);
                }
            }
        });

        // Week pages preload their range the same way; user swipes are tracked with the same call
        // as month preloads.
        weekPager.setOnPageChangePreLoadListener(new CalendarWeekViewPager.OnPageChangePreLoadListener() {
            @Override
            public void onPageChangePreLoad(DateRange calendarBean) {
                if (presenter != null) {
                    presenter.loadAllEvent(calendarBean);
                }

                if (weekPager.userSwiped) {
                    CalendarTracker.trackMonthPreload();
                }
            }
        });

        // Full-month clicks pass the tapped cell view as well as its range to the presenter.
        fullMonthPager.setOnItemClickListener(new CalendarMonthView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, DateRange range) {
                if (null != presenter) {
                    presenter.onFullMonthViewItemClicked(v, range);
                }
            }
        });

        fullMonthPager.setOnItemSelectListener(new CalendarMonthView.OnItemSelectListener() {
            @Override
            public void onItemSelect(DateRange range) {
                if (listView.touchMoving) {
                    return;
                }
                if (null != presenter) {
                    presenter.onFullMonthViewItemSelected(range);
                }
            }
        });
        // Debounce: each onPageScrolled removes the pending runnable and posts it again 300 ms
        // out, so onPageScrollSettled runs once, 300 ms after the last scroll callback. Example:
        // callbacks at 0, 16 and 32 ms give one run at about 332 ms.
        final Runnable pageChangeRunnable = new Runnable() {
            @Override
            public void run() {
                fullMonthPager.onPageScrollSettled();
            }
        };
        fullMonthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                fullMonthPager.onPageScrolling();
                MainHandler.getInstance().removeCallbacks(pageChangeRunnable);
                MainHandler.getInstance().postDelayed(pageChangeRunnable, 300L);
            }
        });

        fullMonthPager.setOnPageChangePreLoadListener(new CalendarMonthViewPager.OnPageChangePreLoadListener() {
            @Override
            public void onPageChangePreLoad(DateRange calendarBean) {
                CalendarLog.log(false, "[ScheduleFragmentImpl] FullMonthViewPager onPageChangePreLoad calendarBean=",
                    (calendarBean == null ? "null" : DateFormatUtils.formatTime(calendarBean.getTimeMillis())));

                if (presenter != null) {
                    presenter.loadAllEvent(calendarBean);
                }

                if (fullMonthPager.userSwiped) {
                    CalendarTracker.trackFullMonthPreload();
                }
            }
        });

        // The diurnal pager asks through this delegate whether the week header pager is currently
        // shown.
        diurnalPager.setWeekViewVisibleDelegate(new CalendarDiurnalViewPager.OnDiurnalViewWeekViewVisibleDelegate() {
            @Override
            public boolean isShown() {
                return weekPager.isShown();
            }
        });

        // The pager pulls a day's events by its start millis: (true, false) asks the presenter for
        // all-day events, (false, true) for timed ones.
        diurnalPager.setDayEventsDelegate(new CalendarDiurnalViewPager.DayEventsDelegate() {
            @Override
            public List<ICalendarViewEvent> getAllDayEvents(long dayStartMillis) {
                return presenter.listDayEvents(true, false, dayStartMillis);
            }

            @Override
            public List<ICalendarViewEvent> getNotAllDayEvents(long dayStartMillis) {
                return presenter.listDayEvents(false, true, dayStartMillis);
            }
        });

        // Swiping the day pager to another day moves the presenter's selected day.
        diurnalPager.setCalendarDayEventsListener(new CalendarDiurnalViewPager.CalendarDayEventsListener() {
            @Override
            public void onDaySelected(long selectedDayStartMillis) {
                if (presenter != null) {
                    presenter.changeToSelectedDay(selectedDayStartMillis);
                }
            }
        });

        // Example: minTop 300 and upLineDistance 200 show the up indicator; visibleHeight 500
        // makes 300 + 500 = 800, below a downLineDistance of 1000, so the down indicator shows
        // too.
        diurnalPager.setViewPagerOnShowViewChangeListener(new CalendarDiurnalViewPager.OnShowViewChangeListener() {
            @Override
            public void onShowView(int visibleHeight, int minTop, float upLineDistance, float downLineDistance) {
                boolean showUpIndicator = minTop > upLineDistance;
                boolean showDownIndicator = minTop + visibleHeight < downLineDistance;

                // A layout is made visible, and the showing tracked, only on the step from not
                // visible; hiding happens only in the animator blocks below.
                if (showUpIndicator && (upIndicatorLayout.getVisibility() != View.VISIBLE)) {
                    upIndicatorLayout.setVisibility(View.VISIBLE);
                    CalendarTracker.trackIndicatorShow();
                }

                if (showDownIndicator && (downIndicatorLayout.getVisibility() != View.VISIBLE)) {
                    downIndicatorLayout.setVisibility(View.VISIBLE);
                    CalendarTracker.trackIndicatorShow();
                }

                // Acts only when the computed state differs from the last one: turning on starts
                // the pulse, turning off cancels it, hides the layout and zeroes both arrows.
                // After onDestroy the animators are null and these blocks are skipped.
                if (upIndicatorVisible != showUpIndicator && upIndicatorAnimator != null) {
                    upIndicatorVisible = showUpIndicator;

                    if (showUpIndicator) {
                        upIndicatorAnimator.start();
                    } else {
                        upIndicatorAnimator.cancel();
                        upIndicatorLayout.setVisibility(View.GONE);
                        upIndicatorImageFirst.setAlpha(0);
                        upIndicatorImageSecond.setAlpha(0);
                    }
                }

                if (downIndicatorVisible != showDownIndicator && downIndicatorAnimator != null) {
                    downIndicatorVisible = showDownIndicator;

                    if (showDownIndicator) {
                        downIndicatorAnimator.start();
                    } else {
                        downIndicatorAnimator.cancel();
                        downIndicatorLayout.setVisibility(View.GONE);
                        downIndicatorImageFirst.setAlpha(0);
                        downIndicatorImageSecond.setAlpha(0);
                    }
                }
            }
        });

        // The up indicator's top margin is set to the distance the pager reports whenever its
        // all-day area changes.
        diurnalPager.setOnAllDayEventsListener(new CalendarDiurnalViewPager.OnAllDayEventsListener() {
            @Override
            public void onAllDayChanged(int distance) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) upIndicatorLayout.getLayoutParams();
                params.topMargin = distance;
                upIndicatorLayout.setLayoutParams(params);
            }
        });

        // Both indicators take the left padding the pager reports when the hour format changes,
        // replacing the initial -100.
        diurnalPager.setViewPagerOnHour12Or24ChangeListener(new CalendarDiurnalViewPager.OnHour12Or24ChangeListener() {
            @Override
            public void onHourChange(int paddingLeft) {
                upIndicatorLayout.setPadding(paddingLeft, 0, 0, 0);
                downIndicatorLayout.setPadding(paddingLeft, 0, 0, 0);
            }
        });

        // A create request from the day grid carries its start and end millis to the presenter.
        diurnalPager.setRequestCreateListener(new CalendarDiurnalView.OnRequestCreateListener() {
            @Override
            public void onRequestCreate(long startMillis, long endMillis) {
                if (null != presenter) {
                    presenter.requestCreateCalendar(startMillis, endMillis);
                }
            }
        });

        // Tapping an indicator scrolls the day pager in that direction and is tracked.
        upIndicatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diurnalPager.scrollUp();
                CalendarTracker.trackIndicatorClick();
            }
        });

        downIndicatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diurnalPager.scrollDown();
                CalendarTracker.trackIndicatorClick();
            }
        });

        // Records the row's position and top for the presenter, ends the drag state so scroll
        // callbacks stop reporting a drag, and clears the week title and mask. The long click is
        // consumed (true) only when an adapter is set, which keeps the normal click from also
        // firing.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                CalendarLog.log(false, "onItemLongClick position=", String.valueOf(position), ", scrollY=", String.valueOf(arg1.getTop()));
                if (null != arg1) {
                    presenter.recordListViewScrollPosition(position, arg1.getTop());
                }

                listView.setTouchMoving(false);
                calendarLayout.setWeekTitle(null, false);
                updateWeekDayBarMask(false);
                if (null != eventAdapter) {
                    CalendarEventAdapter.handleItemLongClick(ScheduleFragmentImplV2.this, arg1);
                    return true;
                }

                return false;
            }
        });

        // Same bookkeeping as the long click; with an adapter set, the row click is handed to
        // CalendarEventAdapter.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                CalendarLog.log(false, "onItemClick position=", String.valueOf(position), ", scrollY=", String.valueOf(arg1.getTop()));
                if (null != arg1) {
                    presenter.recordListViewScrollPosition(position, arg1.getTop());
                }

                listView.setTouchMoving(false);
                calendarLayout.setWeekTitle(null, false);
                updateWeekDayBarMask(false);
                if (null != eventAdapter) {
                    CalendarEventAdapter.handleItemClick(arg1);
                }
            }

        });

        // The detector only observes touches for fling tracking; its result is what the touch
        // listener returns to the list.
        gestureDetector = new GestureDetector(getContext(), new FlingGestureListener());
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        return rootView;
    }

    static final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Vertical flings of more than 100 px are tracked. Example: from (10, 500) to (40,
            // 300), dx is 30 and dy 200, so it is tracked. If either event is null nothing is
            // tracked, and the base result is returned on both paths.
            if (e1 != null && e2 != null) {
                float diffX = Math.abs(e1.getX() - e2.getX());
                float diffY = Math.abs(e1.getY() - e2.getY());
                if (diffY > diffX && diffY > 100f) {
                    CalendarTracker.trackFling();
                }

                return super.onFling(e1, e2, velocityX, velocityY);
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    /**
     * The presenter's only handle on the screen. Almost every method returns early unless the
     * fragment is added, because the fields it touches belong to the inflated layout. isVisible
     * reports the user-visible hint, not Fragment.isVisible.
     */
    final class ScheduleViewImpl implements ScheduleFragmentContractV2.View {

        @Override
        public Fragment getFragment() {
            return ScheduleFragmentImplV2.this;
        }

        @Override
        public Activity getActivity() {
            return ScheduleFragmentImplV2.this.getActivity();
        }

        @Override
        public boolean isActive() {
            return ScheduleFragmentImplV2.this.isAdded();
        }

        @Override
        public boolean isVisible() {
            return ScheduleFragmentImplV2.this.getUserVisibleHint();
        }

        @Override
        public void setMonthViewAdapter(ICalendarDayViewAdapter adapter) {
            // The adapter is installed, then the pager is reset to today using the presenter's
            // first day of the week; the week and full-month setters below follow the same order.
            if (!isActive()) {
                return;
            }

            if (monthPager != null) {
                monthPager.setICalendarDayViewAdapter(adapter);
                monthPager.reset(DateRange.fromCalendar(Calendar.getInstance()), presenter.getCalendarOneWeekStartDay());
            }
        }

        @Override
        public void setWeekViewAdapter(ICalendarDayViewAdapter adapter) {
            if (!isActive()) {
                return;
            }

            if (weekPager != null) {
                weekPager.setICalendarDayViewAdapter(adapter);
                weekPager.reset(DateRange.fromCalendar(Calendar.getInstance()), presenter.getCalendarOneWeekStartDay());
            }
        }

        @Override
        public void setFullMonthViewAdapter(ICalendarDayViewAdapter adapter) {
            if (!isActive()) {
                return;
            }

            if (fullMonthPager != null) {
                fullMonthPager.setICalendarDayViewAdapter(adapter);
                fullMonthPager.reset(DateRange.fromCalendar(Calendar.getInstance()), presenter.getCalendarOneWeekStartDay());
            }
        }

        @Override
        public void setCalendarEventListAdapter(CalendarEventAdapter adapter) {
            if (!isActive()) {
                return;
            }

            // The adapter is kept in eventAdapter, which the click handlers and
            // refreshDayAndWeekday rely on; a merge-select click records the row's position and
            // top.
            if (listView != null) {
                listView.setAdapter(adapter);
                eventAdapter = adapter;
                eventAdapter.customClickListener = new CalendarEventAdapter.CustomClickListener() {
                    @Override
                    public void onMergeSelectClick(int position, View itemView) {
                        if (null != itemView) {
                            presenter.recordListViewScrollPosition(position, itemView.getTop());
                        }
                    }
                };
            }
        }

        @Override
        public void initCalendarDiurnalViewPager(Calendar calendar) {
            if (!isActive()) {
                return;
            }

            // A null calendar is ignored, and the pager is initialized only on its first call, so
            // later mode switches back to DIURNAL keep its state.
            if (calendar == null) {
                return;
            }

            if (!diurnalPager.initialized) {
                diurnalPager.init(calendar);
            }
        }

        @Override
        public void showProgressBar() {
            if (!isActive()) {
                return;
            }

            if (loadingIndicator != null) {
                loadingIndicator.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void dismissProgressBar() {
            if (!isActive()) {
                return;
            }

            if (loadingIndicator != null) {
                loadingIndicator.setVisibility(View.GONE);
            }
        }

        @Override
        public int getFullMonthViewHeight() {
            // Height available to the full-month grid: root height minus the weekday bar and
            // indicator heights. Example: 1800 - 120 - 60 = 1620 px. Before rootView is laid out
            // its height is 0 and the result is negative.
            return rootView.getHeight()
                - AppContextHolder.getDimensionPixelSize(R.dimen.ding_calendar_full_month_weekday_bar_height)
                - AppContextHolder.getDimensionPixelSize(R.dimen.ding_calendar_full_month_indicator_height);
        }

        @Override
        public View getFullMonthViewPager() {
            return fullMonthPager;
        }

        /**
         * Each call cancels a pending changeDayTask and schedules it 100 ms out, so a burst of
         * calls results in one run 100 ms after the last.
         */
        @Override
        public void changeToSelectedDay() {
            if (!isActive()) {
                return;
            }

            // 先移除,然后postDelay
            MainHandler.getInstance().removeCallbacks(changeDayTask);
            MainHandler.getInstance().postDelayed(changeDayTask, 100L);
        }

        @Override
        public void changeDiurnalViewPager() {
            if (!isActive()) {
                return;
            }

            if (presenter == null) {
                return;
            }

            Calendar calendar = presenter.getCurCalendar();
            if (calendar == null) {
                return;
            }

            // Only in day mode: the day is set first, and the refresh is posted to run on a later
            // main-thread pass instead of at once.
            if (diurnalPager != null && isDiurnalMode()) {
                diurnalPager.setCurrentDay(calendar);
                diurnalPager.post(new Runnable() {
                    @Override
                    public void run() {
                        diurnalPager.refresh();
                    }
                });
            }
        }

        @Override
        public void refreshDate(long millis) {
            if (!isActive()) {
                return;
            }

            // The time is pushed to DateFormatUtils and DayTitleUpdater as well as to the header
            // title and the bottom panel, which is null before onActivityCreated.
            DateFormatUtils.setCurrentTime(millis);

            DayTitleUpdater.update(millis);

            if (header != null) {
                // update title
                header.setDate(millis);
            }

            if (bottomPanel != null) {
                bottomPanel.setDate(millis);
            }
        }

        @Override
        public void refreshWeekTitleIndex(long millis) {
            if (!isActive()) {
                return;
            }

            // The flags keep only the abbreviated month, e.g. "Mar" in an English locale; the mask
            // is shown only while the week pager is visible.
            String text = DateUtils.formatDateTime(getActivity(), millis,
                DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_NO_YEAR);
            calendarLayout.setWeekTitle(text, true);
            if (weekPager.getVisibility() == View.VISIBLE) {
                updateWeekDayBarMask(true);
            }
        }

        @Override
        public void refreshDayAndWeekday(IEvent event, boolean isScrolledToTop) {
            if (!isActive()) {
                return;
            }

            // The floating stick is hidden for special events, for a day with a single event, for
            // a day's first row when the list is at its top, and for a day's last row when it is
            // not. Example: the first of three rows with top -20 px matches none of these, so the
            // stick shows.
            boolean isShowWeekdayAndDay = (isSpecialEvent(event) || (event.isFirstItem() && event.isLastItem()) ||
                (event.isFirstItem() && isScrolledToTop) ||
                (event.isLastItem() && !isScrolledToTop));

            if (!isShowWeekdayAndDay) {
                dayWeekdayStick.show(event);
            } else {
                dayWeekdayStick.hide();
            }

            // 刷新显示的日期和星期
            IEvent eventFirst = null;
            IEvent eventLast = null;
            // Tells the adapter which row draws its own day label: the last row of a multi-row day
            // becomes eventFirst; the first row of such a day, when not at the top, becomes
            // eventLast; special events set neither.
            if (isSpecialEvent(event)) {
                // special events show no day and weekday
            } else if (event.isLastItem() && !event.isFirstItem()) {
                eventFirst = event;
            } else if (event.isFirstItem() && !event.isLastItem() && !isScrolledToTop) {
                eventLast = event;
            }
            eventAdapter.setStickEvents(eventFirst, eventLast);
        }

        private boolean isSpecialEvent(IEvent event) {
            return event instanceof SpecialEventTwo
                || event instanceof SpecialEventOne
                || event instanceof SpecialEventThree;
        }

        @Override
        public void refreshMonthAndWeekView() {
            if (!isActive()) {
                return;
            }

            // Only the header pager currently visible is refreshed, month taking precedence over
            // week, and only in list or day mode.
            if (isListMode() || isDiurnalMode()) {
                if (monthPager != null && monthPager.getVisibility() == View.VISIBLE) {
                    monthPager.refresh(CalendarBaseMonthViewPager.REFRESH_MODE.CURRENT_PAGE);
                } else if (weekPager != null && weekPager.getVisibility() == View.VISIBLE) {
                    weekPager.refresh(CalendarWeekViewPager.REFRESH_MODE.CURRENT_PAGE);
                }
            }
        }

        @Override
        public void refreshFullMonthView() {
            if (!isActive()) {
                return;
            }

            // Refreshes only the current full-month page, and only while that pager is the visible
            // mode.
            if (isFullMonthMode()) {
                if (fullMonthPager != null && fullMonthPager.getVisibility() == View.VISIBLE) {
                    fullMonthPager.refresh(CalendarBaseMonthViewPager.REFRESH_MODE.CURRENT_PAGE);
                }
            }
        }

        @Override
        public void refreshDiurnalView() {
            if (!isActive()) {
                return;
            }

            if (diurnalPager != null && isDiurnalMode()) {
                diurnalPager.refresh();
            }
        }

        @Override
        public void refreshCustomWeekView() {
            if (!isActive()) {
                return;
            }
            // postInvalidate asks for a redraw without needing to be on the UI thread.
            customWeekView.postInvalidate();
        }

        @Override
        public void setCustomWeekViewAdapter(WeekViewAdapterV2 adapter) {
            if (!isActive()) {
                return;
            }

            // A null adapter leaves the three-day view's current adapter in place.
            if (adapter == null) {
                return;
            }
            customWeekView.setAdapter(adapter);
        }

        @Override
        public void changeToSelectedDayForCustomWeekView(Calendar calendar) {
            if (!isActive()) {
                return;
            }

            customWeekView.goToDate(calendar);
        }

        @Override
        public void showCalendarShareRiskDialog(final ShareRiskInfo riskInfo) {
            if (!isActive()) {
                return;
            }

            // All three parts are needed: a message to show, a url for the details button and at
            // least one user id for the lift button.
            if (riskInfo == null
                || TextUtils.isEmpty(riskInfo.message) || TextUtils.isEmpty(riskInfo.url)
                || CollectionUtils.isEmpty(riskInfo.userIds)) {
                return;
            }

            // The dialog is built again from the current riskInfo whenever it is not showing.
            // While it is showing, later calls leave it as it is.
            if (riskDialog == null || !riskDialog.isShowing()) {
                riskDialog = new DtAlertDialogFragment.Builder(getActivity(), getFragmentManager());
                riskDialog.setTitle(AppContextHolder.getString(R.string.dt_calendar_security_remind_title));
                riskDialog.setMessage(riskInfo.message);

                // 查看风险详情
                riskDialog.setPositiveButton(AppContextHolder.getString(R.string.dt_calendar_security_remind_see_more), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CalendarLog.log(false, "[ScheduleListActivity] createCalendarShareRiskDialog see more.");
                        CalendarTracker.trackSeeMoreRisk();
                        CalendarNavigator.openUrl(getActivity(), riskInfo.url);
                    }
                });

                // 取消分享
                riskDialog.setNegativeButton(AppContextHolder.getString(R.string.dt_calendar_security_remind_click_to_lift), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CalendarLog.log(false, "[ScheduleListActivity] createCalendarShareRiskDialog to to lift.");
                        CalendarTracker.trackLiftRisk();
                        presenter.stopCalendarShareToUsers(riskInfo.userIds);
                    }
                });

                // Not cancelable, so back and outside taps do not close it; one of the two buttons
                // must be used.
                riskDialog.setCancelable(false);
                riskDialog.show();
            }
        }

        @Override
        public void refreshOneWeekStartDay(EnumCalendarOneWeekStartDay startDay) {
            if (!isActive()) {
                return;
            }

            // The selected day is kept while the start day changes: both weekday bars take the new
            // start day and all three pagers are reset to the current day with it.
            final DateRange bean = DateRange.fromCalendar(presenter.getCurCalendar());
            weekDayBar.setStartDay(startDay);
            if (monthPager != null) {
                monthPager.reset(bean, startDay);
            }
            if (weekPager != null) {
                weekPager.reset(bean, startDay);
            }
            fullMonthWeekDayBar.setStartDay(startDay);
            if (fullMonthPager != null) {
                fullMonthPager.reset(bean, startDay);
            }
        }

        @Override
        public void refreshListFooter() {
            if (!isActive()) {
                return;
            }

            if (null != footerView) {
                footerView.refresh();
            }
        }

        @Override
        public void scrollListViewToPosition(final int position, int top) {
            if (!isActive()) {
                return;
            }

            if (null != listView && null != eventAdapter) {
                // position is an adapter index; header rows are added to get the list position.
                // Example: one header and 10 items, position 9 becomes 10 and is kept; position 10
                // becomes 11, reaches the limit 10 + 1, and is ignored.
                final int finalPosition = listView.getHeaderViewsCount() + position;
                if ((finalPosition >= eventAdapter.getCount() + listView.getHeaderViewsCount())) {
                    return;
                }
                int start = listView.getFirstVisiblePosition();
                int end = listView.getLastVisiblePosition();

                // A target already on screen is reached by a smooth scroll to the given top
                // offset; behind the feature switch, setSelection 300 ms later then pins it. A
                // target off screen is jumped to directly.
                if (finalPosition >= start && finalPosition <= end) {
                    listView.smoothScrollToPositionFromTop(finalPosition, top);
                    if (CalendarFeatureSwitchUtil.isFeatureEnabled("f_210708_ui_list_selection_android")) {
                        listView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listView.setSelection(finalPosition);
                            }
                        }, 300);
                    }
                } else {
                    listView.setSelection(finalPosition);
                }
            }
        }

        @Override
        public boolean isDiurnalMode() {
            // The mode checks read the fragment's calendarMode field, so they follow the settings
            // popup at once.
            return calendarMode == EnumCalendarMode.DIURNAL;
        }

        @Override
        public boolean isThreeDiurnalMode() {
            return calendarMode == EnumCalendarMode.THREE_DIURNAL;
        }

        @Override
        public boolean isListMode() {
            return calendarMode == EnumCalendarMode.LIST;
        }

        @Override
        public boolean isFullMonthMode() {
            return calendarMode == EnumCalendarMode.FULL_MONTH;
        }

        @Override
        public void refreshCalendarDrawerAliMailFolders() {
            // Runs even when the fragment is not added, unlike the other view methods.
            CalendarDrawerManager.getInstance().refreshAliMailFolders();
        }
    }

    /**
     * Runs on the main handler about 100 ms after changeToSelectedDay and moves whichever calendar
     * widget the mode shows to the presenter's current day. In day or list mode both header pagers
     * select the day before the presenter updates its day or list view.
     */
    private final Runnable changeDayTask = new Runnable() {
        @Override
        public void run() {
            // The task can still fire after onDestroy, so it rechecks that view and presenter
            // exist and that the fragment is added.
            if (view == null || presenter == null) {
                return;
            }

            if (!view.isActive()) {
                return;
            }

            final DateRange range = DateRange.fromCalendar(presenter.getCurCalendar());
            if (range == null) {
                return;
            }

            if (view.isDiurnalMode() || view.isListMode()) {
                if (monthPager != null) {
                    monthPager.selectDay(range, true, true);
                }
                if (weekPager != null) {
                    weekPager.selectDay(range, true);
                }
                presenter.changeDiurnalOrListView();
            } else if (view.isFullMonthMode()) {
                if (fullMonthPager != null) {
                    fullMonthPager.selectDay(range, true, true);
                }
            } else if (view.isThreeDiurnalMode()) {
                customWeekView.goToDate(presenter.getCurCalendar());
            }

        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter receives the view and the fragment arguments; from here on presenter is
        // non-null for the rest of the lifecycle.
        view = new ScheduleViewImpl();
        presenter = new SchedulePresenterImpl(view, getArguments());

        // On the shared-schedule page the header is hidden, and further down the bottom panel is
        // kept from showing.
        header.setVisibility(
            presenter.isInShareSchedulePage()
                ? View.GONE
                : View.VISIBLE);

        bottomPanel = new BottomPanel(menuRoot);
        bottomPanel.menuListener = new FloatingMenuListener() {
            @Override
            public void onCreateCalendar() {
                Calendar calendar = CalendarFactory.newCalendar();
                // New events and flash meetings start at getCurrentMillis: the selected day, or
                // now when no day is selected.
                calendar.setTimeInMillis(getCurrentMillis());
                CalendarNavigator.openCreateEvent(getActivity(), DateRange.fromCalendar(calendar));
                CalendarTracker.trackCreateCalendar();
                if (view.isThreeDiurnalMode()) {
                    CalendarTracker.trackThreeDayCreate();
                }
            }

            @Override
            public void onBackToday() {
                CalendarTracker.trackBackToday();
                // "Back to today" moves the presenter to the current time from ActivityUtils.
                presenter.changeToSelectedDay(ActivityUtils.getCurrentMillis());
            }

            @Override
            public void onCreateFlashMeeting() {
                Calendar calendar = CalendarFactory.newCalendar();
                calendar.setTimeInMillis(getCurrentMillis());
                CalendarNavigator.openFlashMeeting(getActivity(), DateRange.fromCalendar(calendar));
            }

            @Override
            public void onShowMenuOptionMenu() {
                // Status bar colouring applies only when the host is a BaseUIActivity; other hosts
                // just open or close the menu.
                if (getActivity() instanceof BaseUIActivity) {
                    final BaseUIActivity activity = (BaseUIActivity) getActivity();
                    activity.setImmersiveStatusBarBackgroundColor(
                        AppContextHolder.getColor(R.color.calendar_create_panel_bg_color)
                    );
                }
            }

            @Override
            public void onCloseMenuOptionMenu() {
                if (getActivity() instanceof BaseUIActivity) {
                    BaseUIActivity activity = (BaseUIActivity) getActivity();
                    activity.setImmersiveStatusBarBackgroundColor(
                        AppContextHolder.getColor(R.color.ui_common_fg_color)
                    );
                }
            }
        };

        bottomPanel.init();
        bottomPanel.setUserVisible(true);
        bottomPanel.setShowPanel(!presenter.isInShareSchedulePage());
        // The option panel layout is inflated into optionMenuRoot and handed to the bottom panel
        // only when flash meetings are enabled; inside this block the local view hides the view
        // field.
        if (CalendarGrayUtil.isCreateFlashMeetingEnabled()) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.calendar_float_action_panel_layout, null, false);
            optionMenuRoot.addView(view);

            bottomPanel.setOptionMenu(optionMenuRoot);
        }

        // From this point switchCalendarMode and setUserVisibleHint do their work.
        ready = true;

        // The first real initialization is driven by this delayed visible hint, 300 ms later,
        // provided the activity is still valid then.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ActivityUtils.isActivityValid(getActivity())) {
                    return;
                }

                setUserVisibleHint(true);
            }
        }, 300L);
    }

    /**
     * Closing the settings popup or the full-month detail popup returns true. Otherwise all tips
     * are dismissed and the diurnal pager decides.
     */
    @Override
    public final boolean handleBackPressed() {
        // Checks run in order and each press closes at most one popup, the settings popup first.
        if (calendarPopup != null && calendarPopup.isShowing()) {
            calendarPopup.dismiss();
            return true;
        }

        if (FullMonthCalendarDetailPopupWindowManager.Holder.getInstance().isShowing()) {
            FullMonthCalendarDetailPopupWindowManager.Holder.getInstance().dismiss();
            return true;
        }

        // Tips are dismissed on every back press that reaches this point, whether or not the
        // diurnal pager consumes it.
        TipsManager.getInstance().dismissAll();
        // 日历模式处理
        return diurnalPager != null && diurnalPager.handleBackPressed();
    }

    @Override
    public final long getCurrentMillis() {
        // Falls back to the current time when the presenter has not been created or has no
        // selected calendar.
        return presenter == null || presenter.getCurCalendar() == null
            ? ActivityUtils.getCurrentMillis()
            : presenter.getCurCalendar().getTimeInMillis();
    }

    /**
     * Shared refresh for setUserVisibleHint and onStart: starts the event service refresh, syncs
     * mail events and folders, shows the selected date (or now if none) and asks the presenter to
     * refresh. Both callers guarantee view and presenter exist, through ready or initialized.
     */
    private void refreshWhenVisible() {
        CalendarLog.log(false, "[ScheduleFragmentImpl] refreshWhenVisible.");

        // 开始主动拉取数据
        CalendarEventService.getInstance().refresh();

        // 同步阿里邮箱的邮件
        presenter.syncMailEvents();

        // 同步阿里邮箱的文件夹
        presenter.syncMailFolders();

        Calendar selectedCalendar = presenter.getCurCalendar();

        // 刷新界面, 展示当前的日期和时间
        view.refreshDate(selectedCalendar == null ? System.currentTimeMillis() : selectedCalendar.getTimeInMillis());

        // 刷新数据
        presenter.requestRefresh(true);
    }

    private void trackCalendarModeView() {
        // Every mode other than DIURNAL, LIST and THREE_DIURNAL is tracked as full month.
        if (calendarMode == EnumCalendarMode.DIURNAL) {
            CalendarTracker.trackDiurnalMode();
        } else if (calendarMode == EnumCalendarMode.LIST) {
            CalendarTracker.trackListMode();
        } else if (calendarMode == EnumCalendarMode.THREE_DIURNAL) {
            CalendarTracker.trackThreeDiurnalMode();
        } else {
            CalendarTracker.trackFullMonthMode();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Nothing happens before onActivityCreated has set ready. The first visible call
        // initializes the presenter, applies the mode and handles the launch intent, in that
        // order; every visible call then tracks, refreshes and reloads.
        if (isVisibleToUser && ready) {
            if (!initialized) {
                presenter.init();
                switchCalendarMode(calendarMode);
                presenter.handleIntent();
                initialized = true;
            }

            trackCalendarModeView();
            refreshWhenVisible();

            String current = ActivityUtils.getCurrentLanguage();
            // The stored language defaults to the current one, so a missing value counts as
            // unchanged; only a stored value that differs reloads the calendar drawer. Nothing in
            // this fragment writes that key.
            String old = LocalStorage.getString("pref_key_calendar_current_language", current);
            CalendarLog.log(false, "[ScheduleFragmentImpl]isLocalLanguageChanged currentLanguage=", current, ", preLoadRpcLanguage=", old);
            if (!TextUtils.equals(current, old)) {
                CalendarLog.log(false, "[ScheduleFragmentImpl] local language changed.");
                CalendarDrawerManager.getInstance().reload();
            }

            CalendarDataHelper.getInstance().addCallback(new SingleCallback() {
                @Override
                public void onResult(Object arg0) {
                    // A null result counts as false, so a missing answer also leads to the "select
                    // my calendar" prompt.
                    boolean hasSelectedMyCalendar = NumberParser.getBooleanOrDefault((Boolean) arg0, false);
                    if (!hasSelectedMyCalendar) {
                        MainHandler.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                // The callback may arrive late, so the prompt is shown only if the
                                // activity is still valid and the fragment is still visible;
                                // riskDialogShowing keeps a second prompt from stacking on the
                                // first.
                                if (!ActivityUtils.isActivityValid(getActivity()) || !getUserVisibleHint()) {
                                    return;
                                }

                                if (!riskDialogShowing) {
                                    riskDialogShowing = true;
                                    DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(getActivity());
                                    builder.setMessage(R.string.dt_calendar_folder_default_selected_msg);
                                    builder.setPositiveButton(R.string.dt_calendar_btn_select_myself_calendar, setSelectMyCalendar);
                                    builder.setNegativeButton(R.string.dt_calendar_btn_jump, null);
                                    builder.dismissListener = new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            riskDialogShowing = false;
                                        }
                                    };
                                    builder.show();
                                }
                            }
                        });
                    }
                }
            });

            // The events needed for the first screen of the current mode are requested first, then
            // all events for the current range.
            presenter.preloadMinimumScreenNeedEvent(calendarMode, DateRange.fromCalendar(presenter.getCurCalendar()));

            presenter.loadAllEvent(DateRange.fromCalendar(presenter.getCurCalendar()));
            presenter.tryUploadReportData();
        }

        // Becoming hidden closes the full-month detail popup if it is showing.
        if (!isVisibleToUser && FullMonthCalendarDetailPopupWindowManager.Holder.getInstance().isShowing()) {
            FullMonthCalendarDetailPopupWindowManager.Holder.getInstance().dismiss();
        }

        // The bottom panel follows every visibility change, but is null until onActivityCreated
        // creates it.
        if (bottomPanel != null) {
            bottomPanel.setUserVisible(isVisibleToUser);
        }
    }

    @Override
    public void onStart() {
        // Refreshes on start only after the first initialization and only while visible; the very
        // first show is handled by the posted setUserVisibleHint instead, so start-up does not
        // refresh twice.
        if (initialized && getUserVisibleHint()) {
            refreshWhenVisible();
            trackCalendarModeView();
        }

        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the module check, so a pending request is used up even when
        // the feedback module is disabled.
        if (pendingFeedback) {
            pendingFeedback = false;
            if (!FeedbackInterface.getInstance().isModuleEnabled()) {
                CalendarLog.log(false, "[ScheduleFragmentImplV2] showUserFeedback isModuleEnabled=false");
                return;
            }
            FeedbackInterface.getInstance().showUserFeedback("211", null, null, new FeedbackCallback() {
                @Override
                public void onCompletion(final Code code, String reason) {
                    CalendarLog.log(false, "[ScheduleFragmentImplV2] showUserFeedback code=" + code, ", reason=", reason);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Releases the popup, header and diurnal pager before destroying the presenter; the
        // cancelled animators are nulled so the indicator listener no longer starts them.
        if (null != calendarPopup) {
            calendarPopup.release();
            calendarPopup = null;
        }

        if (header != null) {
            header.release();
        }

        if (diurnalPager != null) {
            diurnalPager.release();
        }

        if (presenter != null) {
            presenter.destroy();
        }

        if (null != upIndicatorAnimator) {
            upIndicatorAnimator.cancel();
            upIndicatorAnimator = null;
        }

        if (null != downIndicatorAnimator) {
            downIndicatorAnimator.cancel();
            downIndicatorAnimator = null;
        }

        pageSwitchListener = null;

        super.onDestroy();
    }

    private void updateWeekDayBarMask(boolean isShow) {
        // The mask colour is set on every call along with its visibility.
        weekDayBar.setForegroundVisible(isShow);
        weekDayBar.setForegroundColor(AppContextHolder.getColor(R.color.base_color_mask_v2));
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Registration here pairs with the unregistration in onDetach.
        SkinManager.Holder.INSTANCE.register(this);
    }

    @Override
    public void onDetach() {
        SkinManager.Holder.INSTANCE.unregister(this);
        super.onDetach();
    }

    @Override
    public boolean isSupportSkin() {
        // Skin support follows SkinManager's global flag.
        return SkinManager.Holder.INSTANCE.skinEnabled.get();
    }

    @Override
    public void setSupportSkin(boolean supportSkin) {
    }

    @Override
    public void renderSkin() {
        // Skins are rendered through the presenter, so nothing happens while it has not been
        // created.
        if (isSupportSkin()) {
            if (presenter != null) {
                presenter.renderSkinView(true);
            }
        }
    }

    @Override
    public String getPageName() {
        return "Calendar_Home";
    }

    @Override
    public String getPageSpmCnt() {
        return "a2o5v.14602183";
    }

    /**
     * 根据日视图的显示模式切换不同的模式
     */
    public final void switchCalendarMode(EnumCalendarMode mode) {
        // Does nothing before ready. Each branch shows one group and hides the others: day shows
        // the weekday bar, calendar layout and day pager; list shows the weekday bar, calendar
        // layout and swipe list and hides both indicators; three-day shows only the custom week
        // view; any other mode shows the full-month bar, shadow and pager. Each branch then asks
        // the presenter for that mode's adapters.
        if (!ready) {
            return;
        }
        if (mode == EnumCalendarMode.DIURNAL) {
            fullMonthWeekDayBar.setVisibility(View.GONE);
            fullMonthShadow.setVisibility(View.GONE);
            fullMonthPager.setVisibility(View.GONE);

            weekDayBar.setVisibility(View.VISIBLE);
            calendarLayout.setVisibility(View.VISIBLE);
            customWeekView.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
            diurnalPager.setVisibility(View.VISIBLE);
            presenter.initHeaderWeekAndMonthViewAdapter();
            // The day pager is initialized only the first time; later switches keep it.
            view.initCalendarDiurnalViewPager(presenter.getCurCalendar());
        } else if (mode == EnumCalendarMode.LIST) {
            fullMonthWeekDayBar.setVisibility(View.GONE);
            fullMonthShadow.setVisibility(View.GONE);
            fullMonthPager.setVisibility(View.GONE);

            weekDayBar.setVisibility(View.VISIBLE);
            calendarLayout.setVisibility(View.VISIBLE);
            customWeekView.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            diurnalPager.setVisibility(View.GONE);
            upIndicatorLayout.setVisibility(View.GONE);
            downIndicatorLayout.setVisibility(View.GONE);
            presenter.initHeaderWeekAndMonthViewAdapter();
            presenter.initListCalendarEventAdapter();
        } else if (mode == EnumCalendarMode.THREE_DIURNAL) {
            customWeekView.setVisibility(View.VISIBLE);

            fullMonthWeekDayBar.setVisibility(View.GONE);
            fullMonthShadow.setVisibility(View.GONE);
            fullMonthPager.setVisibility(View.GONE);
            weekDayBar.setVisibility(View.GONE);
            calendarLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
            diurnalPager.setVisibility(View.GONE);
            presenter.initCustomWeekViewAdapter();
        } else {
            fullMonthWeekDayBar.setVisibility(View.VISIBLE);
            fullMonthShadow.setVisibility(View.VISIBLE);
            fullMonthPager.setVisibility(View.VISIBLE);

            weekDayBar.setVisibility(View.GONE);
            calendarLayout.setVisibility(View.GONE);
            customWeekView.setVisibility(View.GONE);
            presenter.initFullMonthCalendarDayViewAdapter();
        }


        // Moving to the selected day happens through the debounced changeDayTask, after the
        // visibility changes above, and the data is then refreshed.
        view.changeToSelectedDay();
        presenter.requestRefresh(true);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Only the intent's extras reach the presenter; a null intent or a presenter not yet
        // created is ignored.
        if (presenter != null && intent != null) {
            presenter.onNewIntent(intent.getExtras());
        }
    }

}
