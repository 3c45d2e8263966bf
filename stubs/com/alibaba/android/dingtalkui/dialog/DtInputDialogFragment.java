// Stand-in for the UI library's input dialog: a title, one text field (id dialog_header_input) and two buttons; the
// positive button hands the text to the result listener.
package com.alibaba.android.dingtalkui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.android.dingtalkui.dialog.interfaces.IDtDialogResult;

public class DtInputDialogFragment extends DialogFragment {
    Builder builder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View content = builder.createContentView(getActivity());
        return new AlertDialog.Builder(getActivity())
                .setTitle(builder.title)
                .setView(content)
                .setPositiveButton(builder.positiveText, (dialog, which) -> {
                    if (builder.resultListener != null) {
                        EditText input = content.findViewById(unnamed.R.id.dialog_header_input);
                        builder.resultListener.onDataResult(input.getText().toString());
                    }
                })
                .setNegativeButton(builder.negativeText, null)
                .create();
    }

    public static class Builder {
        private final Context context;
        private final FragmentManager manager;
        String title;
        String positiveText;
        String negativeText;
        IDtDialogResult resultListener;

        public Builder(Context context, FragmentManager manager) {
            this.context = context;
            this.manager = manager;
        }

        public String getFragmentTag() {
            return "DtInputDialogFragment";
        }

        public View createContentView(Context context) {
            LinearLayout layout = new LinearLayout(context);
            EditText input = new EditText(context);
            input.setId(unnamed.R.id.dialog_header_input);
            layout.addView(input);
            return layout;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setNegativeText(String text) {
            negativeText = text;
            return this;
        }

        public Builder setResultListener(IDtDialogResult listener) {
            resultListener = listener;
            return this;
        }

        public DtInputDialogFragment show() {
            DtInputDialogFragment fragment = new DtInputDialogFragment();
            fragment.builder = this;
            fragment.show(manager, getFragmentTag());
            return fragment;
        }
    }
}
