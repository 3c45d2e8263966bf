/*
 * Simulates one press of the delete key on a view by dispatching a key-down event and then a
 * key-up event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class KeyEventUtils {
    public static void sendDeleteKey(View view) {
        if (view == null) {
            return;
        }
        // Action 0 is ACTION_DOWN, action 1 is ACTION_UP, and keycode 67 is KEYCODE_DEL.
        KeyEvent downEvent = new KeyEvent(0, 67);
        KeyEvent upEvent = new KeyEvent(1, 67);
        view.dispatchKeyEvent(downEvent);
        view.dispatchKeyEvent(upEvent);
    }
}
