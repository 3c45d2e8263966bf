package com.alibaba.android.projection.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import ali.mmpc.pwp.PwpClient;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.projection.common.Callback;
import com.alibaba.android.projection.data.FocusConstants;
import com.alibaba.android.projection.data.FocusDeviceObject;
import com.alibaba.android.projection.idl.model.DevShareInfo;
import com.alibaba.android.projection.idl.model.LocalShareStatusIndicationResult;
import com.alibaba.android.projection.service.CaptureService;
import com.alibaba.android.projection.widget.ProjectionDetailFailDialog;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.AvLog;
import unnamed.DisplayUtils;
import unnamed.FeatureSwitch;
import unnamed.MainHandler;
import unnamed.NumberParser;
import unnamed.ProjectionApi;
import unnamed.ProjectionCommand;
import unnamed.ProjectionSession;
import unnamed.R;
import unnamed.SpmTracker;

/**
 * Projects the phone's screen to a meeting-room device. The device shows a cast code; on Wi-Fi the native
 * "pwp_client" library is loaded, the share server gives the device's address and uid, and a device that answers a
 * ping is connected at once, one on another network after the verification code it shows. Once the device accepts,
 * CaptureResultActivity asks for the capture consent and CaptureService starts the capture. ProjectionEngine$N are
 * its callbacks; the static members taking the engine are the steps they call.
 */
public final class ProjectionEngine {
    private static final String TAG = "ProjectionEngine";
    private static final long CONNECT_TIMEOUT = 15000L;
    private static final ProjectionEngine INSTANCE = new ProjectionEngine();

    public enum AppSharePrepareState {
        Prepare_None,
        Prepare_ShareComplete
    }

    Activity activity;
    PwpClient.ADAPTION_STRETEGY adaptionStrategy = PwpClient.ADAPTION_STRETEGY.FLUENCY_FIRST;
    AppSharePrepareState appSharePrepareState = AppSharePrepareState.Prepare_None;
    /** The device the projection is bound to. */
    public FocusDeviceObject currentDevice;
    /** The device being set up from its cast code. */
    FocusDeviceObject device;
    DevShareInfo devShareInfo;
    String sessionId;
    boolean stopped = true;
    /** The loader of the native "pwp_client" library. */
    SoLoadManager soLoadManager;
    /** The connect timeout, pending until the device answers. */
    Runnable connectTimeout;
    private PwpClient pwpClient;
    private FocusConstants.AppShareStatus shareStatus = FocusConstants.AppShareStatus.Idle;
    private Callback startCallback;

    public static ProjectionEngine getInstance() {
        return INSTANCE;
    }

    /** Starts projecting to the device that shows the cast code; the callback hears the session id or the failure. */
    public void startProjection(Activity activity, String castCode, Callback callback) {
        this.activity = activity;
        this.startCallback = callback;
        this.device = new FocusDeviceObject(castCode);
        if (soLoadManager == null || soLoadManager.activity != activity) {
            soLoadManager = new SoLoadManager(activity);
        }
        if (soLoadManager.soReady) {
            onSoReady();
        } else {
            new ProjectionEngine$27(this, null).success(isWifi(activity));
        }
    }

    /** Stops the projection on the main thread; forceStop marks a stop the device did not ask for. */
    public void stopProjection(boolean forceStop) {
        MainHandler.getInstance().post(new ProjectionEngine$20(this, forceStop));
    }

    public FocusConstants.AppShareStatus getShareStatus() {
        return shareStatus;
    }

    /** The native library is loaded: the device being set up is looked up. */
    public void onSoReady() {
        soLoadManager.soReady = true;
        if (device != null) {
            checkServerShare(this, device);
        }
    }

    public void bindDevice(FocusDeviceObject device) {
        this.currentDevice = device;
    }

    /** Opens a session on the server and connects to the bound device; ProjectionEngine$24 hears the device. */
    public void startShare() {
        if (currentDevice == null) {
            showError("no device");
            return;
        }
        if (pwpClient != null) {
            pwpClient.disconnect();
        }
        if (connectTimeout != null) {
            MainHandler.getInstance().removeCallbacks(connectTimeout);
        }
        stopped = false;
        ProjectionApi.createShareSession(currentDevice.deviceCastCode, new ProjectionEngine$10(this));
        pwpClient = new PwpClient(new ProjectionEngine$24(this));
        connectTimeout = () -> onConnectError("connect timeout");
        MainHandler.getInstance().postDelayed(connectTimeout, CONNECT_TIMEOUT);
        pwpClient.connect(currentDevice.devIp, currentDevice.deviceUid, adaptionStrategy);
    }

