package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.record.RecordService;
import com.alibaba.android.mozisdk.conf.record.RecordService.CloudRecordState;
import com.alibaba.dingtalk.telebase.TelConfInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfRecordServiceTest {

    @Test
    public void aStartedConferenceRecordsInTheCloudAndTracksMembersWhoRecordLocally() {
        UserIdentityObject user = new UserIdentityObject();
        user.uid = 31;
        TelConfInterface.getInstance().startTeleConference(Robolectric.buildActivity(Activity.class).setup().get(),
                Collections.singletonList(user), new Bundle());
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        RecordService records = session.getAPI(RecordService.class);
        List<CloudRecordState> seen = new ArrayList<>();
        records.registerOnCloudRecordStatusChangeListener((from, to) -> seen.add(to.getState()));

        records.startCloudRecord();
        assertEquals(CloudRecordState.Recording, records.getCloudRecordStatus().getState());
        assertEquals(CloudRecordState.Starting, seen.get(0));
        seen.clear();
        records.startCloudRecord();
        assertTrue(seen.isEmpty());

        records.stopCloudRecord();
        assertEquals(CloudRecordState.Stopped, records.getCloudRecordStatus().getState());
        session.getRemoteExtension().setValue("cloudRecordStopReason", "record_abort");
        assertEquals(CloudRecordState.Aborted, records.getCloudRecordStatus().getState());

        ConfMember guest = session.getMembers().get(1);
        session.updateMember(guest, ConfMember.StateType.Recording, true);
        assertEquals(Collections.singletonList(guest), records.getLocalRecordMembers());
        session.removeMember(guest);
        assertTrue(records.getLocalRecordMembers().isEmpty());

        session.terminate();
        assertTrue(((BaseService) records).isDestroyed());
    }
}
