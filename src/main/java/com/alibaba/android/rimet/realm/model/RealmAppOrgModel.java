package com.alibaba.android.rimet.realm.model;

/** The shortcut-bar apps of one org, as the server returns them. */
public class RealmAppOrgModel {
}
