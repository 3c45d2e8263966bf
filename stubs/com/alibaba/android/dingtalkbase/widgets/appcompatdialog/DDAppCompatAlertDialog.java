// Stand-in for the maker's AppCompat alert dialog: its Builder builds on AppCompat's and remembers the dialog it
// showed, so the builder can dismiss it.
package com.alibaba.android.dingtalkbase.widgets.appcompatdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;

public class DDAppCompatAlertDialog {

    private DDAppCompatAlertDialog() {
    }

    public static class Builder extends AlertDialog.Builder {
        private AlertDialog shown;
        /** Told when the shown dialog goes away. */
        public DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder setTitle(CharSequence title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public Builder setTitle(int titleId) {
            super.setTitle(titleId);
            return this;
        }

        @Override
        public Builder setMessage(CharSequence message) {
            super.setMessage(message);
            return this;
        }

        @Override
        public Builder setMessage(int messageId) {
            super.setMessage(messageId);
            return this;
        }

        @Override
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            super.setPositiveButton(text, listener);
            return this;
        }

        @Override
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            super.setPositiveButton(textId, listener);
            return this;
        }

        @Override
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            super.setNegativeButton(text, listener);
            return this;
        }

        @Override
        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            super.setNegativeButton(textId, listener);
            return this;
        }

        @Override
        public Builder setCancelable(boolean cancelable) {
            super.setCancelable(cancelable);
            return this;
        }

        @Override
        public Builder setView(View view) {
            super.setView(view);
            return this;
        }

        @Override
        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            super.setItems(items, listener);
            return this;
        }

        @Override
        public Builder setItems(int itemsId, DialogInterface.OnClickListener listener) {
            super.setItems(itemsId, listener);
            return this;
        }

        @Override
        public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            super.setAdapter(adapter, listener);
            return this;
        }

        @Override
        public AlertDialog show() {
            if (dismissListener != null) {
                setOnDismissListener(dismissListener);
            }
            shown = super.show();
            return shown;
        }

        /** Dismisses the dialog this builder showed, if it still shows. */
        public void dismiss() {
            if (shown != null && shown.isShowing()) {
                shown.dismiss();
            }
        }

        public void b() {
            dismiss();
        }
    }
}
