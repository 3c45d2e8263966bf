// Stand-in for the UI library's action-sheet row: an id, a content text, a footnote, a text style and whether it
// takes taps.
package com.alibaba.android.dingtalkui.actionsheet;

import android.content.Context;

import unnamed.BaseItemStyle;

public class DtActionSheetItemBuilder {
    private final Context context;
    private long id;
    protected CharSequence contentText;
    private CharSequence footnoteText;
    private BaseItemStyle style;
    private boolean clickable = true;

    public DtActionSheetItemBuilder(Context context) {
        this.context = context;
    }

    public DtActionSheetItemBuilder setId(long id) {
        this.id = id;
        return this;
    }

    public long getId() {
        return id;
    }

    public DtActionSheetItemBuilder setContentText(int resId) {
        contentText = context.getString(resId);
        return this;
    }

    public CharSequence getContentText() {
        return contentText;
    }

    public DtActionSheetItemBuilder setFootnoteText(CharSequence text) {
        footnoteText = text;
        return this;
    }

    public DtActionSheetItemBuilder setFootnoteText(int resId) {
        return setFootnoteText(context.getString(resId));
    }

    public CharSequence getFootnoteText() {
        return footnoteText;
    }

    public DtActionSheetItemBuilder setStyle(BaseItemStyle style) {
        this.style = style;
        return this;
    }

    public BaseItemStyle getStyle() {
        return style;
    }

    public DtActionSheetItemBuilder setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public boolean isClickable() {
        return clickable;
    }

    /** The row's text as a plain list shows it: the content, or the footnote of a row that has none. */
    public CharSequence getText() {
        return contentText != null ? contentText : footnoteText;
    }
}
