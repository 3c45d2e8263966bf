package unnamed;

/**
 * How a link-mic client starts: its role type, whether link mic is on, and the chat it belongs to.
 */
public final class LinkMicInitParams {
    public int type;
    public boolean enabled;
    public String chatId;
}
