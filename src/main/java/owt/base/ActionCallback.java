package owt.base;

/**
 * Result of an OWT action.
 */
public interface ActionCallback<T> {
    void onSuccess(T result);

    void onFailure(OwtError error);
}
