/*
 * Static helpers that work out which other user an entrance points to, either from a numeric
 * entrance id or from a "uid:uid" string, always relative to IMEngine.getUid(). They also classify
 * conversations by tag, type, peer id and campus-resume role extensions. resolveEntranceId
 * combines these checks: a valid entrance id is used as is, and otherwise tagged or resume
 * conversations map to fixed entrance ids.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.IMEngine;

public final class EntranceUtils {
  /**
   * A valid other-user id is positive and differs from the logged-in uid.
   */
  public static boolean isOtherUser(long uid) {
    return uid > 0 && uid != IMEngine.getUid();
  }

  /**
   * The smaller uid goes first, so both participants build the same id; with my uid 7, other uid 3
   * gives "3:7" and other uid 9 gives "7:9".
   */
  public static String buildEntranceId(long otherUid) {
    long myUid = IMEngine.getUid();
    if (otherUid < myUid) {
      return otherUid + ":" + myUid;
    } else {
      return myUid + ":" + otherUid;
    }
  }

  public static boolean isEntranceConversation(Conversation conversation) {
    if (conversation == null) {
      return false;
    }
    return isOtherUser(conversation.getEntranceId());
  }


  /**
   * 解析 "uid:uid" 格式的 id，返回其中不是当前用户的 uid，无法解析时返回 0
   */
  public static long parseEntranceId(String conversationId) {

    if (TextUtils.isEmpty(conversationId)) {
      return 0;
    }
    if (conversationId.contains(":")) {
      long uid = IMEngine.getUid();
      return parseEntranceIdWithUid(conversationId, uid);
    } else {
      return 0;
    }
  }

  private static long parseEntranceIdWithUid(String cid, long myUid) {
    if (cid == null) {
      return 0;
    }
    String[] uids = cid.split(":");
    if (uids.length < 2) {
      return 0;
    }
    long uid1 = NumberParser.parseLong(uids[0]);
    // Returns whichever side is not the current user; with my uid 7, both "7:3" and "3:7" give 3,
    // and any parts after the second are ignored.
    return (uid1 == myUid) ? NumberParser.parseLong(uids[1]) : uid1;
  }

  public static boolean isTag23Conversation(Conversation conversation) {
    return conversation != null && conversation.tag() == 23;
  }

  public static boolean isSpecialConversation(Conversation conversation) {
    return isTag23Conversation(conversation) || isKnownPeerConversation(conversation);
  }

  private static boolean isKnownPeerConversation(Conversation conversation) {
    // Tag 23 conversations are excluded because isTag23Conversation already covers them; otherwise
    // the peer id must match one of the three fixed ids.
    if (conversation == null || conversation.tag() == 23) {
      return false;
    }
    long peerId = conversation.getPeerId();
    return peerId == 411801009 || peerId == 463775002 || peerId == 463775003;
  }

  public static boolean isTag16Conversation(Conversation conversation) {
    return conversation != null && conversation.tag() == 16;
  }

  private static boolean isTag20Conversation(Conversation conversation) {
    return conversation != null && conversation.tag() == 20;
  }

  public static boolean isTag19Conversation(Conversation conversation) {
    return conversation != null && conversation.tag() == 19;
  }

  public static boolean isResumeConversation(Conversation conversation) {
    return isTag20Conversation(conversation) || isResumeStudent(conversation);
  }

  public static boolean isResumeEitherRole(Conversation conversation) {
    return isTag19Conversation(conversation) || isResumeHr(conversation);
  }

  public static boolean isResumeStudent(Conversation conversation) {
    // A campus resume conversation (tag 21, type 1) counts as the student side only when its role
    // extension holds the current uid as a decimal string.
    return isCampusResumeConversation(conversation) &&
            String.valueOf(IMEngine.getUid()).equals(conversation.extension("im_campus_resume_role_st"));
  }

  private static boolean isCampusResumeConversation(Conversation conversation) {
    return conversation != null && conversation.tag() == 21 && conversation.type() == 1;
  }

  public static boolean isResumeHr(Conversation conversation) {
    return isCampusResumeConversation(conversation) &&
            String.valueOf(IMEngine.getUid()).equals(conversation.extension("im_campus_resume_role_hr"));
  }

  /**
   * The conversation must be non-null, because getEntranceId is called before any null check. The
   * rules run in order: a tag 16 conversation maps to 411801009 even if it also matches a resume
   * rule. Student-side resume conversations (tag 20 or student role) map to 463775003, and tag 19
   * or HR role maps to 463775002. Otherwise the original entrance id is returned unchanged.
   */
  public static long resolveEntranceId(Conversation conversation) {
    if (isOtherUser(conversation.getEntranceId())) {
      return conversation.getEntranceId();
    }
    // 非标准会话按标签映射到固定的入口 id
    if (isTag16Conversation(conversation)) {
      return 411801009L;
    }

    if (isResumeConversation(conversation)) {
      return 463775003L;
    }
    if (isResumeEitherRole(conversation)) {
      return 463775002L;
    }

    return conversation.getEntranceId();
  }

}
