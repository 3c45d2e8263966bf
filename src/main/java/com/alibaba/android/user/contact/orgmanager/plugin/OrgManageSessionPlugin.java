package com.alibaba.android.user.contact.orgmanager.plugin;

import com.alibaba.android.dingtalk.userbase.model.OrgManageInfoObject;
import com.alibaba.android.user.settings.dingtalkx.framework.model.CubeModel;
import com.alibaba.android.user.settings.dingtalkx.framework.widget.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * One section of the org-management page: a title cube, its entry cubes and an optional "more" cube. The page
 * attaches it to its list adapter and hands it the org's latest management info; either change refreshes the list.
 */
public abstract class OrgManageSessionPlugin implements IUpdateOrgManageListener {
    protected OrgManageInfoObject mOrgManageInfoObject;
    private BaseRecyclerViewAdapter mAdapter;

    public void onAttached(BaseRecyclerViewAdapter adapter) {
        mAdapter = adapter;
    }

    public abstract List<CubeModel> getCubeData();

    public CubeModel getSessionTitleModel() {
        return null;
    }

    public CubeModel getSessionMoreModel() {
        return null;
    }

    public OrgManageInfoObject getMOrgManageInfoObject() {
        return mOrgManageInfoObject;
    }

    public void notifyDataSetChange() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateOrgManageInfo(OrgManageInfoObject orgManageInfoObject) {
        mOrgManageInfoObject = orgManageInfoObject;
        notifyDataSetChange();
    }
}
