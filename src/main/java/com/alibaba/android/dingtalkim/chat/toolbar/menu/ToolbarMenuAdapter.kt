/*
 * Turns the public items list into rows inflated from the toolbar menu item layout. Each row gets
 * its title, plus a divider and a background picked by its position in the list. The click
 * listener is handed to each holder when the holder is created, and the bind listener is told
 * about every item as it is bound.
 */
package com.alibaba.android.dingtalkim.chat.toolbar.menu

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.dingtalkim.base.shortcut.`object`.ToolbarItemObject

import unnamed.R
import unnamed.ToolbarMenuViewHolder

/**
 * 菜单项的适配器
 */

class ToolbarMenuAdapter constructor(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This list is public and mutable; after replacing or changing it, the caller has to notify
     * the adapter, as with any RecyclerView adapter.
     */
    var items: MutableList<ToolbarItemObject> = mutableListOf()
    private var context: Context = context

    /**
     * Item 点击的监听器
     */
    var itemClickListener: OnMenuItemClickListener? = null

    /**
     * Item 绑定的时候出发的监听器
     */
    var itemBindListener: OnMenuItemBindListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.im_layout_toolbar_menu_item, parent, false)

        val holder = ToolbarMenuViewHolder(view)
        // The listener is copied at creation time, so setting itemClickListener after holders
        // exist does not reach those holders.
        holder.clickListener = itemClickListener
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is ToolbarMenuViewHolder) {
            val count = itemCount
            // The row's tag holds the bound item and is replaced each time the holder is reused.
            holder.rootView.tag = item
            if (item != null) {
                holder.titleView.text = item.mTitle

                // The last item should not show line at bottom.
                if (count > 1 && position != (count - 1)) {
                    holder.dividerView.visibility = View.VISIBLE
                } else {
                    holder.dividerView.visibility = View.GONE
                }

                // Background.
                if (count > 1) {
                    // With 3 items, position 0 gets the top background, 1 the middle one and 2 the
                    // bottom one; a single item gets the single background.
                    when (position) {
                        0 -> {
                            // The first item
                            holder.rootView.setBackgroundResource(R.drawable.bg_chat_toolbar_menu_item_top)
                        }
                        count - 1 -> {
                            // The last item.
                            holder.rootView.setBackgroundResource(R.drawable.bg_chat_toolbar_menu_item_bottom)
                        }
                        else -> {
                            // Items in the middle.
                            holder.rootView.setBackgroundResource(R.drawable.bg_chat_toolbar_menu_item_middle)
                        }
                    }
                } else {
                    holder.rootView.setBackgroundResource(R.drawable.bg_chat_toolbar_menu_item_single)
                }
            }
        }
        // Runs for every bound position, even when the holder is not a ToolbarMenuViewHolder.
        itemBindListener?.onMenuItemBind(item)
    }

}
