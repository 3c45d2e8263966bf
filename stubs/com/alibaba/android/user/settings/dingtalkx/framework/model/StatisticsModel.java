// Stand-in for the settings framework's statistics model: the click tag a cube reports.
package com.alibaba.android.user.settings.dingtalkx.framework.model;

import android.view.View;

import unnamed.SpmTracker;

public class StatisticsModel {
    public final String page;
    public final String spmD;

    public StatisticsModel(String page, String spmD) {
        this.page = page;
        this.spmD = spmD;
    }

    public void reportClick(View view) {
        SpmTracker.getTracker().uploadClickPropsWithSpmD(view, page, null, spmD);
    }

    /** A tag of the org-management page. */
    public static class PageManageOrgStatisticsModel extends StatisticsModel {
        public PageManageOrgStatisticsModel(String spmD) {
            super("Page_ManageOrg", spmD);
        }
    }
}
