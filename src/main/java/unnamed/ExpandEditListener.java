package unnamed;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

/**
 * Told by an expand edit text when an input method connects to it and when the input method sends it a private
 * command; a listener overrides what it needs.
 */
public class ExpandEditListener {

    public void onCreateInputConnection(EditorInfo editorInfo) {
    }

    public void onPrivateIMECommand(String action, Bundle data) {
    }
}
