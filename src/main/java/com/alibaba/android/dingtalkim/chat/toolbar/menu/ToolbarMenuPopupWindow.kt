/*
 * Builds the toolbar menu popup. It inflates the menu layout, looks up the arrow view and the
 * list, and wires a vertical LinearLayoutManager and a new ToolbarMenuAdapter to the list before
 * making the inflated view the popup's content. Callers fill adapter.items and position arrowView
 * before showing the popup.
 */
package com.alibaba.android.dingtalkim.chat.toolbar.menu

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.dingtalkbase.widgets.dialog.DDPopupWindow

import unnamed.R

class ToolbarMenuPopupWindow constructor(context: Context): DDPopupWindow(context) {
    var context: Context = context
    lateinit var rootView: View
    lateinit var arrowView: ToolbarArrowView

    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager

    var selectedIndex = -1

    lateinit var adapter: ToolbarMenuAdapter

    init {
        val inflater = LayoutInflater.from(context)

        // The layout is inflated without a parent, so the root's own layout params are dropped and
        // the popup's WRAP_CONTENT size set below decides the size.
        rootView = inflater.inflate(R.layout.im_layout_toolbar_menu, null)
        // The !! makes construction throw if the layout lacks either id.
        arrowView = rootView.findViewById<ToolbarArrowView>(R.id.arrow_view)!!
        recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)!!

        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager

        adapter = ToolbarMenuAdapter(context)
        recyclerView.adapter = adapter

        contentView = rootView
        isFocusable = true
        isTouchable = true
        // Together with the transparent background set next, these flags let a touch outside the
        // popup dismiss it, and let the popup take key events such as back.
        isOutsideTouchable = true

        //设置窗口显示的背景
        setBackgroundDrawable(ColorDrawable(0))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
