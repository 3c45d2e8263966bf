// Stand-in for the AV base library's power-message provider of a live room: only its interceptor contract.
package com.alibaba.android.avbase.plugin.interaction.base;

import com.alibaba.android.avbase.powermsg.msg.PowerMessage;

public class PowerMessageDataProvider {

    /** Returns true when it takes the room's message, which then goes no further. */
    public interface IPowerMsgInterceptor {
        boolean intercept(PowerMessage message);
    }
}
