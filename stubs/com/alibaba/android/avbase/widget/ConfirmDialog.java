// Stand-in for the AV base library's confirm dialog: a plain Dialog; the builder's message and button are shown as
// a text and a button.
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
        private int messageId;
        private int positiveId;
        private DialogInterface.OnClickListener positiveListener;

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

        public ConfirmDialog excute() {
            final ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setCancelable(canCancel);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            TextView message = new TextView(context);
            message.setId(android.R.id.message);
            message.setText(messageId);
            content.addView(message);
            Button positive = new Button(context);
            positive.setId(android.R.id.button1);
            positive.setText(positiveId);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    dialog.dismiss();
                }
            });
            content.addView(positive);
            dialog.setContentView(content);
            return dialog;
        }
    }
}
