// Stand-in for the live service's model of what a live's organisation may do commercially, such as sharing it
// publicly.
package com.alibaba.android.dingtalk.live.rpc.model;

import java.io.Serializable;

public class CommerceAbilityObject implements Serializable {

    public boolean publicShareAllowed;
}
