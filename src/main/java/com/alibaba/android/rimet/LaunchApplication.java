package com.alibaba.android.rimet;

import android.app.Application;
import android.os.SystemClock;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.service.InteractiveCardIService;
import com.alibaba.android.dingtalk.interactivecard.server.LocalInteractiveCardServer;
import com.alibaba.dingtalk.flashminutes.idl.service.LocalPortalMinutesServer;
import com.alibaba.dingtalk.flashminutes.idl.service.MinutesLiveI;
import com.alibaba.dingtalk.flashminutes.idl.service.PortalMinutesI;
import com.alibaba.android.teleconf.sdk.idl.LocalGroupPhotoServer;
import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoAppI;
import com.alibaba.android.teleconf.sdk.idl.MoziSnapshotAppI;
import com.alibaba.android.rimet.launch.LaunchMonitor;
import com.alibaba.dingtalk.gaea.config.GaeaServiceInterface;
import com.alibaba.dingtalk.gaea.config.GaeaServiceInterfaceImpl;
import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.luanchmode.LaunchMode;
import com.alibaba.doraemon.Doraemon;

import unnamed.BaseLaunchProject;
import unnamed.LaunchReporter;
import unnamed.MainHandler;
import unnamed.PendingContext;
import unnamed.ServiceLocator;
import unnamed.StartupLoginStatus;
import unnamed.StartupManager;
import unnamed.StartupModel;

/**
 * The manifest's Application: it runs StartupManager's launch projects through the launch
 * framework, then LaunchMonitor follows the launch to the home and the first idle.
 */
public class LaunchApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Doraemon.sContext = this;
        // The module_gaea service, where GaeaServiceInterface.getInterfaceImpl() finds it for the launch tasks.
        ServiceLocator.get().register(GaeaServiceInterface.class, new GaeaServiceInterfaceImpl());
        // The card server's RPC service (InteractiveCardIService), where the card data center finds it.
        ServiceLocator.get().register(InteractiveCardIService.class, new LocalInteractiveCardServer());
        // The minutes server's portal and live services (PortalMinutesI, MinutesLiveI) on one store, where
        // FlashMinutesRpcImpl finds them for the portal lists and a replay's video to text.
        LocalPortalMinutesServer minutesServer = new LocalPortalMinutesServer();
        ServiceLocator.get().register(PortalMinutesI.class, minutesServer);
        ServiceLocator.get().register(MinutesLiveI.class, minutesServer);
        // The conference server's recommendation service (RecommendIService), where RecommendCache finds it.
        ServiceLocator.get().register(com.alibaba.android.teleconf.sdk.idl.service.RecommendIService.class,
                new com.alibaba.android.teleconf.sdk.idl.service.LocalRecommendServer());
        // The meeting server's group photo and snapshot services, where the group photo's manager, setting and task find them.
        LocalGroupPhotoServer groupPhotoServer = new LocalGroupPhotoServer();
        ServiceLocator.get().register(MoziGroupPhotoAppI.class, groupPhotoServer);
        ServiceLocator.get().register(MoziSnapshotAppI.class, groupPhotoServer);
        LaunchReporter.getInstance().markAppStart();
        final StartupManager manager = StartupManager.getInstance();
        StartupModel.init(new StartupModel(StartupModel.currentProcess(), LaunchMode.UNKNOWN, new StartupLoginStatus(manager, this)));
        final LaunchContext launchContext = new LaunchContext(this);
        launchContext.application = this;
        manager.onLaunchBegin();
        BaseLaunchProject[] projects = {manager.pendingWorkA, manager.pendingWorkB, manager.pendingWorkC,
                manager.pendingWorkD, manager.pendingWorkE, manager.pendingWorkF};
        for (final BaseLaunchProject project : projects) {
            if (!project.shouldRunOnStartup()) {
                continue;
            }
            if (project.isDelayed()) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        project.start(launchContext, null);
                    }
                });
            } else {
                project.start(launchContext, null);
            }
        }
        PendingContext.getInstance().statistics.put("LaunchApplication",
                SystemClock.elapsedRealtime() - LaunchReporter.getInstance().getAppStartTimeBySystemClock());
        manager.onLaunchFinish();
        LaunchMonitor.start(this);
    }
}
