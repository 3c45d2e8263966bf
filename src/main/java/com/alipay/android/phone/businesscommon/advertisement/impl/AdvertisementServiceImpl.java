/*
 * Shows a dynamic ad space on an activity and sends user feedback, both through a lazily created
 * SpaceRpcService. showDynamicSpace runs the space query on the ad executor, falls back to the
 * database cache when the server gives no usable answer, and drops a space FatigueDialogManager
 * reports as fatigued. It then switches to the UI thread to add an APAdvertisementView tagged with
 * the space code and record the show. Feedback calls likewise run on the executor, and their
 * callback gets success only when the server reports it.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.biz.transport.AdExcutorService;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.h5.H5DynamicViewMgr;
import com.alipay.android.phone.businesscommon.advertisement.helper.FatigueDialogManager;
import com.alipay.android.phone.businesscommon.advertisement.helper.H5Helper;
import com.alipay.android.phone.businesscommon.advertisement.helper.LbsHelper;
import com.alipay.android.phone.businesscommon.advertisement.helper.SpaceAnimator;
import com.alipay.android.phone.businesscommon.advertisement.rpc.SpaceRpcService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.util.SpaceUtils;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackResult;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryResult;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The ad-space service: asks the space server for a space and shows it on a page, and sends the
 * user's feedback on a space's object.
 */
public class AdvertisementServiceImpl implements AdvertisementService {

    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from each
     * building one.
     */
    private static AdvertisementServiceImpl instance;

    /**
     * Built on first use by getDataSource, under the instance lock, so the query and feedback
     * tasks share one RPC service.
     */
    private SpaceRpcService dataSource;

    public static synchronized AdvertisementServiceImpl getInstance() {
        if (instance == null) {
            instance = new AdvertisementServiceImpl();
        }
        return instance;
    }

    private synchronized SpaceRpcService getDataSource() {
        if (dataSource == null) {
            dataSource = new SpaceRpcService();
        }
        return dataSource;
    }

    /**
     * Puts the space on top of the activity's content, tagged with its code, and counts the show;
     * no space, or a space the user has seen enough, calls the callback.
     */
    @Override
    public void showDynamicSpace(final Activity activity, final String spaceCode, Map<String, String> extInfo,
            final IOnTimeoutCallback callback) {
        // The code is marked as dynamic before any query, so it stays marked even when nothing
        // ends up shown.
        SpaceUtils.addDynamicSpace(spaceCode);
        FatigueDialogManager.getInstance().scheduleRefresh();
        final SpaceQueryReq req = new SpaceQueryReq();
        req.spaceCodeList = Collections.singletonList(spaceCode);
        // A copy, or an empty map when extInfo is null, is handed to LbsHelper, so the caller's
        // own map is never the one it receives.
        req.extInfo = LbsHelper.addLbsInfo(extInfo == null ? new HashMap<String, String>() : new HashMap<>(extInfo));
        AdExcutorService.getInstance().excute(() -> {
            SpaceInfo found = findSpace(query(req), spaceCode);
            // A fatigued space is treated exactly like no space, so it reaches the onTimeout
            // branch below.
            final SpaceInfo space = found != null && FatigueDialogManager.getInstance().isFatigued(found) ? null : found;
            AdExcutorService.getInstance().excuteOnUIThread(() -> {
                // The activity is checked here on the UI thread, after the query, because it may
                // have started finishing while the query ran; onTimeout covers both no space and a
                // finishing page.
                if (space == null || activity.isFinishing()) {
                    AdLog.d("showDynamicSpace nothing to show: " + spaceCode);
                    if (callback != null) {
                        callback.onTimeout();
                    }
                    return;
                }
                showOn(activity, space);
                // The show is recorded only after the view has been added, so a space never shown
                // does not count toward fatigue.
                FatigueDialogManager.getInstance().recordShow(space);
            });
        });
    }

