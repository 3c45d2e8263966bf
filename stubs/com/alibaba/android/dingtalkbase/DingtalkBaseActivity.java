// Stand-in for the maker's base activity: the UI kit's activity (status bar colour) with its action bar at hand and a loading dialog.
package com.alibaba.android.dingtalkbase;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import com.alibaba.android.dingtalkbase.widgets.DtToolbar;
import com.alibaba.android.dingtalkui.activity.BaseUIActivity;

public class DingtalkBaseActivity extends BaseUIActivity {

    protected ActionBar mActionBar;
    /** A page's own toolbar; null while the page has the theme's action bar (the stand-in sets none). */
    protected DtToolbar mToolbar;
    private ProgressDialog loadingDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showLoading = new Runnable() {
        @Override
        public void run() {
            showLoadingDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar = getSupportActionBar();
    }

    public void showLoadingDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    /** Shows the loading dialog after the delay, unless it is dismissed first. */
    public void showLoadingDialogDelay(long delayMillis) {
        handler.removeCallbacks(showLoading);
        handler.postDelayed(showLoading, delayMillis);
    }

    public void dismissLoadingDialog() {
        handler.removeCallbacks(showLoading);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** The page's name for page tracking; a page that is tracked names itself. */
    public String getPageName() {
        return null;
    }

    /** The page's tracking code (spm); a page that is tracked gives its own. */
    public String getPageSpmCnt() {
        return null;
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
