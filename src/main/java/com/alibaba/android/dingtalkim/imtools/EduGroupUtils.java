package com.alibaba.android.dingtalkim.imtools;

import com.alibaba.wukong.im.Conversation;

/**
 * Checks on education groups: a group whose "edu_group_type" extension names its kind ("class" for a class group).
 */
public final class EduGroupUtils {

    private EduGroupUtils() {
    }

    public static boolean isEduGroup(Conversation conversation) {
        return conversation != null && conversation.type() == 2 && conversation.extension("edu_group_type") != null;
    }

    public static boolean isEduClassGroup(Conversation conversation) {
        return isEduGroup(conversation) && "class".equals(conversation.extension("edu_group_type"));
    }
}
