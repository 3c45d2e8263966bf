// Stand-in for the user module's org-invite loader; the invite server is not here, so it answers from the invite
// info kept for each org (saveInviteInfo), and an org without one fails with "408".
package com.alibaba.android.user.contact.activities;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.user.model.OrgInviteObject;

import java.util.HashMap;
import java.util.Map;

public class OrgInviteFuc {
    public enum LoadFrom {
        SERVER
    }

    public interface OrgInviteFuncListener {
        void funcDidLoadInviteInfo(OrgInviteFuc func, OrgInviteObject info, LoadFrom from);

        void funcDidLoadInviteInfoFailed(OrgInviteFuc func, String code, String reason);
    }

    private static final Map<Long, OrgInviteObject> INVITES = new HashMap<>();

    private final OrgInviteFuncListener listener;

    public OrgInviteFuc(OrgInviteFuncListener listener) {
        this.listener = listener;
    }

    public static synchronized void saveInviteInfo(long orgId, OrgInviteObject info) {
        INVITES.put(orgId, info);
    }

    /** Answers on the main thread, as a request would. */
    public void loadInviteInfo(final long orgId) {
        final OrgInviteObject info;
        synchronized (OrgInviteFuc.class) {
            info = INVITES.get(orgId);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (info != null) {
                    listener.funcDidLoadInviteInfo(OrgInviteFuc.this, info, LoadFrom.SERVER);
                } else {
                    listener.funcDidLoadInviteInfoFailed(OrgInviteFuc.this, "408", "no invite info of org " + orgId);
                }
            }
        });
    }
}
