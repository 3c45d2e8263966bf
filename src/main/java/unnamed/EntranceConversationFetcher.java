/*
 * Reacts to entrance ids that are missing locally by turning each "uid:uid" id into the other
 * user's uid and keeping only valid other users. It then asks the server for those conversations
 * in one request. The reply goes through a ConversationRpc.EntranceConversationsCallback that
 * wraps an EntranceConversationCallback, so the conversations end up merged into the cache on a
 * background thread.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.idl.im.client.IDLConversationService;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.entrance.EntranceConversationListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 入口会话缺失侦听器
 */
public final class EntranceConversationFetcher implements EntranceConversationListener {
  @Override
  public final void onEntranceConversationAbsent(HashSet<String> entranceIds) {
    if (entranceIds == null || entranceIds.isEmpty()) {
      return;
    }

    List<Long> entranceList = new ArrayList<Long>(entranceIds.size());
    for (String entranceId : entranceIds) {
      if (!TextUtils.isEmpty(entranceId)) {
        // parseEntranceId returns 0 for ids it cannot read, and isOtherUser rejects 0, negative
        // uids and the current user's own uid, so these ids are dropped.
        long entrance = EntranceUtils.parseEntranceId(entranceId);
        if (EntranceUtils.isOtherUser(entrance)) {
          entranceList.add(entrance);
        }
      }
    }

    if (!entranceList.isEmpty()) {
      ConversationRpc conversationRpc = IMContext.getInstance().conversationRpc();
      Callback<List<ConversationImpl>> callback = new EntranceConversationCallback();
      if (entranceList.isEmpty()) {
        callback.onException("101002", "101002 conversationIds is empty");
        return;
      }
      ConversationRpc.EntranceConversationsCallback rpcCallback =
              conversationRpc.new EntranceConversationsCallback(callback);
      String json = null;
      // If serialization fails, json stays null and the log line shows "null"; the request is
      // still sent.
      try {
        json = JSON.toJSONString(entranceList);
      } catch (Exception e) {
        e.printStackTrace();
      }
      ImLog.info("[TAG] ConvRpc", "[RPC] getEntranceConversations,entranceIds:".concat(String.valueOf(json)));
      ServiceLocator.get(IDLConversationService.class).getEntranceConversations(entranceList, rpcCallback);
    }
  }
}
