package com.alibaba.android.dingtalkim.impls;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.dingtalkim.mdrender.scheme.MdParams;
import com.alibaba.android.dingtalkim.mdrender.scheme.MdUrlDispatcher;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;

import unnamed.AvLog;
import unnamed.NumberParser;
import unnamed.StringUtils2;

/**
 * Dispatches a markdown URL once its conversation is fetched. Every failure path only logs and
 * never tells the caller.
 */
final class IMInterfaceImpl$84
  implements Callback
{
  final IMInterfaceImpl this$0;
  final Uri val$uri;
  final Context val$context;

  IMInterfaceImpl$84(IMInterfaceImpl impl, Uri uri, Context context)
  {
    this.this$0 = impl;
    this.val$uri = uri;
    this.val$context = context;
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
    // mid comes from the URI query. -1 is the default handed to the parser for it.
    String mid = this.val$uri.getQueryParameter("mid");
    // The full URI string, query included, is passed on as the url.
    MdUrlDispatcher.dispatch(new MdParams.Builder(this.val$context).conversation(conversation).messageId(NumberParser.parseLong(mid, -1L)).url(this.val$uri.toString()).resultListener(new IMInterfaceImpl$84$1(this)).params);
  }
}
