/*
 * Ding variant of the incoming text message holder. It uses ding layouts and backgrounds, clears
 * the default click flag, and sends taps on the text and on contentClickHelper to the ding detail
 * page. A DingHelper is created lazily, attached to rootView in initContentView, and bound per
 * message in bindMessage after updateDingState. Both click listeners read the private dingId of
 * the message bound at click time, so a recycled holder opens the current message.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.ding.base.interfaces.DingInterface;
import com.alibaba.wukong.im.Message;

import unnamed.DingHelper;
import unnamed.R;
import unnamed.StringUtils2;

public class DingTextFromViewHolder extends UserTextFromViewHolder
{
    /**
     * The inherited defaultClickEnabled flag is cleared before any view setup; taps are wired to
     * the detail page in bindExtra instead.
     */
    public DingTextFromViewHolder()
    {
        defaultClickEnabled = false;
    }

    /**
     * Created on first use by either initContentView or bindMessage and kept for the holder's
     * lifetime, so re-initialising a view reuses the same helper.
     */
    private DingHelper dingHelper;

    @Override
    protected final void initContentView(final View convertView)
    {
        super.initContentView(convertView);
        if (dingHelper == null) {
            dingHelper = new DingHelper();
        }
        dingHelper.attach(rootView);
    }

    @Override
    protected final void bindMessage(final Activity activity, final Message message, final int position)
    {
        super.bindMessage(activity, message, position);
        // The repeated null check means bindMessage never sees a null helper, even on a holder
        // whose initContentView has not created it. updateDingState runs before the helper's bind.
        if (dingHelper == null) {
            dingHelper = new DingHelper();
        }
        updateDingState(message);
        dingHelper.bind(activity, message);
    }

    @Override
    protected final void bindExtra(final Activity activity, long loginToken, String msgId, String serviceUuid)
    {
        super.bindExtra(activity, loginToken, msgId, serviceUuid);

        // The listener captures the activity from this call. A missing or empty dingId makes the
        // tap do nothing.
        contentTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                if (boundMessage != null)
                {
                    String dingId = boundMessage.privateExtension("dingId");
                    if (!TextUtils.isEmpty(dingId))
                    {
                        DingInterface.getInstance().openDingDetail(activity, dingId);
                    }
                }
            }
        });

        View.OnClickListener clickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                if (boundMessage != null)
                {
                    String dingId = boundMessage.privateExtension("dingId");
                    if (!TextUtils.isEmpty(dingId))
                    {
                        DingInterface.getInstance().openDingDetail(activity, dingId);
                    }
                }
            }
        };
        // The same behaviour is routed through contentClickHelper, so taps reaching it open the
        // same detail page.
        contentClickHelper.setOnClickListener(clickListener);
    }

    @Override
    protected final int getItemLayoutId()
    {
        return R.layout.chatting_item_from;
    }

    @Override
    protected final int getTextItemLayoutId()
    {
        return R.layout.chatting_item_from_text_ding;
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

    @Override
    protected final void setPressedBackground()
    {
        rootView.setBackgroundResource(R.drawable.im_ding_from_bg_right_pressed);
    }

    @Override
    protected final void setNormalBackground()
    {
        rootView.setBackgroundResource(R.drawable.im_ding_from_bg_right_normal);
    }
}
