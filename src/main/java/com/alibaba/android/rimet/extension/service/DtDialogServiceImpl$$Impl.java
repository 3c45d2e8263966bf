package com.alibaba.android.rimet.extension.service;

/**
 * The registry's built form of DtDialogServiceImpl ("dtDialogServiceImpl").
 */
public final class DtDialogServiceImpl$$Impl extends DtDialogServiceImpl {
}
