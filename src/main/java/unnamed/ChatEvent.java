package unnamed;

/**
 * An event of the chat page, of one kind out of its type enum T.
 */
public abstract class ChatEvent<T> {

    public T eventType;
}
