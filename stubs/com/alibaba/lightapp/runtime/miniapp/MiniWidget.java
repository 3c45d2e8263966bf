// Plain stand-in for the mini-app runtime's card renderer (the render engine isn't here): shows the widget's name
// and the data it is given as text, and tells its listener of the text view's size changes.
package com.alibaba.lightapp.runtime.miniapp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public final class MiniWidget implements IMiniWidget {

    private final TextView view;
    private OnSizeChangedListener listener;
    private boolean destroyed;

    public MiniWidget(Context context, Bundle extra) {
        view = new TextView(context) {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                if (listener != null && !destroyed) {
                    listener.onSizeChanged(w, h);
                }
            }
        };
        view.setTag(extra == null ? null : extra.getString("renderMode"));
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void render(String appId, String widgetName, String data) {
        if (!destroyed) {
            view.setText(appId + "/" + widgetName + "\n" + data);
        }
    }

    @Override
    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        destroyed = true;
        view.setText(null);
    }
}
