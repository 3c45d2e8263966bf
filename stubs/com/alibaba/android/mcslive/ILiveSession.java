// Stand-in for the RTC live engine's session contracts (the engine is not here): mute kinds and the listeners the
// app hands a link-mic client.
package com.alibaba.android.mcslive;

import com.alibaba.android.mcslive.commands.CommandTypeV2;

import java.util.List;

import owt.base.utils.SdkStatsList;

public interface ILiveSession {

    enum MuteType {
        AUDIO, VIDEO
    }

    interface MemberListener {
        void onMemberAdd(LiveMember member);

        void onMemberRemove(LiveMember member);

        void onMemberStateChange(LiveMember.MemberStateEvent event);
    }

    interface MemberCommandListener {
        void onMemberCommand(String uid, CommandTypeV2 commandType);
    }

    interface LiveSdkStatsListener {
        void onStats(SdkStatsList list);
    }

    interface MemberSortListener {
        void onMemberSort(List<LiveMember> members);
    }
}
