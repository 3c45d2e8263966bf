// Stand-in for the IM engine's message builder contract; IMEngine.launch registers the in-memory one.
package com.alibaba.wukong.im;

public interface MessageBuilder {
    /** A message that carries the object (MessageContent.ObjectContent). */
    Message buildObjectMessage(Object object);

    Message buildTextMessage(String text);

    /** A picture message (MessageContent.ImageContent). */
    Message buildImageMessage(String url);

    /** A video message (MessageContent.VideoContent). */
    Message buildVideoMessage(String url, long size, long duration, int width, int height, String picUrl);

    Message buildTextMessage(String text, long createdAt);

    /** A new message of the signed-in user with the content and extensions of the given one, to be sent elsewhere. */
    Message buildForwardMessage(Message source);
}
