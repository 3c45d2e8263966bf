/*
 * Draws a calendar attachment that is not a link. A file shows a type icon with its name and size
 * and opens a file preview on tap. A red packet shows its extension's title and content with an
 * image and opens the red packet. Any other type, or a file or red packet without a file object,
 * shows an upgrade prompt whose tap opens a download page. initViews must run before bindListeners
 * and bindAttachment, which use the views it finds. bindAttachment hides both texts, picks the
 * case from type and file object, then fixes the icon to a 48 dp square.
 */
package com.alibaba.android.calendar.attachment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aliaba.android.dingtalk.redpackets.base.RedPacketInterface;
import com.alibaba.android.calendar.data.object.CalendarAttachmentObject;
import com.alibaba.android.calendar.data.object.CalendarFileObject;
import com.alibaba.android.ding.base.objects.DingAttachmentType;
import com.alibaba.android.dingtalkbase.widgets.ExtendedImageView;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.selrovel.protocol.media.MediaIdEncodingException;
import com.selrovel.protocol.media.MediaIdManager;

import unnamed.R;
import unnamed.FileSizeFormatter;
import unnamed.MediaUrlResolver;
import unnamed.DisplayUtils;
import unnamed.CalendarLogger;
import unnamed.AppContextHolder;
import unnamed.ActivityUtils;
import unnamed.FileIconMapper;
import unnamed.StringUtils2;
import unnamed.ImageLoadTracker;

