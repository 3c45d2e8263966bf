/*
 * Robolectric test that drives the today calendar widget through its update and click broadcasts.
 * It runs first with no user, then with one event saved for today, then with a view-all click. Two
 * shadows let the test choose the current uid and read the provider's updates by widget id.
 * broadcast delivers each intent and waits for the work it sets off.
 */
package com.alibaba.android.calendar.appwidget.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.db.DataSourceCalendarImpl;
import com.alibaba.android.dingtalk.userbase.UserEngineInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.CalendarRpcService;
import unnamed.DateFormatUtils;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TodayCalendarWidgetProviderTest.SignedIn.class, TodayCalendarWidgetProviderTest.ByProvider.class},
        instrumentedPackages = "com.alibaba.android.dingtalk.userbase")
public class TodayCalendarWidgetProviderTest {

    /** The user stand-in has no one signed in; uid is who this test signs in. */
    @Implements(UserEngineInterface.class)
    public static class SignedIn {
        /**
         * Static so each test step can set it before broadcasting; the test uses 0 for nobody
         * signed in.
         */
        static long uid;

        @Implementation
        public long getCurrentUid() {
            return uid;
        }
    }

    /** Robolectric's widget manager updates widgets by id; the provider updates all of its widgets by its name. */
    @Implements(AppWidgetManager.class)
    public static class ByProvider extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Forwarding to the id-based update makes getViewFor return what the provider last
            // pushed.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private static void broadcast(Application app, Intent intent) throws Exception {
        // Setting the package makes the broadcast explicit to this app so its receiver gets it.
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        // An empty task is queued on the RPC executor and awaited for up to five seconds, as a
        // barrier behind work the update put there. The main looper is then idled again so results
        // posted back reach the widget.
        CalendarRpcService.getInstance().executor.submit(new Runnable() {
            public void run() {
            }
        }).get(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void widgetShowsTodaysEventCountAndOpensTheCalendar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(TodayCalendarWidgetProvider.class, R.layout.calendar_recent_app_widget_layout);

        SignedIn.uid = 0;
        broadcast(app, new Intent("dingtalk.appwidget.action.CALENDAR_APPWIDGET_UPDATE"));
        TextView message = (TextView) widgets.getViewFor(widgetId).findViewById(R.id.tv_widget_message);
        assertEquals(app.getString(R.string.dt_calendar_widget_not_login), message.getText().toString());

        SignedIn.uid = 42;
        long today = DateFormatUtils.getDayStart(System.currentTimeMillis());
        // The event starts one hour (3600000 ms) after the day's start and ends an hour later, so
        // it falls within today.
        InstanceShowObject event = new InstanceShowObject("f", 1, 1, "w1", null, null, today + 3600000, today + 7200000);
        DataSourceCalendarImpl.saveInstance(event);
        broadcast(app, new Intent("dingtalk.appwidget.action.CALENDAR_APPWIDGET_UPDATE"));
        TextView count = (TextView) widgets.getViewFor(widgetId).findViewById(R.id.tv_calendar_num);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("1 events today", count.getText().toString());

        // With the view-all extra set, the click must open the calendar home page.
        broadcast(app, new Intent("dingtalk.appwidget.action.CLICK_CALENDAR_ITEM").putExtra("click_view_all", true));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("dingtalk://dingtalkclient/page/calendar", opened.getDataString());
    }
}
