package com.alibaba.android.rimet.realm;

/**
 * The registry's built form of RealmImpl ("module_realm_impl").
 */
public final class RealmImpl$$Impl extends RealmImpl {
}