public class AttachmentDefaultView extends BaseAttachmentView {
    /**
     * Both sides are 48 dp converted to pixels once when the class loads, so the application
     * context must be available by then.
     */
    private static final int iconWidth = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 48.0f);
    private static final int iconHeight = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 48.0f);
    protected ExtendedImageView iconView;
    protected TextView titleView;
    protected TextView contentView;

    public AttachmentDefaultView(Context context) {
        super(context);
    }

    public AttachmentDefaultView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AttachmentDefaultView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.calendar_layout_attachment_default_view;
    }

    @Override
    public final void releaseImage() {
        ((ImageMagician) Doraemon.getArtifact("IMAGE")).setImageDrawable(iconView, null, null, 3, true, false, null);
    }

    @Override
    protected final void initViews(Context context) {
        if (context == null) {
            return;
        }
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        contentLayout = findViewById(R.id.layout_content);
        iconView = (ExtendedImageView) findViewById(R.id.ding_attachment_iv_image);
        titleView = (TextView) findViewById(R.id.ding_attachment_title);
        contentView = (TextView) findViewById(R.id.ding_attachment_content);
    }

    @Override
    protected final void bindListeners(final Context context) {
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (AttachmentDefaultView.this.attachmentObject == null) {
                    return;
                }
                CalendarFileObject fileObject = AttachmentDefaultView.this.attachmentObject.getFileObject();
                // The file and red packet branches below need a file object.
                // Without one, the upgrade prompt is shown, so the tap opens the download page.
                if (fileObject == null) {
                    WebViewInterface.getInstance().openUrl(context, "https://download.example/base/download.html", null);
                    return;
                }
                // A file tap builds a media id from the file's media id and auth media id, turns
                // it into an HTTP URL and opens the preview with name, size, type and icon; an
                // encoding failure is only logged.
                if (DingAttachmentType.AttachType.FILE.equals(DingAttachmentType.AttachType.fromInt(AttachmentDefaultView.this.attachmentObject.getType()))) {
                    try {
                        String mediaId = MediaUrlResolver.resolveMediaId(fileObject.getMediaId(), fileObject.getAuthMediaId());
                        final String transferToHttpUrl = MediaIdManager.transferToHttpUrl(mediaId);
                        final int iconRes = FileIconMapper.getFileIconRes(fileObject.getDetailType());
                        Activity activity = DisplayUtils.getActivity(AttachmentDefaultView.this.getContext());
                        String fileName = fileObject.getFileName();
                        String size = String.valueOf(fileObject.getSize());
                        String detailType = fileObject.getDetailType();
                        // The preview needs an Activity; if the context gives none, the tap does
                        // nothing.
                        if (activity != null) {
                            MainModuleInterface.getInstance().openFilePreview(activity, 0, iconRes, fileName, size, transferToHttpUrl, detailType, 0);
                        }
                    } catch (MediaIdEncodingException e) {
                        CalendarLogger.error("AttachmentDefaultView click event failed", e);
                    }
                } else if (DingAttachmentType.AttachType.HONGBAO.equals(DingAttachmentType.AttachType.fromInt(AttachmentDefaultView.this.attachmentObject.getType()))) {
                    // The red packet opens only with a non-zero sender id and a non-empty
                    // clusterId in the extension; otherwise the tap does nothing.
                    if (!(AttachmentDefaultView.this.senderId == 0 || AttachmentDefaultView.this.attachmentObject.getExtension() == null || TextUtils.isEmpty(AttachmentDefaultView.this.attachmentObject.getExtension().get("clusterId")))) {
                        Activity activity = DisplayUtils.getActivity(AttachmentDefaultView.this.getContext());
                        long senderId = AttachmentDefaultView.this.senderId;
                        String clusterId = AttachmentDefaultView.this.attachmentObject.getExtension().get("clusterId");
                        if (activity != null) {
                            RedPacketInterface.getInstance().openClusterRedPacket(activity, senderId, clusterId);
                        }
                    }
                } else {
                    // Any other type matches the upgrade prompt drawn by bindAttachment, so it
                    // also opens the download page.
                    WebViewInterface.getInstance().openUrl(context, "https://download.example/base/download.html", null);
                }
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
    public final void hideTexts() {
        titleView.setVisibility(GONE);
        contentView.setVisibility(GONE);
    }

    @Override
    public final void showTexts() {
        titleView.setVisibility(VISIBLE);
        contentView.setVisibility(VISIBLE);
    }

    @Override
    public final void bindAttachment(CalendarAttachmentObject calendarAttachmentObject, BorderType borderType, ShowType showType, ShowStyle showStyle) {
        super.setAttachmentObject(calendarAttachmentObject);
        if (attachmentObject != null) {
            // Both texts start hidden and each branch shows them again only when it sets text, so
            // a red packet without an extension keeps them hidden.
            hideTexts();
            String icon;
            CalendarFileObject fileObject = calendarAttachmentObject.getFileObject();
            DingAttachmentType.AttachType attachType = DingAttachmentType.AttachType.fromInt(attachmentObject.getType());
            // The outer branch covers everything except a FILE with a file object; inside it, only
            // a HONGBAO with a file object avoids the upgrade prompt.
            if (!DingAttachmentType.AttachType.FILE.equals(attachType) || fileObject == null) {
                if (!DingAttachmentType.AttachType.HONGBAO.equals(attachType) || fileObject == null) {
                    titleView.setText(R.string.ding_attach_version_low_title);
                    contentView.setText(R.string.ding_attach_version_low_content);
                    showTexts();
                    iconView.loadImage(R.drawable.calendar_attach_update, BorderType.getValue(borderType));
                } else {
                    if (attachmentObject.getExtension() != null) {
                        titleView.setText(attachmentObject.getExtension().get("title"));
                        contentView.setText(attachmentObject.getExtension().get("content"));
                        showTexts();
                    }
                    // The red packet image comes from the resolved media id and loads with auth
                    // info only when both authBizId and authBizKey are set, otherwise it is logged
                    // and loaded without it; an empty id leaves the icon as it was.
                    icon = MediaUrlResolver.resolveMediaId(fileObject.getMediaId(), fileObject.getAuthMediaId());
                    if (!TextUtils.isEmpty(icon)) {
                        if (!TextUtils.isEmpty(authBizId) && !TextUtils.isEmpty(authBizKey)) {
                            iconView.loadImage(icon, BorderType.getValue(borderType), ImageLoadTracker.buildAuthInfo("CALENDAR", MediaUrlResolver.buildAuthBizId(authBizId, authBizKey, authBizExtra), fileObject.getAuthCode(), null));
                        } else {
                            MediaUrlResolver.logInfo("AttachmentDefaultView setAttachmentObject:", "calendar is null auth:", icon);
                            iconView.loadImage(icon, BorderType.getValue(borderType));
                        }
                    }
                }
            } else {
                // The show type picks the texts: name over formatted size, an uploaded note under
                // a "name - size" title, or no text at all.
                switch (showType) {
                    case ShowNameAndSize:
                        contentView.setText(FileSizeFormatter.format(fileObject.getSize().longValue()));
                        titleView.setText(fileObject.getFileName());
                        showTexts();
                        break;
                    case ShowUploaded:
                        contentView.setText(getContext().getString(R.string.ding_text_has_uploaded));
                        icon = StringUtils2.concat(new String[]{fileObject.getFileName(), " - ", FileSizeFormatter.format(fileObject.getSize().longValue())});
                        titleView.setText(icon);
                        showTexts();
                        break;
                    case ShowNoNameAndSize:
                        // This case keeps only the icon; the texts were already hidden above.
                        hideTexts();
                        break;
                }
                // The file icon is a resource chosen by the file's detail type.
                iconView.loadImage(FileIconMapper.getFileIconRes(fileObject.getDetailType()), BorderType.getValue(borderType));
            }
            // Every drawn case ends with FIT_CENTER and the fixed 48 dp size, overriding the scale
            // and size the layout set.
            iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iconView.setLayoutParams(new LinearLayout.LayoutParams(iconWidth, iconHeight));
        }
    }
}
