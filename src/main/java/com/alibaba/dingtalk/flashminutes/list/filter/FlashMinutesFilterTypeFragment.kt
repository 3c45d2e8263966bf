/*
 * Shows a two-column grid of minutes type filters inside a bottom-sheet dialog and reports the
 * chosen type ids through local broadcasts. On view creation it reads the type list from remote
 * config, falling back to a built-in JSON list, and preselects an entry through applySelection
 * using the key saved in FlashMinutesFilterState. It then builds the adapter. A local receiver
 * switches the reset label between active and inactive; reset brings the selection back to the all
 * entry and rebuilds the adapter. Confirming sends colour and refresh broadcasts, saves the chosen
 * key and dismisses the host dialog.
 */
package com.alibaba.dingtalk.flashminutes.list.filter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment

import unnamed.FastJsonProxy
import unnamed.FlashMinutesFilterState
import unnamed.FlashMinutesLog
import unnamed.GridSpacingItemDecoration
import unnamed.LayoutConstants
import unnamed.MeetingTypeAdapter
import unnamed.R

class FlashMinutesFilterTypeFragment : DingtalkBaseFragment() {

    private var recyclerView: RecyclerView? = null
    private var resetView: TextView? = null
    private var sureView: TextView? = null
    private var adapter: MeetingTypeAdapter? = null
    private var receiver: BroadcastReceiver? = null

    override fun getLayoutId(): Int {
        return R.layout.flash_minutes_filter_type_fragment_layout
    }

    /**
     * One shared decoration instance, so updateAdapter can remove it before adding it again and
     * spacing does not stack when the adapter is rebuilt after a reset.
     */
    private val itemDecoration = GridSpacingItemDecoration(LayoutConstants.horizontalSpacing, LayoutConstants.verticalSpacing)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetView = rootView?.findViewById(R.id.tv_reset)
        sureView = rootView?.findViewById(R.id.tv_sure)
        recyclerView = rootView?.findViewById(R.id.type_listview)

