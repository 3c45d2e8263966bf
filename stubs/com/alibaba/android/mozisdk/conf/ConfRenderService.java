// Plain stand-in for the meeting SDK's render service (no video renderer here): a member render is a plain view that
// keeps the renders it made; each keeps the member or node it shows, whether it is drawing, its scale types, and whether it is released.
package com.alibaba.android.mozisdk.conf;

import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.MemberNode;
import unnamed.MemberNodeCallback;

public class ConfRenderService {

    /** The renders created, in order. */
    public final List<MemberRender> renders = new CopyOnWriteArrayList<>();

    public IConfMemberRender createMemberRender(Context context) {
        MemberRender render = new MemberRender(new View(context));
        renders.add(render);
        return render;
    }

    public static class MemberRender implements IConfMemberRender {
        private final View view;
        public ConfMember member;
        public MemberNode node;
        public boolean activated;
        public boolean released;
        public IConfRender.ScaleType scaleType;

        MemberRender(View view) {
            this.view = view;
        }

        @Override
        public void setMember(ConfMember member, SubscribeOption option) {
            this.member = member;
            this.node = null;
        }

        @Override
        public void setMemberNode(MemberNode node, MemberNodeCallback<?> callback) {
            this.node = node;
            this.member = node.getMember();
        }

        @Override
        public void setActivated(boolean activated) {
            this.activated = activated;
        }

        @Override
        public void release() {
            released = true;
            activated = false;
        }

        @Override
        public View getView() {
            return released ? null : view;
        }

        @Override
        public void setScaleType(IConfRender.ScaleType scaleType, IConfRender.ScaleType misMatchScaleType) {
            this.scaleType = scaleType;
        }
    }
}
