/*
 * Click listener for the classic dialog path. It keeps the exact builder list handed to the
 * dialog, so a clicked position maps back to the same builder. Its id is then dispatched by
 * handleMenuAction with the captured context, session and member.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.List;

final class MenuItemClickListener implements DialogInterface.OnClickListener {
    final List items;
    final Context context;
    final IConfSession session;
    final ConfMember member;

    MenuItemClickListener(List list, Context context, IConfSession session, ConfMember member) {
        this.items = list;
        this.context = context;
        this.session = session;
        this.member = member;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DtActionSheetItemBuilder itemBuilder = (DtActionSheetItemBuilder) this.items.get(which);
        ConfMemberMenu.handleMenuAction(this.context, itemBuilder, this.session, this.member, dialog);
    }
}
