package unnamed;

import com.alibaba.wukong.im.Message;

/** Records a click on a message's link card. */
public final class LinkCardStatistics {
    private LinkCardStatistics() {
    }

    public static void reportClick(Message message) {
        SpmTracker.statistics().ctrlClicked("chat_link_card_click");
    }
}
