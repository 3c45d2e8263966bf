/*
 * Pairs a list of ConversationImpl with a hasMore flag; the constructor sets both public fields,
 * and callers can reassign them later.
 */
package unnamed;

import com.alibaba.wukong.im.conversation.ConversationImpl;

import java.util.List;

public final class ConversationListResult {
  public List<ConversationImpl> conversations;
  public boolean hasMore;

  public ConversationListResult(List<ConversationImpl> conversations, boolean hasMore) {
    this.conversations = conversations;
    this.hasMore = hasMore;
  }
}
