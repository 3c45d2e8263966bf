// Stand-in for the meeting SDK's member node manager of a session: a member's nodes on screen are its camera and,
// while it shares its screen, its screen.
package com.alibaba.android.mozisdk.conf;

import java.util.ArrayList;
import java.util.List;

import unnamed.MemberNode;

public class MemberNodeManager {
    private final IConfSession session;

    private MemberNodeManager(IConfSession session) {
        this.session = session;
    }

    /** The node manager of the session. */
    public static MemberNodeManager b(IConfSession session) {
        return new MemberNodeManager(session);
    }

    /** The nodes of a member of the session; empty for one who is not in it. */
    public List<MemberNode> a(ConfMember member) {
        List<MemberNode> nodes = new ArrayList<>();
        if (member != null && session.getMembers().contains(member)) {
            nodes.add(new MemberNode(member, "camera"));
            if (member.getPublishState() == ConfMember.PublishState.ScreenPublished) {
                nodes.add(new MemberNode(member, "screen"));
            }
        }
        return nodes;
    }

    private List<MemberNode> allNodes() {
        List<MemberNode> nodes = new ArrayList<>();
        for (ConfMember member : session.getMembers()) {
            nodes.addAll(a(member));
        }
        return nodes;
    }

    /** How many nodes the session's members have. */
    public int getNodeCount() {
        return allNodes().size();
    }

    /** The node at the position among all members' nodes, or null outside them. */
    public MemberNode getNode(int position) {
        List<MemberNode> nodes = allNodes();
        return position >= 0 && position < nodes.size() ? nodes.get(position) : null;
    }
}
