// Stand-in for the UI library's dialog tool: shows a builder's rows as a list dialog in a dialog fragment; a row that
// takes no taps shows but does nothing.
package com.alibaba.android.dingtalkui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;

import java.util.List;

public final class DtDialogTool {
    public static final String TAG = "DtDialogTool";

    private DtDialogTool() {
    }

    public static void show(FragmentManager manager, DtDialogBuilder builder) {
        ListDialogFragment fragment = new ListDialogFragment();
        fragment.builder = builder;
        fragment.show(manager, TAG);
    }

    public static class ListDialogFragment extends DialogFragment {
        DtDialogBuilder builder;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final List<DtActionSheetItemBuilder> items = builder.params.items;
            CharSequence[] texts = new CharSequence[items.size()];
            for (int i = 0; i < texts.length; i++) {
                CharSequence text = items.get(i).getText();
                texts[i] = text != null ? text : "";
            }
            return new AlertDialog.Builder(getActivity()).setItems(texts, (dialog, which) -> {
                if (items.get(which).isClickable()) {
                    builder.params.onClickListener.onClick(dialog, which);
                }
            }).create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            if (builder.params.onDismissListener != null) {
                builder.params.onDismissListener.onDismiss(dialog);
            }
        }
    }
}
