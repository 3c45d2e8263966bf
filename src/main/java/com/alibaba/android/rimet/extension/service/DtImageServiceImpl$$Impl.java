package com.alibaba.android.rimet.extension.service;

/**
 * The registry's built form of DtImageServiceImpl ("dtImageServiceImpl").
 */
public final class DtImageServiceImpl$$Impl extends DtImageServiceImpl {
}
