package com.alibaba.android.dingtalkim.impls;

import android.text.TextUtils;

import com.alibaba.android.dingtalkim.imtools.ChatMessageSender;
import com.alibaba.wukong.im.Message;

final class IMInterfaceImpl$83$1
  implements ChatMessageSender.ChatSenderListener
{
  final IMInterfaceImpl$83 this$1;

  IMInterfaceImpl$83$1(IMInterfaceImpl$83 outer)
  {
    this.this$1 = outer;
  }
  
  @Override
  public final void onFailed(Message message, String code, String reason)
  {
    this.this$1.val$callback.onException(code, reason);
  }
  
  @Override
  public final void onProgress(Message message, int progress) {}
  
  @Override
  public final void onSuccess(Message message)
  {
    // A reported success still fails with code 400 unless the sent message belongs to the
    // requested conversation. A null message or conversation fails the same way.
    if ((message == null) || (message.conversation() == null) || (!TextUtils.equals(this.this$1.val$conversationId, message.conversation().conversationId())))
    {
      this.this$1.val$callback.onException("400", "send text failed");
      return;
    }
    // Success carries no result value.
    this.this$1.val$callback.onSuccess(null);
  }
}
