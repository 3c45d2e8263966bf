// Stand-in for the long-link SDK's IPC message tools: which form a bundle has, and a message as bundles.
package com.selrovel.protocol.ipc;

import android.os.Bundle;

import com.selrovel.protocol.LWPSwitch;
import com.selrovel.protocol.core.Message;

import java.util.Collections;
import java.util.List;

public class MessageTools {

    public static boolean isMessageWrapper(Bundle data) {
        return data != null && MessageWrapper.WRAPPER.equals(data.getString(MessageWrapper.TYPE));
    }

    public static boolean isMessageCallStack(Bundle data) {
        return data != null && CallStackConvert.CALL_STACK.equals(data.getString(MessageWrapper.TYPE));
    }

    /** One wrapper bundle with the message-IPC switch on, else the chunked form. */
    public static List<Bundle> message2Bundles(Message message) {
        if (LWPSwitch.isMessageIpcOpt()) {
            return Collections.singletonList(MessageWrapper.message2Bundle(message));
        }
        return MessageConvert.message2ChunkBundles(message);
    }
}
