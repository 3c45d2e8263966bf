package com.alibaba.android.rimet.extension.service;

/**
 * The registry's built form of DtLogServiceImpl ("dtLogServiceImpl").
 */
public final class DtLogServiceImpl$$Impl extends DtLogServiceImpl {
}
