/*
 * Snapshot of whether the app is in the background and which page is current; the constructor is
 * private, so instances come only from Builder.build() or copyFrom().
 */
package com.alibaba.android.dingtalk.anrcanary.data;

public class AppState {

    /**
     * 是否处于后台阶段
     */
    private boolean isBackground;

    /**
     * 当前界面信息
     */
    private String curPage;

    private AppState() { }

    /**
     * Returns null for null input; otherwise a new instance, so later setter calls on the copy or
     * the source leave the other unchanged.
     */
    public static AppState copyFrom(AppState from) {
        if (from == null) {
            return null;
        }

        AppState to = new AppState();
        to.isBackground = from.isBackground;
        to.curPage = from.curPage;
        return to;
    }

    public static final class Builder {
        private boolean isBackground = false;
        private String curPage = "";

        public static Builder newBuilder() {
            return new Builder();
        }

        private Builder() { }

        public final Builder isBackground(boolean background) {
            this.isBackground = background;
            return this;
        }

        public final Builder curPage(String curPage) {
            this.curPage = curPage;
            return this;
        }

        public final AppState build() {
            AppState info = new AppState();
            // A null page given to curPage(...) becomes an empty string here, yet setCurPage(null)
            // on a built instance stores null.
            info.curPage = this.curPage != null ? this.curPage : "";
            info.isBackground = this.isBackground;
            return info;
        }
    }

    /**
     * 当前是否处于后台
     * @return true-处于后台
     */
    public boolean isBackground() {
        return isBackground;
    }

    public AppState setBackground(boolean background) {
        isBackground = background;
        return this;
    }

    /**
     * 获取当前界面信息
     * @return 当前界面信息
     */
    public String getCurPage() {
        return curPage;
    }

    public AppState setCurPage(String curPage) {
        this.curPage = curPage;
        return this;
    }
}
