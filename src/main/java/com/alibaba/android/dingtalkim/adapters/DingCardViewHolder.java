/*
 * Binds a ding card message into a chat bubble: a biz-type header, the content text, optional time
 * and location rows, and an action bar whose buttons depend on who sent the message and on its
 * status. setupViews caches the child views and fixes the bubble width. onBindMessage must run
 * after it and fills those views from MessageContent.DingCardContent, with non-empty message
 * extensions taking priority over card fields. The three click listeners are fields attached
 * during binding, and they re-read boundMessage when clicked. bizType is shared state: binding
 * writes it, and allClickListener reads it to pick a tracking event.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.ding.base.interfaces.DingInterface;
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkbase.widgets.views.AutoTranslateTextView;
import com.alibaba.android.dingtalkim.IMBaseActivity;
import com.alibaba.android.dingtalkim.mgr.emotion.EmotionUtils;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import unnamed.CloudEventTracker;
import unnamed.DateFormatter;
import unnamed.DisplayUtils;
import unnamed.NumberParser;
import unnamed.R;

/**
 * Subclasses supply only the isMine flag through the package-private constructor. setupViews and
 * onBindMessage are final, so all card layout and binding logic lives here.
 */
public abstract class DingCardViewHolder extends AbsUserMsgHolder
{

    private IconFontTextView bizIcon;
    private TextView bizTypeText;
    private AutoTranslateTextView contentText;
    private TextView timeText;
    private TextView locationText;
    private View actionBarSplit;
    private View buttonsLayout;
    private TextView leftButton;
    private View buttonSplitter;
    private TextView rightButton;
    /**
     * Parsed biz type of the last bound card, 0 when the card value falls back to the default.
     * onBindMessage writes it and allClickListener reads it, so it reflects the most recent bind
     * at click time.
     */
    private int bizType;

