/*
 * Shows the corp id held by FlashMinutesOrgManager's shared instance as plain text.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import unnamed.FlashMinutesOrgManager

/** The organisation the portal's records belong to. */
class FlashMinutesWorkOrgInfoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read once when the view is created, so a later change of the corp id does not update the
        // shown text.
        return TextView(inflater.context).apply { text = FlashMinutesOrgManager.getInstance().corpId }
    }
}
