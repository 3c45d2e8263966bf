// Stand-in for the base library's float-window content model: header, body and action buttons.
package com.alibaba.android.dingtalkbase.floatwindow;

import android.view.View;

import java.util.List;

public class FloatDisplayAsyncObject {
    public Header header;
    public Content content;
    public ActionArea actionArea;
    public Body body;
    public Footer footer;

    public static class Header {
        public CharSequence icon;
        public int iconColor;
        public CharSequence title;
        public int titleColor;
        public boolean closable;
    }

    public static class Content {
        public CharSequence primaryText;
        public CharSequence secondaryText;
        public View.OnClickListener clickListener;
    }

    public static class ActionArea {
        public List<ActionItem> actions;
    }

    public static class ActionItem {
        public CharSequence text;
        public ActionStyle style;
        public View.OnClickListener listener;
    }

    public static class Body {
        public CharSequence title;
        public CharSequence content;
        public View.OnClickListener clickListener;
    }

    public static class Footer {
        public List<Action> actions;
    }

    public static class Action {
        public CharSequence text;
        public ActionStyle style;
        public View.OnClickListener clickListener;
    }

    public enum ActionStyle {
        LINK, BLUE, WHITE, BLUE_BUTTON, WHITE_BUTTON
    }
}
