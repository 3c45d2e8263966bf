/*
 * Immutable menu entry made only through its Builder. Each setter stores one field and returns the
 * builder for chaining, and build copies all five fields into a new item.
 */
package com.alipay.android.phone.businesscommon.advertisement.common.view.popmenu;

/**
 * One entry of an ad's feedback pop menu: its title and type, the url it opens, whether it
 * closes the ad and whether it is reported.
 */
public final class CdpPopMenuItem {
    public final String title;
    public final String type;
    public final String actionUrl;
    public final boolean exit;
    public final boolean report;

    /**
     * Fields never set stay null for the strings and false for the two flags, so a builder with no
     * setter calls gives an item that neither exits nor reports.
     */
    private CdpPopMenuItem(Builder builder) {
        title = builder.title;
        type = builder.type;
        actionUrl = builder.actionUrl;
        exit = builder.exit;
        report = builder.report;
    }

    public static final class Builder {
        private String title;
        private String type;
        private String actionUrl;
        private boolean exit;
        private boolean report;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        public Builder setExit(boolean exit) {
            this.exit = exit;
            return this;
        }

        public Builder setReport(boolean report) {
            this.report = report;
            return this;
        }

        /**
         * Each build makes a separate item, so later setter calls on the same builder leave items
         * already built unchanged.
         */
        public CdpPopMenuItem build() {
            return new CdpPopMenuItem(this);
        }
    }
}
