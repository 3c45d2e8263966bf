package unnamed;

import android.content.ClipData;
import android.view.View;

import com.alibaba.android.dingtalkim.imtools.reply.MarkdownReplyUtils;
import com.alibaba.wukong.im.Message;

/**
 * Drags a message of the chat out of its row: the drag carries the message and its text.
 */
public class MessageDragHelper {

    public boolean startDrag(View view, Message message) {
        String text = MarkdownReplyUtils.getPlainText(message);
        return view.startDrag(ClipData.newPlainText("message", text), new View.DragShadowBuilder(view), message, 0);
    }
}
