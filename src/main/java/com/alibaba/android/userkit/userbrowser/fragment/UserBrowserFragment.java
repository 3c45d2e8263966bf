/*
 * Lists the organisation nodes that are passed in through the fragment arguments. onCreate takes
 * the node list from the wrapper stored under "node". onCreateView finds the list view in the base
 * class's rootView. onActivityCreated then binds a UserBrowserAdapter over the list, so the data
 * and the view both exist before the adapter is built.
 */
package com.alibaba.android.userkit.userbrowser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.userbase.model.OrgNodeItemObject;
import com.alibaba.android.dingtalk.userbase.model.OrgNodeItemWrapperObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.android.dingtalkbase.widgets.views.MotionTrackListView;

import java.util.List;

import unnamed.R;
import unnamed.UserBrowserAdapter;

public class UserBrowserFragment extends DingtalkBaseFragment {


    private MotionTrackListView listView;
    private List<OrgNodeItemObject> orgNodes;
    private UserBrowserAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the "node" entry to hold an OrgNodeItemWrapperObject. Its orgNodeItemObjectList
        // is given to the adapter directly, not copied.
        OrgNodeItemWrapperObject serializable = (OrgNodeItemWrapperObject) arguments.getSerializable("node");
        orgNodes = serializable.orgNodeItemObjectList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        listView = (MotionTrackListView) rootView.findViewById(R.id.list_view);
        // A height of zero removes the dividers between rows.
        listView.setDividerHeight(0);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new UserBrowserAdapter(getActivity(), orgNodes);
        listView.setAdapter(adapter);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.user_kit_browser_fragment;
    }
}
