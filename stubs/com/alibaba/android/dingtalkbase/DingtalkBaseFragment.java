// Stand-in for the maker's base fragment: inflates its layout (getLayoutResId / getLayoutId) as rootView and keeps
// its arguments at hand; names its page for tracking.
package com.alibaba.android.dingtalkbase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DingtalkBaseFragment extends Fragment {

    protected View rootView;
    protected Bundle arguments;

    /** The layout of the page; 0 for none. */
    protected int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return getLayoutId();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public String getPageSpmCnt() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kotlin pages set this field as their arguments before they are added: it stands unless the fragment has others.
        arguments = getArguments() != null ? getArguments() : arguments != null ? arguments : new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getLayoutResId();
        rootView = layout == 0 ? null : inflater.inflate(layout, container, false);
        return rootView;
    }

    /** The view may be null, as the pages that override it declare it. */
    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /** The inflated page view (rootView), as pages name it. */
    protected View getMFragmentView() {
        return rootView;
    }
}
