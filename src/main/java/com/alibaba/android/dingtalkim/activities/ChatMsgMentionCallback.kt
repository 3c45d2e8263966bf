/*
 * Callback for resolving a user to mention. On a valid result it records the uid-to-nickname pair
 * in the activity's at map, keeping any entry already there, and builds an "@nickname" span with a
 * trailing marker character. It then inserts the span at the cursor and shows the keyboard.
 * Exceptions and progress are ignored.
 */
package com.alibaba.android.dingtalkim.activities

import android.text.SpannableString
import android.text.Spanned

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject
import com.alibaba.android.dingtalkbase.widgets.views.emoji.EmojiconEditText
import com.alibaba.wukong.Callback

import unnamed.ResolveResult
import unnamed.StringUtils2

/**
 * 提及用户回调
 */
internal class ChatMsgMentionCallback(
    private val outer: ChatMsgSendDelegate,
    private val user: UserIdentityObject,
    private val editText: EmojiconEditText
) : Callback<Any?> {
    
    override fun onSuccess(data: Any?) {
        val result = data as ResolveResult?
        if (result != null && result.isValid()) {
            if (!outer.activity.atUidMap.containsKey(user.uid)) {
                outer.activity.atUidMap[user.uid] = result.nickname
            }
            val mentionString = SpannableString(StringUtils2.join("@", result.nickname, "\u0007"))
            mentionString.setSpan(" ", mentionString.length - 1, mentionString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val startSelection = editText.selectionStart
            // selectionStart is negative when the field has no selection, so the mention is
            // appended at the end instead.
            if (startSelection < 0) {
                editText.append(mentionString)
            } else {
                editText.text.insert(startSelection, mentionString)
            }
            outer.activity.showKeyboard()
        }
    }

    override fun onException(code: String?, reason: String?) {
        // Silent fail
    }

    override fun onProgress(info: Any?, progress: Int) {
        // No progress updates
    }
}
