/*
 * Shows a link attachment of a calendar item as an icon, a title and an optional text line, and
 * opens the link on tap. initViews must run first, since it inflates the layout and finds the
 * views that bindListeners and bindAttachment use. bindAttachment stores the attachment through
 * the inherited setAttachmentObject and then reads the inherited attachmentObject and linkObject
 * fields, which the click handler reads again on each tap together with senderId.
 */
package com.alibaba.android.calendar.attachment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.calendar.data.object.CalendarAttachmentObject;
import com.alibaba.android.ding.base.objects.DingAttachmentType;
import com.alibaba.android.dingtalkbase.widgets.ExtendedImageView;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.selrovel.protocol.media.MediaIdManager;

import unnamed.R;
import unnamed.BaseLinkAttachmentView;
import unnamed.DisplayUtils;

public class AttachmentCommonLinkView extends BaseLinkAttachmentView {
    private ExtendedImageView iconView;
    private TextView titleView;
    private TextView contentView;

    public AttachmentCommonLinkView(Context context) {
        super(context);
    }

    public AttachmentCommonLinkView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AttachmentCommonLinkView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Clears the icon's drawable through the shared image artifact so the view no longer holds the
     * previous picture.
     */
    @Override
    public final void releaseImage() {
        ((ImageMagician) Doraemon.getArtifact("IMAGE")).setImageDrawable(iconView, null, null, 3, true, false, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.calendar_layout_attachment_common_link_view;
    }

    @Override
    protected final void initViews(Context context) {
        // With a null context nothing is inflated and the view fields stay null.
        if (context == null) {
            return;
        }
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        contentLayout = findViewById(R.id.layout_content);
        iconView = (ExtendedImageView) findViewById(R.id.ding_attachment_iv_icon);
        titleView = (TextView) findViewById(R.id.ding_attachment_title);
        contentView = (TextView) findViewById(R.id.ding_attachment_content);
    }

    @Override
    protected final void bindListeners(final Context context) {
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A tap does nothing until an attachment with a link object is bound, or when the
                // link has no URL.
                if (AttachmentCommonLinkView.this.attachmentObject == null || AttachmentCommonLinkView.this.linkObject == null) {
                    return;
                }
                if (!TextUtils.isEmpty(AttachmentCommonLinkView.this.linkObject.getLinkUrl())) {
                    // Links open only from an Activity context; the sender id travels to the page
                    // inside webview_extras under ding_sender_id.
                    if (context instanceof Activity) {
                        Activity activity = DisplayUtils.getActivity(context);
                        long senderId = AttachmentCommonLinkView.this.senderId;
                        String linkUrl = AttachmentCommonLinkView.this.linkObject.getLinkUrl();
                        if (activity != null) {
                            Bundle bundle = new Bundle();
                            Bundle extras = new Bundle();
                            extras.putLong("ding_sender_id", senderId);
                            bundle.putBundle("webview_extras", extras);
                            MainModuleInterface.getInstance().openLink(activity, Uri.parse(linkUrl), bundle);
                        }
                    }
                }
            }
        });
        contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public void setParentListView(ListView listView) {
        if (iconView != null) {
            iconView.setParentListView(listView);
        }
    }

    @Override
    public final void bindAttachment(CalendarAttachmentObject calendarAttachmentObject, BaseAttachmentView.BorderType borderType,
            BaseAttachmentView.ShowType showType, BaseAttachmentView.ShowStyle showStyle) {
        super.setAttachmentObject(calendarAttachmentObject);
        // Only LINK attachments with a link object are drawn; for anything else the views keep
        // what they showed before.
        if (attachmentObject != null && linkObject != null && DingAttachmentType.AttachType.LINK.equals(DingAttachmentType.AttachType.fromInt(attachmentObject.getType()))) {
            setIconLayoutParams(showStyle);
            // Every listed border type sets a transparent background (colour 0), so the border
            // only changes the icon through BorderType.getValue.
            switch (borderType) {
                case NoBorder:
                    setBackgroundColor(0);
                    break;
                case Normal:
                    setBackgroundColor(0);
                    break;
                case Unconfirmed:
                    setBackgroundColor(0);
                    break;
            }
            iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A picture id in media-id URI form is converted before loading; any other value is
            // passed to loadImage unchanged.
            if (MediaIdManager.isMediaIdUri(linkObject.getPicMediaId())) {
                iconView.loadImage(MediaIdManager.transferToMediaIdFromUrl(linkObject.getPicMediaId()), BaseAttachmentView.BorderType.getValue(borderType));
            } else {
                iconView.loadImage(linkObject.getPicMediaId(), BaseAttachmentView.BorderType.getValue(borderType));
            }
            titleView.setText(linkObject.getTitle());
            // Empty text hides the second line, and the early return skips setting it.
            if (TextUtils.isEmpty(linkObject.getText())) {
                contentView.setVisibility(GONE);
                return;
            }
            contentView.setVisibility(VISIBLE);
            contentView.setText(linkObject.getText());
        }
    }

    /**
     * Sizes the icon by display style: Simple and Normal use their own width and height constants,
     * and any other style keeps the simple size. Both listed styles make the text line visible,
     * which bindAttachment may hide again afterwards.
     */
    private void setIconLayoutParams(BaseAttachmentView.ShowStyle showStyle) {
        int width = SIMPLE_ICON_WIDTH;
        int height = SIMPLE_ICON_HEIGHT;
        switch (showStyle) {
            case Simple:
                width = SIMPLE_ICON_WIDTH;
                height = SIMPLE_ICON_HEIGHT;
                contentView.setVisibility(VISIBLE);
                break;
            case Normal:
                width = NORMAL_ICON_WIDTH;
                height = NORMAL_ICON_HEIGHT;
                contentView.setVisibility(VISIBLE);
                break;
        }
        iconView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }
}
