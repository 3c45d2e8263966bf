/*
 * Keeps the application context from each broadcast, so subclasses can redraw later. onUpdate
 * hands off to the subclass's updateView. The two message states put one text layout on every
 * widget of the concrete provider. onReceive must have run before showMessage, because that is
 * where the context is set.
 */
package com.alibaba.android.calendar.appwidget.base;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import unnamed.R;

/** A calendar widget: updates its view when the system asks, and shows the signed-out and failure states. */
public abstract class BaseAppWidgetProvider extends AppWidgetProvider {
    protected AppWidgetType widgetType;
    private Context context;

    @Override
    public void onReceive(Context context, android.content.Intent intent) {
        // This is stored before super dispatches the broadcast. super may call onUpdate, then
        // updateView, then showMessage, which reads this field.
        this.context = context.getApplicationContext();
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        updateView();
    }

    /** Renders the widget's current content. */
    public abstract void updateView();

    protected void showNotLoginView() {
        showMessage(R.string.dt_calendar_widget_not_login);
    }

    protected void showExceptionView() {
        showMessage(R.string.dt_calendar_widget_load_failed);
    }

    private void showMessage(int textId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.calendar_app_widget_message);
        views.setTextViewText(R.id.tv_widget_message, context.getString(textId));
        // The ComponentName from getClass() updates every widget of the concrete subclass, not
        // only the ids passed to onUpdate.
        AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, getClass()), views);
    }
}
