// Stand-in for the live player's "more" menu: a plain list of the given items, each handing its tag to the listener.
package com.alibaba.android.dingtalk.live.player.plugin.more;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MoreMenuDialog {

    public interface IMoreMenuItemListener {
        void onMenuItemClick(android.view.View view, String tag);
    }

    private final AlertDialog dialog;

    public MoreMenuDialog(Context context, CharSequence[] labels, final String[] tags, final IMoreMenuItemListener listener) {
        dialog = new AlertDialog.Builder(context).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                listener.onMenuItemClick(null, tags[which]);
            }
        }).create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
