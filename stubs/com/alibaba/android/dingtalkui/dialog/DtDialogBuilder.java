// Stand-in for the UI library's dialog builder: the rows of a list dialog, their tap listener and the dismiss listener.
package com.alibaba.android.dingtalkui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;

import java.util.List;

public class DtDialogBuilder {
    public final Context context;
    public final Params params = new Params();

    public DtDialogBuilder(Context context) {
        this.context = context;
    }

    public DtDialogBuilder setItems(List<DtActionSheetItemBuilder> items, DialogInterface.OnClickListener listener) {
        params.items = items;
        params.onClickListener = listener;
        return this;
    }

    public static class Params {
        public List<DtActionSheetItemBuilder> items;
        public DialogInterface.OnClickListener onClickListener;
        public DialogInterface.OnDismissListener onDismissListener;
    }
}
