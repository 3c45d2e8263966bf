// Stand-in for the conference UI library's tooltip: a popup window holding the content view (by default a text),
// the text set on it going into the content's first text view, with an optional close icon; it shows below its
// anchor with the offsets set on it, and a tap on the tip or the close icon reaches their listeners.
package com.alibaba.android.teleconf.widget.guide;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class TeleToolTipPopup {

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnOrientationChangeListener {
        void onOrientationChange(int orientation);
    }

    protected final Context context;
    private PopupWindow window;
    private View anchorView;
    private CharSequence text;
    private int textColor = Color.WHITE;
    private boolean closeIcon;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity;
    private int direction;
    private int alignMode;
    private int style;
    private int xOffset;
    private int yOffset;
    private int arrowOffsetX;
    private int marginX;
    private View.OnClickListener tipClickListener;
    private OnCloseListener closeListener;
    private OnOrientationChangeListener orientationChangeListener;

    public TeleToolTipPopup(Context context) {
        this.context = context;
    }

    /** The tip's content; a subclass gives its own layout. */
    protected View onCreateContentView(ViewGroup parent) {
        return new TextView(parent.getContext());
    }

    /** Binds the text and its colour into the content's first text view. */
    protected void onViewCreated(View pop, TeleToolTipPopup popup) {
        TextView textView = firstTextView(pop);
        if (textView != null) {
            textView.setText(text);
            textView.setTextColor(textColor);
        }
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shows the tip below its anchor; false without an anchor in a window. */
    public boolean show() {
        if (anchorView == null || anchorView.getWindowToken() == null) {
            return false;
        }
        dismiss();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setPadding(marginX, 0, marginX, 0);
        FrameLayout container = new FrameLayout(context);
        View content = onCreateContentView(container);
        container.addView(content);
        root.addView(container, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        onViewCreated(content, this);
        if (closeIcon) {
            TextView close = new TextView(context);
            close.setText("\u00d7");
            close.setTextColor(textColor);
            close.setOnClickListener(v -> {
                if (closeListener != null) {
                    closeListener.onClose();
                }
            });
            root.addView(close);
        }
        content.setOnClickListener(tipClickListener);
        window = new PopupWindow(root, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.showAsDropDown(anchorView, xOffset, yOffset);
        return true;
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
            window = null;
        }
    }

    /** The tip's root view while it shows, else null. */
    public View getContentView() {
        return window == null ? null : window.getContentView();
    }

    public View getAnchorView() {
        return anchorView;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void showCloseIcon() {
        closeIcon = true;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setAlignMode(int alignMode) {
        this.alignMode = alignMode;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setXOffset(int xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    public void setOffsetY(int offsetY) {
        setYOffset(offsetY);
    }

    public int getXOffset() {
        return xOffset;
    }

    public int getYOffset() {
        return yOffset;
    }

    public void setArrowOffsetX(int arrowOffsetX) {
        this.arrowOffsetX = arrowOffsetX;
    }

    public void setMarginX(int marginX) {
        this.marginX = marginX;
    }

    public void setOnTipClickListener(View.OnClickListener listener) {
        tipClickListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public void setOnOrientationChangeListener(OnOrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    private int arrowPosition;

    /** Where the arrow points from along the tip's edge (the library's position codes). */
    public void setArrowPosition(int arrowPosition) {
        this.arrowPosition = arrowPosition;
    }

    /** The gap between the anchor and the tip. */
    public void setOffset(int offset) {
        setYOffset(offset);
    }
}
