/*
 * Maps one row of the tb_transfer_progress table through the bee ORM annotations. Each row is
 * keyed uniquely by bizKey and records a transfer's status, error count, rollback status and
 * cursor. ResetTransferCommandHandler in MessageMultiDBManager drops a table by this same name to
 * clear all progress.
 */
package com.alibaba.wukong.im.message.transfer.progress;

import com.alibaba.bee.impl.table.BaseTableEntry;
import com.alibaba.bee.impl.table.DBColumn;
import com.alibaba.bee.impl.table.DBTable;

@DBTable(name = TransferProgressEntry.TABLE_NAME)
public class TransferProgressEntry extends BaseTableEntry {
    public static final String TABLE_NAME = "tb_transfer_progress";

    /**
     * The unique index allows one row per bizKey. The sort values set the column order from 1 to
     * 5.
     */
    @DBColumn(name = "bizKey", nullable = false, uniqueIndexName = "idx_transfer_progress_biz_key:1", sort = 1)
    public String bizKey;

    @DBColumn(name = "transferStatus", nullable = false, sort = 2, defaultValue = "0")
    public int transferStatus;

    @DBColumn(name = "errorCount", nullable = false, sort = 3, defaultValue = "0")
    public int errorCount;

    @DBColumn(name = "rollbackStatus", nullable = false, sort = 4, defaultValue = "0")
    public int rollbackStatus;

    @DBColumn(name = "cursor", nullable = false, sort = 5, defaultValue = "0")
    public long cursor;

    /**
     * Lists the column names in the same order as the sort values. Keep it in step when a column
     * is added or renamed.
     */
    public static final class ColumnNames {
        public static final String[] columnNames = new String[]{
                "bizKey",
                "transferStatus",
                "errorCount",
                "rollbackStatus",
                "cursor"};
    }

    @Override
    public String toString() {
        return "TransferProgressEntry{"
                + "bizKey='" + bizKey + '\''
                + ", transferStatus=" + transferStatus
                + ", errorCount=" + errorCount
                + ", rollbackStatus=" + rollbackStatus
                + ", cursor=" + cursor
                + '}';
    }
}
