/*
 * Shows a code input with resend and confirm buttons that forward their clicks to the public
 * listener fields; a null field makes the click do nothing. The views are made in the constructor
 * and only laid out in onCreate, so getInputCode and the countdown methods work on them before the
 * dialog is shown. startCountDown disables resend for 60 seconds and shows the seconds left on it.
 * When the timer finishes or stopCountDown runs, the button gets its resend label back and is
 * enabled again.
 */
package com.alibaba.android.projection.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.R;

/** Asks for the verification code shown on the device; resend is blocked for a minute after each send. */
public class ProjectionVerfCodeDialog extends Dialog {
    public android.view.View.OnClickListener resendListener;
    public android.view.View.OnClickListener confirmListener;
    private final EditText input;
    private final Button resend;
    private final Button confirm;
    private CountDownTimer timer;

    public ProjectionVerfCodeDialog(Context context) {
        super(context);
        input = new EditText(context);
        input.setHint(R.string.dt_focus_verfcode_tips);
        resend = new Button(context);
        resend.setText(R.string.dt_focus_verfcode_resend);
        resend.setOnClickListener(v -> {
            if (resendListener != null) {
                resendListener.onClick(v);
            }
        });
        confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(input);
        layout.addView(resend);
        layout.addView(confirm);
        setContentView(layout);
    }

    public String getInputCode() {
        // Trimmed, so a code typed with surrounding spaces still reads clean; an empty field gives
        // an empty string.
        return input.getText().toString().trim();
    }

    public void startCountDown() {
        // Cancels any running timer first, so two calls never leave two timers writing the
        // button's text.
        stopCountDown();
        resend.setEnabled(false);
        timer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long left) {
                // Whole seconds by integer division: 59,400 ms left shows "59".
                resend.setText(String.valueOf(left / 1000L));
            }

            @Override
            public void onFinish() {
                resend.setEnabled(true);
                resend.setText(R.string.dt_focus_verfcode_resend);
            }
        };
        timer.start();
    }

    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        resend.setEnabled(true);
        resend.setText(R.string.dt_focus_verfcode_resend);
    }
}
