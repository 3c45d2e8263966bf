/*
 * Maps PermissionConfig objects to rows of the tb_lightapp_mini_permission_config table through
 * the DBTable and DBColumn annotations. toDBEntry and fromDBEntry copy the same four fields in
 * each direction and return null for null input. A config converted to a row and back therefore
 * keeps localId, configMD5, publishTs and permissionInfo.
 */
package com.alibaba.lightapp.runtime.miniapp.permission.entry;

import com.alibaba.bee.impl.table.BaseTableEntry;
import com.alibaba.bee.impl.table.DBColumn;
import com.alibaba.bee.impl.table.DBTable;

import unnamed.PermissionConfig;

/**
 * 权限配置数据库记录
 */
@DBTable(name = PermissionConfigEntry.TABLE_NAME)
public class PermissionConfigEntry extends BaseTableEntry {

    public static final String TABLE_NAME = "tb_lightapp_mini_permission_config";

    /**
     * local_id carries no unique index in this table, so nothing here stops several rows from
     * sharing a localId.
     */
    @DBColumn(sort = 1, name = "local_id")
    public int localId;

    @DBColumn(sort = 2, name = "config_md5")
    public String configMD5;

    @DBColumn(sort = 3, name = "publish_ts")
    public long publishTs;

    @DBColumn(sort = 4, name = "permission_Info")
    public String permissionInfo;

    /**
     * Null input gives null; otherwise a new entry gets the four field values copied across.
     */
    public static PermissionConfigEntry toDBEntry(PermissionConfig config) {
        if (config == null) {
            return null;
        }

        PermissionConfigEntry entry = new PermissionConfigEntry();
        entry.localId = config.localId;
        entry.configMD5 = config.configMD5;
        entry.publishTs = config.publishTs;
        entry.permissionInfo = config.permissionInfo;

        return entry;
    }

    /**
     * Builds a fresh PermissionConfig, so changing the returned config does not touch the entry's
     * fields.
     */
    public static PermissionConfig fromDBEntry(PermissionConfigEntry entry) {
        if (entry == null) {
            return null;
        }

        PermissionConfig config = new PermissionConfig();
        config.localId = entry.localId;
        config.configMD5 = entry.configMD5;
        config.publishTs = entry.publishTs;
        config.permissionInfo = entry.permissionInfo;

        return config;
    }
}
