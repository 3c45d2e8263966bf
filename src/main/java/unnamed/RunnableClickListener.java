/*
 * Adapts a Runnable to a dialog button listener. The dialog and the button index are ignored, and
 * a null runnable turns the click into a no-op.
 */
package unnamed;

import android.content.DialogInterface;

final class RunnableClickListener implements DialogInterface.OnClickListener {
    final Runnable action;

    RunnableClickListener(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Runnable runnable = this.action;
        if (runnable != null) {
            runnable.run();
        }
    }
}
