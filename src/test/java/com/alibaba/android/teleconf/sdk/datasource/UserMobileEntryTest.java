/*
 * Checks the round trip between UserMobileObject and its database entry, where the country code
 * and update time share the state-code column as "code,time". It also checks the ContentValues
 * form and how a non-numeric time or an empty column is read.
 */
package com.alibaba.android.teleconf.sdk.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;

import com.alibaba.android.teleconf.sdk.objects.UserMobileObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserMobileEntryTest {

    @Test
    public void aMobileIsStoredWithItsCountryCodeAndTimeInOneColumnAndReadBack() {
        UserMobileObject mobile = new UserMobileObject();
        mobile.uid = 9L;
        mobile.mobile = "13800000000";
        mobile.stateCode = "86";
        mobile.updateTime = 1500L;

        // Country code 86 and time 1500 are written as "86,1500", and reading the entry splits
        // that back into "86" and 1500.
        UserMobileEntry entry = UserMobileEntry.toDbEntry(mobile);
        assertEquals("86,1500", entry.stateCode);
        UserMobileObject read = UserMobileEntry.fromeDbEntry(entry);
        assertEquals(9L, read.uid);
        assertEquals("13800000000", read.mobile);
        assertEquals("86", read.stateCode);
        assertEquals(1500L, read.updateTime);

        ContentValues values = UserMobileEntry.toContentValues(mobile);
        assertEquals(Long.valueOf(9L), values.getAsLong(UserMobileEntry.NAME_UID));
        assertEquals("86,1500", values.getAsString(UserMobileEntry.NAME_STATE_CODE));

        // A time part that is not a number reads as 0, and an empty column reads as a null country
        // code.
        entry.stateCode = "86,soon";
        assertEquals(0L, UserMobileEntry.fromeDbEntry(entry).updateTime);
        entry.stateCode = "";
        assertNull(UserMobileEntry.fromeDbEntry(entry).stateCode);
    }
}
