/*
 * Exercises two engine extensions, each attached to an App through a WeakReference node.
 * EngineDegradeExtension reacts to a CUBE ASSERT_EXCEPTION error by writing
 * "cube_degrade_versions" into AppInfoStorage as a comma-separated list. The list holds the app
 * model's cubeDegradeVersion and the version of the package registered in GlobalPackagePool. A WEB
 * error writes nothing, and an app with no ResourceContext must not throw.
 * EngineInitFailedExtension returns REENTER for a NATIVE_CUBE app and sets cubeEngineInitFailed on
 * its ResourceContext, but returns IGNORE for a WEB_TINY app. runningCubeApp registers the
 * ResourceContext that the extensions find by app id.
 */
package com.alipay.mobile.nebulax.resource.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.point.engine.EngineInitFailedPoint;
import com.alibaba.ariver.resource.api.ResourceContext;
import com.alibaba.ariver.resource.api.content.ResourcePackage;
import com.alibaba.ariver.resource.api.models.AppInfoQuery;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.content.GlobalPackagePool;
import com.alibaba.ariver.resource.runtime.ResourceContextManager;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulax.engine.api.EngineType;
import com.alipay.mobile.nebulax.engine.api.extensions.error.EngineError;
import com.alipay.mobile.nebulax.engine.api.extensions.error.EngineErrorType;
import com.alipay.mobile.nebulax.resource.storage.dbdao.AppInfoStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class EngineExtensionsTest {

    /**
     * Creates a NATIVE_CUBE app and registers a ResourceContext for it, with a package of the same
     * id at version "1.0", in ResourceContextManager.
     */
    private static App runningCubeApp(String appId) {
        App app = new App(appId, "NATIVE_CUBE", null);
        ResourceContextManager.getInstance().put(new ResourceContext(app, new ResourcePackage(appId, "1.0")));
        return app;
    }

    @Test
    public void aCubeAssertErrorAddsTheEngineVersionToTheAppsDegradeList() {
        App app = runningCubeApp("2021009");
        AppModel model = new AppModel();
        model.setAppId("2021009");
        JSONObject extendInfos = new JSONObject();
        // The first version expected in the degrade list comes from this extend info.
        extendInfos.put("cubeDegradeVersion", "0.9.1");
        model.setExtendInfos(extendInfos);
        app.setData(AppModel.class, model);
        // The second version expected in the degrade list, "0.9.2", comes from this pooled
        // package.
        GlobalPackagePool.getInstance().add(new ResourcePackage("68687209", "0.9.2"));

        EngineDegradeExtension extension = new EngineDegradeExtension();
        extension.setNode(new WeakReference<>(app));
        extension.onError(new EngineError(EngineType.WEB, EngineErrorType.ASSERT_EXCEPTION, null));
        assertEquals(null, AppInfoStorage.getInstance().getAppInfo(AppInfoQuery.make("2021009"), "cube_degrade_versions"));
        extension.onError(new EngineError(EngineType.CUBE, EngineErrorType.ASSERT_EXCEPTION, null));

        String versions = AppInfoStorage.getInstance().getAppInfo(AppInfoQuery.make("2021009"), "cube_degrade_versions");
        // Compared as sets, so the order in the comma-separated string does not matter.
        assertEquals(new HashSet<>(Arrays.asList("0.9.1", "0.9.2")), new HashSet<>(Arrays.asList(versions.split(","))));
        // Once this extension has degraded the app, an init failure asks for an alert rather than
        // a re-entry.
        assertEquals(EngineInitFailedPoint.Action.SHOW_ALERT, extension.onEngineInitFailed());

        // App "2021010" has no ResourceContext registered; the test passes as long as onError
        // returns without throwing.
        EngineDegradeExtension withoutContext = new EngineDegradeExtension();
        withoutContext.setNode(new WeakReference<>(new App("2021010", "NATIVE_CUBE", null)));
        withoutContext.onError(new EngineError(EngineType.CUBE, EngineErrorType.ASSERT_EXCEPTION, null));
    }

    @Test
    public void aNativeCubeAppThatFailsToStartIsFlaggedAndReentered() {
        App app = runningCubeApp("2021011");
        EngineInitFailedExtension extension = new EngineInitFailedExtension();
        extension.setNode(new WeakReference<>(app));
        // A NATIVE_CUBE app with a running ResourceContext is re-entered, and its context is
        // flagged so later code can see the cube engine failed to start.
        assertEquals(EngineInitFailedPoint.Action.REENTER, extension.onEngineInitFailed());
        assertTrue(ResourceContextManager.getInstance().get("2021011").cubeEngineInitFailed);

        EngineInitFailedExtension web = new EngineInitFailedExtension();
        web.setNode(new WeakReference<>(new App("2021012", "WEB_TINY", null)));
        // Any app type other than NATIVE_CUBE, here WEB_TINY, is ignored.
        assertEquals(EngineInitFailedPoint.Action.IGNORE, web.onEngineInitFailed());
    }
}
