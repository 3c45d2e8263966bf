/*
 * The same mapping as PermissionConfigEntry, but to the tb_lightapp_mini_permission_config_v2
 * table, with local_id covered by the unique index named by UNIQUE_ID. toDBEntry and fromDBEntry
 * copy localId, configMD5, publishTs and permissionInfo in each direction and return null for null
 * input.
 */
package com.alibaba.lightapp.runtime.miniapp.permission.entry;

import com.alibaba.bee.impl.table.BaseTableEntry;
import com.alibaba.bee.impl.table.DBColumn;
import com.alibaba.bee.impl.table.DBTable;

import unnamed.PermissionConfig;

/**
 * 权限配置数据库记录
 */
@DBTable(name = PermissionConfigEntryV2.TABLE_NAME)
public class PermissionConfigEntryV2 extends BaseTableEntry {

    public static final String TABLE_NAME = "tb_lightapp_mini_permission_config_v2";

    /**
     * The index name referred to by the local_id column annotation below.
     */
    public static final String UNIQUE_ID = "idx_miniapp_permission_config_local_id";

    /**
     * A unique index lets the table hold at most one row per localId, so two configs with the same
     * local id cannot both be stored.
     */
    @DBColumn(sort = 1, name = "local_id", uniqueIndexName = UNIQUE_ID)
    public int localId;

    @DBColumn(sort = 2, name = "config_md5")
    public String configMD5;

    @DBColumn(sort = 3, name = "publish_ts")
    public long publishTs;

    @DBColumn(sort = 4, name = "permission_Info")
    public String permissionInfo;

    /**
     * Null input gives null; otherwise the four fields are copied, so toDBEntry followed by
     * fromDBEntry returns a config with equal values.
     */
    public static PermissionConfigEntryV2 toDBEntry(PermissionConfig config) {
        if (config == null) {
            return null;
        }

        PermissionConfigEntryV2 entry = new PermissionConfigEntryV2();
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
    public static PermissionConfig fromDBEntry(PermissionConfigEntryV2 entry) {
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