    /**
     * Any RuntimeException from the RPC becomes null, which findSpace treats as no server answer
     * and answers from the cache.
     */
    private SpaceQueryResult query(SpaceQueryReq req) {
        try {
            return getDataSource().queryBySpaceCode(req);
        } catch (RuntimeException e) {
            AdLog.e("queryBySpaceCode fail", e);
            return null;
        }
    }

    /** A space the server gives is cached; when the server gives no answer, the cached space answers. */
    private static SpaceInfo findSpace(SpaceQueryResult result, String spaceCode) {
        // Only a null or unsuccessful result reads the cache; a successful answer without a match
        // returns null rather than an older cached space.
        if (result == null || !result.success) {
            return AdDBCacheSingleton.getInstance().getSpaceInfo(spaceCode);
        }
        if (result.spaceInfoList == null) {
            return null;
        }
        for (SpaceInfo space : result.spaceInfoList) {
            // The first space whose code matches is saved to the cache before it is returned, so a
            // later failed query can fall back to it.
            if (spaceCode.equals(space.spaceCode)) {
                AdDBCacheSingleton.getInstance().saveSpaceInfo(space);
                return space;
            }
        }
        return null;
    }

    private static void showOn(Activity activity, SpaceInfo space) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // An earlier view with the same code tag is removed first, so the content holds at most
        // one view per space code.
        View old = content.findViewWithTag(space.spaceCode);
        if (old != null) {
            content.removeView(old);
        }
        APAdvertisementView view = new APAdvertisementView(activity);
        view.setTag(space.spaceCode);
        content.addView(view);
        // The space is registered with H5DynamicViewMgr under the current page url before the
        // enter animation starts.
        H5DynamicViewMgr.addDynamicInfo(activity, H5DynamicViewMgr.getCurrentUrl(), space.spaceCode, space);
        SpaceAnimator.startEnterAnimation(activity, view, space);
    }

    /**
     * The request runs on the ad executor; a thrown RuntimeException or a null result reaches the
     * callback as false, and no callback is posted when it is null.
     */
    @Override
    public void userFeedback(String spaceCode, String objectId, String behavior, final IAdFeedbackCallBack callback) {
        final SpaceFeedbackReq req = new SpaceFeedbackReq();
        req.spaceCode = spaceCode;
        req.objectId = objectId;
        req.behavior = behavior;
        AdExcutorService.getInstance().excute(() -> {
            SpaceFeedbackResult fetched;
            try {
                fetched = getDataSource().feedback(req);
            } catch (RuntimeException e) {
                AdLog.e("feedback fail", e);
                fetched = null;
            }
            final SpaceFeedbackResult result = fetched;
            if (callback != null) {
                AdExcutorService.getInstance().excuteCallback(() -> callback.onFinished(result != null && result.success));
            }
        });
    }

    /**
     * Only the space's code is sent on, so spaceInfo must not be null.
     */
    @Override
    public void userFeedbackForServer(SpaceInfo spaceInfo, String objectId, String behavior,
            IAdFeedbackCallBack callback) {
        userFeedback(spaceInfo.spaceCode, objectId, behavior, callback);
    }

    /** Hands the page's lifecycle state to the web view of the top page as a "pageLifeCycle" event. */
    public void notifyPageLifeCycle2WebView(JSONObject state) {
        // The top activity is held weakly by the framework, so both a missing reference and a
        // cleared one end with nothing sent.
        WeakReference<Activity> top = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity();
        Activity activity = top == null ? null : top.get();
        View webView = activity == null ? null : H5Helper.findWebView(activity.findViewById(android.R.id.content));
        // Nothing is sent unless the found view is a WebView. Example: state {"s":"resume"} runs
        // window.dispatchEvent(new CustomEvent('pageLifeCycle',{detail:{"s":"resume"}})).
        if (webView instanceof WebView) {
            ((WebView) webView).evaluateJavascript("window.dispatchEvent(new CustomEvent('pageLifeCycle',{detail:"
                    + state.toJSONString() + "}))", null);
        }
    }
}
