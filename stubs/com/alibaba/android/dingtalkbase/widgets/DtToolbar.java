// Stand-in for the maker's toolbar widget: a support Toolbar that hands out its navigation (back) button.
package com.alibaba.android.dingtalkbase.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class DtToolbar extends Toolbar {

    public DtToolbar(Context context) {
        super(context);
    }

    public DtToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The navigation button, or null while the toolbar shows no navigation icon. */
    public View getNavButtonView() {
        Drawable icon = getNavigationIcon();
        for (int i = 0; icon != null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == icon) {
                return child;
            }
        }
        return null;
    }
}
