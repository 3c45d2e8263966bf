// Stand-in for the maker's UI-kit alert dialog fragment: its Builder shows an AppCompat alert dialog.
package com.alibaba.android.dingtalkui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

public class DtAlertDialogFragment {

    public static class Builder {
        private final AlertDialog.Builder builder;
        private AlertDialog dialog;

        public Builder(Activity activity, FragmentManager fragmentManager) {
            builder = new AlertDialog.Builder(activity);
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        /** Shows the dialog, built once and shown again later. */
        public void show() {
            if (dialog == null) {
                dialog = builder.create();
            }
            dialog.show();
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }
    }
}
