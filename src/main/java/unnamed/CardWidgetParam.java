package unnamed;

/**
 * How a card widget is shown: its key (uniqueId), size, render mode ("dx" or the default), and the
 * chat bubble's message, render type (2 = recalled), width limit and render context.
 */
public class CardWidgetParam {
    public String uniqueId;
    public float width;
    public float height;
    public float maxWidth;
    public String renderMode;
    public int type;
    public String messageId;
    public String renderContext;

    @Override
    public String toString() {
        return "CardWidgetParam{uniqueId=" + uniqueId + ", width=" + width + ", height=" + height + ", maxWidth="
                + maxWidth + ", renderMode=" + renderMode + ", type=" + type + ", messageId=" + messageId + "}";
    }
}
