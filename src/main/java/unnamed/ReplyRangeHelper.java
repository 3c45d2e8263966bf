package unnamed;

import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the text ranges a reply names onto the text a message shows. A text message shows its text as it is, so its
 * ranges stand, cut to the text's length; other messages show no text to mark (no ranges).
 */
public final class ReplyRangeHelper {

    public static final int RANGE_NONE = 0;
    public static final int RANGE_TEXT = 1;

    private ReplyRangeHelper() {
    }

    public static int getRangeType(Message message) {
        return message.messageContent() instanceof MessageContent.TextContent ? RANGE_TEXT : RANGE_NONE;
    }

    public static List<PairWrapper<Integer, Integer>> mapRanges(Message message, List<PairWrapper<Integer, Integer>> ranges, int rangeType) {
        List<PairWrapper<Integer, Integer>> mapped = new ArrayList<>();
        if (rangeType != RANGE_TEXT) {
            return mapped;
        }
        String text = ((MessageContent.TextContent) message.messageContent()).text();
        int length = text == null ? 0 : text.length();
        for (PairWrapper<Integer, Integer> range : ranges) {
            mapped.add(new PairWrapper<>(Math.min(range.first, length), Math.min(range.second, length)));
        }
        return mapped;
    }
}