    /** Starts the capture with the consent data; only once the device took the projection. */
    public void startCapture(Intent data) {
        if (data == null || pwpClient == null || appSharePrepareState != AppSharePrepareState.Prepare_ShareComplete) {
            throw new IllegalStateException("no accepted projection or no consent");
        }
        pwpClient.startCapture(data);
    }

    /** The share failed: it is let go, and a dialog shows the cause and offers a retry (ProjectionEngine$21). */
    public void showError(String cause) {
        FocusDeviceObject failed = device != null ? device : currentDevice;
        reportError(cause);
        disconnect(currentDevice);
        release();
        if (DisplayUtils.isActivityAlive(activity)) {
            DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(activity);
            builder.setTitle(R.string.dt_focus_share_failed).setMessage(cause)
                    .setPositiveButton(R.string.dt_focus_retry, new ProjectionEngine$21(this, builder, failed))
                    .setNegativeButton(android.R.string.cancel, new ProjectionEngine$22(this, builder));
            builder.show();
        }
    }

    /** The capture consent was refused: a dialog offers the app's settings (ProjectionEngine$17) or cancel ($18). */
    public void showPermissionDialog() {
        if (DisplayUtils.isActivityAlive(activity)) {
            DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(activity);
            builder.setTitle(R.string.dt_focus_share_failed).setMessage(R.string.dt_focus_permission_denied)
                    .setPositiveButton(R.string.dt_focus_app_settings, new ProjectionEngine$17(this, builder))
                    .setNegativeButton(android.R.string.cancel, new ProjectionEngine$18(this, builder));
            builder.show();
        }
    }

    /** The error is logged and tracked, and the starter is told. */
    public void reportError(String cause) {
        logError(TAG, cause);
        trackError(cause);
        if (startCallback != null) {
            startCallback.failed(-1, cause, null);
        }
    }

    /** The device can't be reached: the share is let go and the fail dialog says what to fix (ProjectionEngine$16). */
    public void onConnectError(String cause) {
        reportError(cause);
        disconnect(currentDevice);
        release();
        if (DisplayUtils.isActivityAlive(activity)) {
            boolean wifi = isWifi(activity);
            LocalShareStatusIndicationResult result = new LocalShareStatusIndicationResult(wifi ? 31 : 11);
            ProjectionDetailFailDialog dialog = new ProjectionDetailFailDialog(activity,
                    activity.getString(wifi ? R.string.dt_focus_fail_isolated : R.string.dt_focus_fail_wifi),
                    activity.getString(wifi ? R.string.dt_focus_help : R.string.dt_focus_wifi_settings));
            dialog.cancelListener = new ProjectionEngine$15(this, dialog);
            dialog.actionListener = new ProjectionEngine$16(this, result, dialog);
            dialog.show();
        }
    }

