// Stand-in for the light-app runtime's home nav-bar constants: the last menu action a page took.
package com.alibaba.lightapp.runtime.home.navbar;

public final class NavBarConstants {

    public enum MenuAction {
        SetMenu
    }
}
