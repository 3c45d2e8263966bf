// Stand-in for the maker's DING module, as its plugin base class: with no DING server every request fails through
// its listener and nothing opens.
package com.alibaba.android.ding.base.interfaces;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.ding.base.objects.ISolicitudeFooterView;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.PluginManager;

/**
 * Each method gives a neutral default; getInstance returns the registered plugin when there is
 * one.
 */
@SuppressWarnings("rawtypes")
public class DingInterface {

    /**
     * Fallback that getInstance returns when the registry has no plugin, so callers never get
     * null.
     */
    private static final DingInterface BASE = new DingInterface();

    /** The plugin registered for this module, or this base when the registry has none. */
    public static DingInterface getInstance() {
        DingInterface plugin = PluginManager.getInstance().getPlugin(DingInterface.class);
        return plugin != null ? plugin : BASE;
    }

    /**
     * Error code that fetchDing, acceptDing and rejectDing pass to their listener.
     */
    public static final String ERROR_NO_DING_MODULE = "no_ding_module";

    /**
     * Default answers are no task biz type, no lightning style and a null footer view, so callers
     * must handle null.
     */
    public boolean isTaskBizType(int bizType) {
        return false;
    }

    public boolean isLightningStyle() {
        return false;
    }

    public ISolicitudeFooterView createSolicitudeFooterView(Context context) {
        return null;
    }

    /**
     * Open, update, cancel and delete do nothing here unless a registered plugin overrides them.
     */
    public void openDingDetail(Activity activity, String dingId) {
    }

    public void updateInvitationStatus(long dingId, int role, int status) {
    }

    public void fetchDing(long dingId, String bizId, String uniqueId, ApiEventListener listener) {
        fail(listener);
    }

    public void acceptDing(Activity activity, String dingId, int repeatMode, ApiEventListener listener) {
        fail(listener);
    }

    public void rejectDing(Activity activity, String dingId, int repeatMode, ApiEventListener listener) {
        fail(listener);
    }

    public void cancelDingSchedule(Context context, int scope, String bizId, String uniqueId, String recurrenceId,
                                   String reason) {
    }

    public void deleteDingSchedule(Context context, int scope, String bizId, String uniqueId, String recurrenceId) {
    }

    /**
     * Reports the failure synchronously on the caller's thread; with a null listener the request
     * does nothing at all.
     */
    private static void fail(ApiEventListener<?> listener) {
        if (listener != null) {
            listener.onException(ERROR_NO_DING_MODULE, "no DING module");
        }
    }
}
