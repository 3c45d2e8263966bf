// Stand-in for the mail module's chat-to-mail converter: the conversation's title becomes the subject and its text
// messages the html body, one paragraph each; other kinds of message (images, files) are not converted here.
package com.alibaba.alimei.mail.utils;

import android.net.Uri;
import android.text.Html;

import com.alibaba.alimei.sdk.model.AttachmentModel;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.util.ArrayList;
import java.util.List;

public final class Chat2MailHelper {
    public interface Chat2MailHelperListener {
        void onStart();

        void onSuccess(String subject, String content, List<Uri> localImages, List<SpaceDo> attachments,
                List<AttachmentModel> h5Attachments);
    }

    public static void convert(Conversation conversation, List<Message> messages, Chat2MailHelperListener listener) {
        listener.onStart();
        StringBuilder content = new StringBuilder();
        for (Message message : messages) {
            MessageContent body = message.messageContent();
            if (body instanceof MessageContent.TextContent) {
                content.append("<p>").append(Html.escapeHtml(((MessageContent.TextContent) body).text())).append("</p>");
            }
        }
        String subject = conversation != null ? conversation.title() : null;
        listener.onSuccess(subject, content.toString(), new ArrayList<Uri>(), new ArrayList<SpaceDo>(),
                new ArrayList<AttachmentModel>());
    }
}