    public void trackError(String cause) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("is_succ", "0");
        map.put("result", cause);
        map.put("_field_event_id", "2101");
        map.put("log_ding_version", "1.0");
        SpmTracker.getInstance().customEvent("Page_Focus_set_focus_code", "Page_Focus_set_focus_code_submit_click_result", map);
    }

    public void disconnect(FocusDeviceObject device) {
        if (pwpClient != null && device != null) {
            pwpClient.disconnect();
        }
    }

    /** Drops the link, the session and the device; a code dialog still open is closed. */
    public void release() {
        if (connectTimeout != null) {
            MainHandler.getInstance().removeCallbacks(connectTimeout);
        }
        connectTimeout = null;
        pwpClient = null;
        stopped = true;
        currentDevice = null;
        device = null;
        devShareInfo = null;
        sessionId = null;
        appSharePrepareState = AppSharePrepareState.Prepare_None;
        shareStatus = FocusConstants.AppShareStatus.Idle;
        ProjectionSession.getInstance().release();
    }

    static void log(String tag, String msg) {
        AvLog.log("focus", tag, msg);
    }

    static void logError(String tag, String msg) {
        AvLog.logError("focus", tag, msg);
    }

    /** Hands the value to the callback on the main thread. */
    static void notifyCallback(ProjectionEngine engine, Callback callback, Object value) {
        if (callback == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MainHandler.getInstance().post(new ProjectionEngine$5(engine, callback, value));
            return;
        }
        callback.success(value);
    }

    static void connectDeviceByUid(ProjectionEngine engine, long uid) {
        log(TAG, "connectDeviceByUid " + uid);
        engine.device.deviceUid = uid;
        engine.bindDevice(engine.device);
        engine.startShare();
    }

    /** The device is on another network: the verification code it shows proves the user is in the room. */
    static void handleDifferentNetwork(ProjectionEngine engine, String castCode) {
        log(TAG, "handleDifferentNetwork " + castCode);
        VerfCodeHelper helper = new VerfCodeHelper(engine.activity);
        ProjectionSession.getInstance().hold(helper);
        helper.show(castCode, new ProjectionEngine$31(engine, helper));
    }

    /** The share is ready: the starter hears the session id. */
    static void notifyShareReady(ProjectionEngine engine) {
        notifyCallback(engine, engine.startCallback, engine.sessionId);
    }

    /** Sends a command to the bound device; its answer, or null without a link. */
    static Object sendCommand(ProjectionEngine engine, FocusDeviceObject device, ProjectionCommand command) {
        PwpClient client = engine.pwpClient;
        return client == null || device != engine.currentDevice ? null : client.sendCommand(command.command, command.body());
    }

    static void connectDeviceByUidString(ProjectionEngine engine, String devUid) {
        connectDeviceByUid(engine, NumberParser.parseLong(devUid, 0L));
    }

    static void connectVerifiedDevice(ProjectionEngine engine, long devUid, String confId) {
        log(TAG, "verified device of conference " + confId);
        connectDeviceByUid(engine, devUid);
    }

    static void setShareStatus(ProjectionEngine engine, FocusConstants.AppShareStatus status) {
        log(TAG, "share status " + status);
        engine.shareStatus = status;
    }

    /** Binds the looked-up device and pings it off the main thread (ProjectionEngine$6, answered in $7). */
    static void bindAndPingDevice(ProjectionEngine engine, FocusDeviceObject device) {
        engine.bindDevice(device);
        thread().start(new ProjectionEngine$6(engine, new ProjectionEngine$7(engine, device)));
    }

    /** Tells the device the session id (ProjectionEngine$11), off the main thread. */
    static void sendSessionId(ProjectionEngine engine) {
        thread().start(new ProjectionEngine$11(engine, engine.currentDevice));
    }

    /** Asks the share server for the device behind its cast code (ProjectionEngine$2); a retry starts here too. */
    static void checkServerShare(ProjectionEngine engine, FocusDeviceObject device) {
        engine.device = device;
        ProjectionApi.checkServerShare(device.deviceCastCode, new ProjectionEngine$2(engine, device));
    }

    static boolean isSwitchEnabled(String key) {
        return FeatureSwitch.isEnabled(key);
    }

    /** The server refused with a cause: it is shown and reported. */
    static void showServerRefusal(ProjectionEngine engine, String cause) {
        DisplayUtils.showToast(cause);
        engine.reportError(cause);
        engine.release();
    }

    /** Ends the projection: the device is let go and the capture service stops; a forced stop is tracked. */
    static void endProjection(ProjectionEngine engine, boolean forceStop) {
        log(TAG, "stopProjection force=" + forceStop);
        if (forceStop) {
            engine.trackError("link lost");
        }
        engine.disconnect(engine.currentDevice);
        if (engine.activity != null) {
            engine.activity.stopService(new Intent(engine.activity, CaptureService.class));
        }
        engine.release();
    }

    private static com.alibaba.doraemon.threadpool.Thread thread() {
        return (com.alibaba.doraemon.threadpool.Thread) Doraemon.getArtifact("THREAD");
    }

    private static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null && "wifi".equals(NetworkUtils.getNetWorkType(manager.getActiveNetworkInfo(), 0));
    }
}
