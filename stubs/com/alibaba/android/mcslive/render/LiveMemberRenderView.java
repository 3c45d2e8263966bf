// Stand-in for the RTC live engine's render view of one member (no video is rendered here): holds the member.
package com.alibaba.android.mcslive.render;

import android.content.Context;
import android.widget.FrameLayout;

import com.alibaba.android.mcslive.LiveMember;

public class LiveMemberRenderView extends FrameLayout {
    private final LiveMember member;

    public LiveMemberRenderView(Context context, LiveMember member) {
        super(context);
        this.member = member;
    }

    public LiveMember getMember() {
        return member;
    }
}