        // These two actions turn the reset label on or off; the receiver registered below is
        // unregistered in onDestroy.
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.flash.minutes.biztype.change.enable")
        intentFilter.addAction("com.flash.minutes.biztype.change.unable")
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                when (intent?.action) {
                    "com.flash.minutes.biztype.change.enable" -> {
                        resetView?.setTextColor(resources.getColor(R.color.ui_common_level1_base_color))
                        // Reset leaves only the entry whose bizKey equals the localized all string
                        // selected and nulls the adapter, so updateAdapter builds a fresh one.
                        // applySelection runs again there and stops once it reaches the selected
                        // all entry.
                        resetView?.setOnClickListener {
                            adapter = null
                            for (item in typeModels) {
                                item.isSelected = false
                                if (item.bizKey == getString(R.string.dt_flash_minutes_all_rights_note)) {
                                    item.isSelected = true
                                }
                            }
                            updateAdapter()
                        }
                    }

                    "com.flash.minutes.biztype.change.unable" -> {
                        resetView?.setTextColor(resources.getColor(R.color.ui_common_line_hard_color))
                        // Without a listener the greyed label ignores taps until the enable action
                        // arrives again.
                        resetView?.setOnClickListener(null)
                    }
                }
            }
        }

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)

        // populateTypes appends to typeModels. When config yields no recognized keys, the built-in
        // list is parsed instead and its bizKey values stay as written in that JSON.
        populateTypes()
        if (typeModels.isEmpty()) {
            typeModels = FastJsonProxy.parseArray("[ { \"bizTypeList\":[], \"bizKey\":\"all\" }, { \"bizTypeList\":[0,1], \"bizKey\":\"conference\" }, { \"bizTypeList\":[3,4], \"bizKey\":\"live\" }, { \"bizTypeList\":[6], \"bizKey\":\"flashMeeting\" }, { \"bizTypeList\":[7], \"bizKey\":\"doc\" }, { \"bizTypeList\":[2,5], \"bizKey\":\"other\" }]", MinutesTypeModel::class.java)
        }
        updateAdapter()

        sureView?.setOnClickListener {

            FlashMinutesLog.log("FlashMinutesFilterTypeFragment", "mTvSure button onclick")

            val selectedTypeIds = adapter?.selectedTypeIds
            val selectedBizKey = adapter?.selectedBizKey
            // A null or empty id list (no adapter, or nothing selected) sends the gray action; any
            // ids send the blue action.
            if (selectedTypeIds == null || selectedTypeIds.isEmpty()) {
                val grayIntent = Intent("com.flash.minutes.biztype.change.gray")
                LocalBroadcastManager.getInstance(context).sendBroadcast(grayIntent)
            } else {
                val blueIntent = Intent("com.flash.minutes.biztype.change.blue")
                LocalBroadcastManager.getInstance(context).sendBroadcast(blueIntent)
            }

            // The ids go out under refresh_list even when null, so the extra may be absent for
            // receivers.
            val intent = Intent("com.flash.minutes.refresh.biztype.list")
            intent.putIntegerArrayListExtra("refresh_list", selectedTypeIds as ArrayList<Int>?)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

            // Only a non-null key overwrites the saved one, so a null key keeps the previous
            // choice for the next opening.
            if (selectedBizKey != null) {
                FlashMinutesFilterState.getInstance().selectedBizKey = selectedBizKey
            }
            dismissParent()
        }
    }

    /**
     * Dismisses only when hosted by the filter dialog; allowing state loss avoids the exception a
     * plain dismiss throws after the host state has been saved.
     */
    private fun dismissParent() {
        val parent = parentFragment
        if (parent is FlashMinutesFilterTypeDialogFragment) {
            val parentFragment = parent
            parentFragment.dismissAllowingStateLoss()
        }
    }

    /**
     * Each config entry is mapped by bizKey to a model built from a localized string, its
     * bizTypeList and no selection. Keys outside the seven handled cases are dropped, and the
     * models keep config order. Example: the default list yields six models with all first,
     * because it contains no portal entry.
     */
    private fun populateTypes() {
        var typeModel: MinutesTypeModel
        val listResponse = FastJsonProxy.parseArray(GaeaConfigInterface.getConfigValue(GaeaConfigInterface.getInstance(), "flashminutes", "key_choose_flash_minutes_type_config_common", "[ { \"bizTypeList\":[], \"bizKey\":\"all\" }, { \"bizTypeList\":[0,1], \"bizKey\":\"conference\" }, { \"bizTypeList\":[3,4], \"bizKey\":\"live\" }, { \"bizTypeList\":[6], \"bizKey\":\"flashMeeting\" }, { \"bizTypeList\":[7], \"bizKey\":\"doc\" }, { \"bizTypeList\":[2,5], \"bizKey\":\"other\" }]"), MinutesTypeModel::class.java)
        for (listConfigItem in listResponse) {
            when (listConfigItem.bizKey) {
                "all" -> {
                    typeModel = MinutesTypeModel(getString(R.string.dt_flash_minutes_all_rights_note), listConfigItem.bizTypeList, false)
                    typeModels.add(typeModel)
                }
                "portal" -> {
                    typeModel = MinutesTypeModel(getString(R.string.dt_flash_minutes_common_title), listConfigItem.bizTypeList, false)
                    typeModels.add(typeModel)
                }
                "flashMeeting" -> {
                    typeModel = MinutesTypeModel(getString(R.string.dt_dingsuite_shanhui), listConfigItem.bizTypeList, false)
                    typeModels.add(typeModel)
                }
                "conference" -> {
                    typeModel = MinutesTypeModel(getString(R.string.dt_common_meetings), listConfigItem.bizTypeList, false)
                    typeModels.add(typeModel)
                }
                "live" -> {
                    typeModel = MinutesTypeModel(getString(R.string.dt_common_live), listConfigItem.bizTypeList, false)
                    typeModels.add(typeModel)
                }
                "doc" -> {
                    typeModel = MinutesTypeModel(getString(R.string.dt_common_document), listConfigItem.bizTypeList, false)
                    typeModels.add(typeModel)
                }
                "other" -> {
                    typeModel = MinutesTypeModel(getString(R.string.dt_flash_minutes_other), listConfigItem.bizTypeList, false)
                    typeModels.add(typeModel)
                }
            }
        }
    }

    /**
     * Filled by populateTypes or the fallback parse, changed in place by reset and applySelection,
     * and passed to each newly built adapter.
     */
    private var typeModels: MutableList<MinutesTypeModel> = mutableListOf()

    /**
     * Builds the adapter only while it is null, applying the saved selection first; later calls
     * just refresh it. The grid uses two columns.
     */
    private fun updateAdapter() {
        if (adapter == null) {
            applySelection(FlashMinutesFilterState.getInstance().selectedBizKey, typeModels, getString(R.string.dt_flash_minutes_all_rights_note))
            adapter = MeetingTypeAdapter(activity, typeModels)
            recyclerView?.adapter = adapter
            recyclerView?.removeItemDecoration(itemDecoration)
            recyclerView?.addItemDecoration(itemDecoration)
            recyclerView?.layoutManager = GridLayoutManager(activity, 2)
        }
        adapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * Marks at most one entry. With no saved key, it selects the first entry whose bizKey
         * equals allKey. Otherwise, it stops at an all entry that is already selected, or selects
         * the first entry matching the saved key. Example: saved key K, list [all (unselected),
         * K]; the all entry is passed over and K becomes selected.
         */
        private fun applySelection(selectedBizKey: String?, filterModels: List<MinutesTypeModel>, allKey: String) {
            for (filterModel in filterModels) {
                if (selectedBizKey == null || selectedBizKey.isEmpty()) {
                    if (filterModel?.bizKey == allKey) {
                        filterModel?.isSelected = true
                        break
                    }
                } else {
                    if (filterModel?.bizKey == allKey && filterModel?.isSelected == true) {
                        break
                    }
                    if (selectedBizKey == filterModel?.bizKey) {
                        filterModel?.isSelected = true
                        break
                    }
                }
            }
        }
    }

    /**
     * Pairs with the registration in onViewCreated so the receiver stops acting on this fragment's
     * views.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

}
