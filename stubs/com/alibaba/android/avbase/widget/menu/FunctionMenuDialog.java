// Plain stand-in for the AV base library's function menu: a dialog listing the items, handing a tapped item's id on.
package com.alibaba.android.avbase.widget.menu;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FunctionMenuDialog extends Dialog {

    public interface IMenuItemListener {
        void onMenuItemClick(View view, int id);
    }

    /** The items in order: ids[i] is shown as labels[i]. */
    public FunctionMenuDialog(Context context, int[] ids, CharSequence[] labels, final IMenuItemListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < ids.length; i++) {
            TextView item = new TextView(context);
            item.setId(ids[i]);
            item.setText(labels[i]);
            item.setPadding(32, 24, 32, 24);
            item.setOnClickListener(v -> listener.onMenuItemClick(v, v.getId()));
            list.addView(item);
        }
        setContentView(list);
    }
}
