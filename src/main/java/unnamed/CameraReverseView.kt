package unnamed

import android.view.View
import com.alibaba.android.teleconf.moban.interfaces.IUpdatable
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

/** The camera-flip button of the top overlay: it shows while the large node is the local member's own camera. */
class CameraReverseView : AbstractTeleConfView(), IUpdatable {

    override fun getLayoutResId(): Int = R.layout.teleconf_camera_reverse_button

    override fun update(param: Any?) {
        val buttonParam = param as? CameraButtonParam ?: return
        val ownCamera = buttonParam.member?.isSelf == true && buttonParam.memberNode?.type == "camera"
        rootView?.visibility = if (ownCamera) View.VISIBLE else View.GONE
    }
}
