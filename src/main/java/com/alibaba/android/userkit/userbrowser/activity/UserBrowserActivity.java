/*
 * Hosts a UserBrowserFragment in the ll_content container and gives it, as its arguments, the
 * Bundle stored in the launching intent's "bundle" extra.
 */
package com.alibaba.android.userkit.userbrowser.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.userkit.userbrowser.fragment.UserBrowserFragment;

import unnamed.R;

public class UserBrowserActivity extends DingtalkBaseActivity {
    private UserBrowserFragment browserFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_kit_browser_activity);
        Bundle bundle = getIntent().getBundleExtra("bundle");

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change, the fragment manager has already restored the earlier
        // fragment. Returning early here reuses that fragment instead of adding a second copy.
        browserFragment = (UserBrowserFragment) fragmentManager.findFragmentById(R.id.ll_content);
        if (browserFragment != null) {
            return;
        }
        browserFragment = new UserBrowserFragment();
        // The extra bundle is passed on as is, including when the intent carried none.
        browserFragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.ll_content, browserFragment);
        transaction.commit();
    }
}
