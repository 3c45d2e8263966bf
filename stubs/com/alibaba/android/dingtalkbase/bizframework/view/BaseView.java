// Stand-in for the maker's MVP view type: a view bound to its presenter.
package com.alibaba.android.dingtalkbase.bizframework.view;

import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;

public interface BaseView<P extends BasePresenter> {
    void setPresenter(P presenter);
}
