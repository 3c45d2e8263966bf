package com.alibaba.android.rimet.bundle;

/**
 * Plugin "bundle_extensions" of the registry; the part of the app that holds it is not in this commit.
 */
public class BundleExtensions {
}
