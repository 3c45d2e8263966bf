/*
 * Covers the bridges that connect the conferencing SDK to the app. One test covers the gray-flag
 * provider that reads config values, the log bridge that sends SDK log calls to Android log, and
 * the provider that hands the SDK a core service from the service locator. The other test covers
 * the dynamic library manager, which reports through a callback whether named native libraries
 * exist in the app's "dso" folder. The config, logger, locator and bean context are shared
 * singletons, so values set here stay for later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.bean.BeanContext;
import com.alibaba.android.mozisdk.mozi.idl.service.MoziCoreAppService;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.DDLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import owt.base.utils.GrayField;

@RunWith(RobolectricTestRunner.class)
public class MoziEngineBridgesTest {

    @Test
    public void engineBridgesReadConfConfigLogAndHandOutServices() {
        // The flag is stored as the string "true" under group "conf", and the provider is expected
        // to read it back as a boolean true.
        GaeaConfigInterface.getInstance().updateString("conf", "mozi_beta", "true");
        assertTrue(new GaeaGrayProvider().getGray("mozi_beta", GrayField.Platform.Gaea, false));
        // A key with no stored value falls back to the default passed in.
        assertEquals("x", new GaeaGrayProvider().getGrayString("absent", GrayField.Platform.Main, "x"));

        DDLog.setLogger(new MoziLogBridge());
        DDLog.d("Engine", "joined");
        // Every message from the bridge goes under the tag "mozi_conf", so the check takes the
        // latest entry for that tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("mozi_conf");
        ShadowLog.LogItem last = logs.get(logs.size() - 1);
        assertEquals(Log.INFO, last.type);
        // A debug call from the SDK is logged at INFO level, with its tag and message joined by ":
        // ".
        assertEquals("Engine: joined", last.msg);

        MoziCoreAppService core = new MoziCoreAppService() {
        };
        // The core service is put in the locator before the provider is registered, and the bean
        // context is expected to return that same object through the provider.
        ServiceLocator.get().register(MoziCoreAppService.class, core);
        BeanContext.getInstance().registerBean(MoziCoreAppService.class, new MoziCoreAppServiceProvider());
        assertSame(core, BeanContext.getInstance().getBean(MoziCoreAppService.class));
    }

    @Test
    public void dynamicSoChecksTrackAndAnswerFromTheLibraryFolder() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dso = new File(app.getFilesDir(), "dso");
        dso.mkdirs();
        // System.mapLibraryName gives the platform file name for "beauty", so the empty file
        // stands for an installed library in the folder the manager checks.
        new File(dso, System.mapLibraryName("beauty")).createNewFile();
        List<String> results = new ArrayList<>();
        DDCallback<Object> callback = new DDCallback<Object>() {
            public void onSuccess(Object result) {
                results.add("ok[" + result + "]");
            }

            public void onFail(ErrorInfo error) {
                results.add(error.code + ":" + error.reason);
            }
        };

        new DynamicSoManagerImpl().checkDynamicSo("beauty", callback);
        new DynamicSoManagerImpl().checkDynamicSoList(Arrays.asList("beauty", "vb"), callback);
        // An empty library name is also passed to check how it is reported.
        new DynamicSoManagerImpl().checkDynamicSo("", callback);

        // Three calls leave only two entries: success for "beauty" with a result that prints as
        // empty, then a failure naming the missing "vb" with code "so_not_found".
        assertEquals(Arrays.asList("ok[]", "so_not_found:vb"), results);
    }
}
