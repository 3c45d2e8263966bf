/*
 * Looks up the translation view once in the constructor. Each bind reads the message's
 * "translation" extension into that view and hides the view when the extension is empty.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wukong.im.Message;

/** Shows a text message's translation (its "translation" extension) under the text, or hides it. */
public class TranslationViewHelper {
    public final TextView translateTextView;
    public View.OnTouchListener touchListener;

    public TranslationViewHelper(Activity activity, View view, TextView contentView, boolean useHelperText) {
        translateTextView = (TextView) view.findViewById(R.id.chatting_content_translate_tv);
    }

    public void bind(Message message, String text, int bubbleStyle, float textSize, int flags) {
        if (translateTextView == null) {
            return;
        }
        String translation = message.extension("translation");
        // A null or empty extension hides the view, and the text is still set, so a reused row
        // keeps no earlier translation.
        translateTextView.setVisibility(TextUtils.isEmpty(translation) ? View.GONE : View.VISIBLE);
        translateTextView.setText(translation);
        // touchListener is read at each bind, so set it before binding.
        translateTextView.setOnTouchListener(touchListener);
    }
}
