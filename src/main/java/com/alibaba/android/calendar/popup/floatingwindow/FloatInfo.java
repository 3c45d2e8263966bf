package com.alibaba.android.calendar.popup.floatingwindow;

import android.text.SpannableString;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.FloatEvent;

/** What a calendar float window shows: title, content rows, conflicts, buttons and the click actions. */
public class FloatInfo {

    public enum ContentStyle {
        NORMAL_STYLE, CANCEL_STYLE
    }

    public enum ActionStyle {
        WHITE_BUTTON, BLUE_BUTTON
    }

    /** Fills parts of the window once they load, e.g. the sender's name in the title. */
    public interface ContentAsyncInterface {
        void loadContent(long senderId, FloatingWindowView view);
    }

    /** One content row: an icon-font text and the text; changed rows and optional attendance are marked. */
    public static class ContentItem {
        public final int iconRes;
        public final SpannableString text;
        public final boolean changed;
        public final boolean optional;

        public ContentItem(int iconRes, SpannableString text) {
            this(iconRes, text, false, false);
        }

        public ContentItem(int iconRes, SpannableString text, boolean changed) {
            this(iconRes, text, changed, false);
        }

        public ContentItem(int iconRes, SpannableString text, boolean changed, boolean optional) {
            this.iconRes = iconRes;
            this.text = text;
            this.changed = changed;
            this.optional = optional;
        }
    }

    public static class ActionItem {
        public SpannableString text;
        public ActionStyle style = ActionStyle.WHITE_BUTTON;
        public View.OnClickListener listener;
    }

    /** The window's own action beside the title (remind later). */
    public static class ClickAction {
        public final View.OnClickListener listener;

        public ClickAction(View.OnClickListener listener) {
            this.listener = listener;
        }
    }

    public static class ConflictInfo {
        public final String desc;
        public final List<String> conflicts;
        public View.OnClickListener clickListener;

        public ConflictInfo(String desc, List<String> conflicts) {
            this.desc = desc;
            this.conflicts = conflicts;
        }
    }

    public FloatEvent event;
    public String title;
    public int titleColor;
    public ContentStyle contentStyle = ContentStyle.NORMAL_STYLE;
    public ContentAsyncInterface contentLoader;
    public View.OnClickListener contentClick;
    public ConflictInfo conflictInfo;
    public ClickAction action;
    public final List<ContentItem> contentItems = new ArrayList<>();
    public final List<ActionItem> actionItems = new ArrayList<>();

    public void addContentItem(ContentItem item) {
        contentItems.add(item);
    }

    public void addActionItem(ActionItem item) {
        actionItems.add(item);
    }
}
