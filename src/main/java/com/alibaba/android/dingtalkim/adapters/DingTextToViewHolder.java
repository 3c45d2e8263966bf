/*
 * Ding variant of the outgoing text message holder. It uses ding layouts and backgrounds, clears
 * the default click flag, and forwards taps on the content stub, the text view and
 * contentClickHelper to contentHelper.callback. Binding adds only an updateDingState call after
 * the base bind. The accessibility and summary texts put ding labels before the content.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.View;

import com.alibaba.wukong.im.Message;

import unnamed.R;
import unnamed.StringUtils2;

public class DingTextToViewHolder extends UserTextToViewHolder
{
    public DingTextToViewHolder()
    {
        // The inherited defaultClickEnabled flag is cleared before view setup; content taps go
        // through the listeners set below.
        defaultClickEnabled = false;
    }

    @Override
    protected final void initContentView(final View convertView)
    {
        super.initContentView(convertView);
        // The stub may be absent from the inflated layout, so its listener is set only when it is
        // found. The callback is checked at click time, so a callback set later still takes
        // effect.
        View contentStubView = convertView.findViewById(R.id.chatting_content_view_stub);
        if (contentStubView != null)
        {
            contentStubView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    if (contentHelper.callback != null) {
                        contentHelper.callback.onContentClick(context);
                    }
                }
            });
        }
    }

    @Override
    protected final void bindExtra(final Activity activity, long loginToken, String msgId, String serviceUuid)
    {
        super.bindExtra(activity, loginToken, msgId, serviceUuid);
        // All three listeners do the same thing: each passes the holder's context, not the
        // activity argument, and does nothing while no callback is set.
        contentTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                if (contentHelper.callback != null) {
                    contentHelper.callback.onContentClick(context);
                }
            }
        });
        View.OnClickListener contentStubClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                if (contentHelper.callback != null) {
                    contentHelper.callback.onContentClick(context);
                }
            }
        };
        contentClickHelper.setOnClickListener(contentStubClickListener);
    }

    @Override
    protected final void bindMessage(final Activity activity, final Message message, final int position)
    {
        super.bindMessage(activity, message, position);
        // updateDingState runs after the base bind, on the message just bound.
        updateDingState(message);
    }

    @Override
    protected final int getItemLayoutId()
    {
        return R.layout.chatting_item_to;
    }

    @Override
    protected final int getTextItemLayoutId()
    {
        return R.layout.chatting_item_to_text_ding;
    }

    @Override
    protected final void setPressedBackground()
    {
        rootView.setBackgroundResource(R.drawable.im_ding_to_bg_left_pressed);
    }

    @Override
    protected final void setNormalBackground()
    {
        rootView.setBackgroundResource(R.drawable.im_ding_to_bg_left_normal);
    }

    @Override
    public final String getAccessibilityText()
    {
        // Joins the sender text, the send-ding phrase and the displayed content, in that order.
        return StringUtils2.join(new String[] { getSenderText(), getResourceString(R.string.dt_accessibility_conversation_send_ding), getTextOf(contentTextView) });
    }

    @Override
    public final String getSummaryText()
    {
        return StringUtils2.join(new String[] { getResourceString(R.string.lst_msg_tip_ding), getTextOf(contentTextView) });
    }
}
