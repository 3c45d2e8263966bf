/*
 * Loads a Lottie animation for an ad object and attaches it to the ad view. `run` preloads the
 * menu background image and starts asynchronous player initialization. On success it posts work to
 * the UI thread that sizes the player from the animation bounds, plays it, resumes the pending
 * render session, notifies the view and may register a memory-alert listener that downgrades the
 * player. On failure `resetAll` logs the failure, resets the view unless told to skip that, may
 * show the built-in image, and always reports an error through the callback.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.biz.transport.AdExcutorService;
import com.alipay.android.phone.businesscommon.advertisement.handler.AdClickHandler;
import com.alipay.android.phone.businesscommon.advertisement.helper.CdpConfig.StabilityConfig;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.util.ScreenUtil;
import com.alipay.android.phone.businesscommon.advertisement.helper.AdValidator;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.base.config.SimpleConfigGetter;
import com.alipay.mobile.beehive.lottie.BeeLottiePlayer;
import com.alipay.mobile.beehive.lottie.CDPLottiePlayer;
import com.alipay.mobile.common.logging.api.antevent.AntEvent;
import com.alipay.stability.Stability;
import com.alipay.stability.abnormal.api.ADCApi;
import com.alipay.stability.abnormal.api.model.Abnormal;
import com.alipay.stability.abnormal.api.model.AbnormalReq;
import com.alipay.stability.abnormal.api.model.abnormal.MemoryNotice;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;

/**
 * Lottie渲染异步任务 Task loadLottie for spaceCode
 *
 */
final class LottieRenderTask implements Runnable {
    final SpaceObjectInfo objectInfo;
    final SpaceInfo spaceInfo;
    final APAdvertisementView view;
    final BeeLottiePlayer    player;
    final AdContent.ErrorCallback   callback;
    final String logTag;
    /**
     * Passed to AdHelper.resumePending after playback starts, and included in the log lines.
     */
    final String pendingSessionId;
    final Activity activity;
    /**
     * When true, resetAll leaves the view untouched, but the error callback is still posted.
     */
    final boolean skipReset;

