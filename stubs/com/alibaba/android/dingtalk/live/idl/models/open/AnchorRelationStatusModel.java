// Stand-in for the live service's pushed anchor relation (whether the viewer follows the anchor).
package com.alibaba.android.dingtalk.live.idl.models.open;

public class AnchorRelationStatusModel {
    public Long anchorUid;
    public Boolean followed;
}
