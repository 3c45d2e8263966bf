/*
 * Robolectric tests for services reached through session.getAPI. startConference starts a
 * teleconference with one user (uid 31) from a Robolectric activity and returns the engine's
 * current session. One test covers the RecordService cloud-record states and the list of members
 * recording locally. The other covers the ConfBusinessService selection limit, function switches
 * and a failed load. Both end with session.terminate.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.record.RecordService;
import com.alibaba.android.mozisdk.conf.record.RecordService.CloudRecordState;
import com.alibaba.android.mozisdk.conf.service.ConfBusinessService;
import com.alibaba.android.mozisdk.conf.service.confrpc.object.CreateConfResultObject;
import com.alibaba.android.mozisdk.mozi.idl.models.MoziBizFunctionModel;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.dingtalk.telebase.TelConfInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfSessionServicesTest {

    private static ConfSession startConference() {
        UserIdentityObject user = new UserIdentityObject();
        user.uid = 31;
        TelConfInterface.getInstance().startTeleConference(Robolectric.buildActivity(Activity.class).setup().get(),
                Collections.singletonList(user), new Bundle());
        return (ConfSession) ConfEngine.getInstance().getCurrentSession();
    }

    @Test
    public void aStartedConferenceRecordsInTheCloudAndTracksMembersWhoRecordLocally() {
        ConfSession session = startConference();
        RecordService records = session.getAPI(RecordService.class);
        List<CloudRecordState> seen = new ArrayList<>();
        // The listener collects the target state of each transition.
        records.registerOnCloudRecordStatusChangeListener((from, to) -> seen.add(to.getState()));

        // Starting passes through Starting and ends in Recording; the first state seen is
        // Starting.
        records.startCloudRecord();
        assertEquals(CloudRecordState.Recording, records.getCloudRecordStatus().getState());
        assertEquals(CloudRecordState.Starting, seen.get(0));
        seen.clear();
        // A second start while already recording makes no transition.
        records.startCloudRecord();
        assertTrue(seen.isEmpty());

        records.stopCloudRecord();
        assertEquals(CloudRecordState.Stopped, records.getCloudRecordStatus().getState());
        // After a stop, the remote extension's stop reason "record_abort" changes the reported
        // state from Stopped to Aborted.
        session.getRemoteExtension().setValue("cloudRecordStopReason", "record_abort");
        assertEquals(CloudRecordState.Aborted, records.getCloudRecordStatus().getState());

        // Index 1 is taken as the guest; setting its Recording state puts it on the local-record
        // list.
        ConfMember guest = session.getMembers().get(1);
        session.updateMember(guest, ConfMember.StateType.Recording, true);
        assertEquals(Collections.singletonList(guest), records.getLocalRecordMembers());
        // Removing the member also takes it off the local-record list.
        session.removeMember(guest);
        assertTrue(records.getLocalRecordMembers().isEmpty());

        // Terminating the session destroys its services; the cast to BaseService exposes
        // isDestroyed.
        session.terminate();
        assertTrue(((BaseService) records).isDestroyed());
    }

    @Test
    public void aStartedConferenceKeepsItsBusinessLimitsAndFunctionSwitches() {
        ConfSession session = startConference();
        ConfBusinessService business = session.getAPI(ConfBusinessService.class);
        CreateConfResultObject created = new CreateConfResultObject();
        created.amount = 50;
        created.amountTips = "at most 50";
        // Syncing a create result copies the amount and its tips into the selection limit.
        business.syncConfBusinessData(created);
        assertEquals(50, business.getSelectCountLimit());
        assertEquals("at most 50", business.getSelectCountLimitTips());

        MoziBizFunctionModel record = new MoziBizFunctionModel();
        record.functionKey = "cloud_record";
        record.enable = false;
        // A null entry in the list is tolerated; cloud_record is switched off, and "subtitle",
        // which is not listed, counts as enabled.
        business.initBizFunctionData(Arrays.asList(record, null));
        assertFalse(business.isFunctionEnabled("cloud_record"));
        assertTrue(business.isFunctionEnabled("subtitle"));

        // No meeting server is registered: the load fails and the limits stay.
        String[] failure = new String[1];
        // The callback has already run when this call returns, because failure[0] is read on the
        // next line.
        business.rpcLoadConfBusinessData(new DDCallback<ConfBusinessService.ConfBusinessData>() {
            @Override
            public void onSuccess(ConfBusinessService.ConfBusinessData result) {
            }

            @Override
            public void onFail(ErrorInfo error) {
                failure[0] = ErrorInfo.describe(error);
            }
        });
        assertTrue(failure[0].contains("no app service"));
        assertEquals(50, business.getSelectCountLimit());
        session.terminate();
    }
}
