/*
 * Completes a screen cast request once the caller already holds the projection result Intent. When
 * both the app's target SDK and the device are at API 29 or above, it starts ScreenCastAppService
 * in the foreground with a notification from the given factory, binds to it, and reports the
 * Intent only after the bind connects; otherwise the Intent is returned at once. screenCastActive
 * is read at connect time, so a cancel that lands while the service starts stops the service and
 * fails the request.
 */
package com.alibaba.android.mozisdk.mozi.client.screencast;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.alibaba.android.mozisdk.utils.DDCallback;

import unnamed.AppUtils;
import unnamed.DDCallbackUtils;
import unnamed.ErrorInfo;

/**
 * 录屏权限检查
 *
 */
public class MediaProjectionRequester {
    /**
     * Public and read at connect time; nothing in this class sets it.
     */
    public boolean screenCastActive;
    private Context context;

    public MediaProjectionRequester(Context context) {
        this.context = context;
    }

    /**
     * 调用方负责前置的请求权限
     */
    public final void requestScreenCast(NotificationFactory notificationFactory, Intent data, final DDCallback<Intent> callback) {
        if (!isForegroundServiceRequired()) {
            DDCallbackUtils.notifySuccess(callback, data);
            return;
        }
        Notification notification = notificationFactory == null ? null : notificationFactory.createScreenCastNotification();
        // A notification must exist before the service is started; a null factory or a null
        // notification fails the request here.
        if (notification == null) {
            DDCallbackUtils.notifyFail(callback, ErrorInfo.of("notification is necessary for screen cast foreground service with target sdk >= 29"));
            return;
        }
        DDCallback result = new DDCallback() {
            @Override
            public final void onSuccess(Object result) {
                // 服务启动过程中，用户收到关闭录屏请求，需要停止服务
                if (!screenCastActive) {
                    if (isForegroundServiceRequired()) {
                        context.stopService(new Intent(context, ScreenCastAppService.class));
                    }
                    DDCallbackUtils.notifyFail(callback, ErrorInfo.of("screen cast request canceled"));
                } else {
                    DDCallbackUtils.notifySuccess(callback, data);
                }
            }

            @Override
            public final void onFail(ErrorInfo error) {
                DDCallbackUtils.notifyFail(callback, error);
            }
        };

        Intent service = new Intent(context, ScreenCastAppService.class);
        service.putExtra("mcs_notification", notification);
        AppUtils.startForegroundService(context, service);
        // Flags 0 omit BIND_AUTO_CREATE, so this connects to the service started just above. The
        // connection unbinds itself at once because it only signals that the service is up.
        context.bindService(service, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                context.unbindService(this);
                DDCallbackUtils.notifySuccess(result, null);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, 0);
    }

    // target sdk 与系统版本均 >= 29 时，录屏需要前台服务
    private boolean isForegroundServiceRequired() {
        return AppUtils.getTargetSdkVersion(context) >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

}
