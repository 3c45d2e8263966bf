// Stand-in for the light-app runtime's navigation plug-in: the menu item a page sets on its bar, and the bar's
// default menu colours.
package com.alibaba.lightapp.runtime.plugin.biz;

public class Navigation {

    public static String sOverflowMenuBackgroundDefaultColor = "#FFFFFF";
    public static String sMenuTextDefaultColor = "#191F25";

    /** One menu item a page sets: id, text or icon (url, drawable, icon font), badge, state. */
    public static class ItemModel {
        private String id;
        private String text;
        private String style;
        private boolean control;
        private int drawableId;
        private String url;
        private String iconId;
        private String mediaId;
        private String iconName;
        private String badge;
        private boolean badgeJustRedDot;
        private boolean checked;
        private boolean rightDisable;

        public ItemModel setId(String id) {
            this.id = id;
            return this;
        }

        public ItemModel setText(String text) {
            this.text = text;
            return this;
        }

        public ItemModel setStyle(String style) {
            this.style = style;
            return this;
        }

        public ItemModel setControl(boolean control) {
            this.control = control;
            return this;
        }

        public ItemModel setDrawableId(int drawableId) {
            this.drawableId = drawableId;
            return this;
        }

        public ItemModel setUrl(String url) {
            this.url = url;
            return this;
        }

        public ItemModel setBadge(String badge) {
            this.badge = badge;
            return this;
        }

        public ItemModel setBadgeJustRedDot(boolean badgeJustRedDot) {
            this.badgeJustRedDot = badgeJustRedDot;
            return this;
        }

        public ItemModel setRightDisable(boolean rightDisable) {
            this.rightDisable = rightDisable;
            return this;
        }

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getStyle() {
            return style;
        }

        public boolean isControl() {
            return control;
        }

        public int getDrawableId() {
            return drawableId;
        }

        public String getUrl() {
            return url;
        }

        public String getIconId() {
            return iconId;
        }

        public String getMediaId() {
            return mediaId;
        }

        public String getIconName() {
            return iconName;
        }

        public String getBadge() {
            return badge;
        }

        public boolean getBadgeJustRedDot() {
            return badgeJustRedDot;
        }

        public boolean isChecked() {
            return checked;
        }

        public boolean isRightDisable() {
            return rightDisable;
        }
    }
}
