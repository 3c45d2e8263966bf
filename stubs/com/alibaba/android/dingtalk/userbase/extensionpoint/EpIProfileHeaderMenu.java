// Stand-in for the user library's profile-header extension point: an entry plugin that the profile page lays out.
package com.alibaba.android.dingtalk.userbase.extensionpoint;

import android.view.View;

import com.alibaba.android.dingtalk.extension.action.MenuObject;

import unnamed.HeaderMenuObject;
import unnamed.ProfileHeaderContext;
import unnamed.ProfileHeaderMenuExtra;

public abstract class EpIProfileHeaderMenu implements View.OnClickListener {
    public abstract void setHeaderContext(ProfileHeaderContext headerContext);

    public abstract void initView();

    public abstract void bindData(Object data);

    public abstract MenuObject getMenuObject();

    public abstract HeaderMenuObject getHeaderMenuObject();

    public abstract boolean isEnabled();

    public abstract boolean isVisible();

    public abstract ProfileHeaderMenuExtra getMenuExtra();
}
