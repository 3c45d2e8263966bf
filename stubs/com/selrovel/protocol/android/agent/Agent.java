// Stand-in for the long-link SDK's agent: the side that carries LWP requests (the local engine or another process).
package com.selrovel.protocol.android.agent;

import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.core.Request;

public interface Agent {

    boolean isConnected();

    void ask(Request request, LWP.ResponseListener listener);
}
