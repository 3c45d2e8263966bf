// Stand-in for the light-app runtime's navigation delegate: what a page asks of its bar (title, menus, buttons).
package com.alibaba.lightapp.runtime.plugin.delegate;

import com.alibaba.lightapp.runtime.plugin.biz.Navigation;

import java.util.List;

public abstract class NavigationModel {

    public abstract void goBack();

    public abstract void setRight(boolean show, boolean control, boolean disable, String style, String text);

    public abstract void setTitleIcon(boolean show, int type, String url, List<String> urls);

    public abstract void setLeft(boolean show, boolean control, boolean showIcon, String text);

    public abstract void setHelpIcon(boolean show, int type);

    public abstract void setPullGesture(boolean enable);

    public abstract void setActionBarTitle(String title, boolean redDot, boolean showRedDot, boolean clickable);

    public abstract void setActionBarSubTitle(String subTitle, String color, boolean show);

    public abstract void setMenu(List<Navigation.ItemModel> items, String backgroundColor, String textColor);

    public abstract void setActions(List<Navigation.ItemModel> items, boolean control);

    public abstract void showTitleDropListMenu(List<Navigation.ItemModel> items);

    public abstract void hideActionBar(boolean hide);
}
