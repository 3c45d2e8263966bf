/*
 * Shows the current user's avatar in a header and, beside it, either a text naming another
 * logged-in device or a personal status icon, which share one slot. The constructor binds the
 * views and picks a device-status source from the multi-device flag: login-device info fetched
 * through ContactInterface, or IM online device types from DeviceStatusModel re-read on IM and
 * network events. It registers the matching listeners plus a local receiver for profile changes,
 * then calls onSetup. When a display path finds no other device to show, it falls back to
 * refreshStatusIcon. refresh re-reads everything on demand, and release must be called to
 * unregister what the constructor registered.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.IDeviceStatusChangeListener;
import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.model.DataSourceEnum;
import com.alibaba.android.dingtalk.userbase.model.DeviceLoginInfoObject;
import com.alibaba.android.dingtalk.userbase.model.DeviceLoginStatusObject;
import com.alibaba.android.dingtalk.userbase.model.PersonStatusObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkbase.models.DeviceStatusModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.utils.NetWorkStatusManager;
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.DeviceStatus;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.IMStatus;
import com.alibaba.wukong.im.StatusNotifyListener;
import unnamed.R;

import java.util.List;

/**
 * 我的个人信息头像
 */
public abstract class BaseHeaderAvatar {
    /**
     * Set only by refreshDeviceStatus on the IM path and read by onNetworkChanged to decide
     * whether a device text must be cleared when the network drops.
     */
    boolean hasPcDevice = false;
    boolean hasPadDevice = false;

    /**
     * The four listener fields keep the exact instances registered in the constructor so release
     * can remove the same objects.
     */
    private BroadcastReceiver profileReceiver;
    private IDeviceStatusChangeListener deviceStatusListener;
    private StatusNotifyListener imStatusListener;
    private NetWorkStatusManager.NetWorkStatusChangeListener networkListener;
    private AvatarImageView avatarView;
    private ImageView statusIcon;
    private ViewGroup container;

    View avatarFrame; // 头像后面的线框
    TextView statusText; // 系统状态文本
    /**
     * The constructor sets this to false before onSetup, so refreshStatusIcon hides the icon
     * unless a subclass or caller sets it back to true.
     */
    public boolean statusVisible = true;//是否要显示头像上面的状态信息(eg.iPhone,电脑,一条直线等)
    Context context;
    /**
     * Field initializers run before the constructor body, so the flag is fixed by the time the
     * constructor picks a path; refresh and release branch on it the same way.
     */
    boolean useContactDeviceStatus = FeatureFlags.isMultiDeviceLoginEnabled();
    /**
     * Set while a device-login fetch is in flight and cleared by either callback, so repeated
     * calls with null info do not start overlapping fetches.
     */
    boolean requestingDeviceStatus = false;

