// Stand-in for the meeting SDK's recording service contract of a session (the app's ConfRecordService implements it):
// cloud record state with its recorder, and the members who record locally.
package com.alibaba.android.mozisdk.conf.record;

import com.alibaba.android.mozisdk.conf.ConfMember;

import java.util.List;

public interface RecordService {
    void startCloudRecord();

    void stopCloudRecord();

    void registerOnCloudRecordStatusChangeListener(OnCloudRecordStatusChangeListener listener);

    void unregisterOnCloudRecordStatusChangeListener(OnCloudRecordStatusChangeListener listener);

    void registerOnLocalRecordMemberChanged(OnLocalRecordMemberChangeListener listener);

    void unregisterOnLocalRecordMemberChanged(OnLocalRecordMemberChangeListener listener);

    CloudRecordStatus getCloudRecordStatus();

    List<ConfMember> getLocalRecordMembers();

    enum CloudRecordState {
        Stopped, Starting, Recording, Stopping, Aborted
    }

    class CloudRecordStatus {
        public final CloudRecordState a;
        public final String recorderId;
        public final String recorderNick;
        public final String stopReason;

        public CloudRecordStatus(CloudRecordState state, String recorderId, String recorderNick, String stopReason) {
            this.a = state;
            this.recorderId = recorderId;
            this.recorderNick = recorderNick;
            this.stopReason = stopReason;
        }

        public CloudRecordState getState() {
            return a;
        }

        public String getRecorderUid() {
            return recorderId;
        }
    }

    /** CloudRecordStatus under the name the record service gives it. */
    class a_2 extends CloudRecordStatus {
        public a_2(CloudRecordState state) {
            this(state, null, null, null);
        }

        public a_2(CloudRecordState state, String recorderId, String recorderNick, String stopReason) {
            super(state, recorderId, recorderNick, stopReason);
        }
    }

    interface OnCloudRecordStatusChangeListener {
        void onCloudRecordStatusChange(CloudRecordStatus oldStatus, CloudRecordStatus newStatus);
    }

    interface OnLocalRecordMemberChangeListener {
        void onLocalRecordStarted(ConfMember member);

        void onLocalRecordStopped(ConfMember member);
    }
}
