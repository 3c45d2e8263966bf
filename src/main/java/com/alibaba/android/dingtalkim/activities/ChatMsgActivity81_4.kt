/*
 * Runnable that routes incoming chat items. Non-space items go straight into the chat adapter.
 * When the conversation skips space transfer, each SpaceDo gets its org id filled in and is added
 * to the adapter as-is. Otherwise each SpaceDo is queued on the activity's pendingSpaces or
 * pendingDentries list. After the loop, queued spaces are shared one at a time, and all queued
 * dentries go through one transfer call.
 */
package com.alibaba.android.dingtalkim.activities

import android.text.TextUtils

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo
import com.alibaba.android.dingtalkim.imtools.ConversationUtils
import com.alibaba.dingtalk.cspacebase.constants.EnumCSpaceSourceOperate
import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface

import java.util.LinkedList

import unnamed.CSpaceSourceParamFactory

internal class ChatMsgActivity81_4(
    val outer: ChatMsgActivity81,
    private val items: ArrayList<Any>?,
    private val first: String?,
    private val second: String?,
    private val third: String?
) : Runnable {
    override fun run() {
        // items must be non-null, or the !! throws. If the activity is detached, the item is
        // skipped but the loop keeps going.
        for (item in items!!) {
            if (!ChatMsgActivity.isAttached(outer.chatActivity)) continue
            if (item is SpaceDo) {
                if (ConversationUtils.skipsSpaceTransfer(outer.chatActivity.conversation)) {
                    // An empty org id or "0" is treated as unset and is looked up from the space
                    // id.
                    if (TextUtils.isEmpty(item.orgId) || "0" == item.orgId) {
                        item.orgId = SpaceInterface.u().getOrgIdBySpaceId(item.spaceId).toString()
                    }
                    outer.chatActivity.adapter.addItem(item)
                    continue
                }

                if (SpaceInterface.u().canShareDirectly(item)) {
                    // The pending lists live on the activity and are created on first use, so they
                    // persist across runs of this runnable.
                    if (outer.chatActivity.pendingSpaces == null) {
                        outer.chatActivity.pendingSpaces = LinkedList()
                    }
                    outer.chatActivity.pendingSpaces!!.add(item)
                } else {
                    if (outer.chatActivity.pendingDentries == null) {
                        outer.chatActivity.pendingDentries = LinkedList()
                    }
                    outer.chatActivity.pendingDentries!!.add(item)
                }
            } else {
                outer.chatActivity.adapter.addItem(item)
            }
        }

        // This is the same check as in the loop: in this mode this run queued nothing, so no
        // sharing or transfer happens.
        if (ConversationUtils.skipsSpaceTransfer(outer.chatActivity.conversation)) {
            return
        }

        if (outer.chatActivity.pendingSpaces != null && outer.chatActivity.pendingSpaces!!.size > 0) {
            // Draining with pollFirst empties the list, so a later run will not share the same
            // space again.
            while (!outer.chatActivity.pendingSpaces!!.isEmpty()) {
                val spaceDo = outer.chatActivity.pendingSpaces!!.pollFirst()
                if (spaceDo != null) {
                    SpaceInterface.u().shareToConversation(spaceDo, outer.chatActivity.conversation)
                }
            }
        }

        if (outer.chatActivity.pendingDentries != null && outer.chatActivity.pendingDentries!!.size > 0) {
            // The dentry list is passed whole and is not emptied here, unlike pendingSpaces.
            val param: CSpaceSourceParam = CSpaceSourceParamFactory.create(outer.chatActivity.conversation, EnumCSpaceSourceOperate.TRANSFER_DENTRY)
            SpaceInterface.u().transferDentries(outer.chatActivity, outer.chatActivity.conversation, outer.chatActivity.pendingDentries, param, ChatMsgActivity81_4_1(this))
        }
    }
}