    public BaseHeaderAvatar(final Context context, View view) {
        // Returning here leaves every field at its default; later refresh methods then return at
        // once because context is not an Activity.
        if (context == null || view == null) {
            return;
        }

        this.context = context;

        // With the contact flag on, the view's children are replaced by a title text and the
        // constructor returns before any lookup or registration, so avatar, status and container
        // fields stay null and the methods below do nothing visible.
        if (view instanceof ViewGroup && FeatureFlags.isContactEnabled()) {
            // 显示标题文本代替头像
            ViewGroup contactLayout = (ViewGroup) view;
            contactLayout.removeAllViews();

            TextView textView = new TextView(context);
            textView.setText(R.string.workapp_title_contacts);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
            textView.setTextColor(AppContextHolder.getColor(R.color.ui_common_level1_base_color));
            ViewGroup.MarginLayoutParams contactParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contactParams.leftMargin = LayoutConstants.TITLE_LEFT_MARGIN;
            contactLayout.addView(textView, contactParams);
            return;
        }

        // Any of these lookups can yield null if the layout lacks the id; the direct uses below
        // check the field first.
        container = (ViewGroup) view.findViewById(R.id.container);
        statusIcon = (ImageView) view.findViewById(
                R.id.display_status_icon);
        avatarView = (AvatarImageView) view.findViewById(
                R.id.header_cover_layout_header_avatar);
        avatarFrame = view.findViewById(R.id.avatar_frame);
        statusText = (TextView) view.findViewById(R.id.status_text);
        if (statusText != null) {
            statusText.setBackground(ContextCompat.getDrawable(context, R.drawable.apaas_shape_round_stroke_white));
            statusText.setTextColor(AppContextHolder.getColor(R.color.ui_common_level3_base_color));
        }
        // Same avatar logic as refresh: with no profile the avatar view is hidden rather than left
        // blank.
        final UserProfileExtensionObject profile = UserEngineInterface.getInstance().getCurrentUserProfile();
        if (profile != null) {
            updateAvatar(profile.nick, profile.avatarMediaId);
        } else {
            AvatarImageView avatarImageView = avatarView;
            if (avatarImageView != null) {
                avatarImageView.setVisibility(View.GONE);
            }
        }
        statusVisible = false;
        // 多端登录状态flag gray处理
        if (useContactDeviceStatus) {
            // Passing null starts the initial fetch; later pushes from the listener pass the new
            // info straight to showDeviceStatus.
            updateDeviceStatus(null);

            deviceStatusListener = new IDeviceStatusChangeListener() {
                @Override
                public void onLoginDeviceStatusChange(DeviceLoginInfoObject info) {
                    updateDeviceStatus(info);
                }
            };
            ContactInterface.getInstance().addDeviceStatusChangeListener(deviceStatusListener);
        } else {
            // old status cell
            refreshDeviceStatus(); // 刷新设备在线状态

            if (imStatusListener == null) {
                // Only device-status pushes matter here; general IM status changes are ignored,
                // and each push re-reads DeviceStatusModel instead of using the delivered list.
                imStatusListener = new StatusNotifyListener() {
                    @Override
                    public void onStatusChanged(IMStatus imStatus) {

                    }

                    @Override
                    public void onDeviceStatusReceived(List<DeviceStatus> list) {
                        AvLog.log("im", "BaseHeaderAvatar", "registerDeviceStatus onDeviceStatusReceived");
                        refreshDeviceStatus();
                    }
                };
                IMEngine.registerListener(imStatusListener);
            }

            if (networkListener == null) {
                // Both plain network events and LWP connection events map onto the same available
                // or unavailable refresh.
                networkListener = new NetWorkStatusManager.NetWorkStatusChangeListener() {
                    @Override
                    public void onNetworkAvailable() {
                        onNetworkChanged(true);
                    }

                    @Override
                    public void onNetworkFail() {
                        onNetworkChanged(false);
                    }

                    @Override
                    public void onLwpConnect() {
                        onNetworkChanged(true);
                    }

                    @Override
                    public void onLwpDisConnect() {
                        onNetworkChanged(false);
                    }
                };
                NetWorkStatusManager.getInstance().addListener(networkListener);
            }
        }

        // Runs after all views and listeners are set up, so a subclass hook can rely on them, but
        // before the profile receiver exists.
        onSetup();

        profileReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }

