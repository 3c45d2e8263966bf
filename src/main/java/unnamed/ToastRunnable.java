/*
 * Holds a message so a toast can be shown later, for example from a posted task.
 */
package unnamed;

final class ToastRunnable implements Runnable {

    final String message;

    ToastRunnable(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        ActivityUtils.showToast(message);
    }
}
