// Stand-in for the base library's owner side of in-activity bottom sheets: root view, sizes, status bar and the sheets shown.
package com.alibaba.android.dingtalkbase.widgets.bottomsheet;

import android.view.ViewGroup;

public interface BottomSheetChangeInterface {
    ViewGroup getOwnerRootView();

    int getContentId();

    int getContentHeight();

    int getStatusBarColor();

    void setStatusBarColor(int color);

    boolean isShowingBottomSheet();

    int getShowingBottomSheetCount();

    void addBottomSheet(BottomSheetInterface bottomSheet);

    void removeBottomSheet(BottomSheetInterface bottomSheet);
}
