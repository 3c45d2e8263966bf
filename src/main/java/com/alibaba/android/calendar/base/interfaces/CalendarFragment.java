package com.alibaba.android.calendar.base.interfaces;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

/** Base of the calendar's pages: a fragment on its layout that may take the back key and new intents. */
public abstract class CalendarFragment extends Fragment {
    protected View rootView;

    public abstract int getLayoutId();

    /** Whether the page consumed the back key. */
    public abstract boolean handleBackPressed();

    public abstract long getCurrentMillis();

    public abstract String getPageName();

    public abstract String getPageSpmCnt();

    public abstract void onNewIntent(Intent intent);

    /** The back arrow leaves the page unless the page consumes the back key. */
    protected boolean interceptBack() {
        return handleBackPressed();
    }
}
