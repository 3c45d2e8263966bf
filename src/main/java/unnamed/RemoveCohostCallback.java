package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;

/**
 * Success is silent; a failure for this member shows the server's reason.
 */
final class RemoveCohostCallback extends ViewActionHelper.NotifyOnFail {
    final ConfMember member;

    RemoveCohostCallback(ConfMember member) {
        this.member = member;
    }
}
