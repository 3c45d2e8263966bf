/*
 * Declares a per-item view contract: supply a content view or layout resource, then bind item data
 * of type T with optional tags.
 */
package com.alibaba.alimei.cmail.adapter.multiple;

import android.content.Context;
import android.view.View;

import unnamed.ud;

public interface AbsViewHolder<T> {

    View getContentView(Context context);

    int getLayoutRes();

    void bindView(ud vh, T itemData, Object... tags);

}
