/*
 * Tests the binder interfaces between the main and push processes. Each test sends its calls
 * through a generated stub and proxy pair, or through the main-info content provider, and checks
 * that the values from the `Extension` installed in `setUp` come back unchanged. Under Robolectric
 * both ends run in one process, so the pid returned by `registerCallback` is the test's own pid.
 */
package com.selrovel.protocol.multiprocess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.selrovel.protocol.LwpStatics;
import com.selrovel.protocol.android.Extension;
import com.selrovel.protocol.ipc.IPCShareProxy;
import com.selrovel.protocol.multiprocess.provider.MainInfoProvider;
import com.selrovel.protocol.multiprocess.service.PushCoreService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IpcBindersTest {

    private Application app;
    /**
     * The same map instance is returned by the installed extension and compared against each
     * proxy's answer, so the auth headers are checked by equality after crossing the binder.
     */
    private final Map<String, String> auth = Collections.singletonMap("Authorization", "token-1");

    @Before
    public void setUp() throws Exception {
        // Clears the library's static state, such as the installed extension and agent, so one
        // test's setup does not reach the next.
        LwpStatics.reset();
        app = RuntimeEnvironment.getApplication();
        IPCShareProxy.setExtension(new Extension() {
            @Override public String vhost() { return "link"; }
            @Override public Map<String, String> getAuthHeaders() { return auth; }
            @Override public Map<String, String> getExtras() { return null; }
            // Echoes the requested type into the "skew" header, which lets the tests see that the
            // int argument crosses the binder unchanged: 9 in gives "9" back.
            @Override public Map<String, String> cacheHeaders(int type) { return Collections.singletonMap("skew", String.valueOf(type)); }
            @Override public byte[] getAuthSyncContext() { return new byte[] {1, 2}; }
            @Override public long getMainOrgId() { return 77L; }
            @Override public int getXpnFlag() { return 5; }
        });
    }

    @Test
    public void coreServiceCallsSurviveTheParcelRoundTrip() throws Exception {
        PushCoreService service = Robolectric.buildService(PushCoreService.class).create().get();
        // Wraps the service's own binder in the proxy class rather than calling the service
        // directly, so every call is written to and read from a parcel.
        ICoreService proxy = new ICoreService.CoreServiceStub.CoreServiceProxy(service.onBind(new Intent()));

        // The service and the test share one Robolectric process, so the pid it reports equals
        // `Process.myPid()`.
        assertEquals(Process.myPid(), proxy.registerCallback(new ServiceCallbackStub(null), new IpcExtensionProvider()));
        // No connection has been made, so the service reports no connect URIs, idle, and not
        // connected.
        assertNull(proxy.getConnectUris());
        assertTrue(proxy.isIdle());
        assertEquals(false, proxy.isConnected());
    }

    @Test
    public void extensionProviderAnswersFromTheMainProcessExtension() throws Exception {
        // The proxy wraps a local `IpcExtensionProvider` binder, which answers from the extension
        // set in `setUp`.
        IExtensionProvider proxy = new IExtensionProvider.ExtensionProviderStub.ExtensionProviderProxy(new IpcExtensionProvider());

        assertEquals(auth, proxy.getAuthHeaders());
        assertEquals("9", proxy.cacheHeaders(9).get("skew"));
        assertArrayEquals(new byte[] {1, 2}, proxy.getAuthSyncContextInfo());
        assertEquals(77L, proxy.getMainOrgId());
        // The extension returns null extras, and the proxy still gives back null after the round
        // trip.
        assertNull(proxy.getExtras());
    }

    @Test
    public void providerCallbackReadsTheMainProcessThroughItsProvider() {
        // Called before the callback is built, because `ProviderCallback` reads the main process's
        // values through this provider.
        MainInfoProvider.init(app);
        ProviderCallback callback = new ProviderCallback(app);

        assertEquals(auth, callback.getAuthHeaders());
        assertEquals(77L, callback.getMainOrgId());
        // The -1 argument is not returned, because the provider supplies the extension's 5;
        // compare the last test, where no provider gives back the asked value.
        assertEquals(5, callback.getXpnFlag(-1));
        assertEquals("3", callback.cacheHeaders(3).get("skew"));
    }

    @Test
    public void mainProviderRefusesAnotherAppsUid() {
        MainInfoProvider.init(app);
        Bundle extras = new Bundle();
        // Own uid plus one is another positive uid, which `MultiProcessUtils.isOtherUid` treats as
        // another app.
        extras.putInt("app-uid", app.getApplicationInfo().uid + 1);

        // The provider answers a caller from another app's uid with a null Bundle instead of the
        // org id.
        assertNull(app.getContentResolver().call(MainInfoProvider.CONTENT_URI, "get_org_id", "", extras));
    }

    @Test
    public void forwarderFallsBackToTheAskedXpnTypeWithoutProvider() {
        // With both constructor arguments null there is nothing to ask, so the requested type 4
        // comes back as is.
        assertEquals(4, new IpcCallbackForwarder(null, null).getXpnFlag(4));
    }
}
