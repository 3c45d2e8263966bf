package com.alibaba.android.calendar.attachment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.android.calendar.data.object.CalendarAttachmentObject;

/** An attachment of a calendar event shown in a row: the subclass lays out and binds one kind of attachment. */
public abstract class BaseAttachmentView extends LinearLayout {
    /** Icon sizes in pixels of the simple (small) and normal rows. */
    public static final int SIMPLE_ICON_WIDTH = 72;
    public static final int SIMPLE_ICON_HEIGHT = 72;
    public static final int NORMAL_ICON_WIDTH = 120;
    public static final int NORMAL_ICON_HEIGHT = 120;

    protected CalendarAttachmentObject attachmentObject;
    protected View contentLayout;
    /** The event's sender, and the auth of the event's media (set by the page that shows the event). */
    protected long senderId;
    protected String authBizId;
    protected String authBizKey;
    protected String authBizExtra;
    protected int iconWidth = NORMAL_ICON_WIDTH;
    protected int iconHeight = NORMAL_ICON_HEIGHT;

    public BaseAttachmentView(Context context) {
        this(context, null);
    }

    public BaseAttachmentView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BaseAttachmentView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initViews(context);
        bindListeners(context);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(Context context);

    protected abstract void bindListeners(Context context);

    public abstract void releaseImage();

    public abstract void bindAttachment(CalendarAttachmentObject attachment, BorderType borderType, ShowType showType, ShowStyle showStyle);

    public void setAttachmentObject(CalendarAttachmentObject attachment) {
        this.attachmentObject = attachment;
    }

    /** Lets the icon pause its loading while the list it sits in flings. */
    public void setParentListView(ListView listView) {
    }

    public void hideTexts() {
    }

    public void showTexts() {
    }

    public enum BorderType {
        NoBorder, Normal, Unconfirmed;

        /** The image loader's border value. */
        public static int getValue(BorderType borderType) {
            return borderType == null ? 0 : borderType.ordinal();
        }
    }

    public enum ShowType {
        ShowNameAndSize, ShowUploaded, ShowNoNameAndSize
    }

    public enum ShowStyle {
        Simple, Normal
    }
}
