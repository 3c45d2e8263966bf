package com.alibaba.android.dingtalkim.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log

/** The rich text editor of the chat's draft: the editor page (a module of this app that this build does not hold, opened within the app's package) gets the conversation and the input's text. */
fun ChatMsgActivity.Companion.openRichTextEditor(activity: ChatMsgActivity) {
    val intent = Intent("com.workapp.action.RICH_TEXT_EDITOR").setPackage(activity.packageName)
        .putExtra("conversation_id", activity.conversationId)
        .putExtra("draft", activity.inputBar.sendMessageEditText.text?.toString())
    try {
        activity.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.w(ChatMsgActivity.TAG, "no rich text editor", e)
    }
}
