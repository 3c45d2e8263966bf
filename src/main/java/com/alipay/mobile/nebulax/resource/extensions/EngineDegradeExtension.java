/*
 * Turns engine failures into stored degrade markers: app-level and page-level engine init
 * failures, Cube engine errors of type ASSERT_EXCEPTION, and Cube SPA errors. setNode must run
 * first to fetch the app's ResourceContext, because degradeCubeEngine does nothing while it is
 * null. Every path reads the version of the pooled package "68687209". For Cube SPA apps,
 * degradeCubeSpa does one of two things. With a cubepid, it adds that pid to
 * "cube_degrade_versions" of the app info returned for "68687209". Without one, it flags the
 * version in shared preferences. For other apps that have main package info, the version itself
 * joins the app's own "cube_degrade_versions".
 */
package com.alipay.mobile.nebulax.resource.extensions;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.ParamUtils;
import com.alibaba.ariver.app.api.point.engine.EngineInitFailedPoint;
import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.multiinstance.MultiInstanceUtils;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.ResourceContext;
import com.alibaba.ariver.resource.api.content.ResourcePackage;
import com.alibaba.ariver.resource.api.models.AppInfoQuery;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.proxy.RVAppInfoManager;
import com.alibaba.ariver.resource.content.GlobalPackagePool;
import com.alibaba.ariver.resource.runtime.ResourceContextManager;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulax.engine.api.EngineType;
import com.alipay.mobile.nebulax.engine.api.extensions.cube.CubeSpaErrorPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.error.EngineError;
import com.alipay.mobile.nebulax.engine.api.extensions.error.EngineErrorPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.error.EngineErrorType;
import com.alipay.mobile.nebulax.engine.api.extensions.error.PageEngineInitFailedPoint;
import com.alipay.mobile.nebulax.resource.api.cube.CubeUtils;
import com.alipay.mobile.nebulax.resource.api.util.NXResourceUtils;
import com.alipay.mobile.nebulax.resource.storage.dbdao.AppInfoStorage;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EngineDegradeExtension implements EngineInitFailedPoint, NodeAware<App>, CubeSpaErrorPoint, EngineErrorPoint,
        PageEngineInitFailedPoint {
    private static final String TAG = "NebulaX.AriverRes:EngineDegradeExtension";
    /**
     * Null until setNode runs, and still null if the manager holds no context for the app id.
     * degradeCubeEngine checks it before any work.
     */
    private ResourceContext context;

    @Override
    public void onInitialized() {

    }

    @Override
    public void setNode(WeakReference<App> ref) {
        // The per-app resource context is looked up by app id. Error callbacks that arrive before
        // this have no context to degrade against.
        this.context = ResourceContextManager.getInstance().get(ref.get().getAppId());
    }

    @Override
    public void onError(EngineError engineError) {
        boolean needDegrade = false;
        // Only Cube errors of type ASSERT_EXCEPTION lead to degrading. Every other error, and a
        // null error, is only logged.
        if (engineError != null && engineError.engineType == EngineType.CUBE && engineError.engineErrorType == EngineErrorType.ASSERT_EXCEPTION) {
            needDegrade = true;
        }
        RVLogger.e(TAG, "onError with: " + engineError + " hasPageEntered: " + (context != null && context.hasPageEntered) + " needDegrade: " + needDegrade);
        if (!needDegrade) {
            return;
        }
        degradeCubeEngine(engineError.node);

    }

    /**
     * Returns with no effect when there is no context or the package "68687209" is not pooled. If
     * the package is present but has a null or empty version, it only logs a warning.
     */
    private void degradeCubeEngine(Node engineError) {
        if (context == null) {
            return;
        }
        if (!GlobalPackagePool.getInstance().contains("68687209")) {
            return;
        }
        ResourcePackage cubeMainPackage = GlobalPackagePool.getInstance().getPackage("68687209");
        if (cubeMainPackage != null && !TextUtils.isEmpty(cubeMainPackage.version())) {
            String cubeCurrentUseVersion = cubeMainPackage.version();
            // SPA apps hand off to degradeCubeSpa and never write the app's own degrade list. A
            // null or non-Page node stops here, so only page-bearing callers can degrade a SPA
            // app.
            if (CubeUtils.isCubeSpaAppId(context.getAppId())) {
                if (engineError == null || !(engineError instanceof Page)) {
                    return;
                }
                Page page = (Page) engineError;
                if (!TextUtils.isEmpty(cubeCurrentUseVersion)) {
                    degradeCubeSpa(cubeMainPackage.version(), page.getPageURI(), page.getStartParams());
                }
                return;
            } else {
                // Non-SPA apps need main package info before their degrade list is touched.
                if (context.getMainPackageInfo() == null) {
                    return;
                }
            }
            App app = context.getApp();
            AppModel appModel = app.getData(AppModel.class);
            if (appModel != null) {
                JSONObject extendInfo = appModel.getExtendInfos();
                // Merges the comma-separated "cubeDegradeVersion" from extend infos with the
                // current version, so duplicates collapse. For example, "1.0,1.1" plus current
                // "1.1" gives {1.0, 1.1}. Because this is a HashSet, order is not kept.
                Set<String> degradeSet = new HashSet<>();
                if (extendInfo != null && extendInfo.containsKey("cubeDegradeVersion")) {
                    String versions = extendInfo.getString("cubeDegradeVersion");
                    String[] versionList = versions.split(",");
                    if (versionList != null && versionList.length > 0) {
                        for (String later : versionList) {
                            if (!degradeSet.contains(later)) {
                                degradeSet.add(later);
                            }
                        }
                    }
                }
                if (!degradeSet.contains(cubeCurrentUseVersion)) {
                    degradeSet.add(cubeCurrentUseVersion);
                }
                RVLogger.w(TAG, "CubeDegrade， add cube version " + cubeCurrentUseVersion + " app version" + appModel.getAppVersion() + " to degrade list" + "	" + appModel.getAppId());
                AppInfoQuery query = AppInfoQuery.make(appModel.getAppId());
                // Writes the joined set, for example "1.0,1.1", to the "cube_degrade_versions"
                // field of the stored app info for this app id.
                AppInfoStorage.getInstance().updateAppInfo(query, "cube_degrade_versions", TextUtils.join(",", degradeSet));

            }
        } else {
            RVLogger.w(TAG, "degradeCubeEngine but 68687209 is null");

        }
    }

    @Override
    public Class<App> getNodeType() {
        return App.class;
    }

    @Override
    public EngineInitFailedPoint.Action onEngineInitFailed() {
        // No page is passed, so for SPA apps degradeCubeEngine returns before degrading. Only
        // non-SPA apps record a version from this path.
        degradeCubeEngine(null);
        if (context != null && CubeUtils.isCubeSpaAppId(context.getAppId())) {
            // For SPA apps, the config value "yes" (in any letter case) gives REENTER. The default
            // "no", or any other value, gives SHOW_ALERT.
            String close = RVProxy.get(RVConfigService.class).getConfig("nebulax_cube_spa_degrade", "no");
            return "yes".equalsIgnoreCase(close) ? EngineInitFailedPoint.Action.REENTER : EngineInitFailedPoint.Action.SHOW_ALERT;
        } else {
            return EngineInitFailedPoint.Action.SHOW_ALERT;
        }
    }

    @Override
    public void onFinalized() {

    }

    @Override
    public void onSpaError(Page page) {
        // Unlike degradeCubeEngine, this needs no context, error type or app-type check. It
        // degrades whenever the pooled package has a non-empty version.
        ResourcePackage cubePackage = GlobalPackagePool.getInstance().getPackage("68687209");
        if (cubePackage != null && !TextUtils.isEmpty(cubePackage.version())) {
            degradeCubeSpa(cubePackage.version(), page.getPageURI(), page.getStartParams());
        }

    }

    /**
     * The outcome depends on whether the URL's magic options carry "cubepid". An empty URL only
     * logs a warning.
     */
    private void degradeCubeSpa(String version, String url, Bundle startParam) {
        if (TextUtils.isEmpty(url)) {
            RVLogger.w(TAG, "degradeCubeSpa but url is null");
            return;
        }
        Map<String, String> result = ParamUtils.parseMagicOptions(url, true);
        String cubePid = null;
        if (result != null) {
            cubePid = result.get("cubepid");
        }
        // Without a cubepid, the start param "enableCubeSPA" must be non-empty. The version is
        // then marked true in the private preferences "nebulax_cube_spa_degrade", and commit
        // writes it synchronously before returning.
        if (TextUtils.isEmpty(cubePid)) {
            String usePwaUrl = BundleUtils.getString(startParam, "enableCubeSPA");
            if (TextUtils.isEmpty(usePwaUrl)) {
                return;
            }
            SharedPreferences sharedPreferences = NXResourceUtils.getAppContext().getSharedPreferences("nebulax_cube_spa_degrade", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(version, true);
            RVLogger.d(TAG, "CubeSpa degrade,version is :" + "	" + version + "	" + "url is :" + "	" + usePwaUrl);
            edit.commit();
            return;
        }
        // The app info manager comes from the instance type in the start params. The query for
        // "68687209" is pinned to the given version when one is supplied.
        RVAppInfoManager manager = RVProxy.get(MultiInstanceUtils.getInstanceTypeFromParam(startParam), RVAppInfoManager.class);
        AppInfoQuery query = AppInfoQuery.make("68687209");
        if (!TextUtils.isEmpty(version)) {
            query.version(version);
        }
        AppModel appModel = manager.getAppModel(query);
        RVLogger.d(TAG, "CubeDegrade， add cubepid  " + cubePid + " to cubeversion:" + (appModel != null ? appModel.getAppVersion() : null));
        if (appModel != null) {
            JSONObject extendInfo = appModel.getExtendInfos();
            Set<String> degradeSet = new HashSet<>();
            if (extendInfo != null && extendInfo.containsKey("cubeDegradeVersion")) {
                String versions = extendInfo.getString("cubeDegradeVersion");
                String[] versionList = versions.split(",");
                if (versionList != null && versionList.length > 0) {
                    for (String later : versionList) {
                        // Empty entries, such as those from "a,,b" or a trailing comma, are
                        // skipped.
                        if (TextUtils.isEmpty(later)) {
                            continue;
                        }
                        if (!degradeSet.contains(later)) {
                            degradeSet.add(later);
                        }
                    }
                }
            }
            // For example, stored "p1,p2" with cubePid "p3" yields "p1,p2,p3" in unspecified
            // order.
            if (!degradeSet.contains(cubePid)) {
                degradeSet.add(cubePid);
            }
            AppInfoQuery query2 = AppInfoQuery.make(appModel.getAppId());
            AppInfoStorage.getInstance().updateAppInfo(query2, "cube_degrade_versions", TextUtils.join(",", degradeSet));
        }
    }

    @Override
    public void onEngineInitFailed(String errMsg, Page page, App node) {
        // This page-level callback passes the page, so SPA apps can reach degradeCubeSpa from
        // here.
        degradeCubeEngine(page);
    }
}
