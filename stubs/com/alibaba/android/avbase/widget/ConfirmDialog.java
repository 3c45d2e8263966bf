// Stand-in for the AV base library's confirm dialog: a plain Dialog; the builder's title, message and buttons are
// shown as texts and buttons.
package com.alibaba.android.avbase.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        public boolean canCancel;
        /** Back press closes the dialog (when canCancel too). */
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public String title;
        /** The message, when no message id is given. */
        public String message;
        private int messageId;
        private int positiveId;
        private DialogInterface.OnClickListener positiveListener;
        private int negativeId;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(int messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            this.positiveId = textId;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            this.negativeId = textId;
            this.negativeListener = listener;
            return this;
        }

        public ConfirmDialog excute() {
            final ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setCancelable(canCancel && cancelable);
            dialog.setCanceledOnTouchOutside(canCancel && canceledOnTouchOutside);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setId(android.R.id.title);
                titleView.setText(title);
                content.addView(titleView);
            }
            TextView message = new TextView(context);
            message.setId(android.R.id.message);
            if (messageId != 0) {
                message.setText(messageId);
            } else {
                message.setText(this.message);
            }
            content.addView(message);
            if (negativeId != 0) {
                content.addView(button(dialog, android.R.id.button2, negativeId, negativeListener, DialogInterface.BUTTON_NEGATIVE));
            }
            content.addView(button(dialog, android.R.id.button1, positiveId, positiveListener, DialogInterface.BUTTON_POSITIVE));
            dialog.setContentView(content);
            return dialog;
        }

        private Button button(final ConfirmDialog dialog, int id, int textId, final DialogInterface.OnClickListener listener, final int which) {
            Button button = new Button(context);
            button.setId(id);
            button.setText(textId);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    dialog.dismiss();
                }
            });
            return button;
        }
    }
}
