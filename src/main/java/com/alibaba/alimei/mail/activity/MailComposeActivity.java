package com.alibaba.alimei.mail.activity;

import android.os.Bundle;

import com.alibaba.alimei.mail.fragment.MailComposeFragment;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/**
 * The page of the route .../mail/compose.html: hosts the compose fragment with the intent's extras and action.
 */
public class MailComposeActivity extends DingtalkBaseActivity {
    private MailComposeFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (MailComposeFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment == null) {
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            args.putString(MailComposeFragment.ARG_ACTION, getIntent().getAction());
            fragment = new MailComposeFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        fragment.confirmLeave();
    }
}
