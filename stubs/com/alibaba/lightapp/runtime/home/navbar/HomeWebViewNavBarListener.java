// Stand-in for the light-app runtime's home web-view nav-bar contract: what a bar shows for the page (title, two
// option buttons, the more button, badges, the title drop list). Visibility values are View.VISIBLE/GONE.
package com.alibaba.lightapp.runtime.home.navbar;

import java.util.List;

import unnamed.NavItemData;

public interface HomeWebViewNavBarListener {

    void setTitle(String title);

    void updateRedDotBesideTitle(boolean show);

    void resetTitleClickEvent(boolean clickable);

    void updateSubTitle(String subTitle, String color, boolean show);

    void updateTitleRightIcon(boolean show, int type, String url, List<String> urls);

    void showTitleDropList(List<NavItemData> items);

    void setActionBarVisibilty(boolean visible);

    void setOptionMenuVisibility(int index, int visibility);

    void setOptionMenuTag(int index, int key, Object tag);

    void setOptionMenuIcon(int index, String url);

    void setOptionMenuIcon(int index, int drawableId);

    void setOptionMenuText(int index, String text);

    void setOptionMenuRedView(int index, int style, String badge);

    void hideOptionMenuRedView(int index);

    void setMoreMenuDisable(boolean disable);

    void setMoreMenuVisibility(int visibility);

    void setMoreMenuTag(int key, Object tag);

    void setMoreMenuIcon(int drawableId);

    void setMoreMenuText(String text);
}
