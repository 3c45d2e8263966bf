/*
 * Drives screen projection end to end through the conference module's projection entry, collecting
 * the shared callback's results as strings. Each test first calls setUp, which puts an activity on
 * connected Wi-Fi, creates an empty file under the pwp_client native library's name in the app's
 * dso folder, and fetches the projection plugin. The first test runs from a share announced by
 * ShareInfoService, through the verification code dialog and the consent page, into
 * CaptureService, and then stops. The other two tests cover an unknown share code and a refused
 * consent.
 */
package com.alibaba.android.projection.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;

import ali.mmpc.pwp.PwpClient;

import com.alibaba.android.projection.activity.CaptureResultActivity;
import com.alibaba.android.projection.common.Callback;
import com.alibaba.android.projection.data.FocusConstants;
import com.alibaba.android.projection.idl.model.DevShareInfo;
import com.alibaba.android.projection.idl.service.ShareInfoService;
import com.alibaba.android.projection.service.CaptureService;
import com.alibaba.android.projection.widget.ProjectionVerfCodeDialog;
import com.alibaba.android.teleconf.impls.TelConfProjectionImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.PluginManager;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class ProjectionEngineTest {
    /**
     * Successes are recorded as "session " plus the value and failures as the bare message, so
     * tests can assert on both order and text.
     */
    private final List<String> results = new ArrayList<>();
    private final Callback callback = new Callback() {
        public void success(Object value) {
            results.add("session " + value);
        }

        public void failed(int code, String msg, Throwable throwable) {
            results.add(msg);
        }
    };

    /** An activity on Wi-Fi with the native library at hand, and the conference module's projection entry. */
    private Activity activity;
    private TelConfProjectionImpl projection;

    private void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The connectivity service reports an active, connected Wi-Fi network.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        File dso = new File(activity.getFilesDir(), "dso");
        dso.mkdirs();
        // System.mapLibraryName turns "pwp_client" into the platform file name (libpwp_client.so
        // on Android), so a library file exists where loading looks for it, as SoLoadManagerTest
        // also relies on.
        new File(dso, System.mapLibraryName("pwp_client")).createNewFile();
        projection = PluginManager.getInstance().getPlugin(TelConfProjectionImpl.class);
    }

    @Test
    public void aDeviceElsewhereTakesTheProjectionAfterItsCodeThenCaptureStartsAndStops() throws Exception {
        setUp();
        DevShareInfo room = new DevShareInfo();
        room.ip = "room.invalid";
        room.devUid = "7001";
        // The share binds code "C1" to device uid 7001 at an address under the reserved .invalid
        // domain, which never resolves.
        ShareInfoService.getInstance().announce("C1", room);

        projection.startProjection(activity, "C1", callback);
        // the ping finds no device at that address, so the code shown on the device is asked
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof ProjectionVerfCodeDialog); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The form is the first child of the content view: child 0 is the code field and child 2
        // is the confirm button.
        ViewGroup form = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(ShareInfoService.getInstance().shownCode("C1"));
        form.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();

        // A PwpClient held under uid 7001 shows the engine connected to the announced device.
        PwpClient client = PwpClient.holder(7001L);
        assertNotNull(client);
        assertEquals(FocusConstants.AppShareStatus.Running, ProjectionEngine.getInstance().getShareStatus());
        assertTrue(results.get(0).startsWith("session "));
        // There is exactly one callback result, a success, with no failure before it.
        assertEquals(1, results.size());

        Intent consentPage = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureResultActivity.class.getName(), consentPage.getComponent().getClassName());
        CaptureResultActivity consent = Robolectric.buildActivity(CaptureResultActivity.class, consentPage).setup().get();
        Intent consentData = new Intent("consent");
        // The consent page's own started activity is answered with RESULT_OK and consentData,
        // after which the page starts CaptureService.
        shadowOf(consent).receiveResult(shadowOf(consent).getNextStartedActivity(), Activity.RESULT_OK, consentData);
        Intent start = shadowOf(consent).getNextStartedService();
        Robolectric.buildService(CaptureService.class, start).create().startCommand(0, 1);
        // Checked by identity: the service hands the very consent Intent to the client.
        assertSame(consentData, client.captureData);

        projection.stopProjection();
        ShadowLooper.idleMainLooper();
        // Stopping drops the client held for 7001 and returns the engine to Idle.
        assertNull(PwpClient.holder(7001L));
        assertEquals(FocusConstants.AppShareStatus.Idle, ProjectionEngine.getInstance().getShareStatus());
    }

    @Test
    public void aCastCodeTheServerDoesNotKnowIsRefusedWithARetryDialog() throws Exception {
        setUp();
        projection.startProjection(activity, "NOPE", callback);
        ShadowLooper.idleMainLooper();
        // The failure message runs the server's code 404 and reason together with no separators.
        assertEquals("checkServerShare result exception:code->404reason->unknown share code", results.get(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No device is kept after the refusal.
        assertNull(ProjectionEngine.getInstance().currentDevice);
    }

    @Test
    public void aRefusedCaptureConsentOffersTheAppSettings() throws Exception {
        setUp();
        projection.startProjection(activity, "NOPE", callback);
        ShadowLooper.idleMainLooper();
        // Built without an intent, the consent page still starts its request. Answering
        // RESULT_CANCELED with no data leads to the settings dialog.
        CaptureResultActivity consent = Robolectric.buildActivity(CaptureResultActivity.class).setup().get();
        shadowOf(consent).receiveResult(shadowOf(consent).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dt_focus_app_settings), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The settings screen is started from the application, so it is read from the
        // application's shadow, not the activity's.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
