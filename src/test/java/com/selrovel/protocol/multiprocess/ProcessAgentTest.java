/*
 * Tests the main-process side of a request. `ProcessAgent` hands the request from `LWP.ask` to
 * `ICoreService.send` under its message id. The answer, arriving as bundles on
 * `ServiceCallbackStub.onReceive` under that same id, reaches the original response callback. A
 * dynamic proxy stands in for the push process and records every send.
 */
package com.selrovel.protocol.multiprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.selrovel.protocol.LwpStatics;
import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.core.MessageID;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response;
import com.selrovel.protocol.ipc.IPCShareProxy;
import com.selrovel.protocol.ipc.MessageTools;
import com.selrovel.protocol.multiprocess.service.PushServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProcessAgentTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        LwpStatics.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void requestGoesToThePushProcessAndItsAnswerComesBackThroughTheCallbackStub() {
        List<Object[]> sent = new ArrayList<>();
        // The proxy answers every interface method with null and only records the arguments of
        // `send`.
        ICoreService core = (ICoreService) Proxy.newProxyInstance(ICoreService.class.getClassLoader(),
                new Class<?>[] {ICoreService.class}, (proxy, method, args) -> {
                    if ("send".equals(method.getName())) {
                        sent.add(args);
                    }
                    return null;
                });
        ServiceCallbackStub stub = new ServiceCallbackStub(PushServiceManager.getInstance(app));
        ProcessAgent agent = new ProcessAgent(app);
        // The agent is given the callback stub, extension provider, provider callback and a local
        // agent before the core service is attached.
        agent.init(stub, new IpcExtensionProvider(), new ProviderCallback(app), IPCShareProxy.createLocalAgent());
        agent.setCoreService(core);
        // Installing the agent is what makes `LWP.ask` go through the push process instead of a
        // local connection.
        IPCShareProxy.setLwpAgent(agent);
        List<Response> answers = new ArrayList<>();

        LWP.ask(new Request(MessageID.newMid("m-1"), "/r/im/send"), answers::add);
        // The first send argument is the key the answer must come back under, here the request's
        // mid "m-1".
        assertEquals("m-1", sent.get(0)[0]);
        // The fake core never replies, so the callback has not fired yet.
        assertTrue(answers.isEmpty());

        Response response = new Response(MessageID.newMid("m-1"), 200);
        // A response may be split into several bundles, and each is fed to the stub under the same
        // id, in order.
        for (Bundle bundle : MessageTools.message2Bundles(response)) {
            stub.onReceive("m-1", bundle);
        }

        assertEquals(200, answers.get(0).code());
    }
}
