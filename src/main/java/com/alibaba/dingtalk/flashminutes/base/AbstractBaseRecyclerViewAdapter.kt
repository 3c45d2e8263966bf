package com.alibaba.dingtalk.flashminutes.base

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Adapter over a list of items, each row wrapped with its position; row taps go to the item click
 * listener and a row's more button to the more-menu listener.
 */
abstract class AbstractBaseRecyclerViewAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ItemWrapper<T>(val item: T, val position: Int)

    interface OnItemClickListener<T> {
        fun onItemClick(view: View?, data: ItemWrapper<T>)
    }

    interface onMoreMenuClickListener {
        fun onMoreMenuClick(data: Any?)
    }

    protected val items: MutableList<T> = ArrayList()
    protected var itemClickListener: OnItemClickListener<T>? = null
    protected var moreMenuClickListener: onMoreMenuClickListener? = null

    fun setData(data: List<T>?) {
        items.clear()
        data?.let { items.addAll(it) }
    }

    fun getItem(position: Int): T = items[position]

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        itemClickListener = listener
    }

    fun setOnMoreMenuClickListener(listener: onMoreMenuClickListener) {
        moreMenuClickListener = listener
    }

    override fun getItemCount(): Int = items.size
}
