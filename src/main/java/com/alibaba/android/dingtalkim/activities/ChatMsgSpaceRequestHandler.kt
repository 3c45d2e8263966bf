package com.alibaba.android.dingtalkim.activities

/**
 * A request of the chat for a space object to send; ChatMsgSpaceApiListener sends its answer into the chat and tracks
 * it as a click of the control, from one page to another.
 */
internal class ChatMsgSpaceRequestHandler(val outer: ChatMsgSendDelegate, val controlName: String, val from: String, val to: String)
