// Stand-in for the maker's base activity: an AppCompat activity with its action bar at hand and a loading dialog.
package com.alibaba.android.dingtalkbase;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.dingtalkbase.widgets.DtToolbar;

public class DingtalkBaseActivity extends AppCompatActivity {

    protected ActionBar mActionBar;
    /** A page's own toolbar; null while the page has the theme's action bar (the stand-in sets none). */
    protected DtToolbar mToolbar;
    private ProgressDialog loadingDialog;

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

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
