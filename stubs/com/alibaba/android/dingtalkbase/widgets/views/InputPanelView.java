// Stand-in for the base library's chat input panel: an edit text with a send button beside it, and a toggle to voice
// input, where a talk button takes the edit text's place (no recorder here: the talk button records nothing).
package com.alibaba.android.dingtalkbase.widgets.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.android.dingtalkbase.widgets.views.emoji.EmojiconEditText;

public class InputPanelView extends LinearLayout {

    public EmojiconEditText sendMessageEditText;
    public Button sendButton;
    public Button voiceToggle;
    public Button talkButton;
    /** Opens the emotion panel. */
    public Button emotionButton;

    public InputPanelView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        voiceToggle = new Button(context);
        addView(voiceToggle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        talkButton = new Button(context);
        talkButton.setVisibility(GONE);
        addView(talkButton, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendMessageEditText = new EmojiconEditText(context);
        sendMessageEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        addView(sendMessageEditText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        emotionButton = new Button(context);
        addView(emotionButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        sendButton = new Button(context);
        addView(sendButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setHasText(false);
    }

    /** Told of each change of the edit text's content. */
    public interface OnTextChangedListener {
        void beforeTextChange(CharSequence s, int start, int count, int after);

        void onTextChange(CharSequence s, int start, int before, int count);

        void afterTextChanged(android.text.Editable s);
    }

    public void setOnTextChangedListener(final OnTextChangedListener listener) {
        sendMessageEditText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                listener.beforeTextChange(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onTextChange(s, start, before, count);
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                listener.afterTextChanged(s);
            }
        });
    }

    /** The row that holds the edit text. */
    public View getSendMessageEditTextParent() {
        return (View) sendMessageEditText.getParent();
    }

    /** The send button is enabled only while there is text to send. */
    public void setHasText(boolean hasText) {
        sendButton.setEnabled(hasText);
    }

    public boolean isVoiceInput() {
        return talkButton.getVisibility() == VISIBLE;
    }

    /** The talk button takes the place of the edit text and the send button. */
    public void switchToVoice() {
        talkButton.setVisibility(VISIBLE);
        sendMessageEditText.setVisibility(GONE);
        sendButton.setVisibility(GONE);
    }

    public void switchToKeyboard() {
        talkButton.setVisibility(GONE);
        sendMessageEditText.setVisibility(VISIBLE);
        sendButton.setVisibility(VISIBLE);
    }

    /** Puts text into the edit text with the caret at its end. */
    public void setInputText(CharSequence text) {
        sendMessageEditText.setText(text);
        sendMessageEditText.setSelection(sendMessageEditText.length());
    }

    /** The panel's mode for an enterprise group ("company") or a home group. */
    public boolean companyMode;

    public void switchToCompany(boolean animate) {
        companyMode = true;
    }

    public void switchToHome() {
        companyMode = false;
    }
}
