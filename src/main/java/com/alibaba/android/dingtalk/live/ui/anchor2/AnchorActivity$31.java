package com.alibaba.android.dingtalk.live.ui.anchor2;

import android.content.DialogInterface;

final class AnchorActivity$31 implements DialogInterface.OnClickListener {
    final /* synthetic */ AnchorActivity activity;

    AnchorActivity$31(AnchorActivity param) {
        this.activity = param;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only which values 1, 2 and 3 act. Any other value, such as the negative DialogInterface
        // button constants, does nothing.
        switch (which) {
            case 1: {
                AnchorActivity.stopAllLinkMic(this.activity);
                break;
            }
            case 2: {
                this.activity.confirmStopLinkMic("stopLinkMicInAlert");
                break;
            }
            case 3: {
                dialog.dismiss();
                break;
            }
        }

    }
}
