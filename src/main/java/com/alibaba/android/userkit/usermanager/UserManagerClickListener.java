package com.alibaba.android.userkit.usermanager;

import com.alibaba.android.userkit.usermanager.model.BaseUserManagerModel;

/** Hears a tap on an item of the user grid; the item's click type tells the add button from a user. */
public interface UserManagerClickListener {
    void onItemClick(BaseUserManagerModel model, int position);
}
