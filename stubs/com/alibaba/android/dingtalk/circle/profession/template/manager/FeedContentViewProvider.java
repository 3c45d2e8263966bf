// Plain stand-in for the feed's template render engine: a post's content view is a plain text view.
package com.alibaba.android.dingtalk.circle.profession.template.manager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FeedContentViewProvider {

    /** The view that shows a post of the given view type; the post holder sets its text. */
    public View getContentView(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
