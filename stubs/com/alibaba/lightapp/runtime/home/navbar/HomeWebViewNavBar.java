// Stand-in for the light-app runtime's home web-view nav bar: a row that shows what the page sets (title and
// subtitle, two option buttons as text or icon with their badges, the more button); icons from a url are not
// loaded (no image loader here): the button then shows no icon.
package com.alibaba.lightapp.runtime.home.navbar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.NavItemData;

public class HomeWebViewNavBar extends LinearLayout implements HomeWebViewNavBarListener {
    private final TextView titleView;
    private final TextView titleRedDot;
    private final TextView subTitleView;
    private final TextView[] optionViews = new TextView[2];
    private final TextView[] badgeViews = new TextView[2];
    private final TextView moreView;
    private final List<NavItemData> dropList = new ArrayList<>();

    public HomeWebViewNavBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        titleView = addText(context);
        titleRedDot = addText(context);
        titleRedDot.setText("\u25CF");
        titleRedDot.setTextColor(0xFFFF3B30);
        titleRedDot.setVisibility(GONE);
        subTitleView = addText(context);
        subTitleView.setVisibility(GONE);
        for (int i = 0; i < 2; i++) {
            optionViews[i] = addText(context);
            optionViews[i].setVisibility(GONE);
            badgeViews[i] = addText(context);
            badgeViews[i].setVisibility(GONE);
        }
        moreView = addText(context);
        moreView.setVisibility(GONE);
    }

    private TextView addText(Context context) {
        TextView view = new TextView(context);
        addView(view);
        return view;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getOptionView(int index) {
        return optionViews[index];
    }

    public TextView getMoreView() {
        return moreView;
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void updateRedDotBesideTitle(boolean show) {
        titleRedDot.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void resetTitleClickEvent(boolean clickable) {
        titleView.setClickable(clickable);
    }

    @Override
    public void updateSubTitle(String subTitle, String color, boolean show) {
        subTitleView.setText(subTitle);
        subTitleView.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void updateTitleRightIcon(boolean show, int type, String url, List<String> urls) {
    }

    @Override
    public void showTitleDropList(List<NavItemData> items) {
        dropList.clear();
        dropList.addAll(items);
    }

    @Override
    public void setActionBarVisibilty(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setOptionMenuVisibility(int index, int visibility) {
        optionViews[index].setVisibility(visibility);
    }

    @Override
    public void setOptionMenuTag(int index, int key, Object tag) {
        optionViews[index].setTag(key, tag);
    }

    @Override
    public void setOptionMenuIcon(int index, String url) {
        optionViews[index].setText(null);
        optionViews[index].setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void setOptionMenuIcon(int index, int drawableId) {
        optionViews[index].setText(null);
        optionViews[index].setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }

    @Override
    public void setOptionMenuText(int index, String text) {
        optionViews[index].setCompoundDrawables(null, null, null, null);
        optionViews[index].setText(text);
    }

    @Override
    public void setOptionMenuRedView(int index, int style, String badge) {
        badgeViews[index].setText(style == 0 ? "\u25CF" : badge);
        badgeViews[index].setVisibility(VISIBLE);
    }

    @Override
    public void hideOptionMenuRedView(int index) {
        badgeViews[index].setVisibility(GONE);
    }

    @Override
    public void setMoreMenuDisable(boolean disable) {
        moreView.setEnabled(!disable);
    }

    @Override
    public void setMoreMenuVisibility(int visibility) {
        moreView.setVisibility(visibility);
    }

    @Override
    public void setMoreMenuTag(int key, Object tag) {
        moreView.setTag(key, tag);
    }

    @Override
    public void setMoreMenuIcon(int drawableId) {
        moreView.setText(null);
        moreView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }

    @Override
    public void setMoreMenuText(String text) {
        moreView.setCompoundDrawables(null, null, null, null);
        moreView.setText(text);
    }
}
