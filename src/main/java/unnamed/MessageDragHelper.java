package unnamed;

import android.content.ClipData;
import android.view.View;

import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

/**
 * Drags a message of the chat out of its row: the drag carries the message and its text.
 */
public class MessageDragHelper {

    public boolean startDrag(View view, Message message) {
        MessageContent content = message.messageContent();
        String text = content instanceof MessageContent.TextContent ? ((MessageContent.TextContent) content).text() : "";
        return view.startDrag(ClipData.newPlainText("message", text), new View.DragShadowBuilder(view), message, 0);
    }
}
