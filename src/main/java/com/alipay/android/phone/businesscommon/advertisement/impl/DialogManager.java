/*
 * Tracks CDP popups by delivery id and wraps each DialogCallback in a priority-queued popup that
 * PopManager shows, preempts and dismisses. `showDialog2` builds the wrapper and registers it in a
 * static map. PopManager then drives `showPop`, `onPreemption` and `dismissPop`, which forward to
 * the callback. `dismissDialog` and `removeDialog2` take the wrapper out of the map by identity
 * and ask PopManager to dismiss it.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.mobile.antui.basic.AUPopSupportPreemption;
import com.alipay.mobile.antui.basic.AUPopTimePriorityExchange;
import com.alipay.mobile.antui.basic.PopManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DialogManager {

    /**
     * Keyed by delivery id, holding at most one wrapper per id; `hasDialog` and `removeDialog2`
     * look entries up here.
     */
    private static Map<String, AUPopSupportPreemption> dialogs = new HashMap<>();

    public static void dismissDialog(AUPopSupportPreemption popDialog) {
        // The map entry is removed before PopManager.dismiss, so hasDialog already returns false
        // while the dismissal runs.
        removeFromMap(popDialog);
        if (popDialog != null) {
            PopManager.dismiss(popDialog);
        }
    }

    public static void removeDialog2(String logKey) {
        if (!TextUtils.isEmpty(logKey)) {
            AUPopSupportPreemption popDialog = dialogs.get(logKey);
            if (popDialog != null) {
                AdLog.d("DialogManager.remove " + logKey);
                dismissDialog(popDialog);
            }
        }
    }

    public static boolean hasDialog(String objectId) {
        return !TextUtils.isEmpty(objectId) && dialogs.get(objectId) != null;
    }

    public static void showDialog2(String deliveryId, Activity activity, final DialogCallback callback) {
        if (TextUtils.isEmpty(deliveryId) || activity == null || callback == null) {
            AdLog.w("DialogManager.show fail, param null");
            return;
        }

        final AUPopSupportPreemption dialog = dialogs.get(deliveryId);
        // An existing popup for the same id is dismissed only when the callback cannot reshow.
        // Otherwise the old wrapper stays with PopManager, and the put below overwrites its map
        // entry with the new wrapper.
        if (dialog != null && !callback.canReshow()) {
            dismissDialog(dialog);
        }

        final AUPopSupportPreemption popDialog = createPreemption(activity, callback);
        if (popDialog != null) {
            AdLog.d("DialogManager.show " + deliveryId);
            dialogs.put(deliveryId, popDialog);
            PopManager.show(popDialog);
        }
    }

    private static AUPopSupportPreemption createPreemption(final Activity activity, final DialogCallback callback) {
        if (activity == null || callback == null) {
            return null;
        }
        return new AUPopTimePriorityExchange() {

            // Per-wrapper state: shown records the first display, and preempted records that
            // another popup has taken over at least once.
            boolean shown;
            boolean preempted;

            @Override
            public final boolean newFirst() {
                // A callback that can reshow asks PopManager to put newer popups first.
                return callback != null ? callback.canReshow() : false;
            }

            public final boolean isControl() {
                return callback.isControl();
            }

            @Override
            public final Activity getPopActivity() {
                return activity;
            }

            @Override
            public final void showPop() {
                AdLog.d("AUPopSupportPreemption showPop hadShown:" + shown + " " + hashCode());
                // The first call shows the popup, and later calls reshow it after a preemption. A
                // later call without a preemption instead dismisses the popup through
                // DialogManager, which also clears its map entry.
                if (!shown) {
                    callback.showDialog();
                    shown = true;
                } else if (preempted) {
                    callback.reShowDialog();
                } else {
                    DialogManager.dismissDialog(this);
                }
            }

            @Override
            public final void dismissPop() {
                AdLog.d("AUPopSupportPreemption dismissPop " + hashCode());
                callback.removeDialog();
            }

            @Override
            public final void onPreemption() {
                AdLog.d("AUPopSupportPreemption onPreemption " + hashCode());
                // Never reset, so each later showPop on this wrapper goes to reShowDialog.
                preempted = true;
                callback.hideDialog();
            }

            @Override
            public final int getPriority() {
                return callback != null ? callback.getPriority() : 0;
            }

            @Override
            public final String bizCode() {
                // Fixed business code reported to PopManager for every popup created here.
                return "cdp";
            }
        };
    }


    private static void removeFromMap(AUPopSupportPreemption popDialog) {
        // Compares by identity and removes every entry holding this wrapper, so a wrapper
        // registered under several ids is cleared from all of them.
        Iterator<Map.Entry<String, AUPopSupportPreemption>> iterator = dialogs.entrySet().iterator();
        while (iterator.hasNext()) {
            AUPopSupportPreemption dialog = iterator.next().getValue();
            if (dialog == popDialog) {
                iterator.remove();
            }
        }
    }

    public interface DialogCallback {

        /**
         * 能否被重复展示
         */
        boolean canReshow();

        /**
         * 移除自身
         */
        void removeDialog();

        /**
         * 展示自身
         */
        void showDialog();

        /**
         * 被抢占后再次展示
         */
        void reShowDialog();

        /**
         * 被其他弹窗抢占时隐藏自身
         */
        void hideDialog();

        /**
         * dialog的优先级
         */
        int getPriority();

        /**
         * 是否可控
         */
        boolean isControl();
    }
}
