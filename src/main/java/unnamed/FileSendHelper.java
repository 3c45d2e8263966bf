package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.dingtalkim.imtools.ChatMessageSender;
import com.alibaba.wukong.im.Conversation;

import java.util.List;

/**
 * Sends the files chosen for a chat, one message each that carries the file's Uri.
 */
public final class FileSendHelper {

    public static void sendFiles(Activity activity, Conversation conversation, ChatMessageSender sender, List<Uri> uris) {
        if (conversation == null || sender == null || uris == null) {
            return;
        }
        for (Uri uri : uris) {
            sender.sendObjectMessage(uri);
        }
    }
}
