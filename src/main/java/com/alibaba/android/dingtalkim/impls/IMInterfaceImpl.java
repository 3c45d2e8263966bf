/*
 * Implements the IM module's API on top of the IM engine's ConversationService. Every entry point
 * except openChat starts by fetching a conversation through getConversation, then carries on in a
 * small callback class that holds that call's arguments. The steps chain from the conversation
 * fetch to a message fetch and then to a ChatMessageSender or forward handler. sendTextMessage
 * sends failures to the caller's callback; the other paths only log, or show a toast while the
 * activity is alive. If the engine service is missing, getConversation reports code "408" straight
 * away on the calling thread.
 */
package com.alibaba.android.dingtalkim.impls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.android.dingtalkim.base.model.MessageForwardObject;
import com.alibaba.android.dingtalkim.chat.combine.model.GroupRenderType;
import com.alibaba.android.dingtalkim.chat.combine.model.GroupTemplateType;
import com.alibaba.android.dingtalkim.chat.combine.model.MergeObject;
import com.alibaba.android.dingtalkim.chat.combine.model.RuleType;
import com.alibaba.android.dingtalkim.forward.BaseForwardHandler;
import com.alibaba.android.dingtalkim.forward.MessageForwardHandler;
import com.alibaba.android.dingtalkim.forward.OpenEncryptMsgForwardHandler;
import com.alibaba.android.dingtalkim.forward.SpaceForwardHandlerV2;
import com.alibaba.android.dingtalkim.imtools.ChatMessageSender;
import com.alibaba.android.dingtalkim.mdrender.scheme.MdParams;
import com.alibaba.android.dingtalkim.mdrender.scheme.MdUrlDispatcher;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.message.MessageBuilderParam;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.AvLog;
import unnamed.DisplayUtils;
import unnamed.EncryptMsgUtils;
import unnamed.HolidayArrangementCodec;
import unnamed.ImFeatureFlags;
import unnamed.MessageTypeChecks;
import unnamed.NumberParser;
import unnamed.R;
import unnamed.StringUtils2;

/**
 * Plugin "module_im_impl" of the registry ("module_im" builds it): the IM module's API over the IM engine.
 */
public class IMInterfaceImpl extends IMInterface {

    /** Opens the chat screen of the conversation; the extras go with it. */
    @Override
    public boolean openChat(Activity activity, String conversationId, Bundle extras, boolean fromNotification) {
        // Returns false without starting anything, as the base class does when no chat opens;
        // fromNotification is not read on this path.
        if (activity == null || conversationId == null) {
            return false;
        }
        Intent intent = new Intent(activity, ChatMsgActivity.class);
        if (extras != null) {
            // The extras go in before the id, so a "conversation_id" inside extras is overwritten
            // by the conversationId argument.
            intent.putExtras(extras);
        }
        intent.putExtra("conversation_id", conversationId);
        activity.startActivity(intent);
        return true;
    }

    /** Sends text to the conversation with this id; the callback hears of success (no value) or the failure. */
    public void sendTextMessage(String conversationId, String text, Map<String, String> extras, Callback<Void> callback) {
        // The fetched conversation goes to SendTextConversationCallback, which builds the sender;
        // both steps report to the caller's callback.
        getConversation(conversationId, new SendTextConversationCallback(this, callback, conversationId, text, extras));
    }

    /** Replies with text to a message of the conversation; the reply is merged with the message it quotes. */
    public void sendReplyText(Conversation conversation, long mid, String text) {
        // The quoted message is fetched by mid from this conversation's own id, so conversation
        // must be non-null before any callback runs.
        getMessageById(conversation.conversationId(), mid, new ReplyTextMessageListener(this, conversation, mid, text));
    }

    /** Runs a markdown link ("dtmd" scheme) in the conversation its "cid" names, for the message its "mid" names. */
    public void handleDtmdUrl(Context context, Uri uri) {
        // Only "cid" is read here; the "mid" parameter is read later, once the conversation has
        // been fetched.
        getConversation(uri.getQueryParameter("cid"), new DtmdConversationCallback(this, uri, context));
    }

    /** Forwards the message (or space file) of the forward object to its conversation toCid. */
    public void forwardMsg(DingtalkBaseActivity activity, MessageForwardObject forwardObject) {
        // forwardObject must be non-null, since its toCid is read before any callback.
        getConversation(forwardObject.getToCid(), new ForwardConversationCallback(this, activity, forwardObject));
    }

