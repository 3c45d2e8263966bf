package com.alibaba.android.dingtalkim.impls;

import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.android.dingtalkim.base.model.MessageForwardObject;
import com.alibaba.android.dingtalkim.forward.BaseForwardHandler;
import com.alibaba.android.dingtalkim.forward.MessageForwardHandler;
import com.alibaba.android.dingtalkim.forward.OpenEncryptMsgForwardHandler;
import com.alibaba.android.dingtalkim.forward.SpaceForwardHandlerV2;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

import unnamed.AppContextHolder2;
import unnamed.AvLog;
import unnamed.DisplayUtils;
import unnamed.EncryptMsgUtils;
import unnamed.ImFeatureFlags;
import unnamed.R;
import unnamed.StringUtils2;

/**
 * Handles the fetched target conversation for a forward. Error toasts are shown only while the
 * activity is still alive.
 */
final class IMInterfaceImpl$74
  implements Callback
{
  final IMInterfaceImpl this$0;
  final DingtalkBaseActivity val$activity;
  final MessageForwardObject val$forwardObject;

  IMInterfaceImpl$74(IMInterfaceImpl impl, DingtalkBaseActivity activity, MessageForwardObject forwardObject)
  {
    this.this$0 = impl;
    this.val$activity = activity;
    this.val$forwardObject = forwardObject;
  }
  
  @Override
  public final void onException(String code, String reason)
  {
    AvLog.log("im", null, StringUtils2.concat(new String[] { "[forwardMsg] failed, code: ", code, ", msg: ", reason }));
    // Once the activity is gone the toast is skipped, but the failure is still logged.
    if (DisplayUtils.isActivityAlive(this.val$activity)) {
      DisplayUtils.showToast(AppContextHolder2.getInstance().getContext().getString(R.string.create_con_error));
    }
  }
  
  @Override
  public final void onProgress(Object data, int progress) {}
  
  @Override
  public final void onSuccess(Object result)
  {
    Conversation conversation = (Conversation)result;
    // If the activity has died, the success is dropped and nothing is forwarded.
    if (DisplayUtils.isActivityAlive(this.val$activity))
    {
      DingtalkConversation displayConversation = DingtalkConversation.castToDisplay(conversation);
      // A conversation that cannot be cast for display is treated like a creation error.
      if (displayConversation == null) {
        DisplayUtils.showToast(AppContextHolder2.getInstance().getContext().getString(R.string.create_con_error));
        return;
      }
      // A positive mid takes precedence over a space object. The message is fetched first, and
      // IMInterfaceImpl$74$1 does the forward.
      if (this.val$forwardObject.getMid() > 0L)
      {
        // Look the message up in its source conversation, falling back to the target one
        String fromCid = this.val$forwardObject.getFromCid();
        // A null fromCid and an empty fromCid both fall back to toCid.
        String cid = TextUtils.isEmpty(fromCid) ? this.val$forwardObject.getToCid() : fromCid;
        this.this$0.getMessageById(cid, this.val$forwardObject.getMid(), new IMInterfaceImpl$74$1(this, displayConversation));
        return;
      }
      // With no positive mid and no space object, nothing is forwarded and nothing is reported.
      if (this.val$forwardObject.getSpaceDo() != null) {
        forwardToConversation(this.val$forwardObject.getMessage(), displayConversation);
      }
    }
  }
  
  /**
   * Picks one handler in priority order: open-encrypt message, then space object, then positive
   * mid. If none applies, it only logs.
   */
  final void forwardToConversation(Message message, DingtalkConversation conversation)
  {
    EncryptMsgUtils.getInstance();
    BaseForwardHandler handler;
    if (EncryptMsgUtils.isOpenEncryptMessage(message))
    {
      handler = new OpenEncryptMsgForwardHandler(String.valueOf(this.val$forwardObject.getMid()), null, this.val$forwardObject.getMenuSeed(), message, 1, this.val$forwardObject.getFromCid(), 2);
    }
    else if (this.val$forwardObject.getSpaceDo() != null)
    {
      SpaceDo spaceDo = this.val$forwardObject.getSpaceDo();
      int orientation = this.val$forwardObject.getOrientation();
      // privateTag is set to 0 on this SpaceDo before the handler gets it.
      spaceDo.privateTag = 0;
      handler = new SpaceForwardHandlerV2(true, message, null, true, spaceDo, orientation);
    }
    else if (this.val$forwardObject.getMid() > 0L)
    {
      handler = new MessageForwardHandler(String.valueOf(this.val$forwardObject.getMid()), null, this.val$forwardObject.getMenuSeed(), message, 1, this.val$forwardObject.getFromCid(), 2);
      MessageForwardHandler messageHandler = (MessageForwardHandler)handler;
      // The current page is not finished after forwarding.
      messageHandler.setFinishPageOnForward(false);
      // Biz type and media id are passed only when the feature flag is on, and each only when it
      // is non-empty.
      if (ImFeatureFlags.isForwardExtraInfoEnabled())
      {
        if (!TextUtils.isEmpty(this.val$forwardObject.getBizType())) {
          messageHandler.setForwardBizType(this.val$forwardObject.getBizType());
        }
        if (!TextUtils.isEmpty(this.val$forwardObject.getMediaId())) {
          messageHandler.setMediaId(this.val$forwardObject.getMediaId());
        }
      }
    }
    else
    {
      handler = null;
    }
    if (handler != null)
    {
      handler.share2SingleConversation(this.val$activity, conversation, null);
      return;
    }
    AvLog.log("im", null, "forwardMsg: forwardHandler is null");
  }
}
