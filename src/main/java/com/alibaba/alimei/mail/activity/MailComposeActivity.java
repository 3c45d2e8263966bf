/*
 * Hosts the compose fragment. On first creation the launching intent's extras, its action and any
 * mailto: recipient and subject become the fragment's arguments, and the fragment is attached at
 * once; back presses go to the fragment's leave dialog.
 */
package com.alibaba.alimei.mail.activity;

import android.net.MailTo;
import android.os.Bundle;

import com.alibaba.alimei.mail.fragment.MailComposeFragment;
import com.alibaba.alimei.sdk.model.AddressModel;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/**
 * The page of the route .../mail/compose.html: hosts the compose fragment with the intent's extras and action;
 * a mailto: uri as data gives the recipient and subject.
 */
public class MailComposeActivity extends DingtalkBaseActivity {
    private MailComposeFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the earlier fragment, so looking it up
        // first avoids adding a second one.
        fragment = (MailComposeFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment == null) {
            // A copy, so the intent's own extras stay unchanged.
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            args.putString(MailComposeFragment.ARG_ACTION, getIntent().getAction());
            if (MailTo.isMailTo(getIntent().getDataString())) {
                MailTo mailTo = MailTo.parse(getIntent().getDataString());
                args.putParcelable("key_addresses", new AddressModel(mailTo.getTo()));
                args.putString("mail_subject", mailTo.getSubject());
            }
            fragment = new MailComposeFragment();
            fragment.setArguments(args);
            // commitNow attaches synchronously, so fragment exists before onBackPressed can use
            // it.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so leaving goes only through the fragment's dialog.
        fragment.confirmLeave();
    }
}
