/*
 * setViewPager rebuilds the row from the pager's adapter, with one equally wide tab per page
 * showing its title; a tap moves the pager to that tab's page. A page listener added on the pager
 * keeps the current tab at full opacity and dims the rest to 0.6. The current page is marked at
 * once.
 */
package com.alibaba.android.teleconf.mozi.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one for each page of a view pager: a tap opens its page and the current page's tab is selected.
 */
public class TelePagerSlidingTabStrip extends LinearLayout {
    private int textColor = android.graphics.Color.WHITE;

    public TelePagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTextColorResource(int colorRes) {
        textColor = ContextCompat.getColor(getContext(), colorRes);
        // Tabs already built are recoloured, and tabs built later take textColor when they are
        // created.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(textColor);
        }
    }

    public void setViewPager(final ViewPager pager) {
        removeAllViews();
        // With no adapter no tabs are built, but the page listener is still added.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setTextColor(textColor);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // Width 0 with weight 1 splits the row evenly, so with three pages each tab gets a
            // third.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == position ? 1f : 0.6f);
        }
    }
}
