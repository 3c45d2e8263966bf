/*
 * Reports a "live"/"event_live_crash" statistics event whose dimensions describe what state the
 * live feature was in when a scene ended. That state is kept as booleans and a string in shared
 * preferences, so it persists between calls. The update*Scene methods store a per-scene flag and,
 * when it goes from true to false, call commitEventState, which reads the stored values, fills the
 * dimensions and commits. While a scene is active, an app-state listener held in a static field
 * writes the foreground/background flag; FeatureSwitch decides whether that listener is used or
 * the current background state is read once instead. putBoolean and putString write on another
 * thread, so a read made right after one of them may not see the new value yet.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.APPStateListener;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

public final class LiveCrashStatistician {

    /**
     * Set once registerEvent has registered the dimensions; it stays false while the statistics
     * artifact is missing, so registration is retried on the next commit.
     */
    private static boolean registered;
    /**
     * Non-null while a listener is registered with the lifecycle monitor;
     * registerBackgroundListener checks it to avoid registering twice, and
     * unregisterBackgroundListener clears it.
     */
    private static APPStateListener appStateListener;

    /**
     * Declares the same seven dimension names that commitEventState sets, with an empty measure
     * set.
     */
    private static void registerEvent() {
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics == null) {
            LiveLogger.log("[live] ut statistics = null");
            return;
        }
        DimensionSet dimensions = DimensionSet.create();
        dimensions.addDimension("scene");
        dimensions.addDimension("state");
        dimensions.addDimension("type_live_in_background");
        dimensions.addDimension("type_in_float_window");
        dimensions.addDimension("type_ui_upgrade");
        dimensions.addDimension("type_activity");
        dimensions.addDimension("type_in_link_mic");
        statistics.register("live", "event_live_crash", dimensions, MeasureSet.create());
        registered = true;
    }

    /**
     * Builds and commits one record for scene, with eventState passed through as the state
     * dimension (the update*Scene methods pass "0"). Stored booleans become
     * "background"/"foreground" or "1"/"0"; for example, with type_in_float_window stored true and
     * scene "scene_live_replay", both the float-window and UI-upgrade dimensions are "1".
     */
    public static void commitEventState(String scene, String eventState) {
        if (!registered) {
            registerEvent();
        }
        DimensionValueSet dimensionValues = DimensionValueSet.create();
        dimensionValues.setValue("scene", scene);
        dimensionValues.setValue("state", eventState);

        String typeLiveInBackground = "foreground";
        if (PrefUtils2.getBoolean("type_live_in_background")) {
            typeLiveInBackground = "background";
        }
        dimensionValues.setValue("type_live_in_background", typeLiveInBackground);

        String inFloatWindow = "0";
        if (PrefUtils2.getBoolean("type_in_float_window")) {
            inFloatWindow = "1";
        }
        dimensionValues.setValue("type_in_float_window", inFloatWindow);

        String typeUiUpgrade = "0";
        // Only the audience and replay scenes count as the upgraded UI; any other scene, the
        // anchor scene included, reports "0".
        if (TextUtils.equals(scene, "scene_live_audience") || TextUtils.equals(scene, "scene_live_replay")) {
            typeUiUpgrade = "1";
        }
        dimensionValues.setValue("type_ui_upgrade", typeUiUpgrade);

        String activityName = PrefUtils2.getString("type_activity");

        dimensionValues.setValue("type_activity", activityName);

        String inLinkMic = "0";
        if (PrefUtils2.getBoolean("type_in_link_mic")) {
            inLinkMic = "1";
        }

        dimensionValues.setValue("type_in_link_mic", inLinkMic);
        // With the audience switch on, the stored values are cleared after being read; the
        // clearing writes run on other threads, so the values already placed in dimensionValues
        // are unaffected.
        if (FeatureSwitch.audienceSwitchOn) {
            resetState();
        }

        // Looked up again rather than reused from registerEvent; if it is missing nothing is
        // committed, even though the reset above has already been scheduled.
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics == null) {
            LiveLogger.log("statistics = null");
            return;
        }

        LiveLogger.log("LiveCrashStatistician commitEventState scene=", scene, ";state = ", eventState, ";in_background = ", typeLiveInBackground, "; inFloatWindow = ", inFloatWindow, "; activityName = ", activityName, "; inLinkMic = ", inLinkMic);
        statistics.commit("live", "event_live_crash", dimensionValues, MeasureValueSet.create());
    }

    /**
     * With the anchor switch off, the background listener follows state; with it on, the current
     * background state is written once. Example: stored true and called with false, it commits
     * state "0" for the anchor scene.
     */
    public static void updateAnchorScene(boolean state) {
        if (!FeatureSwitch.anchorSwitchOn) {
            updateBackgroundMonitor(state);
        } else {
            initBackgroundState();
        }

        // Read before the write below so that the comparison sees the previous value; a call that
        // does not go from true to false commits nothing.
        boolean oldState = PrefUtils2.getBoolean("scene_live_anchor");
        putBoolean("scene_live_anchor", state);
        if (!state && oldState) {
            // scene changed from true to false, commit the event now
            commitEventState("scene_live_anchor", "0");
        }
    }

    /**
     * Same flow as updateAnchorScene, but gated by the audience switch and stored under the
     * audience scene key.
     */
    public static void updateAudienceScene(boolean state) {
        if (!FeatureSwitch.audienceSwitchOn) {
            updateBackgroundMonitor(state);
        } else {
            initBackgroundState();
        }

        boolean oldState = PrefUtils2.getBoolean("scene_live_audience");
        putBoolean("scene_live_audience", state);
        if (!state && oldState) {
            // scene changed from true to false, commit the event now
            commitEventState("scene_live_audience", "0");
        }
    }

    /**
     * The replay scene always drives the background listener, with no switch check.
     */
    public static void updateReplayScene(boolean state) {
        updateBackgroundMonitor(state);

        boolean oldState = PrefUtils2.getBoolean("scene_live_replay");
        putBoolean("scene_live_replay", state);
        if (!state && oldState) {
            // scene changed from true to false, commit the event now
            commitEventState("scene_live_replay", "0");
        }
    }

    /**
     * true attaches the lifecycle listener and false detaches it; either call does nothing when
     * that is already the current state.
     */
    private static void updateBackgroundMonitor(boolean isScene) {
        if (isScene) {
            registerBackgroundListener();
        } else {
            unregisterBackgroundListener();
        }
    }

    /**
     * With the audience switch off, the background flag is cleared first, even when a listener
     * already exists. With the switch on, the flag is instead set from the lifecycle monitor after
     * registering, so it reflects the current state without waiting for the next transition.
     */
    private static void registerBackgroundListener() {
        if (!FeatureSwitch.audienceSwitchOn) {
            putBoolean("type_live_in_background", false);
        }
        if (appStateListener != null) {
            // has registered
            return;
        }

        // Each transition rewrites the background flag, so commitEventState reports the last app
        // state this listener observed.
        appStateListener = new APPStateListener() {

            @Override
            public void onEnterForeground() {
                LiveLogger.log("LiveCrashStatistician-", "onEnterForeground ");
                putBoolean("type_live_in_background", false);
            }

            @Override
            public void onEnterBackground() {
                LiveLogger.log("LiveCrashStatistician-", "onEnterBackground ");
                putBoolean("type_live_in_background", true);
            }
        };
        LifecycleMonitor lifecycleMonitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
        lifecycleMonitor.registerAppStateListener(appStateListener);
        if (FeatureSwitch.audienceSwitchOn) {
            initBackgroundState();
        }
        LiveLogger.log("LiveCrashStatistician-registerAppStateListener");
    }

    /**
     * Writes the monitor's current background state with apply() from the calling thread, not
     * through putBoolean.
     */
    private static void initBackgroundState() {
        LifecycleMonitor lifecycleMonitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
        boolean isEnterBackground = lifecycleMonitor.isBackground();
        SharedPreferences.Editor editor = PrefUtils2.getPreferences(null).edit();
        editor.putBoolean("type_live_in_background", isEnterBackground);
        editor.apply();
        LiveLogger.log("LiveCrashStatistician-initBackground: ", isEnterBackground);
    }


    /**
     * Returns early when no listener is held, so repeated scene-off calls do nothing.
     */
    private static void unregisterBackgroundListener() {
        if (appStateListener == null) {
            return;
        }
        LifecycleMonitor lifecycleMonitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
        lifecycleMonitor.unregisterAppStateListener(appStateListener);
        appStateListener = null;
        LiveLogger.log("LiveCrashStatistician-unregisterAppStateListener");
    }


    /**
     * Runs the write on a thread from the Doraemon THREAD artifact and uses commit() so the result
     * can be checked; a failed commit trips an assertion and is logged.
     */
    public static void putBoolean(final String key, final boolean value) {
        com.alibaba.doraemon.threadpool.Thread thread = (com.alibaba.doraemon.threadpool.Thread) Doraemon.getArtifact("THREAD");
        thread.start("live_crash_statistician", new Runnable() {
            @Override
            public void run() {
                SharedPreferences sharedPreferences = PrefUtils2.getPreferences(null);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(key, value);
                if (!editor.commit()) {
                    Assertions.assertTrue(false, "setBooleanFailed");
                    LiveLogger.log("LiveCrashStatistician-", "setBoolean failed key=", key, "; value=", value);
                } else {
                    LiveLogger.log("LiveCrashStatistician-", "setBoolean key=", key, "; value=", value);
                }
            }
        });

    }


    /**
     * Same pattern as putBoolean, but it uses a DisplayUtils thread and the preferences
     * LocalStorage returns for the app context.
     */
    public static void putString(final String key, final String value) {
        DisplayUtils.newThread("LiveCrashStatistician-").start(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sharedPreferences = LocalStorage.getPreferences(AppContextHolder.getInstance().getContext());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(key, value);
                if (!editor.commit()) {
                    Assertions.assertTrue(false, "setStringFailed");
                    LiveLogger.log("LiveCrashStatistician-", "failed to write value");
                } else {
                    LiveLogger.log("LiveCrashStatistician-", "setString key=", key, "; value=", value);
                }
            }
        });
    }


    /**
     * Clears the float-window, background, activity and link-mic values, each through its own
     * asynchronous write.
     */
    public static void resetState() {
        LiveLogger.log("LiveCrashStatistician-reset");
        putBoolean("type_in_float_window", false);
        if (FeatureSwitch.audienceSwitchOn) {
            putBoolean("type_live_in_background", false);
        } else {
            putBoolean("type_live_in_background", false);
        }
        putString("type_activity", "");
        putBoolean("type_in_link_mic", false);
    }
}