                String action = intent.getAction();
                // Only this action with a non-empty media_id updates the avatar; the nick still
                // comes from the current profile, and a missing profile skips the update.
                if ("com.workapp.PROFILE_CHANGED".equals(action)) {
                    // 更新头像
                    String mediaId = intent.getStringExtra("media_id");
                    final UserProfileExtensionObject profile = UserEngineInterface.getInstance().getCurrentUserProfile();
                    if (profile != null && !TextUtils.isEmpty(mediaId)) {
                        updateAvatar(profile.nick, mediaId);
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.workapp.PROFILE_CHANGED");
        // Local broadcasts stay inside the app process; the receiver is removed in release.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(profileReceiver, intentFilter);
    }

    /**
     * 设置头像
     */
    final void updateAvatar(String user, String mediaId) {
        // Null when the constructor returned early or the layout has no avatar id, in which case
        // nothing is drawn or logged.
        if (avatarView == null) {
            return;
        }
        // The avatar is hidden only when both nick and media id are empty; either one alone is
        // enough for showAvatar.
        if (TextUtils.isEmpty(user) && TextUtils.isEmpty(mediaId)) {
            avatarView.setVisibility(View.GONE);
        } else {
            avatarView.setVisibility(View.VISIBLE);
            avatarView.showAvatar(user, mediaId);
        }

        // Logged on every draw, including when the avatar was hidden.
        logAvatarRefresh(mediaId);
    }

    /**
     * Builds one log line comparing the passed media id with the profile's; parts are appended
     * with no separator, e.g. ids m1 and m2 give "HeaderAvatar refresh...parameter mediaId:
     * m1profile mediaId: m2".
     */
    private static void logAvatarRefresh(String mediaId) {
        DDStringBuilder sb = DDStringBuilderProxy.getDDStringBuilder();
        sb.append("HeaderAvatar refresh...");
        if (TextUtils.isEmpty(mediaId)) {
            sb.append("parameter mediaId is empty");
        } else {
            sb.append("parameter mediaId: ").append(mediaId);
        }
        final UserProfileExtensionObject profile = UserEngineInterface.getInstance().getCurrentUserProfile();
        if (profile != null) {
            if (TextUtils.isEmpty(profile.avatarMediaId)) {
                sb.append("profile mediaId is empty");
            } else {
                sb.append("profile mediaId: ").append(profile.avatarMediaId);
            }
        }
        AvLog.log("user_avatar", "BaseHeaderAvatar", sb.toString());
    }

    final void refreshStatusIcon() {
        // Every display method starts with this gate, since views of a finished Activity must not
        // be touched; a non-Activity context disables them all.
        if (!(context instanceof Activity)
                || !DisplayUtils.isActivityAlive((Activity) context)) {
            return;
        }

        // The status text is hidden first because the icon and the text share one slot.
        if (statusIcon != null && statusVisible) {
            // 状态
            ViewUtils.setVisibility(statusText, View.GONE);
            ViewUtils.setVisibility(statusIcon, View.VISIBLE);
            final UserProfileExtensionObject object = UserEngineInterface.getInstance().getCurrentUserProfile();
            PersonStatusObject statusObject = ContactInterface.getInstance().getPersonStatus(object);
            if (statusObject != null && !TextUtils.isEmpty(statusObject.status)) {
                // emojiKey stays empty when the status has no ext block, and showPersonStatus
                // still gets the icon and status string.
                String emojiKey = "";
                if (statusObject.ext != null) {
                    emojiKey = statusObject.ext.emojiKey;
                }
                IMInterface.getInstance().showPersonStatus(statusIcon, emojiKey, statusObject.icon, statusObject.status, true);
            } else {
                ViewUtils.setVisibility(statusIcon, View.GONE);
            }
        } else if (statusIcon != null) {
            // With statusVisible false, or after the guards above, the icon is simply hidden and
            // the status text is left as it was.
            statusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * IM path: any non-null online type other than iPad or Android pad counts as PC, and PC text
     * wins over pad; e.g. [WIN, IPAD] sets both flags and shows the computer text, while [APAD]
     * shows the pad text.
     */
    final void refreshDeviceStatus() {
        if (!(context instanceof Activity)
                || !DisplayUtils.isActivityAlive((Activity) context)) {
            return;
        }

        ViewUtils.setVisibility(statusText, View.GONE);
        ViewUtils.setVisibility(statusIcon, View.GONE);
        List<DeviceStatusModel.DeviceType> onlineDevice = DeviceStatusModel.getInstance().getOnlineDeviceTypes();
        boolean hidePadStatusBar = PadStatusManager.getInstance().isPadStatusBarHidden();
        // 如果没有任何在线设备、或者隐藏pad在线状态，显示正常状态
        if (onlineDevice == null || onlineDevice.isEmpty() || hidePadStatusBar) {
            AvLog.log("im", "BaseHeaderAvatar", StringUtils2.concat("setStatus onlineDevice isEmpty=", CollectionUtils.isEmpty(onlineDevice), ",hidePadStatusBar=", hidePadStatusBar));
            refreshStatusIcon();
            return;
        }
        // 有pc或者pad设备， 显示设备状态
        hasPadDevice = false;
        hasPcDevice = false;
        for (DeviceStatusModel.DeviceType deviceType : onlineDevice) {
            if (deviceType != null) {
                if (deviceType == DeviceStatusModel.DeviceType.DEVICE_TYPE_IPAD ||
                        deviceType == DeviceStatusModel.DeviceType.DEVICE_TYPE_APAD) {
                    hasPadDevice = true;
                } else {
                    hasPcDevice = true;
                }
            }
        }
        // Reached only when every list entry was null.
        if (!hasPcDevice && !hasPadDevice) {
            refreshStatusIcon();
            return;
        }
        ViewUtils.setVisibility(statusText, View.VISIBLE);
        ViewUtils.setVisibility(statusIcon, View.GONE);
        if (statusText != null) {
            if (hasPcDevice) {
                statusText.setText(R.string.icon_computer_login_line);
            } else if (hasPadDevice) {
                statusText.setText(R.string.icon_ipad_login_line);
            }
        }
    }

    /**
     * 下载登录的deviceStatus
     */
    final void updateDeviceStatus(DeviceLoginInfoObject deviceLoginInfoObject) {
        // Null means fetch; non-null info from a push is shown directly without a request.
        if (deviceLoginInfoObject == null) {
            if (requestingDeviceStatus) {
                return;
            }
            requestingDeviceStatus = true;
            // 第一次进来，走rpc，刷新设备登录状态文本
            DataSourceEnum dataSource = DataSourceEnum.LOCAL_OR_RPC;
            // The first fetch uses LOCAL_OR_RPC; after any success the stored flag makes every
            // later fetch read LOCAL only, and a failure does not set it.
            if (PrefUtils2.getBoolean("sp_key_get_device_status_from_local_or_rpc", false)) {
                dataSource = DataSourceEnum.LOCAL; //走本地读取status
            }
            ApiEventListener eventListener = new ApiEventListener() {
                @Override
                public void onDataReceived(Object data) {
                    // The result is cast without a check, and showDeviceStatus handles a null
                    // result by falling back to the icon.
                    DeviceLoginInfoObject info = (DeviceLoginInfoObject) data;
                    requestingDeviceStatus = false;
                    // 成功后，使用本地缓存
                    PrefUtils2.putBoolean("sp_key_get_device_status_from_local_or_rpc", true);
                    showDeviceStatus(info);
                }

                @Override
                public void onException(String s, String s1) {
                    requestingDeviceStatus = false;
                    AvLog.log("device_login_status", "BaseHeaderAvatar", "setStatusV2 onException code=" + s + ", reason=" + s1);
                }

                @Override
                public void onProgress(Object o, int i) {

                }
            };
            // With an Activity context the listener is passed through SpmTracker.wrap; otherwise
            // the raw listener is used.
            ApiEventListener eventDispatcher = eventListener;
            if (context instanceof Activity) {
                eventDispatcher = SpmTracker.wrap(eventListener, ApiEventListener.class, (Activity) context);
            }
            ContactInterface.getInstance().fetchDeviceLoginInfo(dataSource, eventDispatcher);
        } else {
            showDeviceStatus(deviceLoginInfoObject);
        }
    }

    /**
     * 显示登录状态信息
     */
    final void showDeviceStatus(DeviceLoginInfoObject deviceLoginInfoObject) {
        // Contact path: both slots are cleared first, then exactly one of status text or status
        // icon is chosen below.
        if (!(context instanceof Activity)
                || !DisplayUtils.isActivityAlive((Activity) context)) {
            return;
        }
        ViewUtils.setVisibility(statusText, View.GONE);
        ViewUtils.setVisibility(statusIcon, View.GONE);

        // Fewer than two entries means only this device is logged in, so the personal status icon
        // is shown instead.
        if (deviceLoginInfoObject == null
                || deviceLoginInfoObject.deviceList == null
                || deviceLoginInfoObject.deviceList.isEmpty()
                || deviceLoginInfoObject.deviceList.size() <= 1) {
            AvLog.log("device_login_status", "BaseHeaderAvatar", StringUtils2.concat("displayStatus deviceLoginInfoObject is null=", deviceLoginInfoObject == null));
            refreshStatusIcon();
            return;
        }

        // More than two devices gets one generic text without naming types; e.g. phone, Windows
        // and Mac shows the multidevice text.
        if (deviceLoginInfoObject.deviceList.size() > 2) {
            showStatusText(R.string.icon_multidevice);
            return;
        }

        // Exactly two entries remain; the loop keeps the last entry whose deviceId differs from
        // this device's, so if neither matches, the second one is used.
        DeviceLoginStatusObject otherDeviceStatus = null;
        String selfDeviceId = AuthService.getInstance().getDeviceId();
        for (DeviceLoginStatusObject deviceLoginStatusObject : deviceLoginInfoObject.deviceList) {
            if (deviceLoginStatusObject == null) {
                continue;
            }
            if (!TextUtils.equals(deviceLoginStatusObject.deviceId, selfDeviceId)) {
                otherDeviceStatus = deviceLoginStatusObject;
            }
        }
        // Both entries null or both equal to this device's id leave no other device, so the icon
        // is shown.
        if (otherDeviceStatus == null) {
            refreshStatusIcon();
            return;
        }

        // The device type is compared as an int code; e.g. a code equal to
        // DEVICE_TYPE_WIN.getCode() shows the Windows text, while iOS, Android and Android pad all
        // share the mobile phone text and iPad has its own.
        int otherDeviceType = otherDeviceStatus.deviceType;
        if (otherDeviceType == DeviceStatusModel.DeviceType.DEVICE_TYPE_MAC.getCode()) {
            showStatusText(R.string.icon_macos);
        } else if (otherDeviceType == DeviceStatusModel.DeviceType.DEVICE_TYPE_WIN.getCode()) {
            showStatusText(R.string.icon_windows);
        } else if (otherDeviceType == DeviceStatusModel.DeviceType.DEVICE_TYPE_IPAD.getCode()) {
            showStatusText(R.string.icon_iPad);
        } else if (
                otherDeviceType == DeviceStatusModel.DeviceType.DEVICE_TYPE_ANDROID.getCode()
                        || otherDeviceType == DeviceStatusModel.DeviceType.DEVICE_TYPE_IOS.getCode()
                        || otherDeviceType == DeviceStatusModel.DeviceType.DEVICE_TYPE_APAD.getCode()) {
            showStatusText(R.string.icon_mobilephone);
        } else {
            refreshStatusIcon();
        }
    }

    /**
     * Shows the text and hides the icon; if the layout has no status text view, the icon is still
     * hidden.
     */
    private void showStatusText(int resId) {
        ViewUtils.setVisibility(statusText, View.VISIBLE);
        ViewUtils.setVisibility(statusIcon, View.GONE);

        if (statusText == null) {
            return;
        }

        statusText.setText(resId);
    }

    /**
     * Called once at the end of the constructor, unless it returned early.
     */
    protected void onSetup() {
        // 子类扩展
    }

    /**
     * Called first in release, before the base class unregisters its listeners.
     */
    protected void onRelease() {
        // 子类扩展
    }

    /**
     * The avatar updates at once, but the device status is refreshed after 500 ms on the
     * AsyncTaskExecutor handler, using the same path the constructor chose.
     */
    public final void refresh() {
        AsyncTaskExecutor.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (useContactDeviceStatus) {
                    updateDeviceStatus(null);
                    return;
                }

                refreshDeviceStatus();
            }
        }, 500);

        final UserProfileExtensionObject profile = UserEngineInterface.getInstance().getCurrentUserProfile();
        if (profile != null) {
            updateAvatar(profile.nick, profile.avatarMediaId);
        } else {
            AvatarImageView avatarImageView = avatarView;
            if (avatarImageView != null) {
                avatarImageView.setVisibility(View.GONE);
            }
        }
    }

