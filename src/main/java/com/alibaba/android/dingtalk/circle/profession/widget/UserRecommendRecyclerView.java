/*
 * Lists recommended users as checkable rows and tracks which ones have been ticked for a batch
 * follow. The selection lives on each user object's localSelected flag, so the adapter,
 * getSelectedUserIdMap and getSelectedCount all read the same list. Each tap flips the flag,
 * redraws that row and reports through the ActionCallback. followInProgress and selectTime are
 * public for the code that sends a follow. FollowResultListener clears the guard on any result and
 * reports the outcome to the callback only when selectTime still matches the value it was built
 * with.
 */
package com.alibaba.android.dingtalk.circle.profession.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.CCRecommendUserObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The list of recommended users, one checkable row each; a tap toggles a user's selection.
 */
public class UserRecommendRecyclerView extends RecyclerView {

    public interface ActionCallback {
        void onSelectChanged();

        void onFollowActionStart();

        void onFollowActionFinish(boolean success);
    }

    /**
     * Shared by the adapter and every query method; after changing it, notify the adapter and call
     * onListUpdated so the rows and the callback catch up.
     */
    public final List<CCRecommendUserObject> recommendUserList = new ArrayList<>();
    /**
     * FollowResultListener clears this on both success and failure, including results for an
     * outdated selectTime.
     */
    public final AtomicBoolean followInProgress = new AtomicBoolean(false);
    /**
     * FollowResultListener compares this against its own copy; changing it makes any pending
     * result skip the callback.
     */
    public long selectTime;
    public Map<String, String> utParams;
    public ActionCallback actionCallback;

    public final Adapter<RowHolder> adapter = new RowAdapter();

    /** One user's row. */
    static final class RowHolder extends ViewHolder {
        RowHolder(CheckedTextView row) {
            super(row);
        }
    }

    private final class RowAdapter extends Adapter<RowHolder> {
        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CheckedTextView row = new CheckedTextView(parent.getContext());
            row.setTextColor(0xFFFFFFFF);
            row.setPadding(0, 16, 0, 16);
            return new RowHolder(row);
        }

        @Override
        public void onBindViewHolder(final RowHolder holder, int position) {
            final CCRecommendUserObject user = recommendUserList.get(position);
            CheckedTextView row = (CheckedTextView) holder.itemView;
            row.setText(user.nick);
            row.setChecked(user.localSelected);
            row.setCheckMarkDrawable(user.localSelected ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
            // The listener captures the user object rather than the position, and asks the holder
            // for its current position when notifying, so the right row is redrawn even if rows
            // have moved since binding.
            row.setOnClickListener(v -> {
                user.localSelected = !user.localSelected;
                notifyItemChanged(holder.getAdapterPosition());
                onListUpdated();
            });
        }

        @Override
        public int getItemCount() {
            return recommendUserList.size();
        }
    }

    public UserRecommendRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public void setActionCallback(ActionCallback callback) {
        this.actionCallback = callback;
    }

    /** Tells the callback that the users or their selection changed. */
    public void onListUpdated() {
        if (actionCallback != null) {
            actionCallback.onSelectChanged();
        }
    }

    public int getSelectedCount() {
        return getSelectedUserIdMap().size();
    }

    /** The selected users by uid, in list order. */
    public Map<Long, CCRecommendUserObject> getSelectedUserIdMap() {
        Map<Long, CCRecommendUserObject> selected = new LinkedHashMap<>();
        for (CCRecommendUserObject user : recommendUserList) {
            if (user.localSelected) {
                selected.put(user.uid, user);
            }
        }
        return selected;
    }

    /** All recommended uids, joined by commas. */
    public String getFollowRecommendUidList() {
        List<Long> uids = new ArrayList<>();
        for (CCRecommendUserObject user : recommendUserList) {
            uids.add(user.uid);
        }
        return joinUidList(uids);
    }

    /**
     * A null list gives an empty string; uids 11, 22 and 33 give "11,22,33".
     */
    public static String joinUidList(List<?> uids) {
        return uids == null ? "" : TextUtils.join(",", uids);
    }

    /**
     * The result of a batch follow from the recommended-users list: the submit guard opens again and
     * the list's callback hears whether any of the selected users (kept as they were at the tap) was
     * followed. A result for an older binding (another selectTime) only opens the guard.
     */
    public static final class FollowResultListener implements ApiEventListener<List<Long>> {
        private final UserRecommendRecyclerView recyclerView;
        private final long selectTime;
        final Map<?, ?> selectedUsers;

        public FollowResultListener(UserRecommendRecyclerView recyclerView, long selectTime, Map selectedUsers) {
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
            // Success means at least one uid came back; a null or empty list counts as a failure.
            boolean success = followedUids != null && !followedUids.isEmpty();
            if (recyclerView.actionCallback != null) {
                recyclerView.actionCallback.onFollowActionFinish(success);
            }
        }

        @Override
        public void onException(String code, String reason) {
            recyclerView.followInProgress.set(false);
            // An error for an outdated binding is ignored, just as a late success is.
            if (recyclerView.selectTime == selectTime && recyclerView.actionCallback != null) {
                recyclerView.actionCallback.onFollowActionFinish(false);
            }
        }

        @Override
        public void onProgress(List<Long> data, int progress) {
        }
    }
}
