/*
 * Base of link attachment views: each time an attachment is set, it keeps that attachment's link
 * model in linkObject for subclasses.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.android.calendar.attachment.BaseAttachmentView;
import com.alibaba.android.calendar.data.object.CalendarAttachmentObject;
import com.alibaba.android.sdk.calendar.auto.CalsdkLinkModel;

/** An attachment view of a link: it keeps the attachment's link. */
public abstract class BaseLinkAttachmentView extends BaseAttachmentView {
    protected CalsdkLinkModel linkObject;

    public BaseLinkAttachmentView(Context context) {
        super(context);
    }

    public BaseLinkAttachmentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BaseLinkAttachmentView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public void setAttachmentObject(CalendarAttachmentObject attachment) {
        super.setAttachmentObject(attachment);
        // A null attachment clears linkObject rather than leaving the previous attachment's link.
        linkObject = attachment == null ? null : attachment.getLinkObject();
    }
}
