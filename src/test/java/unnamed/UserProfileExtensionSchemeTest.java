/*
 * Tests that a UserProfileExtensionObject survives a round trip through a ProtoScheme built with
 * UserProfileExtensionScheme. The object carries scalar fields, a date, a list with a null entry,
 * maps and nested objects, and the bytes are encoded to a byte array and decoded with the same
 * scheme. A FieldsScheme for UserProfileObject then reads the same bytes and must still recover
 * uid and nick while skipping fields it does not know. The test uses plain streams and no
 * Robolectric runner.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.PersonStatusObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public class UserProfileExtensionSchemeTest {

    @Test
    public void aProfileRoundTripsThroughItsSchemeAndAnOlderReaderSkipsWhatItLacks() throws Exception {
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 7L;
        profile.nick = "Lin";
        profile.activeTime = 1700000000000L;
        profile.industryCode = 12;
        profile.hasRelation = true;
        profile.isFriend = true;
        profile.dob = new Date(631152000000L);
        // A null between two ids checks that list holes keep their position.
        profile.orgIdList = Arrays.asList(1L, null, 3L);
        profile.extensionMap = new HashMap<>(Collections.singletonMap("k", "v"));
        // Only the type of this map value is checked after decoding, not its contents.
        profile.mUserTitleConfig = Collections.singletonMap("title", new UserProfileObject.UserTitleConfig());
        OrgEmployeeExtensionObject employee = new OrgEmployeeExtensionObject();
        employee.orgId = 42L;
        employee.corpId = "corp42";
        employee.orgDetail = new OrgEmployeeExtensionObject.OrgDetailObject();
        employee.orgDetail.nationCode = "86";
        // The nested employee has a deeper org detail and no orgName, so the decoded orgName
        // should be null.
        profile.orgEmployees = Collections.singletonList(employee);
        PersonStatusObject status = new PersonStatusObject();
        status.status = "away";
        status.ext = new PersonStatusObject.Ext();
        status.ext.emojiKey = "sun";
        profile.personStatus = Collections.singletonList(status);

        // The scheme is built from the class and a constructor reference to the extension scheme.
        ProtoScheme scheme = ProtoScheme.create(UserProfileExtensionObject.class, UserProfileExtensionScheme::new);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Encoding writes through a DataOutputStream into an in-memory buffer, and both decoders
        // below read that same buffer.
        scheme.toEncoder().encode(new DataOutputStream(bytes), profile);

        UserProfileExtensionObject read = (UserProfileExtensionObject) scheme.toDecoder(false)
                .decode(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(7L, read.uid);
        assertEquals("Lin", read.nick);
        assertEquals(1700000000000L, read.activeTime);
        assertEquals(12, read.industryCode);
        assertTrue(read.hasRelation);
        assertTrue(read.isFriend);
        assertEquals(profile.dob, read.dob);
        assertEquals(Arrays.asList(1L, null, 3L), read.orgIdList);
        assertEquals("v", read.extensionMap.get("k"));
        assertTrue(read.mUserTitleConfig.get("title") instanceof UserProfileObject.UserTitleConfig);
        assertEquals("corp42", read.orgEmployees.get(0).corpId);
        assertEquals(42L, read.orgEmployees.get(0).orgId);
        assertEquals("86", read.orgEmployees.get(0).orgDetail.nationCode);
        // Fields that were never set decode as null.
        assertNull(read.orgEmployees.get(0).orgName);
        assertEquals("sun", read.personStatus.get(0).ext.emojiKey);
        assertNull(read.email);

        // A reader for UserProfileObject decodes the same bytes, skipping what it lacks and still
        // getting uid and nick.
        UserProfileObject older = (UserProfileObject) new FieldsScheme(UserProfileObject.class).toDecoder(false)
                .decode(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(7L, older.uid);
        assertEquals("Lin", older.nick);
    }
}
