package com.alibaba.dingtalk.cspace.menus;

/**
 * Holds the registry's nested plugins; the part of the app that holds it is not in this commit.
 */
public class SpaceMenuHandlerFactory {

    /**
     * Plugin "space_bottomMenus_slot" of the registry.
     */
    public static class SpaceMenus {
    }
}
