// Stand-in for the settings framework's cube model: one entry of a settings page, as its builder filled it.
package com.alibaba.android.user.settings.dingtalkx.framework.model;

import android.view.View;

import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;

import kotlin.jvm.functions.Function1;

public class CubeModel {
    public String cubeId;
    public String title;
    public String subtitle;
    public int color;
    public String icon;
    public StatisticsModel statisticsModel;
    public String redPacketText;
    public int ads;
    public String url;
    public Function1<? super View, Boolean> onClick;

    /** A tap: the statistics tag is reported, then onClick runs, or else the url opens; false when neither is set. */
    public boolean performClick(View view) {
        if (statisticsModel != null) {
            statisticsModel.reportClick(view);
        }
        if (onClick != null) {
            return Boolean.TRUE.equals(onClick.invoke(view));
        }
        return url != null && WebViewInterface.getInstance().openUrl(view != null ? view.getContext() : null, url, title);
    }
}
