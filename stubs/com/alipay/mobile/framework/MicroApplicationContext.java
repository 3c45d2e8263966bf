// Stand-in for the mPaaS framework's service registry: services by interface name, the framework's own services
// (task scheduling, time, config, RPC, schemes) and the host bundles' (card SDK, images, file download, template
// engine) registered at creation, the top activity from the activity lifecycle.
package com.alipay.mobile.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageProcessor;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antcardsdk.api.CSService;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TimeService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MicroApplicationContext {

    private Context applicationContext;
    private final Map<String, Object> services = new ConcurrentHashMap<>();
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    /** Each startApp call as {sourceAppId, targetAppId, params}; the app container is not here. */
    public final List<Object[]> startedApps = new ArrayList<>();

    MicroApplicationContext() {
        registerService(TaskScheduleService.class.getName(), new TaskScheduleService());
        registerService(TimeService.class.getName(), new TimeService());
        registerService(ConfigService.class.getName(), new ConfigService());
        registerService(RpcService.class.getName(), new RpcService());
        registerService(SchemeService.class.getName(), new SchemeService());
        registerService(CSService.class.getName(), new CSService());
        registerService(MultimediaImageService.class.getName(), new MultimediaImageService());
        registerService(MultimediaImageProcessor.class.getName(), new MultimediaImageProcessor());
        registerService(MultimediaFileService.class.getName(), new MultimediaFileService());
        registerService(DynamicTemplateService.class.getName(), new DynamicTemplateService());
    }

    void attach(Context applicationContext) {
        if (this.applicationContext == applicationContext) {
            return;
        }
        this.applicationContext = applicationContext;
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(new TopActivityTracker());
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void registerService(String interfaceName, Object service) {
        services.put(interfaceName, service);
    }

    public Object findServiceByInterface(String interfaceName) {
        return interfaceName == null ? null : services.get(interfaceName);
    }

    @SuppressWarnings("unchecked")
    public <T> T getExtServiceByInterface(String interfaceName) {
        return (T) findServiceByInterface(interfaceName);
    }

    public WeakReference<Activity> getTopActivity() {
        return topActivity;
    }

    /**
     * Only records the call, where the mPaaS framework would launch the target app; no app is
     * started here.
     */
    public void startApp(String sourceAppId, String targetAppId, Bundle params) {
        startedApps.add(new Object[]{sourceAppId, targetAppId, params});
    }

    private final class TopActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { topActivity = new WeakReference<>(activity); }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { topActivity = new WeakReference<>(activity); }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) {
            if (topActivity.get() == activity) {
                topActivity = new WeakReference<>(null);
            }
        }
    }
}
