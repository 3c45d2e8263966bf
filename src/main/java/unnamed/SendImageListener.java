package unnamed;

import android.content.DialogInterface;

import com.alibaba.android.dingtalkim.imtools.ChatMessageSender;

/**
 * The confirm button of the pasted-picture dialog: sends the picture into the chat.
 */
public class SendImageListener implements DialogInterface.OnClickListener {
    private final ChatMessageSender sender;
    private final String url;

    public SendImageListener(ChatMessageSender sender, String url) {
        this.sender = sender;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        sender.sendImageMessage(url, false);
    }
}
