package com.alibaba.android.dingtalkim.impls;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.imtools.ChatMessageSender;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.message.MessageBuilderParam;

import java.util.HashMap;

import unnamed.AvLog;
import unnamed.StringUtils2;

/**
 * Replies with text to a message fetched by id. Errors are logged and never returned.
 */
final class IMInterfaceImpl$85
  implements ApiEventListener
{
  final IMInterfaceImpl this$0;
  final Conversation val$conversation;
  final long val$mid;
  final ApiEventListener val$listener;
  final String val$text;
  final HashMap val$extras;

  /**
   * val$listener and val$extras are always null, since this constructor takes neither.
   */
  IMInterfaceImpl$85(IMInterfaceImpl impl, Conversation conversation, long mid, String text)
  {
    this.this$0 = impl;
    this.val$conversation = conversation;
    this.val$mid = mid;
    this.val$listener = null;
    this.val$text = text;
    this.val$extras = null;
  }
  
  @Override
  public final void onDataReceived(Object data)
  {
    Message message = (Message)data;
    ChatMessageSender sender = new ChatMessageSender(this.val$conversation);
    // Set before sendReply so the merge extension can be added to the reply before it goes out.
    sender.replyBeforeListener = new IMInterfaceImpl$85$1(this);
    sender.senderListener = new IMInterfaceImpl$85$2(this);
    MessageBuilderParam builderParam = new MessageBuilderParam();
    builderParam.text = this.val$text;
    // The reply carries no mentions.
    builderParam.atOpenIds = null;
    sender.sendReply(message, builderParam);
  }
  
  @Override
  public final void onException(String code, String reason)
  {
    AvLog.log("im", "IMInterfaceImpl", StringUtils2.concat(new String[] { "sendReplyText getMessageById onException code = ", code, ",reason = ", reason }));
  }
  
  @Override
  public final void onProgress(Object data, int progress) {}
}
