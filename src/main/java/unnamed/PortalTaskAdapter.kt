package unnamed

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.dingtalk.flashminutes.base.AbstractBaseRecyclerViewAdapter
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel
import com.alibaba.dingtalk.flashminutes.list.local.FlashMinutesListParams

/** Rows of the portal task lists: the task title, a tap opens it and the more button opens its menu. */
abstract class PortalTaskAdapter : AbstractBaseRecyclerViewAdapter<Any>() {
    var listParams: FlashMinutesListParams? = null

    abstract val layoutId: Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.portal_task_title)?.text = (item as? PortalTaskModel)?.title
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(it, ItemWrapper(item, position)) }
        holder.itemView.findViewById<View>(R.id.portal_task_more)?.setOnClickListener {
            moreMenuClickListener?.onMoreMenuClick(item)
        }
    }
}

/** List mode: one task a row. */
class PortalLinearAdapter : PortalTaskAdapter() {
    override val layoutId = R.layout.flash_minutes_portal_linear_item
}

/** Grid mode: two tasks a row. */
class PortalGridAdapter : PortalTaskAdapter() {
    override val layoutId = R.layout.flash_minutes_portal_grid_item
}
