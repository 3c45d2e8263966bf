package com.alibaba.android.rimet.realm.view;

/** The dock drawer of an org's apps. */
public interface IDockDrawerView {
    /** Told of the events on a drawer item. */
    interface OnItemEventListener {
    }
}
