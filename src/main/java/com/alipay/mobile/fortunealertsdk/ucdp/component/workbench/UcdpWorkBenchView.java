/*
 * A vertical LinearLayout that, on each renderData call, clears its children and adds one TextView
 * per card showing that card's cardTypeId; onDestroy only clears the views.
 */
package com.alipay.mobile.fortunealertsdk.ucdp.component.workbench;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.fortunealertsdk.ucdp.model.BaseCardModel;
import com.alipay.mobile.fortunealertsdk.ucdp.model.FinWorkBenchModel;

/**
 * The work-bench card: one row for each card it holds, by its type id.
 */
public final class UcdpWorkBenchView extends LinearLayout {

    public UcdpWorkBenchView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void renderData(FinWorkBenchModel model) {
        // Clearing first means a repeated render replaces the rows instead of appending to them,
        // and a null model leaves the view empty.
        removeAllViews();
        if (model == null || model.contentList == null) {
            return;
        }
        for (BaseCardModel card : model.contentList) {
            TextView row = new TextView(getContext());
            row.setText(card.cardTypeId);
            addView(row);
        }
    }

    public void onDestroy() {
        removeAllViews();
    }
}
