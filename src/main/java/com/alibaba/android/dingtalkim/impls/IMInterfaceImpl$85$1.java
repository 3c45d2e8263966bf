package com.alibaba.android.dingtalkim.impls;

import com.alibaba.android.dingtalkim.chat.combine.model.GroupRenderType;
import com.alibaba.android.dingtalkim.chat.combine.model.GroupTemplateType;
import com.alibaba.android.dingtalkim.chat.combine.model.MergeObject;
import com.alibaba.android.dingtalkim.chat.combine.model.RuleType;
import com.alibaba.android.dingtalkim.imtools.ChatMessageSender;
import com.alibaba.wukong.im.Message;

import unnamed.HolidayArrangementCodec;
import unnamed.MessageTypeChecks;

final class IMInterfaceImpl$85$1
  implements ChatMessageSender.ChatSenderReplyBeforeListener
{
  final IMInterfaceImpl$85 this$1;

  IMInterfaceImpl$85$1(IMInterfaceImpl$85 outer)
  {
    this.this$1 = outer;
  }
  
  @Override
  public final void onBeforeSend(Message repliedMessage, Message replyMessage)
  {
    // Only quotes of mergeable messages get the merge extension. It is stored locally on the reply
    // before sending, with val$mid as a decimal string.
    if (MessageTypeChecks.canMergeQuote(repliedMessage)) {
      replyMessage.updateLocalExtension("merge", HolidayArrangementCodec.toJson(new MergeObject(GroupRenderType.VERTICAL_WATERFALL.typeValue(), String.valueOf(this.this$1.val$mid), RuleType.INNER_PAGE.typeValue(), GroupTemplateType.QUOTE_TEXT.typeValue())));
    }
  }
}
