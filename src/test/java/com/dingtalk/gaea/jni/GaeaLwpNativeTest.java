/*
 * Initialises the shared GaeaLwpNative client with a GaeaConfig and a callback, sends one
 * GaeaRequest, and expects exactly one response on onResponse. That response must carry the same
 * GaeaMessageId instance that was sent. The client is then cast to GaeaLwpNative.CppProxy and
 * destroyed twice, and the Robolectric shadow of the proxy is expected to have counted a single
 * release.
 */
package com.dingtalk.gaea.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GaeaLwpNativeTest {

    @Test
    public void anInitialisedClientAnswersEachRequestOnItsCallbackAndReleasesItsHandleOnce() {
        final List<GaeaResponse> responses = new ArrayList<>();
        GaeaLwpNative client = GaeaLwpNative.getGaeaLwpNative();
        // init must come before send; only responses reach the test, while push and event
        // callbacks are left empty.
        client.init(new GaeaConfig("/cache", "app", "device", "main", "domain", new HashMap<String, String>(), null, null),
                new GaeaLwpCallback() {
                    @Override
                    public void onResponse(GaeaRequest request, GaeaResponse response) {
                        responses.add(response);
                    }

                    @Override
                    public void onPush(GaeaRequest push) {
                    }

                    @Override
                    public void onEventNotify(EventInfo event) {
                    }
                });
        GaeaMessageId id = new GaeaMessageId("m1", 3);

        // One request with an empty header map and an empty body.
        client.send(new GaeaRequest("/r/Sync/ping", id, new HashMap<String, ArrayList<String>>(), new byte[0], 20000, false));

        // Checked straight after send with no waiting, so the response must arrive during the send
        // call.
        assertEquals(1, responses.size());
        // assertSame: the response carries the request's own message id object, not a copy.
        assertSame(id, responses.get(0).getMessageId());

        GaeaLwpNative.CppProxy proxy = (GaeaLwpNative.CppProxy) client;
        proxy.djinniPrivateDestroy();
        // The second destroy must not release the native handle again; the count stays at 1.
        proxy.djinniPrivateDestroy();
        assertEquals(1, ((GaeaJniLibrary.ShadowGaeaLwpNative) Shadow.extract(proxy)).released);
    }
}
