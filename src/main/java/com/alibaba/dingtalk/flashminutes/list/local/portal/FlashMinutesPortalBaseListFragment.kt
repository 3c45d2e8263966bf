/*
 * Shows a paged list of portal tasks in a RecyclerView and keeps it in step with local broadcasts.
 * initViews wires the views, a bottom-edge scroll listener and a broadcast receiver, then calls
 * the subclass's loadData for the first page. finishInitLoad, showEmptyState and appendItems are
 * the public ways to put a loaded result on screen. taskList, pageOffset, offsetCursor and
 * hasMoreData make up the paging state that the scroll listener reads and the broadcasts reset.
 * Row taps and more-button taps go to ItemClickListener and MoreMenuClickListener, which each hold
 * a reference back to this fragment.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel
import com.alibaba.dingtalk.flashminutes.list.local.FlashMinutesListParams

import unnamed.ActivityUtils
import unnamed.FlashMinutesLog
import unnamed.MediaFeatureFlags
import unnamed.PortalGridAdapter
import unnamed.PortalLinearAdapter
import unnamed.PortalMoreDialog
import unnamed.FlashMinutesFilterState
import unnamed.PortalTaskAdapter
import unnamed.MoreMenuDialog
import unnamed.R
import unnamed.GridSpacingItemDecoration
import unnamed.ViewUtils

/**
 * Base for the portal task lists. It holds the loaded taskList and the paging state, reloads on local
 * broadcasts, and builds the adapter for list or grid mode. Subclasses fetch pages in loadData.
 */
abstract class FlashMinutesPortalBaseListFragment : BaseFragment() {
    private var recyclerView: RecyclerView? = null
    private var listParams: FlashMinutesListParams? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Null until finishInitLoad first runs, and set back to null on a mode switch. finishInitLoad
     * builds a new adapter only while this is null, and appendItems skips the adapter update while
     * it is null, so the items wait in taskList.
     */
    internal var adapter: PortalTaskAdapter? = null
    private var emptyView: View? = null
    private var noContentView: TextView? = null
    private var receiver: BroadcastReceiver? = null
    /**
     * Every setData call passes this same list. appendItems adds to it and hands it back to the
     * adapter.
     */
    internal val taskList: MutableList<PortalTaskModel> = ArrayList()
    /**
     * Cleared by appendItems on an empty page and set again by resetAndLoad; while false, the
     * scroll listener does not call loadData.
     */
    internal var hasMoreData = true
    /**
     * Reset to 0 by resetAndLoad; nothing in this class advances it.
     */
    internal var pageOffset = 0
    // 1: list, 2: grid
    internal var portalMode = 1
    /**
     * The paging cursor starts at "0". resetAndLoad sets it back to "0" together with pageOffset and
     * hasMoreData.
     */
    internal var offsetCursor = "0"
    /**
     * Filled from the refresh_list extra of the biztype refresh broadcast. The receiver must
     * qualify it with this@ because its own parameter is also named intent.
     */
    internal var intent: List<Int>? = null
    /**
     * Set by MenuItemClickListener to the dialog it has just shown, so the latest more-menu stays
     * reachable from the fragment.
     */
    internal var moreMenu: MoreMenuDialog? = null
    /**
     * Starts from the filter state's selectedBizKey in initViews and is replaced by the one.org or
     * multy.org broadcast extras, falling back to an empty string when the extra is missing.
     */
    var playUrl: String = ""
    internal val corpId: String?
        get() = listParams?.corpId

    override fun isActive(): Boolean {
        return ActivityUtils.isAlive(activity)
    }

    override fun getLayoutId(): Int {
        return R.layout.flash_minutes_list_layout
    }

