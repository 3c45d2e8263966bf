package unnamed;

import com.alibaba.android.dingtalkim.adapters.AbsChatViewHolder;
import com.alibaba.wukong.im.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat plug-ins that show messages of their own: the first plug-in that supports a message
 * makes its bubble.
 */
public final class ChatPluginRegistry {

    /** A chat plug-in's bubble maker; it may decline a message it supports (null holder). */
    public interface ChatPlugin {
        boolean isSupported(Message message);

        AbsChatViewHolder createViewHolder(Message message);
    }

    private static final ChatPluginRegistry INSTANCE = new ChatPluginRegistry();

    private final List<ChatPlugin> plugins = new CopyOnWriteArrayList<>();

    public static ChatPluginRegistry getInstance() {
        return INSTANCE;
    }

    public void register(ChatPlugin plugin) {
        plugins.add(plugin);
    }

    public AbsChatViewHolder createViewHolder(Message message) {
        ChatPlugin plugin = pluginOf(message);
        return plugin == null ? null : plugin.createViewHolder(message);
    }

    public boolean isPluginSupportedMessage(Message message) {
        return pluginOf(message) != null;
    }

    private ChatPlugin pluginOf(Message message) {
        for (ChatPlugin plugin : plugins) {
            if (message != null && plugin.isSupported(message)) {
                return plugin;
            }
        }
        return null;
    }
}
