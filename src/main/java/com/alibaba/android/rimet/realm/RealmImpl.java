package com.alibaba.android.rimet.realm;

/**
 * Plugin "module_realm_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class RealmImpl {
}
