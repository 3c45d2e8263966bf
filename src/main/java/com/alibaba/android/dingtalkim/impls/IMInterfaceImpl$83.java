package com.alibaba.android.dingtalkim.impls;

import com.alibaba.android.dingtalkim.imtools.ChatMessageSender;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;

import java.util.Map;

/**
 * Sends text once the conversation is fetched. Failures from either the fetch or the send go to
 * the same val$callback.
 */
final class IMInterfaceImpl$83
  implements Callback
{
  final IMInterfaceImpl this$0;
  final Callback val$callback;
  final String val$conversationId;
  final String val$text;
  final Map val$extras;

  IMInterfaceImpl$83(IMInterfaceImpl impl, Callback callback, String conversationId, String text, Map extras)
  {
    this.this$0 = impl;
    this.val$callback = callback;
    this.val$conversationId = conversationId;
    this.val$text = text;
    this.val$extras = extras;
  }
  
  @Override
  public final void onException(String code, String reason)
  {
    this.val$callback.onException(code, reason);
  }
  
  @Override
  public final void onProgress(Object data, int progress) {}
  
  @Override
  public final void onSuccess(Object result)
  {
    Conversation conversation = (Conversation)result;
    if (conversation == null)
    {
      // A null conversation is reported as error 400, with the cid appended to the reason.
      this.val$callback.onException("400", "get conversation is null. cid=" + this.val$conversationId);
      return;
    }
    ChatMessageSender sender = new ChatMessageSender(conversation);
    // The listener is set before sending so that the send outcome reaches val$callback.
    sender.senderListener = new IMInterfaceImpl$83$1(this);
    String text = this.val$text;
    sender.sendMessage(text, text, 1, this.val$extras, false);
  }
}
