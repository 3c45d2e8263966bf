package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Handles one pushed command by name. Handlers register themselves; a pushed command goes to the handler of its name.
 */
public abstract class WkCommandHandler {

    private static final Map<String, WkCommandHandler> HANDLERS = new ConcurrentHashMap<>();

    public final String command;

    protected WkCommandHandler(String command) {
        this.command = command;
    }

    public abstract void onReceived(WkCommand command);

    public static void register(WkCommandHandler handler) {
        HANDLERS.put(handler.command, handler);
    }

    /** False when no handler has the command's name. */
    public static boolean dispatch(WkCommand command) {
        WkCommandHandler handler = command == null ? null : HANDLERS.get(command.name);
        if (handler == null) {
            return false;
        }
        handler.onReceived(command);
        return true;
    }
}
