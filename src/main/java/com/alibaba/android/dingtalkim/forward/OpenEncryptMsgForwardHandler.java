package com.alibaba.android.dingtalkim.forward;

import com.alibaba.wukong.im.Message;

/** Forwards an open-encrypted message: it is decrypted first, so the copy carries its plain content. */
public class OpenEncryptMsgForwardHandler extends MessageForwardHandler {

    public OpenEncryptMsgForwardHandler(String messageId, String appendText, long menuSeed, Message message, int forwardMode, String fromCid, int source) {
        super(messageId, appendText, menuSeed, message, forwardMode, fromCid, source);
    }

    @Override
    protected Message messageToForward(Message message) {
        if (message != null && !message.isDecrypted()) {
            message.tryToDecryptSync();
        }
        return message;
    }
}
