/*
 * Holds one open or closed flag and applies it to two views the owner assigns to the public
 * fields. When open, ptrView is shifted down by layerContentHeight and recyclerView is shown; when
 * closed, ptrView goes back to 0 and recyclerView is hidden. The listener hears only real changes
 * of the flag.
 */
package com.alibaba.android.dingtalk.circle.export;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The video feed over the circle list: opening the layer slides the feed down by the layer's
 * height and shows the list above it; closing slides it back.
 */
public class VideoSlipLayerLayout extends FrameLayout {

    public interface LayerStatusChangeListener {
        void onLayerStatusChanged(boolean opened);
    }

    /**
     * Assigned by the owner; either may stay null, and setLayerOpened then skips it.
     */
    public View ptrView;
    public RecyclerView recyclerView;
    private float layerContentHeight;
    private boolean layerOpened;
    private LayerStatusChangeListener listener;

    public VideoSlipLayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read only when the layer is opened, so a new height shows at the next openLayer call.
     */
    public void setLayerContentHeight(float height) {
        layerContentHeight = height;
    }

    public void setLayerStatusChangeListener(LayerStatusChangeListener listener) {
        this.listener = listener;
    }

    public boolean isLayerOpened() {
        return layerOpened;
    }

    public void openLayer(boolean isClickTrigger) {
        setLayerOpened(true);
    }

    public void closeLayer(boolean isClickTrigger) {
        setLayerOpened(false);
    }

    /**
     * The views are updated on every call, even when the state is unchanged, so opening again
     * after a height change moves ptrView. For example, with height 300 an open sets translationY
     * to 300.
     */
    private void setLayerOpened(boolean opened) {
        if (ptrView != null) {
            ptrView.setTranslationY(opened ? layerContentHeight : 0);
        }
        if (recyclerView != null) {
            // INVISIBLE keeps the list's layout space while hiding it.
            recyclerView.setVisibility(opened ? VISIBLE : INVISIBLE);
        }
        if (layerOpened != opened) {
            layerOpened = opened;
            if (listener != null) {
                listener.onLayerStatusChanged(opened);
            }
        }
    }
}
