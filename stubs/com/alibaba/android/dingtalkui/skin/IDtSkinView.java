// Stand-in for the maker's UI-kit skin contract: a view or page that can redraw itself in the current skin.
package com.alibaba.android.dingtalkui.skin;

public interface IDtSkinView {
    boolean isSupportSkin();

    void setSupportSkin(boolean supportSkin);

    void renderSkin();
}
