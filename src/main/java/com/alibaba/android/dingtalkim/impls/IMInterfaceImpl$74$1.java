package com.alibaba.android.dingtalkim.impls;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.wukong.im.Message;

import unnamed.AvLog;

/**
 * Completes the forward once the message lookup ends, whether it succeeds or fails.
 */
final class IMInterfaceImpl$74$1
  implements ApiEventListener
{
  final IMInterfaceImpl$74 this$1;
  final DingtalkConversation val$display;

  IMInterfaceImpl$74$1(IMInterfaceImpl$74 outer, DingtalkConversation display)
  {
    this.this$1 = outer;
    this.val$display = display;
  }
  
  @Override
  public final void onDataReceived(Object data)
  {
    Message message = (Message)data;
    this.this$1.forwardToConversation(message, this.val$display);
  }
  
  @Override
  public final void onException(String code, String reason)
  {
    AvLog.log("im", null, "forwardMsg forwardMsg null");
    // A failed lookup does not stop the forward; forwarding still runs with a null message.
    this.this$1.forwardToConversation(null, this.val$display);
  }
  
  @Override
  public final void onProgress(Object data, int progress) {}
}
