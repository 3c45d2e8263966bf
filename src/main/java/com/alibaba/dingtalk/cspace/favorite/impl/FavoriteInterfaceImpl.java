package com.alibaba.dingtalk.cspace.favorite.impl;

/**
 * Plugin "module_favorite_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class FavoriteInterfaceImpl {
}
