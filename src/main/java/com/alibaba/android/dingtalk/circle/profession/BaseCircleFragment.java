package com.alibaba.android.dingtalk.circle.profession;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/**
 * A circle page: inflates the layout its subclass names, tells whether it was destroyed, and names
 * itself for tracking.
 */
public abstract class BaseCircleFragment extends Fragment {

    private boolean destroyed;

    public abstract int getLayoutId();

    public abstract String getPageName();

    public abstract String getPageSpmCnt();

    public abstract Map<String, String> getPageArgs();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    public boolean isFragmentDestroyed() {
        return destroyed;
    }
}
