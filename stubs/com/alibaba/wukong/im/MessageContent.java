// Stand-in for the IM engine's message content, as the engine hands it out: its type, and the shapes of the
// content kinds the app reads.
package com.alibaba.wukong.im;

public interface MessageContent {

    int type();

    interface TextContent extends MessageContent {
        String text();
    }

    /** A DING shown as a card in the chat. */
    interface DingCardContent extends MessageContent {
        long dingId();

        String bizType();

        String dingSubBizType();

        String msgType();

        String content();

        long startTime();

        long endTime();

        String location();
    }

    /** A message that carries an object of the app (a mail sent to the chat) as it was sent. */
    interface ObjectContent extends MessageContent {
        Object object();
    }

    /** A picture: where it is. */
    interface ImageContent extends MessageContent {
        String url();
    }

    /** A video: where it is, its size in bytes, length in seconds, frame size and cover picture. */
    interface VideoContent extends MessageContent {
        String url();

        long size();

        long duration();

        int width();

        int height();

        String picUrl();
    }

    interface RichTextMessageContent extends MessageContent {
        /** An image in rich text. */
        class ImageModel implements java.io.Serializable {
        }
    }
}
