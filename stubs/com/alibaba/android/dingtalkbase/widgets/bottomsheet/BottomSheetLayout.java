// Stand-in for the base library's bottom sheet view: a dimmed outside area and a sheet driven by BottomSheetBehavior.
package com.alibaba.android.dingtalkbase.widgets.bottomsheet;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends CoordinatorLayout {
    public final BottomSheetBehavior<FrameLayout> behavior = new BottomSheetBehavior<>();
    private final View outside;
    private final FrameLayout sheet;
    private boolean canceledOnTouchOutside;
    private BottomSheetBehavior.BottomSheetCallback outCallback;

    public BottomSheetLayout(Context context) {
        super(context);
        outside = new View(context);
        outside.setBackgroundColor(0x66000000);
        outside.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canceledOnTouchOutside) {
                    setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });
        addView(outside, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        sheet = new FrameLayout(context);
        LayoutParams sheetParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        sheetParams.setBehavior(behavior);
        addView(sheet, sheetParams);
        behavior.setHideable(true);
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                dispatchState(newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (outCallback != null) {
                    outCallback.onSlide(bottomSheet, slideOffset);
                }
            }
        });
    }

    public void setContentView(View view) {
        sheet.removeAllViews();
        sheet.addView(view);
    }

    public void addContentView(int index, View view, ViewGroup.LayoutParams params) {
        sheet.addView(view, index, params);
    }

    public void setOutSideVisibility(int visibility) {
        outside.setVisibility(visibility);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setOutBottomSheetCallback(BottomSheetBehavior.BottomSheetCallback callback) {
        this.outCallback = callback;
    }

    public void setHideable(boolean hideable) {
        behavior.setHideable(hideable);
    }

    /** The behavior reports a change only once the sheet is laid out; before that this layout reports it. */
    public void setState(int state) {
        boolean laidOut = ViewCompat.isLaidOut(sheet);
        int old = behavior.getState();
        behavior.setState(state);
        if (!laidOut && old != state) {
            dispatchState(state);
        }
    }

    public int getViewHeight() {
        return sheet.getLayoutParams().height;
    }

    public void setViewHeight(int height) {
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        params.height = height;
        sheet.setLayoutParams(params);
    }

    private void dispatchState(int state) {
        if (state == BottomSheetBehavior.STATE_HIDDEN) {
            outside.setVisibility(GONE);
        }
        if (outCallback != null) {
            outCallback.onStateChanged(sheet, state);
        }
    }
}
