/*
 * Supplies the speaker-mode gallery RecyclerView with member and document tiles from one of two
 * sources: the local items list, or a MemberNodeManager when useNodeManager is true. Each position
 * gets view type 2 for a DocNode and 1 otherwise, which chooses between a DocView holder and a
 * MemberView holder. A shared videosPlaying flag, read by the MemberViewHolders, pauses or resumes
 * video as tiles attach, detach or the flag flips. Taps reach OnItemClickListener through one
 * shared listener that finds the holder through the item view's tag.
 */
package com.alibaba.android.teleconf.mozi.fragment.speaker.gallery

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.mozisdk.conf.MemberNodeManager
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

import unnamed.DocNode
import unnamed.DocView
import unnamed.ListUtils
import unnamed.MemberNode
import unnamed.MemberView
import unnamed.SharedViewContext

class MoziVideoConfRunningSpeakerModeGalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the first holder is created or bound, because onCreateViewHolder and
     * bindMemberNode read it.
     */
    lateinit var mInitContext: AbstractTeleConfView.InitContext
    var memberNodeManager: MemberNodeManager? = null
    /**
     * Selects the data source for counts, view types, ids and binding; items is ignored while this
     * is true.
     */
    var useNodeManager = false
    var sharedViewContext: SharedViewContext? = null
    var onItemClickListener: OnItemClickListener? = null
    private var videosPlaying = false
    var items: MutableList<MemberNode>

    init {
        this.items = ArrayList()
        // Stable ids come from getItemId, which uses each node's hashCode, so RecyclerView can
        // keep the same holder for a node across updates.
        this.setHasStableIds(true)
    }

    /**
     * Applies the new state only to holders currently attached to recyclerView; holders that are
     * off screen pick it up in onViewAttachedToWindow.
     */
    fun setVideosPlaying(recyclerView: RecyclerView, videosPlaying: Boolean) {
        this.videosPlaying = videosPlaying
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            if (videosPlaying) {
                val viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
                if (viewHolder is MoziVideoConfRunningSpeakerModeGalleryAdapter.MemberViewHolder) {
                    viewHolder.updatePlayback()
                }
            } else {
                val viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
                if (viewHolder is MoziVideoConfRunningSpeakerModeGalleryAdapter.MemberViewHolder) {
                    viewHolder.pauseContent()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val  viewHolder : RecyclerView.ViewHolder;
        // Type 2 is returned by getItemViewType for positions holding a DocNode.
        if (viewType == 2) {
            val docView = DocView()
            docView.setInitContext(mInitContext)
            viewHolder = this.DocViewHolder(docView)
        } else {
            val memberView = MemberView()
            memberView.setInitContext(mInitContext)
            memberView.sharedViewContext = sharedViewContext
            viewHolder = this.MemberViewHolder(memberView)
        }

        val itemView = viewHolder.itemView
        // The holder is stored as the tag so the shared click and long-click listeners can recover
        // its adapter position.
        itemView.tag = viewHolder
        viewHolder.itemView.setOnClickListener(onClickListener)
        if (onLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(onLongClickListener)
        }
        return viewHolder
    }

    /**
     * A MemberView that reappears is resumed or kept paused according to videosPlaying, and a
     * detached one is paused.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is MoziVideoConfRunningSpeakerModeGalleryAdapter.MemberViewHolder) {
            holder.updatePlayback()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is MoziVideoConfRunningSpeakerModeGalleryAdapter.MemberViewHolder) {
            holder.pauseContent()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When no node is found for the position, nothing is bound and the holder keeps what it
        // showed before.
        var memberNode: MemberNode?
        if (this.useNodeManager) {
            if (this.memberNodeManager != null) {
                memberNode = this.memberNodeManager!!.getNode(position)
                if (memberNode != null) {
                    if (holder is MoziVideoConfRunningSpeakerModeGalleryAdapter.MemberViewHolder) {
                        holder.bindMemberNode(memberNode)
                    } else if (holder is MoziVideoConfRunningSpeakerModeGalleryAdapter.DocViewHolder) {
                        holder.bindDocNode(memberNode)
                    }
                }
            }
        } else {
            memberNode = ListUtils.getOrNull(this.items, position)
            if (memberNode != null) {
                if (holder is MoziVideoConfRunningSpeakerModeGalleryAdapter.MemberViewHolder) {
                    holder.bindMemberNode(memberNode)
                } else if (holder is MoziVideoConfRunningSpeakerModeGalleryAdapter.DocViewHolder) {
                    holder.bindDocNode(memberNode)
                }
            }
        }
    }

    /**
     * Payloads are ignored, so a partial change rebinds the whole tile.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>?) {
        onBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int {
        if (!this.useNodeManager) {
            return this.items.size
        } else {
            // With no manager, zero items are reported even though useNodeManager is true.
            return if (this.memberNodeManager != null)
                this.memberNodeManager!!.nodeCount
            else
                0
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (!this.useNodeManager) {
            return if (items[position] is DocNode) 2 else 1
        } else {
            // A null manager or a null node gets type 1, so that position is given a MemberView.
            return if (this.memberNodeManager != null && this.memberNodeManager!!.getNode(position) is DocNode)
                2
            else
                1
        }
    }

    override fun getItemId(position: Int): Long {
        return if (!this.useNodeManager) {
            items[position].hashCode().toLong()
        } else {
            if (this.memberNodeManager != null) {
                val node = this.memberNodeManager!!.getNode(position)
                // Positions without a node all share id 0.
                if (node != null) node.hashCode().toLong() else 0.toLong()
            } else {
                0.toLong()
            }
        }
    }

    private val onClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            val viewHolder = view.tag as RecyclerView.ViewHolder
            if (onItemClickListener != null) {
                // adapterPosition can be RecyclerView.NO_POSITION while the item is being removed;
                // it is passed on unchanged.
                onItemClickListener!!.onItemClick(viewHolder.adapterPosition)
            }
        }
    }

    private var onLongClickListener: View.OnLongClickListener? = object : View.OnLongClickListener {
        override fun onLongClick(view: View): Boolean {
            val viewHolder = view.tag as RecyclerView.ViewHolder
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemLongClick(viewHolder.adapterPosition)
            }

            // Returning true consumes the long press, so the plain click listener does not fire
            // for it.
            return true
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onItemLongClick(position: Int)
    }

    inner class MemberViewHolder(private val memberView: MemberView) : RecyclerView.ViewHolder(memberView.getView()) {

        fun pauseContent() {
            (memberView as ISuspendable).pause(null)
        }

        fun updatePlayback() {
            // Reads the adapter's current flag, so the same holder can be paused or resumed any
            // number of times.
            if (videosPlaying) {
                (memberView as ISuspendable).resume(null)
            } else {
                (memberView as ISuspendable).pause(null)
            }
        }

        fun bindMemberNode(memberNode: MemberNode) {
            this.memberView.bindNode(mInitContext.confSession, memberNode)
        }
    }

    inner class DocViewHolder(private val docView: DocView) : RecyclerView.ViewHolder(docView.getView()) {
        fun bindDocNode(docNode:MemberNode) {
            // Nodes that are not DocNode are ignored, leaving the DocView unchanged.
            if (docNode is DocNode) {
                this.docView.bindNode(docNode)
            }
        }
    }

    companion object
}
