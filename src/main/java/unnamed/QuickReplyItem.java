package unnamed;

/**
 * One quick reply: the text it sends.
 */
public class QuickReplyItem {

    public final String text;

    public QuickReplyItem(String text) {
        this.text = text;
    }
}
