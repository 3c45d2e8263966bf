// Stand-in for the maker's MVP presenter type.
package com.alibaba.android.dingtalkbase.bizframework.presenter;

public interface BasePresenter {
    void resume();

    void pause();

    void destroy();
}
