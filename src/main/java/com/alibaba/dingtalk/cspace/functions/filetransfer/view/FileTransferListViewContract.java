/*
 * Groups the file transfer list's View and Presenter interfaces under one holder class that cannot
 * be instantiated. The view takes a whole dentry list, changes to single dentries by key, and
 * loading and error display.
 */
package com.alibaba.dingtalk.cspace.functions.filetransfer.view;

import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;

import java.util.List;

import unnamed.DentryItem;

/** The file transfer list's view and presenter. */
public final class FileTransferListViewContract {
    /**
     * Private so the class only serves as a namespace for the two interfaces.
     */
    private FileTransferListViewContract() {
    }

    public interface View {
        void setPresenter(BasePresenter presenter);

        Presenter getPresenter();

        void setDentryList(List<DentryItem> items, boolean notifyChanged);

        void updateDentry(String key, DentryItem item);

        void removeDentry(String key);

        boolean isActive();

        void showLoading();

        void dismissLoading();

        void showError(String errorCode, String errorMessage);
    }

    /**
     * Adds nothing to BasePresenter; setPresenter accepts any BasePresenter while getPresenter
     * returns this narrower type.
     */
    public interface Presenter extends BasePresenter {
    }
}