    override fun initViews() {
        recyclerView = rootView.findViewById(R.id.recycler_view)
        emptyView = rootView.findViewById(R.id.portal_list_empty_view)
        noContentView = rootView.findViewById(R.id.no_content)
        // The arguments must carry a FlashMinutesListParams under config; otherwise listParams
        // stays null, corpId reads null and the adapter gets null params.
        listParams = arguments?.getSerializable("config") as? FlashMinutesListParams

        // Created once here and reused across mode switches, so finishInitLoad can remove this
        // same instance before adding it again.
        itemDecoration = GridSpacingItemDecoration(
            ActivityUtils.dp2px(context, 16F),
            ActivityUtils.dp2px(context, 16F)
        )

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false only when the list is at its bottom edge. A load
                // starts on each scroll-state change there while hasMoreData is true.
                if (recyclerView != null && !recyclerView.canScrollVertically(1) && hasMoreData) {
                    loadData()
                }
            }
        })

        // Each listed action leads to a reload in the receiver below. The media-ready action is
        // listened for only if the feature flag reports media as ready at the moment initViews
        // runs.
        val filter = IntentFilter()
        filter.addAction("com.flash.minutes.detail.delete")
        filter.addAction("com.flash.minutes.record.create")
        filter.addAction("com.offline.minutes.end.success")
        filter.addAction("com.flash.minutes.detail.update")
        filter.addAction("com.flash.minutes.create_live")
        filter.addAction("com.flash.minutes.switch.mode")
        filter.addAction("com.flash.minuttes.one.org")
        filter.addAction("com.flash.minuttes.multy.org")
        filter.addAction("com.flash.minutes.refresh.biztype.list")
        filter.addAction("com.flash.minutes.key.words.query.complete")
        if(MediaFeatureFlags.isMediaReady()){
            filter.addAction("com.flash.minutes.media.ready")
        }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                FlashMinutesLog.log(TAG, "[onReceive]: " + intent?.action)
                when (intent?.action) {
                    "com.flash.minutes.switch.mode" -> {
                        // Clearing the adapter makes finishInitLoad rebuild it with the matching
                        // layout manager. The return skips resetAndLoad, so a mode switch redraws
                        // the current taskList without fetching.
                        portalMode =
                            intent?.getIntExtra("portal_mode", 1) ?: 1
                        adapter = null
                        finishInitLoad()
                        return
                    }
                    "com.flash.minuttes.one.org" -> {
                        playUrl = intent?.getStringExtra("com.flash.minuttes.one.org") ?: ""
                    }
                    "com.flash.minutes.refresh.biztype.list" -> {
                        this@FlashMinutesPortalBaseListFragment.intent =
                            intent?.getIntegerArrayListExtra("refresh_list") as List<Int>
                    }
                    "com.flash.minuttes.multy.org" -> {
                        playUrl =
                            intent?.getStringExtra("com.flash.minuttes.multy.org") ?: ""
                    }
                }
                // Reached by every action except the mode switch, including the three that first
                // update playUrl or intent, so each of them restarts paging from the first page.
                resetAndLoad()
            }

        }
        // Registered on the local broadcast manager, so only broadcasts sent through that manager
        // inside this process arrive; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver!!, filter)
        // playUrl is set here, before the first loadData call below.
        playUrl = FlashMinutesFilterState.getInstance().selectedBizKey ?: ""
        loadData()
    }

    /**
     * Only the paging state is reset; the taskList list itself is left as it is.
     */
    private fun resetAndLoad() {
        pageOffset = 0
        offsetCursor = "0"
        hasMoreData = true
        loadData()
    }

    abstract fun loadData()

    fun showEmptyState() {
        // Both branches hide the list and show the empty view; only the tip text differs. The
        // general tip is used when no filter key is chosen or the key equals the literal here, and
        // the type-specific tip otherwise.
        if (FlashMinutesFilterState.getInstance().selectedBizKey.isNullOrEmpty() || FlashMinutesFilterState.getInstance().selectedBizKey == "全部") {
            noContentView?.text = getString(R.string.dt_flash_minutes_list_empty_tips)
            ViewUtils.setVisibility(recyclerView, View.GONE)
            ViewUtils.setVisibility(emptyView, View.VISIBLE)
        } else {
            noContentView?.text = getString(R.string.dt_flash_minutes_select_type_empty_tips)
            ViewUtils.setVisibility(recyclerView, View.GONE)
            ViewUtils.setVisibility(emptyView, View.VISIBLE)
        }
    }

    fun finishInitLoad() {
        // The list is made visible first, so a call after showEmptyState brings the list back even
        // when the adapter is reused.
        ViewUtils.setVisibility(recyclerView, View.VISIBLE)
        ViewUtils.setVisibility(emptyView, View.GONE)
        if (adapter == null) {
            val layoutManager: RecyclerView.LayoutManager
            // Mode 2 gives a two-column grid with 16dp spacing and a 16dp right margin. Any other
            // value falls back to the single-column list with no decoration and no right margin.
            if (portalMode == 2) {
                adapter = PortalGridAdapter()
                layoutManager = GridLayoutManager(context, 2)
                // Removing before adding keeps the decoration from being attached twice when a
                // later switch to grid rebuilds the adapter.
                recyclerView?.removeItemDecoration(itemDecoration)
                recyclerView?.addItemDecoration(itemDecoration)
                (recyclerView?.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin =
                    ActivityUtils.dp2px(context, 16F)
            } else {
                adapter = PortalLinearAdapter()
                layoutManager = LinearLayoutManager(context)
                recyclerView?.removeItemDecoration(itemDecoration)
                (recyclerView?.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = 0
            }
            adapter?.let {
                it.listParams = listParams
                // The adapter gets taskList itself, so items already loaded before a mode switch
                // appear at once without a new fetch.
                it.setData(taskList)
                it.setOnItemClickListener(ItemClickListener(this))
                it.setOnMoreMenuClickListener(MoreMenuClickListener(this))
                recyclerView?.layoutManager = layoutManager
                recyclerView?.adapter = it
            }
        } else {
            // Reusing the adapter keeps the layout manager and decoration as they are; only the
            // data is refreshed.
            adapter?.let {
                it.setData(taskList)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    fun appendItems(newItems: List<PortalTaskModel>?) {
        // A null or empty page sets hasMoreData to false. This stops the scroll listener until a
        // broadcast calls resetAndLoad.
        if (newItems.isNullOrEmpty()) {
            hasMoreData = false
            return
        }
        // Example: with 10 items shown and a page of 5, taskList grows to 15, and the whole
        // adapter is refreshed, not just the 5 new rows.
        taskList.addAll(newItems)
        adapter?.let {
            it.setData(taskList)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // The receiver is null only if initViews never ran, and then there is nothing to
        // unregister.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver!!)
        }
        super.onDestroy()
    }

    companion object {
        const val TAG = "FlashMinutesPortalBaseListFragment"

        /**
         * Opens the first menu for a task, titled with the task's title. Picking an entry there
         * hands off to MenuItemClickListener, which opens a second dialog, MoreMenuDialog.
         */
        fun showMoreDialog(fragment: FlashMinutesPortalBaseListFragment, model: PortalTaskModel) {
            val dialog = PortalMoreDialog(fragment.context, fragment.fragmentManager)
            dialog.showMenu(
                model.title,
                MenuItemClickListener(fragment, model)
            )
        }
    }
}
