/*
 * Takes the text entered in the SIP password dialog, cast to String, and submits it with the
 * conference id and member captured when the dialog was opened.
 */
package unnamed;

import com.alibaba.android.dingtalkui.dialog.interfaces.IDtDialogResult;
import com.alibaba.android.mozisdk.conf.ConfMember;

final class PasswordResultListener implements IDtDialogResult {
    final String confId;
    final ConfMember member;

    PasswordResultListener(String confId, ConfMember member) {
        this.confId = confId;
        this.member = member;
    }

    @Override
    public final void onDataResult(Object result) {
        ViewActionHelper.submitPassword((String) result, this.confId, this.member);
    }
}
