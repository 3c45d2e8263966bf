/*
 * Round-trips one PermissionConfig through the row conversions of both PermissionConfigEntry and
 * PermissionConfigEntryV2, then checks each copy's fields against the originals and checks how
 * null is handled.
 */
package com.alibaba.lightapp.runtime.miniapp.permission.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import unnamed.PermissionConfig;

public class PermissionConfigEntryTest {

    @Test
    public void configsRoundTripThroughBothTablesRows() {
        PermissionConfig config = new PermissionConfig();
        config.localId = 7;
        config.configMD5 = "md5";
        config.publishTs = 1700000000000L;
        config.permissionInfo = "{\"scope\":\"location\"}";

        PermissionConfig fromV1 = PermissionConfigEntry.fromDBEntry(PermissionConfigEntry.toDBEntry(config));
        PermissionConfig fromV2 = PermissionConfigEntryV2.fromDBEntry(PermissionConfigEntryV2.toDBEntry(config));
        // Both copies go through the same assertions, so the two row formats must keep the id,
        // checksum, publish time and JSON text alike.
        for (PermissionConfig back : new PermissionConfig[] {fromV1, fromV2}) {
            assertEquals(7, back.localId);
            assertEquals("md5", back.configMD5);
            assertEquals(1700000000000L, back.publishTs);
            assertEquals("{\"scope\":\"location\"}", back.permissionInfo);
        }
        // The V2 writer and the V1 reader each map null to null rather than to an empty object or
        // an exception.
        assertNull(PermissionConfigEntryV2.toDBEntry(null));
        assertNull(PermissionConfigEntry.fromDBEntry(null));
    }
}
