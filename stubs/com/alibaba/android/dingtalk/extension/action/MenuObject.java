// Stand-in for the extension library's menu item: how a menu entry is drawn.
package com.alibaba.android.dingtalk.extension.action;

public class MenuObject {
    /** 0: the library's own item view; 1: the layout customLayoutId. */
    public int viewType;
    public int customLayoutId;
}
