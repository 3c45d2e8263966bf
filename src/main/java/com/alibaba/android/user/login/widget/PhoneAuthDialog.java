package com.alibaba.android.user.login.widget;

import android.app.Activity;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

import unnamed.R;

/**
 * Offers the SIM phone authentication of an unregistered number. The carrier's authentication service is not on
 * this device, so the dialog tells the user so.
 */
public class PhoneAuthDialog {

    private final String areaAndPhone;

    private PhoneAuthDialog(String areaAndPhone) {
        this.areaAndPhone = areaAndPhone;
    }

    public static PhoneAuthDialog newInstance(String areaAndPhone) {
        return new PhoneAuthDialog(areaAndPhone);
    }

    public void show(Activity activity) {
        new DDAppCompatAlertDialog.Builder(activity)
                .setTitle(areaAndPhone)
                .setMessage(R.string.login_phone_auth_unavailable)
                .setPositiveButton(R.string.sure, null)
                .show();
    }
}
