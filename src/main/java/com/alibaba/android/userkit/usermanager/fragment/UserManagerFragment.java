/*
 * Shows user items in a grid, with an optional add button placed either first or last, and
 * forwards clicks through clickListener to the adapter. setUsers stores the list and, once
 * onActivityCreated has built the adapter, rebuilds displayItems and notifies the adapter. Before
 * that point, onActivityCreated builds the items itself. The layout mode, outline flag and click
 * listener are copied into the adapter only in onActivityCreated.
 */
package com.alibaba.android.userkit.usermanager.fragment;

import android.os.Bundle;

import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.android.dingtalkbase.widgets.views.WrapGridView;
import com.alibaba.android.userkit.usermanager.UserManagerClickListener;
import com.alibaba.android.userkit.usermanager.model.BaseUserManagerModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;
import unnamed.R;
import unnamed.UserManagerAdapter;

/**
 * 显示用户GridView的View模块
 * <p>
 * 包装List<BaseUserManagerModel>
 * 用户点击事件传递给外面
 */
public class UserManagerFragment extends DingtalkBaseFragment {


    private boolean showAddButton = true; // 是否展示添加用户的加号
    private boolean allowMultiple = false; // 多选
    private boolean showHeader = false; // 展示header item
    private boolean addButtonFirst = true; // 是否将添加按钮放到第一个
    /**
     * 0 selects the compact grid with 40dp columns and 12dp spacing. Any other value uses 60dp
     * columns and 20dp spacing.
     */
    private int layoutMode = 1; // 布局模式，0 为紧凑布局
    private boolean showOutline = true; // 展示边线框
    private int selectedCount = 0; // 选择个数
    private List<BaseUserManagerModel> users = new ArrayList<>();
    /**
     * The list that is actually handed to the adapter: the users plus the add button. refreshItems
     * clears and refills this same instance.
     */
    private List<BaseUserManagerModel> displayItems = new ArrayList<>();
    private BaseUserManagerModel addButtonModel;
    /**
     * The number of leading non-user items in displayItems. Only an add button placed first is
     * counted.
     */
    private int headerCount = 0;

    private UserManagerAdapter adapter;
    public UserManagerClickListener clickListener;
    private WrapGridView gridView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gridView = (WrapGridView) rootView.findViewById(R.id.grid_view);
        refreshItems();
        adapter = new UserManagerAdapter(getActivity(), displayItems);
        adapter.headerCount = headerCount;
        // clickListener is copied here, so assigning it after this call does not reach the
        // adapter.
        adapter.clickListener = clickListener;
        gridView.setAdapter(adapter);
        rootView.findViewById(R.id.rl_more_button);
        rootView.findViewById(R.id.view_more_button_divider);

        adapter.layoutMode = layoutMode;
        int width;
        int horSpacing;
        if (layoutMode == 0) {
            width = DisplayUtils.dpToPx(getActivity(), 40.0f);
            horSpacing = DisplayUtils.dpToPx(getActivity(), 12.0f);
        } else {
            width = DisplayUtils.dpToPx(getActivity(), 60.0f);
            horSpacing = DisplayUtils.dpToPx(getActivity(), 20.0f);
        }
        gridView.setColumnWidth(width);
        gridView.setHorizontalSpacing(horSpacing);

        adapter.showOutline = showOutline;
    }


    @Override
    public final int getLayoutResId() {
        return R.layout.user_kit_manager_fragment;
    }

    /**
     * Created lazily and then reused, so every rebuilt list holds the same add-button instance.
     */
    private BaseUserManagerModel getAddButtonModel() {
        if (null == addButtonModel) {
            addButtonModel = new BaseUserManagerModel();
            addButtonModel.clickType = BaseUserManagerModel.ClickType.AddButton;
        }
        return addButtonModel;
    }

    /**
     * A null list is treated as an empty one, and the list is stored by reference. Before the
     * adapter exists, only the field changes, and onActivityCreated builds the display items
     * later.
     */
    public final void setUsers(List<BaseUserManagerModel> users) {
        if (users == null) {
            users = new ArrayList<>();
        }
        this.users = users;
        if (adapter != null) {
            refreshItems();
            adapter.items = displayItems;
            adapter.headerCount = headerCount;
            adapter.notifyDataSetChanged();
        }
    }

    // 刷新添加按钮和人员的状态
    private void refreshItems() {

        // Example: three users with the add button first give [add, u1, u2, u3] and headerCount 1.
        // With the button last they give [u1, u2, u3, add] and headerCount 0.
        displayItems.clear();
        headerCount = 0;
        if (addButtonFirst) {
            if (showAddButton) {
                displayItems.add(getAddButtonModel());
                headerCount++;
            }
            displayItems.addAll(users);
        } else {
            displayItems.addAll(users);
            if (showAddButton) {
                displayItems.add(getAddButtonModel());
            }
        }
    }




}
