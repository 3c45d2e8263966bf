/*
 * Receives the result of an entrance-conversation query and hands any non-empty list to a
 * background EntranceConversationMergeTask, which merges it into the conversation cache;
 * exceptions and progress are ignored.
 */
package unnamed;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.conversation.ConversationImpl;

import java.util.List;

/**
 * 入口会话查询结果信息回调
 */
public final class EntranceConversationCallback implements Callback {
  @Override
  public final void onSuccess(Object data) {
    List<ConversationImpl> conversations = (List<ConversationImpl>) data;
    // A null or empty result is dropped without scheduling any background work.
    if (conversations == null || conversations.isEmpty()) {
      return;
    }

    // 后台线程保存返回的会话查询结果
    ThreadPools.getInstance().backgroundExecutor().execute(new EntranceConversationMergeTask(this, conversations));
  }

  @Override
  public final void onException(String code, String reason) {
  }

  @Override
  public final void onProgress(Object data, int progress) {
  }
}
