package com.alibaba.android.dingtalk.circle.profession.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.widget.PlusExpandableTextView;

import java.util.Map;

/**
 * Shows a post's text in its summary view, collapsed when the page asks for it and the post was not
 * expanded before (the pager keeps that by post).
 */
public class ProfessionCircleSummaryHandler {

    private final PlusExpandableTextView summaryView;
    public boolean needCollapse = true;
    private Map<Object, Boolean> collapsedStatus;

    public ProfessionCircleSummaryHandler(Activity activity, PlusExpandableTextView summaryView, Object extras) {
        this.summaryView = summaryView;
    }

    /** The text's colour and size (sp); the second pair is for the "more" part. */
    public void setTextStyle(int colorRes, int size, int moreColorRes, int moreSize) {
        summaryView.setTextColor(summaryView.getResources().getColor(colorRes));
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setCollapsedStates(Map<Object, Boolean> collapsedStatus, Map<Object, PlusExpandableTextView.CollapsedState> collapsedParams) {
        this.collapsedStatus = collapsedStatus;
    }

    public void bindContent(ContentObject content, boolean showAll) {
        String text = content == null || content.contentDetail == null ? null : content.contentDetail.text;
        if (TextUtils.isEmpty(text)) {
            summaryView.setVisibility(View.GONE);
            return;
        }
        summaryView.setVisibility(View.VISIBLE);
        summaryView.setText(text);
        Boolean collapsed = collapsedStatus == null ? null : collapsedStatus.get(content.postId);
        summaryView.setMaxLines(needCollapse && !Boolean.FALSE.equals(collapsed) ? 2 : Integer.MAX_VALUE);
    }
}
