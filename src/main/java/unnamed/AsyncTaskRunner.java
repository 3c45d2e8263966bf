package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.dingtalk.live.ui.setting.LiveShareSettingDialog;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.VideoSnapshotter;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.dingtalk.feedback.FeedbackCallback;
import com.alibaba.dingtalk.feedback.FeedbackInterface;
import com.alibaba.wukong.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Live tasks that answer later, on the main thread.
 */
public final class AsyncTaskRunner {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Hands the group lives that the hub holds to the callback, once the page's current work is done. */
    public static void run(Context context, final Callback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(LiveSessionHub.Holder.getInstance().liveSessions);
            }
        });
    }

    /** Opens the feedback page of the scene for the live; the outcome is logged with the page that asked. */
    public static void openFeedback(String scene, String liveUuid, final String from) {
        FeedbackInterface.getInstance().showUserFeedback(scene, null, liveUuid, new FeedbackCallback() {
            @Override
            public void onCompletion(FeedbackCallback.Code code, String message) {
                LiveLogger.log(from, " feedback: ", code, " ", message);
            }
        });
    }

    /** Opens the live's share setting: public sharing is offered only when publicAllowed. */
    public static void share(Activity activity, String cid, String title, String coverUrl, boolean publicAllowed,
                             boolean fromReplay) {
        LiveLogger.log("AsyncTaskRunner-share: ", cid, " ", title, " replay=", fromReplay);
        new LiveShareSettingDialog(activity, cid, publicAllowed, null, null).show();
    }

    /** Saves the player's current picture as a PNG under the app's pictures and tells the user. */
    public static void snapshot(Activity activity, IVideoKit videoKit, VideoSnapshotter snapshotter) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "live_snapshot_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            snapshotter.capture(videoKit).compress(Bitmap.CompressFormat.PNG, 100, out);
            ActivityUtils.showToast(activity.getString(R.string.dt_live_snapshot_saved, file.getName()));
        } catch (IOException e) {
            LiveLogger.log("AsyncTaskRunner-snapshot failed: ", e);
            ActivityUtils.showToast(R.string.dt_live_snapshot_failed);
        }
    }

    /** Gets the player ready before it starts. */
    public static void prepare(IVideoKit videoKit) {
        videoKit.prepareAsync();
    }

    /** The sub biz of a live type in the play traces: 2 is a uniform live. */
    public static String getSubBiz(int liveType) {
        return liveType == 2 ? "unify" : "group";
    }

    /**
     * Whether the conversation's replays show the watermark: the live server is not here, so the setting the live
     * pushed is handed on, after the page's current work.
     */
    public static void checkWaterMask(final boolean waterMaskEnabled, String cid, final DDCallback<Boolean> callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(waterMaskEnabled);
            }
        });
    }

    private static final java.util.Map<String, Long> LAST_RUNS = new java.util.HashMap<>();

    /** True when the task of the key already ran less than a second ago (a double tap): the second run is dropped. */
    public static synchronized boolean isConflict(String key) {
        long now = android.os.SystemClock.elapsedRealtime();
        Long last = LAST_RUNS.get(key);
        LAST_RUNS.put(key, now);
        return last != null && now - last < 1000;
    }

    /** The device's system, as the live server's requests carry it. */
    public static String getMobileSystemInfo() {
        return StringUtils2.concat(new String[]{"Android ", android.os.Build.VERSION.RELEASE, "; ", android.os.Build.MODEL});
    }
}
