/*
 * Shows minutes types as selectable rows and records the selected row's type ids and key. Binding
 * a selected row also broadcasts locally whether biz types are enabled. A click clears every
 * model's flag, marks the tapped model and rebinds all rows, so the next bind publishes the new
 * selection.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.dingtalk.flashminutes.list.filter.MinutesTypeModel

internal class MeetingTypeAdapter(private val context: Context?, private var typeList : List<MinutesTypeModel?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both fields are written while the selected row is bound, so they change only once that row
     * has been bound.
     */
    var selectedTypeIds: List<Int?> = ArrayList<Int?>()
    var selectedBizKey : String? = null

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.flash_minutes_item_type_layout, parent, false)
        return TypeViewHolder(view).apply {
            nickView = view.findViewById(R.id.tv_nick)
            container = view.findViewById(R.id.type_item_container)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is TypeViewHolder) {
            val item = typeList[position]
            holder.nickView?.text = item?.bizKey
            holder.nickView?.isSelected = item?.isSelected == true
            if (item?.isSelected == true) {
                // The broadcast disables biz types only when the key equals the all-rights note
                // string; any other selected key enables them.
                if (item?.bizKey == context?.getString(R.string.dt_flash_minutes_all_rights_note)) {
                    sendBizTypeBroadcast(false)
                } else {
                    sendBizTypeBroadcast(true)
                }
                // An item without its own type list takes the configured default list.
                selectedTypeIds = (item?.bizTypeList ?: MinutesBizTypeConfig.getDefaultBizTypeList()) as List<Int>
                selectedBizKey = item?.bizKey
                holder.container?.setBackgroundResource(R.drawable.flash_minutes_item_speaker_selecter_bg)
            } else {
                holder.container?.setBackgroundResource(R.drawable.flash_minutes_item_biz_type_bg)
            }
            // Clearing every flag before marking this item leaves exactly one model selected. The
            // full refresh then restyles both the old and the new row.
            holder.container?.setOnClickListener {
                for (model in typeList) {
                    model?.isSelected = false
                }
                item?.isSelected = true
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = typeList.size

    /**
     * The local broadcast only reaches receivers within this app's process.
     */
    private fun sendBizTypeBroadcast(isEnable : Boolean) {
        val intent : Intent = if (isEnable) {
            Intent("com.flash.minutes.biztype.change.enable")
        } else {
            Intent("com.flash.minutes.biztype.change.unable")
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    class TypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nickView: TextView? = null
        var container: View? = null
    }

}