    /**
     * Two lookups: first the conversation, then the message by mid inside it. A failure at either
     * step reaches the same listener with the engine's code and reason, so listener must not be
     * null.
     */
    public void getMessageById(String conversationId, final long mid, final ApiEventListener<Message> listener) {
        getConversation(conversationId, new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                conversation.getMessage(mid, new Callback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        listener.onDataReceived(message);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        listener.onException(code, reason);
                    }
                });
            }

            @Override
            public void onException(String code, String reason) {
                listener.onException(code, reason);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void getConversation(String conversationId, Callback callback) {
        // A missing service means the engine has not started; the failure is delivered
        // synchronously, before this method returns.
        ConversationService service = IMEngine.getIMService(ConversationService.class);
        if (service == null) {
            callback.onException("408", "IM engine not started");
            return;
        }
        service.getConversation(callback, conversationId);
    }

    /**
     * Takes the image string from a successful result and reports back the key, not the image. An
     * empty key fails with "408". A key already cached is returned at once. Otherwise the cache is
     * filled on a worker thread first.
     */
    static final class ImageThumbCallback
      implements Callback
    {
      final IMInterfaceImpl impl;
      final String key;
      final Callback callback;
      final ImageMagician magician;

      ImageThumbCallback(IMInterfaceImpl impl, String key, Callback callback, ImageMagician magician)
      {
        this.impl = impl;
        this.key = key;
        this.callback = callback;
        this.magician = magician;
      }
  
      @Override
      public final void onException(String code, String reason)
      {
        CallbackUtils.onException(this.callback, code, reason);
      }
  
      @Override
      public final void onProgress(Object data, int progress) {}
  
      @Override
      public final void onSuccess(Object result)
      {
        String image = (String)result;
        // The empty-key check comes before the cache lookup, so hasImageCache is never asked about
        // an empty key.
        if (TextUtils.isEmpty(this.key)) {
          CallbackUtils.onException(this.callback, "408", "found no image key");
          return;
        }
        if (this.magician.hasImageCache(this.key))
        {
          CallbackUtils.onSuccess(this.callback, this.key);
          return;
        }
        // Fill the image cache on a worker thread, then report the key
        DisplayUtils.newThread("getEncryptImageThumb").start(new FillImageCacheTask(this, image));
      }
    }

    static final class FillImageCacheTask
      implements Runnable
    {
      final ImageThumbCallback thumbCallback;
      final String result;

      FillImageCacheTask(ImageThumbCallback outer, String result)
      {
        this.thumbCallback = outer;
        this.result = result;
      }
  
      @Override
      public final void run()
      {
        // The cache is filled before success is reported, so a caller that loads the image by the
        // returned key finds it cached.
        this.thumbCallback.magician.fillImage2Cache(this.thumbCallback.key, this.result);
        CallbackUtils.onSuccess(this.thumbCallback.callback, this.thumbCallback.key);
      }
    }

    /**
     * Continues forwardMsg once the target conversation is fetched. It checks the activity is
     * still alive, then either fetches the source message (mid > 0) or forwards a space object
     * directly.
     */
    static final class ForwardConversationCallback
      implements Callback
    {
      final IMInterfaceImpl impl;
      final DingtalkBaseActivity activity;
      final MessageForwardObject forwardObject;

      ForwardConversationCallback(IMInterfaceImpl impl, DingtalkBaseActivity activity, MessageForwardObject forwardObject)
      {
        this.impl = impl;
        this.activity = activity;
        this.forwardObject = forwardObject;
      }
  
      @Override
      public final void onException(String code, String reason)
      {
        // Failure is always logged; the toast shows only while the activity is alive, and the
        // caller gets no other signal.
        AvLog.log("im", null, StringUtils2.concat(new String[] { "[forwardMsg] failed, code: ", code, ", msg: ", reason }));
        if (DisplayUtils.isActivityAlive(this.activity)) {
          DisplayUtils.showToast(AppContextHolder.getInstance().getContext().getString(R.string.create_con_error));
        }
      }
  
      @Override
      public final void onProgress(Object data, int progress) {}
  
      @Override
      public final void onSuccess(Object result)
      {
        Conversation conversation = (Conversation)result;
        if (DisplayUtils.isActivityAlive(this.activity))
        {
          // castToDisplay returns null only for a null conversation, so this branch covers the
          // engine succeeding with no conversation.
          DingtalkConversation displayConversation = DingtalkConversation.castToDisplay(conversation);
          if (displayConversation == null) {
            DisplayUtils.showToast(AppContextHolder.getInstance().getContext().getString(R.string.create_con_error));
            return;
          }
          // A positive mid takes precedence over a space object. The message is fetched first, and
          // ForwardMessageListener does the forward.
          if (this.forwardObject.getMid() > 0L)
          {
            // Look the message up in its source conversation, falling back to the target one
            String fromCid = this.forwardObject.getFromCid();
            // For example, a fromCid of "" or null makes the message lookup use toCid instead.
            String cid = TextUtils.isEmpty(fromCid) ? this.forwardObject.getToCid() : fromCid;
            this.impl.getMessageById(cid, this.forwardObject.getMid(), new ForwardMessageListener(this, displayConversation));
            return;
          }
          // With mid of 0 or less and no space object, nothing is forwarded and nothing is logged
          // or shown.
          if (this.forwardObject.getSpaceDo() != null) {
            forwardToConversation(this.forwardObject.getMessage(), displayConversation);
          }
        }
      }
  
      /**
       * Chooses one handler in a fixed order: an open-encrypted message first, then a space
       * object, then a positive mid. With mid 7, a space object and an open-encrypted message, the
       * open-encrypt handler wins. With none of the three, only a log line is written.
       */
      final void forwardToConversation(Message message, DingtalkConversation conversation)
      {
        EncryptMsgUtils.getInstance();
        BaseForwardHandler handler;
        if (EncryptMsgUtils.isOpenEncryptMessage(message))
        {
          // Takes the same arguments as the plain message handler below, so the two differ only in
          // decrypting the message before it is copied.
          handler = new OpenEncryptMsgForwardHandler(String.valueOf(this.forwardObject.getMid()), null, this.forwardObject.getMenuSeed(), message, 1, this.forwardObject.getFromCid(), 2);
        }
        else if (this.forwardObject.getSpaceDo() != null)
        {
          SpaceDo spaceDo = this.forwardObject.getSpaceDo();
          int orientation = this.forwardObject.getOrientation();
          // privateTag is set on the forward object's own SpaceDo in place, so the change stays on
          // that object after the forward.
          spaceDo.privateTag = 0;
          handler = new SpaceForwardHandlerV2(true, message, null, true, spaceDo, orientation);
        }
        else if (this.forwardObject.getMid() > 0L)
        {
          handler = new MessageForwardHandler(String.valueOf(this.forwardObject.getMid()), null, this.forwardObject.getMenuSeed(), message, 1, this.forwardObject.getFromCid(), 2);
          MessageForwardHandler messageHandler = (MessageForwardHandler)handler;
          messageHandler.setFinishPageOnForward(false);
          // bizType and mediaId are passed on only when the flag is on and each value is
          // non-empty; otherwise the handler keeps its own values.
          if (ImFeatureFlags.isForwardExtraInfoEnabled())
          {
            if (!TextUtils.isEmpty(this.forwardObject.getBizType())) {
              messageHandler.setForwardBizType(this.forwardObject.getBizType());
            }
            if (!TextUtils.isEmpty(this.forwardObject.getMediaId())) {
              messageHandler.setMediaId(this.forwardObject.getMediaId());
            }
          }
        }
        else
        {
          handler = null;
        }
        if (handler != null)
        {
          // The listener is null, so the outcome of the send is not reported back through
          // forwardMsg.
          handler.share2SingleConversation(this.activity, conversation, null);
          return;
        }
        AvLog.log("im", null, "forwardMsg: forwardHandler is null");
      }
    }

    /**
     * Gets the source message for a forward with mid > 0 and hands it, with the display
     * conversation, back to forwardToConversation.
     */
    static final class ForwardMessageListener
      implements ApiEventListener
    {
      final ForwardConversationCallback forwardCallback;
      final DingtalkConversation display;

      ForwardMessageListener(ForwardConversationCallback outer, DingtalkConversation display)
      {
        this.forwardCallback = outer;
        this.display = display;
      }
  
      @Override
      public final void onDataReceived(Object data)
      {
        Message message = (Message)data;
        this.forwardCallback.forwardToConversation(message, this.display);
      }
  
      @Override
      public final void onException(String code, String reason)
      {
        AvLog.log("im", null, "forwardMsg forwardMsg null");
        // Even when the lookup fails, the forward still runs with a null message. The handler is
        // then chosen only from the forward object's space object and mid.
        this.forwardCallback.forwardToConversation(null, this.display);
      }
  
      @Override
      public final void onProgress(Object data, int progress) {}
    }

    /**
     * Sends text once the conversation is fetched. Failures from either the fetch or the send go to
     * the same callback.
     */
    static final class SendTextConversationCallback
      implements Callback
    {
      final IMInterfaceImpl impl;
      final Callback callback;
      final String conversationId;
      final String text;
      final Map extras;

      SendTextConversationCallback(IMInterfaceImpl impl, Callback callback, String conversationId, String text, Map extras)
      {
        this.impl = impl;
        this.callback = callback;
        this.conversationId = conversationId;
        this.text = text;
        this.extras = extras;
      }
  
      @Override
      public final void onException(String code, String reason)
      {
        this.callback.onException(code, reason);
      }
  
      @Override
      public final void onProgress(Object data, int progress) {}
  
      @Override
      public final void onSuccess(Object result)
      {
        Conversation conversation = (Conversation)result;
        if (conversation == null)
        {
          // The failure names the requested id; for example, cid "abc" gives "get conversation is
          // null. cid=abc".
          this.callback.onException("400", "get conversation is null. cid=" + this.conversationId);
          return;
        }
        ChatMessageSender sender = new ChatMessageSender(conversation);
        // The listener is set before sending so that the send outcome reaches callback.
        sender.senderListener = new SendTextListener(this);
        String text = this.text;
        // The same text is passed as both of the first two arguments; the other arguments are
        // fixed for every call.
        sender.sendMessage(text, text, 1, this.extras, false);
      }
    }

    /**
     * Turns the sender's outcome into the caller's Callback<Void>: failures pass through with the
     * sender's code, and success is checked against the requested conversation.
     */
    static final class SendTextListener
      implements ChatMessageSender.ChatSenderListener
    {
      final SendTextConversationCallback sendCallback;

      SendTextListener(SendTextConversationCallback outer)
      {
        this.sendCallback = outer;
      }
  
      @Override
      public final void onFailed(Message message, String code, String reason)
      {
        this.sendCallback.callback.onException(code, reason);
      }
  
      @Override
      public final void onProgress(Message message, int progress) {}
  
      @Override
      public final void onSuccess(Message message)
      {
        // Success counts only if the sent message belongs to the requested conversation. For
        // example, a request for "A" whose message reports conversation "B" is turned into a "400"
        // failure.
        if ((message == null) || (message.conversation() == null) || (!TextUtils.equals(this.sendCallback.conversationId, message.conversation().conversationId())))
        {
          this.sendCallback.callback.onException("400", "send text failed");
          return;
        }
        // The callback is typed Void, so success carries null.
        this.sendCallback.callback.onSuccess(null);
      }
    }

    /**
     * Continues handleDtmdUrl once the conversation is fetched, and builds the markdown dispatch
     * from the conversation, the uri's "mid" and the full uri string.
     */
    static final class DtmdConversationCallback
      implements Callback
    {
      final IMInterfaceImpl impl;
      final Uri uri;
      final Context context;

      DtmdConversationCallback(IMInterfaceImpl impl, Uri uri, Context context)
      {
        this.impl = impl;
        this.uri = uri;
        this.context = context;
      }
  
      @Override
      public final void onException(String code, String reason)
      {
        AvLog.log("im", null, StringUtils2.concat(new String[] { "handleDtmdUrl-->getConversation exception, code:  ", code, ", msg:", reason }));
      }
  
      @Override
      public final void onProgress(Object data, int progress) {}
  
      @Override
      public final void onSuccess(Object result)
      {
        Conversation conversation = (Conversation)result;
        if (conversation == null)
        {
          AvLog.log("im", null, StringUtils2.concat(new String[] { "handleDtmdUrl-->Conversation is null" }));
          return;
        }
        // A missing or non-numeric "mid" becomes -1 through parseLong's default, so dispatch still
        // runs, just without a message id.
        String mid = this.uri.getQueryParameter("mid");
        // The dispatcher receives the builder's params field. The result listener only logs a
        // failure.
        MdUrlDispatcher.dispatch(new MdParams.Builder(this.context).conversation(conversation).messageId(NumberParser.parseLong(mid, -1L)).url(this.uri.toString()).resultListener(new DtmdDispatchResultListener(this)).params);
      }
    }

    static final class DtmdDispatchResultListener
      implements MdUrlDispatcher.DispatchResultListener
    {
      final DtmdConversationCallback dtmdCallback;

      DtmdDispatchResultListener(DtmdConversationCallback outer)
      {
        this.dtmdCallback = outer;
      }
  
      @Override
      public final void onDispatchResultGet(int resultCode, boolean success)
      {
        // resultCode is not read; a failed dispatch is only logged and not reported further.
        if (!success) {
          AvLog.log("im", null, StringUtils2.concat(new String[] { "handleDtmdUrl-->dispatchMdUrl fail" }));
        }
      }
    }

    /**
     * Continues sendReplyText once the quoted message is fetched: it builds a sender for the
     * conversation and sends the reply, quoting that message.
     */
    static final class ReplyTextMessageListener
      implements ApiEventListener
    {
      final IMInterfaceImpl impl;
      final Conversation conversation;
      final long mid;
      final ApiEventListener listener;
      final String text;
      final HashMap extras;

      /**
       * listener and extras are always null, since this constructor takes neither.
       */
      ReplyTextMessageListener(IMInterfaceImpl impl, Conversation conversation, long mid, String text)
      {
        this.impl = impl;
        this.conversation = conversation;
        this.mid = mid;
        this.listener = null;
        this.text = text;
        this.extras = null;
      }
  
      @Override
      public final void onDataReceived(Object data)
      {
        Message message = (Message)data;
        ChatMessageSender sender = new ChatMessageSender(this.conversation);
        // Both listeners are set before sendReply, so the merge extension can be written onto the
        // reply before it goes out.
        sender.replyBeforeListener = new ReplyMergeExtensionListener(this);
        sender.senderListener = new ReplySendListener(this);
        MessageBuilderParam builderParam = new MessageBuilderParam();
        builderParam.text = this.text;
        // The reply carries only text, with no mentions.
        builderParam.atOpenIds = null;
        sender.sendReply(message, builderParam);
      }
  
      @Override
      public final void onException(String code, String reason)
      {
        // If the quoted message cannot be fetched, no reply is sent and the failure is only
        // logged.
        AvLog.log("im", "IMInterfaceImpl", StringUtils2.concat(new String[] { "sendReplyText getMessageById onException code = ", code, ",reason = ", reason }));
      }
  
      @Override
      public final void onProgress(Object data, int progress) {}
    }

    static final class ReplyMergeExtensionListener
      implements ChatMessageSender.ChatSenderReplyBeforeListener
    {
      final ReplyTextMessageListener replyListener;

      ReplyMergeExtensionListener(ReplyTextMessageListener outer)
      {
        this.replyListener = outer;
      }
  
      @Override
      public final void onBeforeSend(Message repliedMessage, Message replyMessage)
      {
        // Only quotes of mergeable messages get the merge extension. It is stored locally on the reply
        // before sending, with mid as a decimal string.
        if (MessageTypeChecks.canMergeQuote(repliedMessage)) {
          // For a quote of mid 42, the stored object has renderType 1, groupId "42", ruleType 1
          // and templateType 1, taken from the three enums' values.
          replyMessage.updateLocalExtension("merge", HolidayArrangementCodec.toJson(new MergeObject(GroupRenderType.VERTICAL_WATERFALL.typeValue(), String.valueOf(this.replyListener.mid), RuleType.INNER_PAGE.typeValue(), GroupTemplateType.QUOTE_TEXT.typeValue())));
        }
      }
    }

    static final class ReplySendListener
      implements ChatMessageSender.ChatSenderListener
    {
      final ReplyTextMessageListener replyListener;

      ReplySendListener(ReplyTextMessageListener outer)
      {
        this.replyListener = outer;
      }
  
      @Override
      public final void onFailed(Message message, String code, String reason)
      {
        // Send failures are only logged; success (below) does nothing, so sendReplyText gives its
        // caller no result.
        AvLog.log("im", "IMInterfaceImpl", StringUtils2.concat(new String[] { "sendReplyText getMessageById ChatMessageSender onFailed code = ", code, ",reason = ", reason }));
      }
  
      @Override
      public final void onProgress(Message message, int progress) {}
  
      @Override
      public final void onSuccess(Message message) {}
    }
}
