/*
 * Handles a broadcast carrying the members chosen to add to the chat. It loads their profiles,
 * hands them to the activity and records each outcome in AddMemberMonitor under stage 1.
 * Broadcasts with no intent, no activity_identify or another identifier are ignored.
 */
package com.alibaba.android.dingtalkim.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.alibaba.android.dingtalk.userbase.ContactInterface
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener
import com.alibaba.doraemon.Doraemon
import com.alibaba.doraemon.eventbus.EventButler

import unnamed.AddMemberMonitor
import unnamed.DisplayUtils

private class ChatMsgActivity110(private val activity: ChatMsgActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }

        val activityId = intent.getStringExtra("activity_identify") ?: return

        if ("im_identifiy_chat_add_members" == activityId) {
            AddMemberMonitor.getInstance().begin("chat")
            AddMemberMonitor.getInstance().startStage("1")
            val bundle = intent.extras
            // getStringExtra returned a value, so the extras exist and the !! holds.
            val checkedUserIds = bundle!!.getLongArray("choose_user_ids")
            // A missing or empty choose_user_ids array fails stage 1 with code 1010 and fetches
            // nothing.
            if (checkedUserIds != null && checkedUserIds.size > 0) {
                val userIds = ArrayList<Long>()
                for (id in checkedUserIds) {
                    userIds.add(id)
                }
                val eventButler = Doraemon.getArtifact("EVENTBUTLER") as EventButler
                val callback = object : ApiEventListener<Any?> {
                    override fun onProgress(data: Any?, progress: Int) {
                    }

                    override fun onDataReceived(users: Any?) {
                        // The cast throws if the result is neither a list nor null.
                        users as List<*>?
                        AddMemberMonitor.getInstance().succeedStage("1")
                        activity.onOrgMembersLoaded(users)
                    }

                    override fun onException(code: String?, reason: String?) {
                        DisplayUtils.showError(code, reason)
                        // Failure shows the error and fails stage 1 with code 1011. Success marks
                        // the stage done before the activity receives the users.
                        AddMemberMonitor.getInstance().failStage("1", "1011", code)
                    }
                }
                // The listener is wrapped by the EventButler artifact together with the activity
                // before it reaches fetchUserProfiles.
                ContactInterface.getInstance().fetchUserProfiles(userIds, eventButler.newCallback(
                    callback, ApiEventListener::class.java, activity))
            } else {
                AddMemberMonitor.getInstance().failStage("1", "1010", null)
            }
        }
    }

}
