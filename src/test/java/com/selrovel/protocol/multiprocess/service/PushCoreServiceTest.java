/*
 * Tests `PushCoreService` as it runs in the push process. Requests sent by the main process go out
 * through `LWP`, and their answers return to the registered `INotifyCallback` under the caller's
 * key. Token changes are applied on the cache executor. Responses from the main process become
 * remote acks. IPC-call broadcasts act only for this app's uid, and the service ends its process
 * on "destroy" or in single mode. `setUp` names the process ":push" so the service behaves as the
 * push side.
 */
package com.selrovel.protocol.multiprocess.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.selrovel.protocol.LwpStatics;
import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.attribute.Attributes;
import com.selrovel.protocol.core.MessageID;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response;
import com.selrovel.protocol.ipc.IPCShareProxy;
import com.selrovel.protocol.ipc.MessageConvert;
import com.selrovel.protocol.ipc.MessageTools;
import com.selrovel.protocol.ipc.MessageWrapper;
import com.selrovel.protocol.multiprocess.ICoreService;
import com.selrovel.protocol.multiprocess.INotifyCallback;
import com.selrovel.protocol.multiprocess.MultiProcessUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushCoreServiceTest {

    private Application app;

    /** What the main process would be told. */
    static class Recorder extends INotifyCallback.NotifyCallbackStub {
        /**
         * `ids` and `bundles` are filled in step, so index i of each belongs to the same
         * `onReceive` call.
         */
        final List<String> ids = new ArrayList<>();
        final List<Bundle> bundles = new ArrayList<>();

        @Override
        public void onReceive(String id, Bundle bundle) {
            ids.add(id);
            bundles.add(bundle);
        }

        @Override public void onConfigChanged(Map map) { }
        @Override public void onExtrasNotify(Bundle extras) { }
        @Override public void onHeartbeat() { }
        @Override public void onNetChanged(int action, Bundle bundle) { }
        @Override public void onPush(String id, Bundle bundle) { }
        @Override public void onReset() { }
        @Override public void onTokenInvalid(int tokenType) { }
        @Override public void onTokenRequired(int tokenType) { }
    }

    @Before
    public void setUp() throws Exception {
        LwpStatics.reset();
        app = RuntimeEnvironment.getApplication();
        // The service checks which process it runs in, so the process is named like the push
        // process for every test.
        ShadowProcess.setProcessName(app.getPackageName() + ":push");
    }

    private ICoreService bind(ServiceController<PushCoreService> controller) {
        return ICoreService.CoreServiceStub.asInterface(controller.get().onBind(new Intent(app, PushCoreService.class)));
    }

    private static Response lastResponse(Recorder recorder) {
        Bundle bundle = recorder.bundles.get(recorder.bundles.size() - 1);
        // Each bundle passed to `onReceive` wraps a chunk message, and the inner bundle of that
        // chunk is decoded into the `Response`.
        return MessageConvert.bundle2Response(MessageConvert.bundle2ChunkMessage(bundle).bundle);
    }

    @Test
    public void requestFromMainIsSentAndItsAnswerComesBackUnderTheCallersKey() throws Exception {
        ICoreService core = bind(Robolectric.buildService(PushCoreService.class).create());
        Recorder recorder = new Recorder();
        // No extension provider is given; registration still returns the shared pid.
        assertEquals(Process.myPid(), core.registerCallback(recorder, null));

        Request request = new Request(MessageID.newMid("local-1"), "/r/im/send");
        // A timeout is set on the request before it is packed, so it is carried in the bundle.
        request.attr(Attributes.REQUEST_TIMEOUT).set(3000L);
        Bundle data = MessageTools.message2Bundles(request).get(0);
        // "key-1" is the main process's key, separate from the request's own mid "local-1".
        core.send("key-1", data);

        assertEquals("key-1", recorder.ids.get(0));
        // The answer comes back under "key-1", and with no connection its code is
        // `LWP.CODE_OFFLINE`.
        assertEquals(LWP.CODE_OFFLINE, lastResponse(recorder).code());
        // The service consumes the passed bundle, leaving it empty after `send`.
        assertTrue(data.isEmpty());
    }

    @Test
    public void tokenAnswerIsPostedAndKeyedByTheMessageId() throws Exception {
        ICoreService core = bind(Robolectric.buildService(PushCoreService.class).create());
        Recorder recorder = new Recorder();
        core.registerCallback(recorder, null);

        core.tokenChanged("mid-7", "token-a");
        ShadowLooper looper = shadowOf(IPCShareProxy.getCacheExecutor().getLooper());
        // `tokenChanged` posts its work to the cache executor, so nothing is applied until that
        // looper is idled.
        looper.idle();

        assertEquals("token-a", LWP.getToken());
        // The reply to the token change is keyed by the message id "mid-7", not by the token.
        assertEquals("mid-7", recorder.ids.get(0));
    }

    @Test
    public void answerFromMainGoesToThePushAckMarkedRemote() throws Exception {
        ICoreService core = bind(Robolectric.buildService(PushCoreService.class).create());
        Response response = new Response(MessageID.newMid("push-3"), 200);
        // The receive time is set so the test can see it survive into the stored ack.
        response.attr(Attributes.CLIENT_RECV_TIME).set(42L);

        // A `Response` sent from main under a push message id is treated as the answer to that
        // push.
        core.send("push-3", MessageWrapper.message2Bundle(response));

        Response acked = LWP.getAck("push-3");
        assertEquals(200, acked.code());
        assertEquals(42L, acked.getClientRecvTime());
        // The ack is flagged `REMOTE` because it came from the other process.
        assertTrue(acked.attr(Attributes.REMOTE).get());
    }

    @Test
    public void ipcCallBroadcastActsOnlyForThisAppAndDestroyEndsThePushProcess() {
        Robolectric.buildService(PushCoreService.class).create();
        // An IPC-call broadcast naming a different uid, sent with the app's IPC permission.
        Intent other = new Intent("com.selrovel.protocol.multiprocess.IPC_CALL")
                .putExtra("ipc-call", "pause").putExtra("app-uid", app.getApplicationInfo().uid + 1);
        app.sendBroadcast(other, MultiProcessUtils.getIpcPermission(app));
        // Broadcast receivers run on the main looper, so it is idled before each check.
        ShadowLooper.idleMainLooper();
        // The pause is ignored because the uid is not this app's.
        assertFalse(LWP.isPaused());

        // `sendIpcCall` fills in this app's uid, so this pause is applied.
        MultiProcessUtils.sendIpcCall(app, "pause");
        ShadowLooper.idleMainLooper();
        assertTrue(LWP.isPaused());

        MultiProcessUtils.sendIpcCall(app, "destroy");
        ShadowLooper.idleMainLooper();
        // "destroy" kills the push process itself.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void pushServiceQuitsInSingleMode() {
        // With single mode set, creating the service is enough to end the push process.
        MultiProcessUtils.setSingleMode(true);

        Robolectric.buildService(PushCoreService.class).create();

        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
