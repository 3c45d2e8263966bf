package unnamed

import android.app.AlertDialog
import android.content.Context
import android.support.v4.app.FragmentManager
import android.widget.AdapterView

/** The per-task dialog of the portal lists: the task title over its entries; a pick goes to the listener. */
class PortalMoreDialog(private val context: Context?, private val fragmentManager: FragmentManager?) {

    fun showMenu(title: String?, listener: AdapterView.OnItemClickListener) {
        if (context == null) return
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(arrayOf(context.getString(R.string.dt_flash_minutes_more)), null)
            .create()
        dialog.listView.setOnItemClickListener { parent, view, position, id ->
            dialog.dismiss()
            listener.onItemClick(parent, view, position, id)
        }
        dialog.show()
    }
}
