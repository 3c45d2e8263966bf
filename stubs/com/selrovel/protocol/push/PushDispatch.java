// Stand-in for the long-link SDK's push dispatcher: hands a server push to the handler subscribed for its path.
package com.selrovel.protocol.push;

import com.selrovel.protocol.android.Receive;
import com.selrovel.protocol.android.agent.Agent;
import com.selrovel.protocol.android.log.TraceLogger;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response;
import com.selrovel.protocol.ipc.IPCShareProxy;

public class PushDispatch {

    private static volatile Agent agent;

    public static void setAgent(Agent lwpAgent) {
        agent = lwpAgent;
    }

    /** False when no handler is subscribed for the push's path. */
    public static boolean dispatch(Request push) {
        Receive<Request, Response> receive = IPCShareProxy.getRegisterPathHandlers().get(push.url());
        if (receive == null) {
            TraceLogger.w("No handler for push " + push.url());
            return false;
        }
        receive.onReceived(push);
        return true;
    }
}
