package com.alibaba.android.dingtalkim.impls;

import com.alibaba.android.dingtalkim.imtools.ChatMessageSender;
import com.alibaba.wukong.im.Message;

import unnamed.AvLog;
import unnamed.StringUtils2;

final class IMInterfaceImpl$85$2
  implements ChatMessageSender.ChatSenderListener
{
  final IMInterfaceImpl$85 this$1;

  IMInterfaceImpl$85$2(IMInterfaceImpl$85 outer)
  {
    this.this$1 = outer;
  }
  
  /**
   * Send failures are only logged and never reach a caller; success is ignored.
   */
  @Override
  public final void onFailed(Message message, String code, String reason)
  {
    AvLog.log("im", "IMInterfaceImpl", StringUtils2.concat(new String[] { "sendReplyText getMessageById ChatMessageSender onFailed code = ", code, ",reason = ", reason }));
  }
  
  @Override
  public final void onProgress(Message message, int progress) {}
  
  @Override
  public final void onSuccess(Message message) {}
}
