/*
 * Maps one dock app row of the REALM_APP table to and from app models: fillWith copies a
 * RealmAppModel into the row, toRealmAppModel rebuilds a RealmAppModel from it, and toTopTab
 * builds a ShortcutBarAppTopTabModel. Boolean flags are stored as ints, 1 for true and 0
 * otherwise, so both copy directions must keep that encoding in step. The conversions cover
 * different fields: only toTopTab reads i18nName and appType, and none of them touches orgId,
 * group or parentInfoId.
 */
package com.alibaba.android.rimet.realm.appdock.dao;

import com.alibaba.android.rimet.realm.model.RealmAppModel;
import com.alibaba.android.rimet.realm.model.ShortcutBarAppTopTabModel;
import com.alibaba.bee.impl.table.BaseTableEntry;
import com.alibaba.bee.impl.table.DBColumn;
import com.alibaba.bee.impl.table.DBTable;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.Map;

@DBTable(name = RealmAppEntry.TABLE_NAME)
public class RealmAppEntry extends BaseTableEntry implements Serializable {
    public static final String      TABLE_NAME                  = "REALM_APP";
    // app_id parentId
    public static final String      COLUMN_PARENT_INFO_ID       = "parent_info_id";
    // app_id
    public static final String      COLUMN_APP_ID               = "app_id";
    // org_id
    public static final String      COLUMN_ORG_ID               = "org_id";
    // app name
    public static final String      COLUMN_NAME                 = "name";
    // DEFUALT ICON MEDIA ID
    public static final String      COLUMN_ICON_MEDIA_ID        = "icon_media_id";
    // SELECTED ICON MEDIA ID
    public static final String      COLUMN_ICON_MEDIA_ID_SELECTED        = "icon_media_id_selected";
    // ICON URL
    public static final String      COLUMN_ICON_URL             = "icon_url";
    // action uri
    public static final String      COLUMN_ACTION               = "action";
    // default selected
    public static final String      COLUMN_DEFAULT_SELECTED     = "selected";
    // custom, tab or subtab
    public static final String      COLUMN_GROUP                = "group_name";
    // stick on tab? 0: false | 1: true
    public static final String      COLUMN_STICK_ON_TAB         = "inner_tab";
    // i18n name
    public static final String     COLUMN_I18N_NAME          = "i18n_name";
    // app type
    public static final String      COLUMN_APPTYPE          = "apptype";

    /**
     * Values for the group field; nothing in this class sets or checks group itself.
     */
    public static final String      GROUP_CUSTOM                = "__@custom";
    public static final String      GROUP_TAB                   = "__@tab";
    public static final String      GROUP_SUBTAB                = "_@subtab";

    /**
     * appId, orgId and name are the only columns declared with nullable = false.
     */
    @DBColumn(name = COLUMN_APP_ID, nullable = false, sort = 1)
    public String appId;

    @DBColumn(name = COLUMN_ORG_ID, nullable = false, sort = 2)
    public long orgId;

    @DBColumn(name = COLUMN_NAME, nullable = false, sort = 3)
    public String name;

    @DBColumn(name = COLUMN_ICON_MEDIA_ID, sort = 4)
    public String iconMediaId;

    @DBColumn(name = COLUMN_ICON_URL, sort = 5)
    public String iconUrl;

    @DBColumn(name = COLUMN_ACTION, sort = 6)
    public String action;

    /**
     * 1 when the app is selected by default, 0 otherwise; written by fillWith and read back by
     * toRealmAppModel.
     */
    @DBColumn(name = COLUMN_DEFAULT_SELECTED, sort = 7)
    public int defaultSelected;

    @DBColumn(name = COLUMN_GROUP, sort = 8)
    public String group;

    @DBColumn(name = COLUMN_STICK_ON_TAB, sort = 9)
    public int isStickOnTab;

    @DBColumn(name = COLUMN_ICON_MEDIA_ID_SELECTED, sort = 10)
    public String iconSelectedMediaId;

    /**
     * Holds JSON text that toTopTab parses into the tab's title map.
     */
    @DBColumn(name = COLUMN_I18N_NAME, sort = 11)
    public String i18nName;

    @DBColumn(name = COLUMN_PARENT_INFO_ID, sort = 12)
    public String parentInfoId;

    @DBColumn(name = COLUMN_APPTYPE, sort = 13)
    public int appType;

    public RealmAppEntry() {

    }

    /**
     * Copies the model's fields onto this entry and returns this entry, so calls chain, e.g. new
     * RealmAppEntry().fillWith(model).
     */
    public RealmAppEntry fillWith(RealmAppModel realmAppModel) {
        // A null model leaves every field as it was.
        if (realmAppModel == null) {
            return this;
        }

        this.appId = realmAppModel.appId;
        this.name = realmAppModel.name;
        this.iconMediaId = realmAppModel.iconMediaId;
        this.iconSelectedMediaId = realmAppModel.iconSelectedMediaId;
        this.iconUrl = realmAppModel.iconUrl;
        this.action = realmAppModel.actionUri;
        // A null Boolean counts as false and is stored as 0 instead of being unboxed.
        this.defaultSelected = realmAppModel.defaultSelected != null && realmAppModel.defaultSelected ? 1 : 0;
        this.isStickOnTab = realmAppModel.isStickOnTab() ? 1 : 0;

        return this;
    }

    public RealmAppModel toRealmAppModel() {
        RealmAppModel out = new RealmAppModel();

        out.appId = this.appId;
        out.actionUri = this.action;
        // Only 1 reads as true; 0 or any other stored value, such as 2, becomes false.
        out.defaultSelected = this.defaultSelected == 1 ? true : false;
        out.name = this.name;
        out.iconMediaId = this.iconMediaId;
        out.iconSelectedMediaId = this.iconSelectedMediaId;
        out.iconUrl = iconUrl;
        out.isStickOnTab = this.isStickOnTab == 1 ? true : false;
        return out;
    }

    public  ShortcutBarAppTopTabModel toTopTab() {
        ShortcutBarAppTopTabModel topTabModel = new ShortcutBarAppTopTabModel();

        topTabModel.appInfoId = this.appId;
        topTabModel.url = this.action;
        // The cast to Map is unchecked, so it fails here only if the parsed value is not a Map at
        // all; entry types are not verified.
        Map<String, String> i18nMap = (Map<String, String>) JSON.parse(this.i18nName);
        topTabModel.title = i18nMap;
        topTabModel.appType = this.appType;
        return topTabModel;
    }
}
