package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.alibaba.wukong.im.Message;

import unnamed.R;
import unnamed.StringUtils2;

/**
 * One row of the chat list: inflates its item layout, puts the bubble's content layout into the
 * item's content stub, and binds each message it is given into the bubble.
 */
public abstract class AbsChatViewHolder {

    protected Activity hostActivity;
    protected Activity context;
    /** The row's item view; its tag is this holder. */
    protected View itemView;
    /** The bubble: the content layout inflated into the content stub. */
    protected View rootView;
    protected Message chatMessage;
    protected Message boundMessage;
    public long boundMessageId;
    protected long orgId;
    protected boolean highlighted;
    protected final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return boundMessage != null;
        }
    };

    public final View createView(Activity activity, ViewGroup parent) {
        hostActivity = activity;
        context = activity;
        itemView = LayoutInflater.from(activity).inflate(getItemLayoutId(), parent, false);
        ViewStub stub = (ViewStub) itemView.findViewById(R.id.chatting_content_view_stub);
        stub.setLayoutResource(getContentLayoutId());
        rootView = stub.inflate();
        itemView.setTag(this);
        initContentView(itemView);
        return itemView;
    }

    public final void bind(Activity activity, Message message, int position) {
        hostActivity = activity;
        chatMessage = message;
        boundMessage = message;
        boundMessageId = message.messageId();
        highlighted = false;
        bindMessage(activity, message, position);
        updateWatermark();
    }

    protected abstract int getItemLayoutId();

    protected abstract int getContentLayoutId();

    protected abstract void initContentView(View convertView);

    protected abstract void bindMessage(Activity activity, Message message, int position);

    protected void updateWatermark() {
    }

    public final Activity getActivity() {
        return hostActivity;
    }

    /** Marks the row as the anchor a jump landed on. */
    public void bindHighlight() {
        highlighted = true;
        itemView.setSelected(true);
    }

    /** Marks the part of the bubble's text that a reply answers (start to end), or none for null. */
    public void setHighlightRange(unnamed.PairWrapper<Integer, Integer> range) {
        TextView text = contentTextView();
        if (text == null || range == null) {
            return;
        }
        // Keeps the spans already set (emotions, links, the anchor keyword).
        android.text.SpannableString marked = new android.text.SpannableString(text.getText());
        marked.setSpan(new android.text.style.BackgroundColorSpan(0x553296FA), range.first, range.second,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(marked);
    }

    /** The bubble's text view, or null for bubbles without text. */
    public TextView contentTextView() {
        return null;
    }

    /** The text the conversation list shows for this message. */
    public String getLastMessageTip() {
        return getTextOf(contentTextView());
    }

    public String getDisplayText() {
        return getTextOf(contentTextView());
    }

    protected String getAccessibilityPrefix() {
        return chatMessage == null ? "" : String.valueOf(chatMessage.senderId());
    }

    protected String getAccessibilityDescription() {
        return StringUtils2.join(new String[]{getAccessibilityPrefix(), getDisplayText()});
    }

    protected final String getResourceString(int id) {
        return hostActivity.getString(id);
    }

    protected static String getTextOf(TextView view) {
        return view == null || view.getText() == null ? "" : view.getText().toString();
    }
}