    public final void setContainerClickListener(View.OnClickListener listener) {
        if (container != null) {
            container.setOnClickListener(listener);
        }
    }

    public final void setContainerLongClickListener(View.OnLongClickListener listener) {
        if (container != null) {
            container.setOnLongClickListener(listener);
        }
    }

    /**
     * Each network event schedules a refresh 1 s later, and the liveness check is repeated inside
     * the task because the Activity may finish during the delay.
     */
    public final void onNetworkChanged(final boolean available) {
        if (!(context instanceof Activity)
                || !DisplayUtils.isActivityAlive((Activity) context)) {
            return;
        }
        // 延迟刷新状态
        AsyncTaskExecutor.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!(context instanceof Activity)
                        || !DisplayUtils.isActivityAlive((Activity) context)) {
                    return;
                }

                // A failure event still refreshes if connectivity is back when the task runs;
                // otherwise device text is cleared only if one was shown, and the status icon
                // takes its place.
                if (available || DisplayUtils.isNetworkConnected(context)) {
                    refreshDeviceStatus();
                } else if (hasPadDevice || hasPcDevice) {
                    // 网络不可用时，隐藏登录状态icon
                    ViewUtils.setVisibility(statusText, View.GONE);
                    refreshStatusIcon();
                }
            }
        }, 1000);
    }

    /**
     * Each reference is nulled after removal, so a second call does nothing; the flag picks the
     * same listener set the constructor registered.
     */
    public final void release() {
        onRelease();
        if (profileReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(profileReceiver);
            profileReceiver = null;
        }

        if (useContactDeviceStatus) {
            if (deviceStatusListener != null) {
                ContactInterface.getInstance().removeDeviceStatusChangeListener(deviceStatusListener);
                deviceStatusListener = null;
            }
        } else {
            if (imStatusListener != null) {
                IMEngine.unregisterListener(imStatusListener);
                imStatusListener = null;
            }

            if (networkListener != null) {
                NetWorkStatusManager.getInstance().removeListener(networkListener);
                networkListener = null;
            }
        }
    }
}
