// Stand-in for the live module's listener of the link-mic dialogs' actions (msg.what: 4 end with msg.obj the
// expiry flag, 5 accept).
package com.alibaba.android.dingtalk.live.ui.linkmic;

import android.os.Message;

public interface LinkMicDialogListener {

    void onLinkMicClick(Message msg);
}
