package unnamed;

import android.content.Context;
import android.widget.EditText;

/** A one-line text field holding the given text, with the cursor at its end. */
public final class InputTextCreator {
    private final Context context;
    private final String text;

    public InputTextCreator(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public EditText create() {
        EditText editText = new EditText(context);
        editText.setSingleLine(true);
        if (text != null) {
            editText.setText(text);
            editText.setSelection(text.length());
        }
        return editText;
    }
}
