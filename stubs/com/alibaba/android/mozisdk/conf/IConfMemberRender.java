// Stand-in for the meeting SDK's render of one member's video: what it shows, whether it draws, how it scales.
package com.alibaba.android.mozisdk.conf;

import android.view.View;

import unnamed.MemberNode;
import unnamed.MemberNodeCallback;

public interface IConfMemberRender {
    void setMember(ConfMember member, SubscribeOption option);

    void setMemberNode(MemberNode node, MemberNodeCallback<?> callback);

    void setActivated(boolean activated);

    void release();

    View getView();

    void setScaleType(IConfRender.ScaleType scaleType, IConfRender.ScaleType misMatchScaleType);
}
