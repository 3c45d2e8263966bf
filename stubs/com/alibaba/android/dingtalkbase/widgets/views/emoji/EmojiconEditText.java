// Stand-in for the base library's emoji edit text: an expand edit text (emoji spans are not drawn as images here) that tells
// its listener of each context-menu choice.
package com.alibaba.android.dingtalkbase.widgets.views.emoji;

import android.content.Context;
import android.util.AttributeSet;
import com.alibaba.android.dingtalkbase.widgets.views.expand.ExpandEditText;

public class EmojiconEditText extends ExpandEditText {

    private OnTextContextMenuClickListener contextMenuListener;

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextContextMenuClickListener(OnTextContextMenuClickListener listener) {
        this.contextMenuListener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (contextMenuListener != null) {
            OnTextContextMenuClickListener.Menu menu = OnTextContextMenuClickListener.Menu.OTHER;
            if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
                menu = OnTextContextMenuClickListener.Menu.PASTE;
            } else if (id == android.R.id.copy) {
                menu = OnTextContextMenuClickListener.Menu.COPY;
            } else if (id == android.R.id.cut) {
                menu = OnTextContextMenuClickListener.Menu.CUT;
            }
            contextMenuListener.onClick(menu);
        }
        return super.onTextContextMenuItem(id);
    }
}
