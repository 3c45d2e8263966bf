/*
 * Keeps a space file and its orientation alongside a message forward. Sending still runs the
 * parent's path.
 */
package com.alibaba.android.dingtalkim.forward;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.wukong.im.Message;

/** Forwards a space file with the message that carries it. */
public class SpaceForwardHandlerV2 extends MessageForwardHandler {

    protected final SpaceDo spaceDo;
    protected final int orientation;

    public SpaceForwardHandlerV2(boolean single, Message message, String appendText, boolean fromChat, SpaceDo spaceDo, int orientation) {
        // The id and source cid are taken from the message. A null message leaves both null, so
        // the parent reports 404.
        super(message == null ? null : String.valueOf(message.messageId()), appendText, 0L, message, 1, message == null || message.conversation() == null ? null : message.conversation().conversationId(), 2);
        this.spaceDo = spaceDo;
        this.orientation = orientation;
    }
}
