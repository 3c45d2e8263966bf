/*
 * Runs after a successful stream bind and initializes the owner's renderer only if it is still
 * activated and still has a stream.
 */
package unnamed;

final class LoadTask implements Runnable {
    final StreamBindCallback callback;
    LoadTask(StreamBindCallback streamBindCallback) {
        super();
        callback = streamBindCallback;
    }

    @Override
    public final void run() {

        if (callback.owner.activated && callback.owner.stream != null) {
            callback.owner.initRenderer();
        }
    }
}
