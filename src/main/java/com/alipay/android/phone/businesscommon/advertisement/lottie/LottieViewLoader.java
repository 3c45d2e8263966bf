/*
 * Creates a Lottie player asynchronously and delivers the outcome through a callback, wrapped in a
 * LottieHolder. Bad input is answered at once with a holder marked not ready. Otherwise the
 * player's init callback fills in readiness, bounds and the player. The holder's scale is not set
 * here, so callers must call setScale before isValid can pass.
 */
package com.alipay.android.phone.businesscommon.advertisement.lottie;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.base.callback.RenderCallback;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.mobile.beehive.lottie.BeeLottiePlayer;
import com.alipay.mobile.beehive.lottie.CDPLottiePlayer;

/**
 * @Description 进行lottie初始化获取
 */
public class LottieViewLoader {

    private LottieViewLoader() {
    }

    private volatile static LottieViewLoader instance;

    public static LottieViewLoader getInstance() {
        if (instance == null) {
            synchronized (LottieViewLoader.class) {
                if (instance == null) {
                    instance = new LottieViewLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 异步获取lottieView
     */
    public void asyncGetLottieView(final Context context, final String mTemplateId, final String mCacheName, final String url, final String fileMd5, final RenderCallback<LottieHolder> callback) {
        AdLog.d(" asyncGetLottieView.lottie start ");
        // With no callback there is nowhere to deliver a result, so nothing is created.
        if (callback == null) {
            return;
        }
        final LottieHolder lottieHolder = new LottieHolder();

        // This path calls back synchronously, on the caller's thread, with no player attached.
        if (context == null || TextUtils.isEmpty(mTemplateId) || TextUtils.isEmpty(url)) {
            lottieHolder.setReady(false);
            callback.onResult(lottieHolder);
            return;
        }
        final BeeLottiePlayer lottiePlayer = new BeeLottiePlayer(context, mTemplateId, mCacheName, url, true, fileMd5);
        lottiePlayer.initLottieAnimationAsync(new CDPLottiePlayer.LottieInitCallback() {
            @Override
            public void onSuccess(boolean loaded, Rect bounds) {
                lottieHolder.setReady(true);
                lottieHolder.setLoaded(loaded);
                if (bounds != null) {
                    AdLog.d(" asyncGetLottieView.lottie success w : " + bounds.width() + " h : " + bounds.height());
                }
                lottieHolder.setBounds(bounds);
                // The player is attached only on success, so after onFail the holder has no player
                // and its play, destroy and setVisibility calls do nothing. Bounds may be null
                // here, which leaves the holder invalid even though ready is true.
                lottieHolder.setLottiePlayer(lottiePlayer);
                callback.onResult(lottieHolder);
            }

            @Override
            public void onFail(int i, String s) {
                AdLog.d(" asyncGetLottieView.lottie fail i: " + i + ", s: " + s);
                lottieHolder.setReady(false);
                callback.onResult(lottieHolder);
            }
        });
    }
}
