package com.alibaba.android.calendar.manager;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.dingtalkbase.widgets.guide.CommonGuideView;

import unnamed.DisplayUtils;
import unnamed.LocalStorage;
import unnamed.WeatherGuideInfo;

/** The calendar's one-time guides; the weather guide shows once per install. */
public final class TipsManager {
    static final String KEY_WEATHER_GUIDE_SHOWN = "calendar_weather_guide_shown";
    private static final TipsManager INSTANCE = new TipsManager();

    /** The guide that shows now (set before it is posted). */
    public CommonGuideView guideView;

    private TipsManager() {
    }

    public static TipsManager getInstance() {
        return INSTANCE;
    }

    /** Dismisses the guide that shows, if any. */
    public void dismissAll() {
        if (guideView != null && guideView.isShowing()) {
            guideView.dismiss();
        }
    }

    public static boolean needShowWeatherGuide() {
        return !LocalStorage.getBoolean(KEY_WEATHER_GUIDE_SHOWN, false);
    }

    /** Shows the weather guide below its anchor once the page still runs, and remembers it was shown. */
    public static final class ShowWeatherGuideRunnable implements Runnable {
        final TipsManager tipsManager;
        final Activity activity;
        final View anchor;
        final WeatherGuideInfo info;

        public ShowWeatherGuideRunnable(TipsManager tipsManager, Activity activity, View anchor, WeatherGuideInfo info) {
            this.tipsManager = tipsManager;
            this.activity = activity;
            this.anchor = anchor;
            this.info = info;
        }

        @Override
        public void run() {
            CommonGuideView guide = tipsManager.guideView;
            if (guide == null || !DisplayUtils.isActivityAlive(activity) || anchor.getWindowToken() == null) {
                return;
            }
            guide.setTexts(info.title, info.content, info.buttonText);
            guide.show(anchor);
            LocalStorage.putBoolean(KEY_WEATHER_GUIDE_SHOWN, true);
        }
    }
}
