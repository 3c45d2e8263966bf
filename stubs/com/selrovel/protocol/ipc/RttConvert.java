// Stand-in for the long-link SDK's RTT IPC form.
package com.selrovel.protocol.ipc;

import android.os.Bundle;

public class RttConvert {

    public static Bundle rtt2Bundle(long rtt) {
        Bundle bundle = new Bundle();
        bundle.putLong("rtt", rtt);
        return bundle;
    }
}
