/*
 * Checks that the static setters on NestNestCorePlugin hand the environment and scheme services
 * through to the runtime, which keeps them as fields on ShadowNestNestCorePlugin. It also checks
 * that a NestRequestListener.CppProxy, built by reflection with a long handle of 7, forwards the
 * NestResponse from onSuccess to its shadow. However often djinniPrivateDestroy is called, that
 * shadow must count a single release.
 */
package com.dingtalk.nest.core_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NestNestCorePluginTest {

    @Test
    public void servicesReachTheRuntimeAndACallbackProxyHandsBackItsResultAndReleasesOnce() {
        NestEnvironmentService environment = new NestEnvironmentService() {
            @Override
            public String localLanguage() {
                return "zh_CN";
            }

            @Override
            public boolean isDarkMode() {
                return false;
            }
        };
        // The scheme service overrides nothing; only its identity is checked.
        NestSchemeService scheme = new NestSchemeService() {
        };
        NestNestCorePlugin.setEnvironmentService(environment);
        NestNestCorePlugin.setSchemeService(scheme);
        // assertSame: the runtime must hold the exact service objects passed in.
        assertSame(environment, NestCorePluginLibrary.ShadowNestNestCorePlugin.environmentService);
        assertSame(scheme, NestCorePluginLibrary.ShadowNestNestCorePlugin.schemeService);

        // The proxy is built through ReflectionHelpers, passing its constructor a long handle of
        // 7.
        NestRequestListener listener = ReflectionHelpers.callConstructor(NestRequestListener.CppProxy.class,
                ReflectionHelpers.ClassParameter.from(long.class, 7L));
        NestResponse response = new NestResponse();
        listener.onSuccess(response);
        NestCorePluginLibrary.ShadowNestRequestListener runtime = Shadow.extract(listener);
        // The response object itself reaches the runtime side unchanged.
        assertSame(response, runtime.response);

        ((NestRequestListener.CppProxy) listener).djinniPrivateDestroy();
        ((NestRequestListener.CppProxy) listener).djinniPrivateDestroy();
        // Two destroy calls, one release: the handle is freed only once.
        assertEquals(1, runtime.released);
    }
}
