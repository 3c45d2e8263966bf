// Stand-in for the mail module's newer rich-text editor, which takes chat content with its images and files.
package com.alibaba.alimei.cmail.richeditor;

import android.content.Context;
import android.util.AttributeSet;

public class RichEditor2 extends RichEditor {
    public RichEditor2(Context context) {
        super(context);
    }

    public RichEditor2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
