package unnamed;

import com.alibaba.android.dingtalk.extension.action.MenuObject;

/** A profile-header entry's menu item; viewType 1 lays out customLayoutId. */
public class HeaderMenuObject extends MenuObject {
}
