// Stand-in for the meeting UI's bottom-sheet row: an action-sheet row and whether its red "new" dot is hidden.
package com.alibaba.android.teleconf.mozi.v3.dialog;

import android.content.Context;

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;

public class TeleConfBottomSheetItemBuilder extends DtActionSheetItemBuilder {
    /** Only a row that is told to show its dot shows it. */
    public boolean hideRedDot = true;

    public TeleConfBottomSheetItemBuilder(DtActionSheetItemBuilder item, Context context) {
        super(context);
        setId(item.getId());
        setFootnoteText(item.getFootnoteText());
        setStyle(item.getStyle());
        setClickable(item.isClickable());
        contentText = item.getContentText();
    }
}
