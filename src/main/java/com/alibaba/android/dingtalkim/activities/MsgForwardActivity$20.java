/*
 * Click listener that passes every click to MsgForwardActivity.access$17100 for its stored
 * activity and ignores which view was clicked.
 */
package com.alibaba.android.dingtalkim.activities;

import android.view.View;

final class MsgForwardActivity$20 implements View.OnClickListener {
    final MsgForwardActivity activity;

    MsgForwardActivity$20(MsgForwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MsgForwardActivity.access$17100(this.activity);
    }
}
