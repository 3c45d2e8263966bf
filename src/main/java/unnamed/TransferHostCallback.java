/*
 * After the member's profile loads, asks the user to confirm handing the host role to that member,
 * with the profile nick in the message. Confirming runs TransferConfirmRunnable, which calls
 * ViewActionHelper.transferHost, and cancelling does nothing. If the profile load fails, the
 * transfer runs directly with no confirmation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.teleconf.mozi.object.McsUserInfo;

final class TransferHostCallback implements DDCallback<McsUserInfo> {

    final Context context;
    final IConfSession session;
    final ConfMember member;

    TransferHostCallback(Context context, IConfSession session, ConfMember member) {
        this.context = context;
        this.session = session;
        this.member = member;
    }

    @Override
    public void onSuccess(McsUserInfo profile) {
        Context context = this.context;
        String nick = profile.getNick();
        TransferConfirmRunnable confirmRunnable = new TransferConfirmRunnable(this);
        // The dialog needs a live Activity; any other or finished context skips it, and no
        // transfer happens.
        if (context instanceof Activity && ActivityUtils.isActivityValid((Activity) context)) {
            new DDAppCompatAlertDialog.Builder(context).setTitle(R.string.dt_conf_menu_focus_member)
                    .setMessage(context.getString(R.string.dt_conf_transfer_host_confirm_message, nick))
                    .setPositiveButton(R.string.dt_common_sure, new RunnableClickListener(confirmRunnable))
                    .setNegativeButton(R.string.dt_common_cancel, null).show();
        }
    }

    @Override
    public void onFail(ErrorInfo error) {
        ViewActionHelper.transferHost(session, member);
    }
}
