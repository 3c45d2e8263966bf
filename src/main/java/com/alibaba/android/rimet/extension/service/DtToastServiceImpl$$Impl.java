package com.alibaba.android.rimet.extension.service;

/**
 * The registry's built form of DtToastServiceImpl ("dtToastServiceImpl").
 */
public final class DtToastServiceImpl$$Impl extends DtToastServiceImpl {
}
