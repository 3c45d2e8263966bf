package com.alibaba.android.rimet.extension.service;

/**
 * The registry's built form of DtThreadServiceImpl ("dtThreadServiceImpl").
 */
public final class DtThreadServiceImpl$$Impl extends DtThreadServiceImpl {
}
