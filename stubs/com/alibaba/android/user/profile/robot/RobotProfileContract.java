// Stand-in for the user module's robot-profile MVP contract: the template page and its presenter.
package com.alibaba.android.user.profile.robot;

import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;

import unnamed.RobotTemplateModel;

public interface RobotProfileContract {
    interface View {
        void setPresenter(BasePresenter presenter);

        void initView();

        void needFinish();

        void updateTitle(String title);

        void showScrollView();

        void showCannotAddDialog(String msg);

        void showLoading();

        void dismissLoading();

        void showError(String code, String message);

        boolean isActive();

        void showLoadResult(RobotTemplateModel result, boolean isInstalledTpl);
    }

    interface Presenter extends BasePresenter {
        void loadData();

        void handleAddBot();

        void handleChatWithBot();

        void handleDisabledAdd();

        void handleLogoClicked();

        void handleSourceFromClicked();
    }
}
