/*
 * Declares a contract that maps a member node to an integer priority.
 */
package com.alibaba.android.teleconf.mozi.fragment.speaker

import unnamed.MemberNode

interface IMemberNodePriority {
    fun getNodePriority(node: MemberNode): Int
}
