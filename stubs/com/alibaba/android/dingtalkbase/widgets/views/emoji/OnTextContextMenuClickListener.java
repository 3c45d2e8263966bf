// Stand-in for the base library's listener of an edit text's context-menu choices (cut, copy, paste).
package com.alibaba.android.dingtalkbase.widgets.views.emoji;

public interface OnTextContextMenuClickListener {

    enum Menu {
        CUT, COPY, PASTE, OTHER
    }

    void onClick(Menu menu);
}
