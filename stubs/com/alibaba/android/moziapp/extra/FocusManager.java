// Stand-in for the meeting UI library's focus manager: one per session, holding the node the library focuses.
package com.alibaba.android.moziapp.extra;

import com.alibaba.android.mozisdk.conf.IConfSession;

import unnamed.MemberNode;

public final class FocusManager {
    private static final String KEY = "moziapp_focus_manager";
    private MemberNode focus;

    public static FocusManager get(IConfSession session) {
        synchronized (session.getLocalExtension()) {
            FocusManager manager = (FocusManager) session.getLocalExtension().get(KEY);
            if (manager == null) {
                manager = new FocusManager();
                session.getLocalExtension().put(KEY, manager);
            }
            return manager;
        }
    }

    public MemberNode getFocus() {
        return focus;
    }

    /** The member of the focused node, or null. */
    public com.alibaba.android.mozisdk.conf.ConfMember getFocusMember() {
        return focus == null ? null : focus.getMember();
    }
}
