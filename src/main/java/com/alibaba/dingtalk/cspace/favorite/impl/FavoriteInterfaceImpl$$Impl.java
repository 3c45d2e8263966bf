package com.alibaba.dingtalk.cspace.favorite.impl;

/**
 * The registry's built form of FavoriteInterfaceImpl ("module_favorite_impl").
 */
public final class FavoriteInterfaceImpl$$Impl extends FavoriteInterfaceImpl {
}
