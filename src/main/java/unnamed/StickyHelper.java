package unnamed;

import android.text.TextUtils;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * The member the host pinned first in everyone's member list: the current conference keeps the pinned uid in its
 * remote extension under {@link #KEY}.
 */
public final class StickyHelper {
    public static final String KEY = "sticky_member_uid";

    private StickyHelper() {
    }

    public static boolean isSticky(ConfMember member) {
        IConfSession session = ConfEngine.getInstance().getCurrentSession();
        return session != null && member != null
                && TextUtils.equals(session.getRemoteExtension().getValue(KEY), member.getUid());
    }
}