    LottieRenderTask(APAdvertisementView view, SpaceObjectInfo objectInfo, BeeLottiePlayer player,
                     String logTag, String pendingSessionId, Activity activity, SpaceInfo spaceInfo, boolean skipReset, AdContent.ErrorCallback callback) {
        this.view = view;
        this.objectInfo = objectInfo;
        this.player = player;
        this.logTag = logTag;
        this.pendingSessionId = pendingSessionId;
        this.activity = activity;
        this.spaceInfo = spaceInfo;
        this.skipReset = skipReset;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Runs before Lottie initialization begins.
        AdContent.preloadMenuBackgroundImage(view, objectInfo.bizExtInfo);
        player.initLottieAnimationAsync(new CDPLottiePlayer.LottieInitCallback() {
            @Override
            public void onSuccess(final boolean justInitFlag, final Rect bounds) {
                // Layout parameters, playback and view callbacks are only touched inside this
                // runnable, which is posted to the UI thread.
                AdExcutorService.getInstance().excuteOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ViewGroup.LayoutParams params = player.getLayoutParams();
                            AdLog.d(logTag, "getLottieView() load lottie success, objectId: " + objectInfo.objectId + ", pendingSessionID:" + pendingSessionId);
                            if (bounds != null) {
                                // 根据Lottie默认宽（不一定是屏幕宽）和Lottie默认高去计算屏幕宽比例下的高
                                int lottieOriginWidth = Math.abs(bounds.right - bounds.left);
                                // Absolute differences keep the width and height positive even
                                // when the bounds are inverted.
                                int lottieOriginHeight = Math.abs(bounds.bottom - bounds.top);
                                AdLog.d(logTag, "getLottieView() load lottie success width: " + lottieOriginWidth + ", heigth: " + lottieOriginHeight + ", player: " + player + ", pendingSessionID:" + pendingSessionId);
                                int paramHeight = AdContent.calcMatchScreenHeight(activity, lottieOriginWidth, lottieOriginHeight);

                                // The config is read on every success. When it is "true" and the
                                // view declares a width, the height is scaled by view width over
                                // screen width: 300 × 540 / 1080 gives 150, using integer division
                                // after the multiplication.
                                final boolean fallback = TextUtils.equals(SimpleConfigGetter.INSTANCE.getConfig("CDP_FALLBACK_LOTTIEBANNER_HEIGHT"), "true");
                                if (fallback) {
                                    int viewDefinedWidth = view.getRequiredWidth();
                                    if (viewDefinedWidth > 0) {
                                        try {
                                            paramHeight = (paramHeight * viewDefinedWidth) / ScreenUtil.getScreenWidth(activity);
                                        } catch (Exception e) {
                                            AdLog.w("error getting paramHeight");
                                        }
                                    }
                                }

                                // A player with no layout params gets new MATCH_PARENT params;
                                // otherwise only the height of the existing params is changed, in
                                // place.
                                if (params == null) {
                                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, paramHeight);
                                    player.setLayoutParams(params);
                                } else {
                                    params.height = paramHeight;
                                }
                                // The view records the computed height for this object whether the
                                // params were created or reused.
                                view.setMeasuredHeights(logTag, objectInfo.objectId, paramHeight);
                            }
                        } catch (Exception ex) {
                            // A sizing failure is logged, and playback below still runs.
                            AdLog.e(logTag, "getLottieView() fail to set lottie height: ", ex);
                        }

                        try {
                            // If play throws, the pending-session resume and
                            // onPendingRenderSuccess are skipped as well.
                            player.play();
                            // 设置初始化成功
                            AdHelper.resumePending(pendingSessionId, -1, -1, "");
                            view.onPendingRenderSuccess(logTag, objectInfo, activity, player, spaceInfo);
                        } catch (Exception ex) {
                            AdLog.e(logTag, "getLottieView() fail to play lottie", ex);
                        }

                        // 对 LottieView 注册内存告警回调如果基础服务接到告警，直接降级为非动效展示，并释放 Lottie 资源
                        StabilityConfig.getInstance().reload();
                        if (StabilityConfig.getInstance().isEnabled() && StabilityConfig.getInstance().isSpaceCodeSupported(spaceInfo.spaceCode)) {
                            try {
                                // Held weakly so the registered listener does not keep the player,
                                // and its Lottie resources, from being collected.
                                final WeakReference<BeeLottiePlayer> playerRef = new WeakReference<>(player);
                                AbnormalReq req = new AbnormalReq();
                                req.type = MemoryNotice.class;
                                Stability.getAbnormalDCApi().registerAbnormalListener(new ADCApi.AbnormalListener() {

                                    // Limits delivery to memory-notice alerts, matching the
                                    // request built above.
                                    private final Set<AbnormalReq> acceptedReqs = Collections.singleton(req);

                                    @Override
                                    public Set<AbnormalReq> accepts() {
                                        return acceptedReqs;
                                    }

                                    @Override
                                    public void onAbnormal(Abnormal req) {
                                        if (req instanceof MemoryNotice) {
                                            // Logged for every memory notice, even when the level
                                            // below does not trigger a downgrade.
                                            AdLog.w(logTag, "lottie downgrade to pic! " + spaceInfo.spaceCode + " - " + objectInfo.objectId);
                                            MemoryNotice notice = (MemoryNotice) req;
                                            int memoryLevel = notice.getMemoryLevel();
                                            // Downgrades only at this level, and only while the
                                            // player is still reachable; the report below is sent
                                            // only when a downgrade actually happens.
                                            if (memoryLevel == 1000 && (playerRef != null && playerRef.get() != null)) {
                                                playerRef.get().downgradeAndRecycleResource();
                                                // 上报一个埋点，标志真的 DownGrade 了
                                                AntEvent.Builder builder = new AntEvent.Builder();
                                                builder.setEventID("1020110");
                                                builder.setBizType("Promotion");
                                                builder.setLoggerLevel(2);
                                                builder.addExtParam("space_code", spaceInfo.spaceCode);
                                                builder.addExtParam("object_id", objectInfo.objectId);
                                                AntEvent event = builder.build();
                                                event.send();
                                            }
                                        }
                                    }
                                });
                            } catch (Exception ex) {
                                // A registration failure is only logged; playback already started
                                // is not affected.
                                AdLog.e(logTag, "getLottieView() error when listening memory low alert!");
                            }
                        }
                    }
                });
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // The failure is logged through AdContent, and everything else is left to
                // resetAll.
                AdContent.logLottieInitFail(spaceInfo.spaceCode, objectInfo.objectId);
                AdLog.e(logTag, "getLottieView json error errorCode: " + errorCode + ", msg: " + msg+", will resetAll");
                resetAll(logTag);
            }
        });

    }

    final void resetAll(final String tag) {
        AdLog.d(tag, "resetAll");
        // Resets the view and marks the pending render as failed. A follow-up then shows the ad
        // again when the object has a built-in image.
        if (view != null && !skipReset) {
            view.reset();
            view.onPendingRenderFail(objectInfo);
            AdExcutorService.getInstance().excuteCallback(new Runnable() {
                @Override
                public void run() {
                    if(view != null && AdClickHandler.hasBuiltinImage(objectInfo)) {
                        AdLog.d(tag, "builtinImage resetAll,showAd");
                        view.showAd(tag, activity, spaceInfo);
                    }
                }
            });
        }
        // Posted through AdValidator.execute whether or not the reset ran, with code 0 and null
        // details.
        AdValidator.execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(0, null, null);
                }
            }
        });
    }
}
