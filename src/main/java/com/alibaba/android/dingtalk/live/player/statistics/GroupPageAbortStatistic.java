/*
 * Measures how often a group chat page ends without a normal destroy. Creating an instance sets
 * the chat-page flag and tracks foreground state through an app state listener, while setHasLive
 * and markPlayStarted record further flags. onDestroy commits abort=0 with those flags and then
 * clears them. If the chat-page flag is still set when checkPendingAbort runs, nothing has cleared
 * it since a page was created, so abort=1 is committed and the flags are cleared.
 */
package com.alibaba.android.dingtalk.live.player.statistics;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.live.util.HandlerUtils;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.APPStateListener;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.Random;

import unnamed.ConfigStore;
import unnamed.FeatureSwitch;
import unnamed.LiveCrashStatistician;
import unnamed.LiveInfo;
import unnamed.LiveLogger;
import unnamed.PrefUtils2;
import unnamed.SpmTracker;

/**
 * 群页面的闪退率
 */
public class GroupPageAbortStatistic implements LifecycleObserver {
    private static final String TAG = "GroupPageAbortStatistic-";

    /**
     * Flag keys written through LiveCrashStatistician and read back through PrefUtils2;
     * commitEventState turns them into dimensions.
     */
    private static final String SP_KEY_CHAT_MSG_ACTIVITY = "sp_key_live_chat_msg_activity";
    private static final String SP_KEY_FOREGROUND = "sp_key_live_app_foreground";
    private static final String SP_KEY_HAS_LIVE = "sp_key_live_has_live";
    private static final String SP_KEY_PLAY = "sp_key_live_play";
    /**
     * Sampling bound, fetched from ConfigStore on the first create call that finds it zero; about
     * one eligible page in sampleRate is tracked.
     */
    private static int sampleRate;
    private static Random random;
    private APPStateListener appStateListener;

    /**
     * 提交闪退
     */
    static void commitAbortEvent() {
        commitEventState(true);
    }

    public GroupPageAbortStatistic() {
        // 提前set消息页面创建标志
        LiveCrashStatistician.putBoolean(SP_KEY_CHAT_MSG_ACTIVITY, true);

        // Keeps the foreground flag current, so a commit reports the app state at the time the
        // page ended.
        appStateListener = new APPStateListener() {
            @Override
            public void onEnterForeground() {
                LiveLogger.log(TAG, "onEnterForeground ");
                setForeground(true);
            }

            @Override
            public void onEnterBackground() {
                LiveLogger.log(TAG, "onEnterBackground ");
                setForeground(false);
            }
        };

        LifecycleMonitor lifecycleMonitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
        lifecycleMonitor.registerAppStateListener(appStateListener);
        // Records the state at creation, because no foreground or background transition may happen
        // before the page ends.
        setForeground(!lifecycleMonitor.isBackground());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Normal end: reports abort=0 first, then clears the flags so a later checkPendingAbort
        // finds nothing pending.
        commitEventState(false);
        clearFlags();
        if (null != appStateListener) {
            LifecycleMonitor lifecycleMonitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
            lifecycleMonitor.unregisterAppStateListener(appStateListener);
        }
    }

    public static void checkPendingAbort() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // A set chat-page flag means neither onDestroy nor an earlier check has cleared
                // it, so it is reported as an abort and then cleared, which keeps it from being
                // reported twice.
                if (PrefUtils2.getBoolean(SP_KEY_CHAT_MSG_ACTIVITY)) {
                    commitAbortEvent();
                    clearFlags();
                }
            }
        });
    }

    private static void commitEventState(boolean abort) {
        MeasureValueSet valueSet = MeasureValueSet.create();
        // Example: with foreground "background", has-live true and play false, an abort commit
        // sends abort 1.0 with the dimensions foreground=background, has_live=1 and play=0.
        valueSet.setValue("abort", abort ? 1.0d : 0.0d);
        DimensionValueSet dimensionValueSet = DimensionValueSet.create();
        String foreground = PrefUtils2.getString(SP_KEY_FOREGROUND);
        dimensionValueSet.setValue("foreground", foreground);
        boolean hasLive = PrefUtils2.getBoolean(SP_KEY_HAS_LIVE);
        dimensionValueSet.setValue("has_live", hasLive ? "1" : "0");
        boolean play = PrefUtils2.getBoolean(SP_KEY_PLAY);
        dimensionValueSet.setValue("play", play ? "1" : "0");
        LiveLogger.log(TAG, "commitEventState abort=", abort, "; foreground=", foreground,
            "; hasLive=", hasLive, "; play=", play);
        SpmTracker.getInstance().commit("live", "live_group_page", dimensionValueSet, valueSet);
    }

    private static void clearFlags() {
        LiveCrashStatistician.putBoolean(SP_KEY_CHAT_MSG_ACTIVITY, false);
        LiveCrashStatistician.putBoolean(SP_KEY_HAS_LIVE, false);
        LiveCrashStatistician.putBoolean(SP_KEY_PLAY, false);
    }

    public static GroupPageAbortStatistic create(LiveInfo liveInfo) {
        // Rejects null info, empty ids and ids containing a colon by returning null, so the caller
        // tracks nothing.
        if (null != liveInfo && !TextUtils.isEmpty(liveInfo.id) && (!liveInfo.id.contains(":"))) { // 排除参数错误直播对象
            if (sampleRate ==0) {
                sampleRate = ConfigStore.getSampleRateBound();
                LiveLogger.log(TAG, "initSampleRate sRandomBound=", sampleRate);
            }

            if (null == random) {
                random = new Random();
            }
            // Unless FeatureSwitch.sampleAll is set, only a draw of 0 creates an instance: with
            // sampleRate 10, about one call in ten returns a new statistic and the rest return
            // null.
            if (!FeatureSwitch.sampleAll && random.nextInt(sampleRate) != 0) {
                return null;
            }

            return new GroupPageAbortStatistic();
        }
        return null;
    }

    public static void setHasLive(boolean hasLive) {
        LiveLogger.log(TAG, "setLive hasLive = ", hasLive);
        LiveCrashStatistician.putBoolean(SP_KEY_HAS_LIVE, hasLive);
    }

    public static void markPlayStarted() {
        LiveLogger.log(TAG, "startPlay ");
        LiveCrashStatistician.putBoolean(SP_KEY_PLAY, true);
    }

    private static void setForeground(boolean foreground) {
        // Stored as the string "foreground" or "background", which commitEventState passes on
        // unchanged as the foreground dimension.
        LiveCrashStatistician.putString(SP_KEY_FOREGROUND, foreground ? "foreground" : "background");
    }

}
