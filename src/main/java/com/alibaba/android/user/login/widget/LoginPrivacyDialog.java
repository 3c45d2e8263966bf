/*
 * Each call to show builds a new alert from the given activity. The callback field is read only
 * when a button is tapped, so it can be assigned after show as long as it is set before the user
 * answers.
 */
package com.alibaba.android.user.login.widget;

import android.app.Activity;
import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

import unnamed.R;

/** Asks the user to accept the privacy policy; the callback hears onSuccess on accept and onFailure on decline. */
public class LoginPrivacyDialog {

    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Left null, a tap on either button reports nothing.
     */
    public Callback callback;

    public static LoginPrivacyDialog newInstance() {
        return new LoginPrivacyDialog();
    }

    public void show(Activity activity) {
        // Not cancelable, so the user has to answer through one of the two buttons rather than
        // with the back key or an outside tap.
        new DDAppCompatAlertDialog.Builder(activity)
                .setTitle(R.string.login_privacy_title)
                .setMessage(R.string.login_privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.login_privacy_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                })
                .setNegativeButton(R.string.login_privacy_disagree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                })
                .show();
    }
}
