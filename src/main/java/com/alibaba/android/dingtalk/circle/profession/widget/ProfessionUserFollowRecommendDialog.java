/*
 * Shows an alert recommending follows and logs its showing; a static map keyed by page key holds
 * each open dialog, so show does nothing for a key until dismissal or dismiss(key) clears its
 * entry.
 */
package com.alibaba.android.dingtalk.circle.profession.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

import unnamed.DisplayUtils;
import unnamed.R;
import unnamed.UtTracker;

/**
 * The prompt that recommends users to follow, at most one open per page key.
 */
public final class ProfessionUserFollowRecommendDialog {

    private static final Map<Integer, Dialog> DIALOGS = new HashMap<>();

    public static void show(Activity activity, String scene, boolean cancelable, int key, HashMap<String, String> extras) {
        if (!DisplayUtils.isActivityAlive(activity) || DIALOGS.containsKey(key)) {
            return;
        }
        Dialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.dt_circle_follow_recommend_title)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Checks identity so a late dismissal of an older dialog cannot drop the entry of
                // a newer one under the same key.
                if (DIALOGS.get(key) == d) {
                    DIALOGS.remove(key);
                }
            }
        });
        // Registered before show so the guard above sees it at once.
        DIALOGS.put(key, dialog);
        dialog.show();
        UtTracker.getInstance().track("follow_recommend_show", scene, extras);
    }

    public static void dismiss(int key) {
        // Removing first means the dismiss listener then finds nothing and leaves the map alone.
        Dialog dialog = DIALOGS.remove(key);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
