// Stand-in for the light-app runtime's mini-widget contract: a card that the mini-app container renders.
package com.alibaba.lightapp.runtime.miniapp;

import android.view.View;

public interface IMiniWidget {
    void destroy();

    /** The view the card is drawn in. */
    default View getView() {
        return null;
    }

    /** Draws the widget of the mini app with the card's data (JSON). */
    default void render(String appId, String widgetName, String data) {
    }

    /** Told each time the drawn card changes size (pixels). */
    default void setOnSizeChangedListener(OnSizeChangedListener listener) {
    }

    interface OnSizeChangedListener {
        void onSizeChanged(float width, float height);
    }
}
