package unnamed;

import com.alibaba.android.calendar.fragment.v2.ScheduleFragmentImplV2;

/** Plugin "home_calendar_tabApp" of the registry: the home's calendar tab, the calendar home. */
public class HomeCalendarTabApp extends ScheduleFragmentImplV2 {
}
