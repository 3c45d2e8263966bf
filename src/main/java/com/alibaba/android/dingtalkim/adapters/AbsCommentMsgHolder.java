/*
 * Shows a chat message as a text bubble on the left or right side, chosen by the constructor flag,
 * in a fixed text content layout. initContentView wires the row: the root view takes taps and long
 * presses, starts unpressed, is recorded as the container, and then the bindViews and
 * setMaxWidthLimit hooks run. bindMessage writes the message's text or type summary into the text
 * view and passes the signed-in uid and message id to bindExtra. The accessibility and summary
 * getters read back whatever text the last bind left in that view. Most other members are empty
 * hooks or aliases that subclasses may override.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import unnamed.R;
import unnamed.StringUtils2;

/**
 * A bubble that shows its message as text: the text of a text message, else the content's
 * summary. A tap on the bubble goes to the content callback unless a subclass turns the default
 * click off; pressing shows the pressed background.
 */
public abstract class AbsCommentMsgHolder extends AbsChatViewHolder {

    /** What a tap on the bubble's content opens. */
    public interface ContentCallback {
        void onContentClick(Activity activity);
    }

    public static final class ContentHelper {
        /**
         * May stay null; a tap then does nothing.
         */
        public ContentCallback callback;
    }

    protected final boolean isLeft;
    protected final ContentHelper contentHelper = new ContentHelper();
    /**
     * Read only inside initContentView, so a subclass must change it before that runs (for example
     * in its constructor) for it to take effect.
     */
    protected boolean defaultClickEnabled = true;
    protected TextView contentTextView;
    /** The bubble area around the text, which also takes taps. */
    protected View contentClickHelper;

    public AbsCommentMsgHolder(boolean left) {
        this.isLeft = left;
    }

    @Override
    protected int getItemLayoutId() {
        return isLeft ? R.layout.chatting_item_from : R.layout.chatting_item_to;
    }

    @Override
    protected final int getContentLayoutId() {
        return getTextItemLayoutId();
    }

    protected int getTextItemLayoutId() {
        return R.layout.chatting_item_text;
    }

    @Override
    protected void initContentView(View convertView) {
        // Looked up on rootView, not on the convertView argument.
        contentTextView = (TextView) rootView.findViewById(R.id.chatting_content_tv);
        contentClickHelper = rootView;
        // When off, no click listener is set here, but the long-click listener and pressed-state
        // reset below still apply.
        if (defaultClickEnabled) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contentHelper.callback != null) {
                        contentHelper.callback.onContentClick(context);
                    }
                }
            });
        }
        rootView.setOnLongClickListener(longClickListener);
        setNormalBackground();
        containerView = rootView;
        this.convertView = convertView;
        // Runs after containerView and convertView are set, so an override can use both.
        bindViews(hostActivity, convertView);
        setMaxWidthLimit();
    }

    @Override
    protected void bindMessage(Activity activity, Message message, int position) {
        contentTextView.setText(textOf(message));
        // The id goes over as its decimal string (message id 42 becomes "42"), and serviceUuid is
        // always null from here.
        bindExtra(activity, IMEngine.getUid(), String.valueOf(message.messageId()), null);
    }

    protected void bindExtra(Activity activity, long loginToken, String msgId, String serviceUuid) {
    }

    /** A DING message shows the DING bubble. */
    protected final void updateDingState(Message message) {
        // Only resets the pressed state; a null message or one without a "dingId" private
        // extension leaves the bubble as it is.
        if (message != null && message.privateExtension("dingId") != null) {
            setNormalBackground();
        }
    }

    protected void setPressedBackground() {
        rootView.setPressed(true);
    }

    protected void setNormalBackground() {
        rootView.setPressed(false);
    }

    @Override
    public final TextView contentTextView() {
        return contentTextView;
    }

    protected final String getSenderText() {
        return getAccessibilityPrefix();
    }

    public String getAccessibilityText() {
        // Joins the sender prefix with the text currently in the view, so it reflects the last
        // bindMessage.
        return StringUtils2.join(new String[]{getSenderText(), getTextOf(contentTextView)});
    }

    public String getSummaryText() {
        return getTextOf(contentTextView);
    }

    private static String textOf(Message message) {
        MessageContent content = message.messageContent();
        if (content instanceof MessageContent.TextContent) {
            return ((MessageContent.TextContent) content).text();
        }
        // Non-text content shows its type in brackets (type 3 gives "[3]"); null content gives an
        // empty string rather than failing in setText.
        return content == null ? "" : "[" + content.type() + "]";
    }

    /** How bubbles show in this chat. */
    public static final class ChatConfig {
        public final BubbleSettings bubbleSettings = new BubbleSettings();
    }

    public static final class BubbleSettings {
        /** An emotion-only message shows as a large emotion without a bubble. */
        public boolean showEmotionBubble() {
            return false;
        }
    }

    /**
     * Its bubble settings always report no emotion bubble.
     */
    protected final ChatConfig chatConfig = new ChatConfig();
    /** The bubble (the content layout) and the row it sits in. */
    protected View containerView;
    protected View convertView;
    protected boolean isScreenShotForbidden;

    /** Finds the bubble's views once the row is inflated. */
    protected void bindViews(Activity activity, View view) {
    }

    protected void setMaxWidthLimit() {
    }

    protected void checkTextLength() {
    }

    protected void onPostBind() {
    }

    protected void bindLinkCard() {
    }

    /**
     * Returns the same id as getContentLayoutId.
     */
    protected final int getContentId() {
        return getTextItemLayoutId();
    }

    protected final int getStubId() {
        return R.id.chatting_content_view_stub;
    }

    /**
     * True exactly when the bubble sits on the right.
     */
    protected final boolean isSelf() {
        return !isLeft;
    }

    protected final boolean isScreenShotForbidden() {
        return isScreenShotForbidden;
    }

    /**
     * 0 for a left bubble, 1 for a right one.
     */
    protected int getBubbleStyle() {
        return isLeft ? 0 : 1;
    }

    /**
     * Resolves through the host activity's resources, converted to whole pixels.
     */
    protected final int getDimenPx(int id) {
        return hostActivity.getResources().getDimensionPixelSize(id);
    }

    public TextView getContentTextView() {
        return contentTextView;
    }

    public String getContentDescription() {
        return getAccessibilityText();
    }

    public String getTextDescription() {
        return getSummaryText();
    }

    protected final String getSenderName() {
        return getSenderText();
    }

    protected final String getString(int id) {
        return getResourceString(id);
    }

    protected static String describeText(TextView view) {
        return getTextOf(view);
    }
}
