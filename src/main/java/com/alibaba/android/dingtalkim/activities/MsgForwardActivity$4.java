/*
 * Fills the forward screen's lists once conversation data is ready. It refills the activity's
 * conversation list and builds the main adapter with the shared selection map and the
 * multiple-send flag. It then preselects recipients, adds header views before setting the adapter,
 * and shows a recent list only under certain flags. Finally it fetches user profiles for the
 * collected uids, writes each profile's avatar and name onto the matching single chats in
 * userConversationMap, and refreshes the adapters.
 */
package com.alibaba.android.dingtalkim.activities;

import android.view.View;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserIconObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.adapters.ForwardConversationAdapter;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.EventButler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.StringUtils2;

final class MsgForwardActivity$4 implements Runnable {
    final MsgForwardActivity activity;
    final ArrayList conversations;
    final HashMap conversationMap;
    final ArrayList recentConversations;
    final ArrayList uids;
    final HashMap userConversationMap;

    MsgForwardActivity$4(MsgForwardActivity activity, ArrayList conversations, HashMap conversationMap, ArrayList recentConversations, ArrayList uids, HashMap userConversationMap) {
        this.activity = activity;
        this.conversations = conversations;
        this.conversationMap = conversationMap;
        this.recentConversations = recentConversations;
        this.uids = uids;
        this.userConversationMap = userConversationMap;
    }

    @Override
    public final void run() {
        // The list is cleared and refilled in place rather than replaced, so it ends up holding
        // exactly the captured conversations.
        this.activity.conversationList.clear();
        this.activity.conversationList.addAll(this.conversations);
        this.activity.listView.setVisibility(View.VISIBLE);
        this.activity.conversationAdapter = new ForwardConversationAdapter(this.activity, this.activity.conversationList, this.conversationMap);
        this.activity.conversationAdapter.selectedMap = this.activity.selectedMap;
        this.activity.conversationAdapter.setMultipleSend(this.activity.isMultipleSend);

        // This runs only after conversationAdapter and its selectedMap have been assigned, so
        // selectPresetRecipients sees the new adapter if it uses one.
        MsgForwardActivity.selectPresetRecipients(this.activity);

        // The headers are added before setAdapter: the main header always comes first, and the
        // extra header comes second only when showExtraHeader is set.
        this.activity.listView.addHeaderView(this.activity.headerView);
        if (this.activity.showExtraHeader) {
            this.activity.listView.addHeaderView(this.activity.extraHeaderView);
        }
        this.activity.listView.setAdapter(this.activity.conversationAdapter);
        // The activity handles item clicks for this list and, further down, for the recent list as
        // well.
        this.activity.listView.setOnItemClickListener(this.activity);

        // The recent list is shown only when hasRecentList is set, recentConversations is
        // non-empty and showExtraHeader is off. Otherwise its views keep their previous visibility
        // and no recent adapter is built here.
        if (!(!this.activity.hasRecentList || this.recentConversations.isEmpty() || this.activity.showExtraHeader)) {
            this.activity.recentList.clear();
            this.activity.recentList.addAll(this.recentConversations);
            this.activity.recentContainer.setVisibility(View.VISIBLE);
            this.activity.recentListView.setVisibility(View.VISIBLE);
            this.activity.recentAdapter = new ForwardConversationAdapter(this.activity, this.activity.recentList);
            this.activity.recentListView.setAdapter(this.activity.recentAdapter);
            this.activity.recentListView.setOnItemClickListener(this.activity);
        }
        // The listener is wrapped by the EVENTBUTLER artifact's newCallback together with the
        // activity, and the trailing true is passed through as is. Errors and progress are
        // ignored, so a failed fetch leaves each conversation's mediaIdList as it was.
        ContactInterface.getInstance().fetchUserProfiles(this.uids, ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(new ApiEventListener() {
            public void onProgress(Object progress, int event) {
            }

            public void onException(String code, String reason) {
            }

            @SuppressWarnings("unchecked")
            public void onDataReceived(Object success) {
                List<UserProfileObject> profileObjectList = (List<UserProfileObject>) success;
                if (profileObjectList != null) {
                    for (UserProfileObject profileObject : profileObjectList) {
                        long uid = profileObject.uid;
                        // a single chat id may list either user first, so both orders are looked up
                        String oppositeConversationId = StringUtils2.join(new String[]{String.valueOf(AppContextHolder.getInstance().playerController.getCurrentUid()), ":", String.valueOf(uid)});
                        // For example, with current uid 100 and profile uid 200, the key "100:200"
                        // is tried here and "200:100" below. Each hit gets a fresh one-element
                        // icon list holding the profile's avatar media id and display name.
                        DingtalkConversation tempOppositeConversation = (DingtalkConversation) MsgForwardActivity$4.this.userConversationMap.get(oppositeConversationId);
                        if (tempOppositeConversation != null) {
                            ArrayList<UserIconObject> mediaIdList = new ArrayList<UserIconObject>();
                            UserIconObject userIconObject = new UserIconObject();
                            userIconObject.mediaId = profileObject.avatarMediaId;
                            userIconObject.nick = ContactInterface.getInstance().getDisplayName(profileObject);
                            mediaIdList.add(userIconObject);
                            tempOppositeConversation.mediaIdList = mediaIdList;
                        }
                        String selfConversationId = StringUtils2.join(new String[]{String.valueOf(uid), ":", String.valueOf(AppContextHolder.getInstance().playerController.getCurrentUid())});
                        DingtalkConversation tempSelfConversation = (DingtalkConversation) MsgForwardActivity$4.this.userConversationMap.get(selfConversationId);
                        if (tempSelfConversation != null) {
                            ArrayList<UserIconObject> mediaIdList = new ArrayList<UserIconObject>();
                            UserIconObject userIconObject = new UserIconObject();
                            userIconObject.mediaId = profileObject.avatarMediaId;
                            userIconObject.nick = ContactInterface.getInstance().getDisplayName(profileObject);
                            mediaIdList.add(userIconObject);
                            tempSelfConversation.mediaIdList = mediaIdList;
                        }
                    }
                    // The main adapter is notified once, after all profiles are applied; a null
                    // profile list skips every refresh.
                    MsgForwardActivity$4.this.activity.conversationAdapter.notifyDataSetChanged();
                    // The recent adapter is refreshed only when recentList has items and no extra
                    // header is shown, which matches the state in which it is built above.
                    if (!MsgForwardActivity$4.this.activity.recentList.isEmpty() && !MsgForwardActivity$4.this.activity.showExtraHeader) {
                        MsgForwardActivity$4.this.activity.recentAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, ApiEventListener.class, this.activity), true);
    }
}
