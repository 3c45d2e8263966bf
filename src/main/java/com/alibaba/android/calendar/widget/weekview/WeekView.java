package com.alibaba.android.calendar.widget.weekview;

import android.content.Context;
import android.view.View;

/** The three-day/week view; its adapter hands it the events of the shown days. */
public class WeekView extends View {
    public WeekView(Context context) {
        super(context);
    }

    public abstract static class Adapter<T> {
    }
}
