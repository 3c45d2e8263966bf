package com.alibaba.android.dingtalk.circle.profession;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

import java.util.Map;

import unnamed.DisplayUtils;
import unnamed.PageTrackerConfig;

/**
 * A circle screen: it knows the page it was opened from (the "from" extra), its tracking page and
 * player page, and binds its views once its layout is set.
 */
public abstract class BaseCircleActivity extends DingtalkBaseActivity {

    public String fromPage;
    /** Set once the user has gone to the comments, so the share guide is not shown again. */
    public boolean hideShareGuide;
    /** Whether the screen runs inside the video kit, which keeps playing while the screen pauses. */
    protected boolean videoKit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            fromPage = getIntent().getStringExtra("from");
            videoKit = getIntent().getBooleanExtra("videoKit", false);
        }
    }

    /** The player page of the screen the context belongs to; null outside a circle screen. */
    public static PageTrackerConfig getPageTrackerConfig(Context context) {
        Activity activity = DisplayUtils.getActivity(context);
        return activity instanceof BaseCircleActivity ? ((BaseCircleActivity) activity).getPageTracker() : null;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
    }

    /** Sets the layout with the status and navigation bars see-through as asked. */
    public void setContentView(int layoutResID, boolean translucentStatusBar, boolean translucentNavigationBar) {
        if (translucentStatusBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (translucentNavigationBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(layoutResID);
    }

    /** Binds the views of the layout just set. */
    public void initViews() {
    }

    public PageTrackerConfig getPageTracker() {
        return null;
    }

    public String getPageSpmCnt() {
        return null;
    }

    public View getPreviewView() {
        return null;
    }

    public Map<String, String> getUtParams() {
        return null;
    }

    public void showCommentSuccess() {
    }
}