    /**
     * One shared instance per holder. It is attached to the left button only when the receiver's
     * private invitation status is 3, and it reads boundMessage on click, so it acts on whatever
     * message is bound at that moment.
     */
    private final View.OnClickListener acceptClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(final View v)
        {
            // The click does nothing unless the view sits in a IMBaseActivity and the bound
            // message still holds a ding card.
            if (v.getContext() instanceof IMBaseActivity && boundMessage != null
                    && boundMessage.messageContent() instanceof MessageContent.DingCardContent)
            {
                CloudEventTracker.track("im_ding_card_accept_click");
                MessageContent.DingCardContent dingCard = (MessageContent.DingCardContent) boundMessage.messageContent();
                // The private extension dingInvitationStatus is parsed with 0 as the default. This
                // value, not anything from the card, is passed back as the second argument of
                // updateInvitationStatus.
                int role = NumberParser.parseInt(boundMessage.privateExtension("dingInvitationStatus"), 0);
                final IMBaseActivity activity = (IMBaseActivity) v.getContext();
                final long dingId = dingCard.dingId();

                // The builder is final so both button callbacks can call b() on this same instance
                // after their own work.
                final DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.dt_ding_conference_accept_prompt))
                        .setPositiveButton(R.string.dt_common_confirm, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                // Sends status 4, the accepted value in the status scale noted in
                                // onBindMessage. The request goes out only on confirm; cancel
                                // sends nothing.
                                DingInterface.getInstance().updateInvitationStatus(dingId, role, 4);
                                builder.b();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                builder.b();
                            }
                        });
                builder.show();
            }
        }
    };

    /**
     * Mirror of acceptClickListener, attached to the right button in the same awaiting state. It
     * differs only in its tracking event, its prompt string and the status 5 it sends on confirm.
     */
    private final View.OnClickListener declineClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(final View v)
        {
            // Same guard as accept: if the view's context is not an IMBaseActivity, no message is
            // bound, or the content is not a card, the click does nothing.
            if (v.getContext() instanceof IMBaseActivity && boundMessage != null
                    && boundMessage.messageContent() instanceof MessageContent.DingCardContent)
            {
                CloudEventTracker.track("im_ding_card_decline_click");
                MessageContent.DingCardContent dingCard = (MessageContent.DingCardContent) boundMessage.messageContent();
                int role = NumberParser.parseInt(boundMessage.privateExtension("dingInvitationStatus"), 0);
                final IMBaseActivity activity = (IMBaseActivity) v.getContext();
                final long dingId = dingCard.dingId();

                final DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.dt_ding_conference_reject_prompt))
                        .setPositiveButton(R.string.dt_common_confirm, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                // dingId and role were captured when the dialog opened, so a
                                // rebind while the dialog is showing does not change what is sent.
                                DingInterface.getInstance().updateInvitationStatus(dingId, role, 5);
                                builder.b();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                builder.b();
                            }
                        });
                builder.show();
            }
        }
    };

    /**
     * Used for the whole card and for every single-button state. It sends a general click event,
     * then one event chosen by biz type, then opens the detail page.
     */
    private final View.OnClickListener allClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(final View v)
        {
            if (v.getContext() instanceof IMBaseActivity && boundMessage != null
                    && boundMessage.messageContent() instanceof MessageContent.DingCardContent)
            {
                CloudEventTracker.track("im_ding_card_all_click");

                // Checks run in the same order as the header in onBindMessage: 2 first, then the
                // task test, and everything else counts as a plain ding. For example, after
                // binding a meeting card bizType is 2, so the meeting event is sent.
                if (bizType == 2) {
                    CloudEventTracker.track("im_ding_card_meeting_click");
                } else if (DingInterface.getInstance().isTaskBizType(bizType)) {
                    CloudEventTracker.track("im_ding_card_task_click");
                } else {
                    CloudEventTracker.track("im_ding_card_ding_click");
                }
                MessageContent.DingCardContent dingCard = (MessageContent.DingCardContent) boundMessage.messageContent();
                // The card's numeric dingId is passed to openDingDetail as its decimal string.
                DingInterface.getInstance().openDingDetail((Activity) v.getContext(), String.valueOf(dingCard.dingId()));
            }
        }
    };

    /**
     * isMine goes to the base holder; onBindMessage reads it to choose the sender-side action bar.
     */
    DingCardViewHolder(final boolean isMine)
    {
        super(isMine);
    }

    /**
     * Looks up every child view once per convertView so that binding only sets values.
     * onBindMessage uses these fields without null checks, so every lookup must find its view.
     */
    @Override
    protected final void setupViews(final Activity activity, final View convertView)
    {
        bizIcon = (IconFontTextView)convertView.findViewById(R.id.img_biz_type);
        bizTypeText = (TextView)convertView.findViewById(R.id.tv_biz_type);
        contentText = (AutoTranslateTextView)convertView.findViewById(R.id.tv_content);
        timeText = (TextView)convertView.findViewById(R.id.tv_time);
        locationText = (TextView)convertView.findViewById(R.id.tv_location);
        actionBarSplit = convertView.findViewById(R.id.v_actionbar_split);
        buttonsLayout = convertView.findViewById(R.id.ll_btns);
        leftButton = (TextView)convertView.findViewById(R.id.tv_left);
        buttonSplitter = convertView.findViewById(R.id.v_horizontal_splitter);
        rightButton = (TextView)convertView.findViewById(R.id.tv_right);
        // rootView must already be set and carry layout params here. The width becomes screen
        // width minus dp2px of 140: on a 1080 px screen where dp2px returns 420, the card is 660
        // px wide.
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.width = DisplayUtils.getScreenWidth((Context) context) - DisplayUtils.dp2px(context, 140.0F);
        rootView.setLayoutParams(layoutParams);
    }

    /**
     * Runs on every bind, including for recycled holders, so each branch sets text, colour,
     * visibility and listener for the views it uses. The early returns leave the previous
     * binding's values in place.
     */
    @Override
    protected final void onBindMessage(final Activity activity, final Message message, final int position)
    {
        // A missing or no-longer-alive activity skips binding entirely, since resources come from
        // it.
        if (activity == null || !DisplayUtils.isActivityAlive(activity))
        {
            return;
        }

        final MessageContent messageContent = message.messageContent();

        // Non-card content leaves the views and bizType untouched.
        if (messageContent instanceof MessageContent.DingCardContent)
        {
            final MessageContent.DingCardContent dingCard = (MessageContent.DingCardContent) messageContent;
            final Resources resources = activity.getResources();

            // bizType is stored on the holder first so allClickListener can use it later. A value
            // that falls back to 0 ends in the plain ding branch unless isTaskBizType(0) is true.
            bizType = NumberParser.parseInt(dingCard.bizType(), 0);
            if (bizType == 2)
            {
                // For meetings, subtype 2 and subtype 1 each get their own icon and title pair,
                // and any other subtype gets the general conference pair. All three share the
                // meeting colour.
                int bizSubType = NumberParser.parseInt(dingCard.dingSubBizType(), 0);
                if (bizSubType == 2)
                {
                    bizIcon.setText(R.string.icon_conf_video_fill);
                    bizTypeText.setText(R.string.dt_ding_list_conference_video_title);
                } else if (bizSubType == 1)
                {
                    bizIcon.setText(R.string.icon_phonemeeting_fi);
                    bizTypeText.setText(R.string.dt_ding_list_conference_phone);
                } else
                {
                    bizIcon.setText(R.string.icon_conference_fill);
                    bizTypeText.setText(R.string.dt_ding_list_conference);
                }
                bizIcon.setTextColor(resources.getColor(R.color.ding_biz_meeting));
                bizTypeText.setTextColor(resources.getColor(R.color.ding_biz_meeting));
            } else if (DingInterface.getInstance().isTaskBizType(bizType)) {
                bizIcon.setText(R.string.icon_ding_task_fill);
                bizTypeText.setText(R.string.dt_ding_list_task);
                bizIcon.setTextColor(resources.getColor(R.color.ding_biz_task));
                bizTypeText.setTextColor(resources.getColor(R.color.ding_biz_task));
            } else {
                // Plain dings choose one of two icons depending on isLightningStyle, and share one
                // title and colour.
                bizIcon.setText(DingInterface.getInstance().isLightningStyle()
                        ? R.string.icon_ding_lightning_fill : R.string.icon_ding_ding_fill);
                bizTypeText.setText(R.string.ding_chat_menu);
                bizIcon.setTextColor(resources.getColor(R.color.ding_biz_ding));
                bizTypeText.setTextColor(resources.getColor(R.color.ding_biz_ding));
            }

            // A non-empty message extension replaces the card's own field. The same rule repeats
            // below for content, start and end time, and location.
            String msgType = dingCard.msgType();
            if (!TextUtils.isEmpty(message.extension("dingMsgType"))) {
                msgType = message.extension("dingMsgType");
            }
            // Type "2" shows a fixed string instead of text, so dingContent is never read for it.
            if (TextUtils.equals("2", msgType)) { // 语音
                contentText.setText(R.string.dt_im_chat_ding_content_audio);
            } else {
                String content = dingCard.content();
                if (!TextUtils.isEmpty(message.extension("dingContent"))) {
                    content = message.extension("dingContent");
                }
                SpannableString spannableString = EmotionUtils.a(activity, content);
                contentText.setText(spannableString);
            }

            // 视频会议和电话会议有位置时间信息数据
            if (bizType == 2)
            {
                // A non-empty extension time is parsed with 0 as the default and replaces the card
                // time outright; an empty one keeps the card value.
                long bizStartTime = dingCard.startTime();
                long bizEndTime = dingCard.endTime();
                if (!TextUtils.isEmpty(message.extension("dingStartTime"))) {
                    bizStartTime = NumberParser.parseLong(message.extension("dingStartTime"), 0L);
                }
                if (!TextUtils.isEmpty(message.extension("dingEndTime"))) {
                    bizEndTime = NumberParser.parseLong(message.extension("dingEndTime"), 0L);
                }
                String location = dingCard.location();
                if (!TextUtils.isEmpty(message.extension("dingLocation"))) {
                    location = message.extension("dingLocation");
                }
                timeText.setText(DateFormatter.formatTimeRange(bizStartTime, bizEndTime));
                // An empty location hides the row, so a recycled view never shows the previous
                // card's location.
                if (TextUtils.isEmpty(location))
                {
                    locationText.setVisibility(View.GONE);
                } else
                {
                    locationText.setText(location);
                    locationText.setVisibility(View.VISIBLE);
                }
                timeText.setVisibility(View.VISIBLE);
            } else if (DingInterface.getInstance().isTaskBizType(bizType)) {
                long endTime = dingCard.endTime();
                if (!TextUtils.isEmpty(message.extension("dingEndTime"))) {
                    endTime = NumberParser.parseLong(message.extension("dingEndTime"), 0L);
                }
                // A non-positive deadline, for example 0 from a missing value, hides the time row;
                // otherwise the formatted deadline is shown. Tasks never show a location.
                if (endTime <= 0) {
                    timeText.setVisibility(View.GONE);
                } else {
                    timeText.setVisibility(View.VISIBLE);
                    timeText.setText(resources.getString(R.string.dt_ding_item_deadline_normal_fmt,
                            DateFormatter.formatDeadlineTime(endTime)));
                }
                locationText.setVisibility(View.GONE);
            } else {
                // Plain dings show neither time nor location.
                timeText.setVisibility(View.GONE);
                locationText.setVisibility(View.GONE);
            }

            // The whole card always opens details, whatever the action bar shows.
            rootView.setOnClickListener(allClickListener);

            // Sender side: a single left button is shown and the method returns, so the receiver
            // logic below never runs for the user's own messages.
            if (isMine)
            {
                actionBarSplit.setVisibility(View.VISIBLE);
                buttonsLayout.setVisibility(View.VISIBLE);

                buttonSplitter.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);

                leftButton.setOnClickListener(allClickListener);

                long endTime = dingCard.endTime();
                if (!TextUtils.isEmpty(message.extension("dingEndTime"))) {
                    endTime = NumberParser.parseLong(message.extension("dingEndTime"), 0L);
                }
                // This reads the public extension dingInvitationStatus, while the receiver's reply
                // state further down reads the private one.
                int bizStatus = NumberParser.parseInt(message.extension("dingInvitationStatus"), 0);
                // For a meeting, status 6 is checked before expiry and expiry before the default
                // label. With endTime 0, any positive current time counts as expired. Non-meeting
                // cards always show the view-detail label.
                if (bizType == 2 && bizStatus == 6) {
                    leftButton.setText(R.string.dt_ding_conference_had_canceled);
                    leftButton.setTextColor(resources.getColor(R.color.and_C6_2_999999));
                } else if (bizType == 2 && DisplayUtils.getCurrentTime() > endTime) {
                    leftButton.setText(R.string.dt_ding_meeting_sender_sign_up_expired_tip);
                    leftButton.setTextColor(resources.getColor(R.color.and_C6_2_999999));
                } else {

                    leftButton.setText(R.string.dt_view_detail);
                    leftButton.setTextColor(resources.getColor(R.color.default_tint_bg_blue));
                }
                return;
            }
            // Receivers get action buttons only when the private dingRole is "1". Any other value,
            // including a missing one, shows the no-permission label, which still opens details.
            if (TextUtils.equals("1", message.privateExtension("dingRole")))
            {
                actionBarSplit.setVisibility(View.VISIBLE);
                buttonsLayout.setVisibility(View.VISIBLE);

                // Meetings go through the cancel, expiry and reply-status checks; other biz types
                // get a single view-detail button.
                if (bizType == 2) {
                    long endTime = dingCard.endTime();
                    if (!TextUtils.isEmpty(message.extension("dingEndTime"))) {
                        endTime = NumberParser.parseLong(message.extension("dingEndTime"), 0L);
                    }
                    // Public status 6 marks the meeting as cancelled and is checked before the end
                    // time.
                    int bizStatus = NumberParser.parseInt(message.extension("dingInvitationStatus"), 0);
                    if (bizStatus == 6) {
                        leftButton.setText(R.string.dt_ding_conference_had_canceled);
                        leftButton.setTextColor(resources.getColor(R.color.and_C6_2_999999));
                        leftButton.setOnClickListener(allClickListener);
                        buttonSplitter.setVisibility(View.GONE);
                        rightButton.setVisibility(View.GONE);
                    } else if (DisplayUtils.getCurrentTime() > endTime) {
                        leftButton.setText(R.string.dt_ding_meeting_sender_sign_up_expired_tip);
                        leftButton.setTextColor(resources.getColor(R.color.and_C6_2_999999));
                        leftButton.setOnClickListener(allClickListener);
                        buttonSplitter.setVisibility(View.GONE);
                        rightButton.setVisibility(View.GONE);
                    } else {
                        // Only when the meeting is neither cancelled nor over does the receiver's
                        // own private status decide the buttons.
                        int bsStatus = NumberParser.parseInt(message.privateExtension("dingInvitationStatus"), 0);
                        if (bsStatus == 3) // 3: awaiting reply, 4: accepted, 5: declined, 6: canceled
                        {
                            // Status 3 is the only state with two buttons. The accept and decline
                            // listeners are attached only here, and the splitter and right button
                            // are made visible again because every other state hides them.
                            leftButton.setText(R.string.dt_ding_meeting_accept);
                            rightButton.setText(R.string.dt_ding_refuse);

                            leftButton.setOnClickListener(acceptClickListener);
                            rightButton.setOnClickListener(declineClickListener);

                            leftButton.setTextColor(resources.getColor(R.color.default_tint_bg_blue));
                            rightButton.setTextColor(resources.getColor(R.color.default_tint_bg_blue));

                            buttonSplitter.setVisibility(View.VISIBLE);
                            rightButton.setVisibility(View.VISIBLE);
                        } else if (bsStatus == 4)
                        {
                            leftButton.setText(R.string.dt_message_ding_card_confirm_accept);
                            leftButton.setTextColor(resources.getColor(R.color.and_C6_2_999999));
                            leftButton.setOnClickListener(allClickListener);
                            buttonSplitter.setVisibility(View.GONE);
                            rightButton.setVisibility(View.GONE);
                        } else if (bsStatus == 5)
                        {
                            leftButton.setText(R.string.dt_message_ding_card_no_accepted);
                            leftButton.setTextColor(resources.getColor(R.color.and_C6_2_999999));
                            leftButton.setOnClickListener(allClickListener);
                            buttonSplitter.setVisibility(View.GONE);
                            rightButton.setVisibility(View.GONE);
                        } else if (bsStatus == 6)
                        {
                            leftButton.setText(R.string.dt_ding_conference_had_canceled);
                            leftButton.setTextColor(resources.getColor(R.color.and_C6_2_999999));
                            leftButton.setOnClickListener(allClickListener);
                            buttonSplitter.setVisibility(View.GONE);
                            rightButton.setVisibility(View.GONE);
                        } else {
                            // Any other status, for example 0 when the extension is missing, hides
                            // the whole action bar.
                            actionBarSplit.setVisibility(View.GONE);
                            buttonsLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Non-meeting cards for a receiver with role "1" get one blue view-detail
                    // button.
                    buttonSplitter.setVisibility(View.GONE);
                    rightButton.setVisibility(View.GONE);

                    leftButton.setText(R.string.dt_view_detail);
                    leftButton.setTextColor(resources.getColor(R.color.default_tint_bg_blue));
                    leftButton.setOnClickListener(allClickListener);
                }
            } else
            {
                // Receivers without role "1" see a grey no-permission label; tapping it still
                // opens details through allClickListener.
                actionBarSplit.setVisibility(View.VISIBLE);
                buttonsLayout.setVisibility(View.VISIBLE);

                buttonSplitter.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);

                leftButton.setText(R.string.dt_ding_card_no_permission);
                leftButton.setTextColor(resources.getColor(R.color.and_C6_2_999999));
                leftButton.setOnClickListener(allClickListener);
            }
        }
    }
}
