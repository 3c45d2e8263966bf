// Stand-in for the base library's bottom sheet contract: a sheet shown inside its owner activity.
package com.alibaba.android.dingtalkbase.widgets.bottomsheet;

public interface BottomSheetInterface {
    void show();

    void dismiss();

    void cancel();

    boolean isShowing();

    void setHeight(int height, boolean animate);

    void setHeight(float heightRatio, boolean animate);

    int getHeight();

    boolean isMaxHeight();

    boolean onBackPressed();

    void setHideable(boolean hideable);

    interface OnScrollTopListener {
        /** True while the content can still scroll up, so a drag must not pull the sheet down. */
        boolean canScrollTop();
    }

    interface OnDismissListener {
        void onDismiss(BottomSheetInterface bottomSheet);
    }

    interface OnHeightChangeListener {
        void onChange(BottomSheetInterface bottomSheet, int currentHeight, float percent);

        /** 1: expanding, 2: shrinking, 0: the animation ended. */
        void onStateChange(BottomSheetInterface bottomSheet, int newState);
    }
}
