// Stand-in for the meeting UI's bottom sheet: one row a item (text, red dot where shown), a tap on a row that takes
// taps goes to the listener with the row's index.
package com.alibaba.android.teleconf.mozi.panel.control;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.teleconf.mozi.v3.dialog.TeleConfBottomSheetItemBuilder;

import java.util.List;

public class MoziVideoConfBottomSheetDialogFragmentContainer extends BottomSheetDialogFragment {
    List<TeleConfBottomSheetItemBuilder> items;
    DialogInterface.OnClickListener listener;

    @SuppressWarnings("unchecked")
    public static void setItemBuilders(MoziVideoConfBottomSheetDialogFragmentContainer fragment, List items) {
        fragment.items = items;
    }

    public static void setOnItemClickListener(MoziVideoConfBottomSheetDialogFragmentContainer fragment,
                                              DialogInterface.OnClickListener listener) {
        fragment.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            final int which = i;
            TeleConfBottomSheetItemBuilder item = items.get(i);
            LinearLayout row = new LinearLayout(inflater.getContext());
            TextView text = new TextView(inflater.getContext());
            text.setText(item.getText());
            row.addView(text);
            View dot = new View(inflater.getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.RED);
            dot.setBackground(shape);
            dot.setVisibility(item.hideRedDot ? View.GONE : View.VISIBLE);
            row.addView(dot, new LinearLayout.LayoutParams(16, 16));
            if (item.isClickable()) {
                row.setOnClickListener(v -> listener.onClick(getDialog(), which));
            }
            rows.addView(row);
        }
        return rows;
    }
}
