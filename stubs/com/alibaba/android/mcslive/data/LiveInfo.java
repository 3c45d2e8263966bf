// Stand-in for the RTC live engine's live layout and its listener contracts.
package com.alibaba.android.mcslive.data;

public class LiveInfo {

    public enum LayoutType {
        LAYOUT_GRID, LAYOUT_MAIN_SCREEN
    }

    public interface ApplyListChangeListener {
        void onApplyListChanged();
    }

    public interface LayoutChangeListener {
        void onLayoutChanged(LayoutType type);
    }
}
