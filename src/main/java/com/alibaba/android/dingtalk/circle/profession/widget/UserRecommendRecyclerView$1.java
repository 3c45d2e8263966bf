package com.alibaba.android.dingtalk.circle.profession.widget;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.List;
import java.util.Map;

/**
 * The result of a batch follow from the recommended-users list: the submit guard opens again and
 * the list's callback hears whether any of the selected users (kept as they were at the tap) was
 * followed. A result for an older binding (another selectTime) only opens the guard.
 */
public final class UserRecommendRecyclerView$1 implements ApiEventListener<List<Long>> {
    private final UserRecommendRecyclerView recyclerView;
    private final long selectTime;
    final Map<?, ?> selectedUsers;

    public UserRecommendRecyclerView$1(UserRecommendRecyclerView recyclerView, long selectTime, Map selectedUsers) {
        this.recyclerView = recyclerView;
        this.selectTime = selectTime;
        this.selectedUsers = selectedUsers;
    }

    @Override
    public void onDataReceived(List<Long> followedUids) {
        recyclerView.followInProgress.set(false);
        if (recyclerView.selectTime != selectTime) {
            return;
        }
        boolean success = followedUids != null && !followedUids.isEmpty();
        if (recyclerView.actionCallback != null) {
            recyclerView.actionCallback.onFollowActionFinish(success);
        }
    }

    @Override
    public void onException(String code, String reason) {
        recyclerView.followInProgress.set(false);
        if (recyclerView.selectTime == selectTime && recyclerView.actionCallback != null) {
            recyclerView.actionCallback.onFollowActionFinish(false);
        }
    }

    @Override
    public void onProgress(List<Long> data, int progress) {
    }
}
