/*
 * Tooltip popup for the group photo guide that inflates its own layout without attaching it, then
 * gives the tip's text view a link movement method so clickable spans in the text respond to taps.
 */
package unnamed

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.teleconf.widget.guide.TeleToolTipPopup

class GroupPhotoToolTip(private val anchor: View, context: Context) : TeleToolTipPopup(context) {

    override fun onCreateContentView(parent: ViewGroup?): View {
        return LayoutInflater.from(parent?.context).inflate(
            R.layout.layout_tele_conf_group_photo_tool_tip,
            parent,
            false
        )
    }

    override fun onViewCreated(pop: View?, p: TeleToolTipPopup?) {
        super.onViewCreated(pop, p)
        val textview = pop?.findViewById<TextView>(R.id.tool_tip_text)
        textview?.movementMethod = LinkMovementMethod.getInstance()
    }
}
