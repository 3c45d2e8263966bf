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
        // Throws NullPointerException if items is null; an empty list adds nothing and only the
        // later steps run.
        for (item in items!!) {
            // Once the activity is detached, each remaining item is skipped, not handled.
            if (!ChatMsgActivity.isAttached(outer.activity)) continue
            if (item is SpaceDo) {
                // In conversations that skip transfer, space items go straight into the adapter
                // and are never queued.
                if (ConversationUtils.skipsSpaceTransfer(outer.activity.conversation)) {
                    // An empty orgId or "0" counts as unset and is filled from the space id.
                    if (TextUtils.isEmpty(item.orgId) || "0" == item.orgId) {
                        item.orgId = SpaceInterface.getInstance().getOrgIdBySpaceId(item.spaceId).toString()
                    }
                    outer.activity.adapter.addItem(item)
                    continue
                }

                // Spaces that can be shared directly are queued apart from those that need a
                // dentry transfer.
                if (SpaceInterface.getInstance().canShareDirectly(item)) {
                    if (outer.activity.pendingSpaces == null) {
                        outer.activity.pendingSpaces = LinkedList()
                    }
                    outer.activity.pendingSpaces!!.add(item)
                } else {
                    if (outer.activity.pendingDentries == null) {
                        outer.activity.pendingDentries = LinkedList()
                    }
                    outer.activity.pendingDentries!!.add(item)
                }
            } else {
                outer.activity.adapter.addItem(item)
            }
        }

        // Returns before draining, since nothing was queued for this conversation.
        if (ConversationUtils.skipsSpaceTransfer(outer.activity.conversation)) {
            return
        }

        if (outer.activity.pendingSpaces != null && outer.activity.pendingSpaces!!.size > 0) {
            // pollFirst empties the queue, so each space is shared once.
            while (!outer.activity.pendingSpaces!!.isEmpty()) {
                val spaceDo = outer.activity.pendingSpaces!!.pollFirst()
                if (spaceDo != null) {
                    SpaceInterface.getInstance().shareToConversation(spaceDo, outer.activity.conversation)
                }
            }
        }

        if (outer.activity.pendingDentries != null && outer.activity.pendingDentries!!.size > 0) {
            val param: CSpaceSourceParam = CSpaceSourceParamFactory.create(outer.activity.conversation, EnumCSpaceSourceOperate.TRANSFER_DENTRY)
            // The whole dentry list goes in one transfer call; this method does not clear it.
            SpaceInterface.getInstance().transferDentries(outer.activity, outer.activity.conversation, outer.activity.pendingDentries, param, ChatMsgActivity81_4_1(this))
        }
    }
}
