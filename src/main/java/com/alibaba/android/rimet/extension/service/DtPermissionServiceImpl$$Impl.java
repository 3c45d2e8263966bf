package com.alibaba.android.rimet.extension.service;

/**
 * The registry's built form of DtPermissionServiceImpl ("dtPermissionServiceImpl").
 */
public final class DtPermissionServiceImpl$$Impl extends DtPermissionServiceImpl {
}
