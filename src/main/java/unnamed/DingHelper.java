package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.wukong.im.Message;

/** Marks a DING text bubble: the bubble it is attached to reads as a DING when it holds a DING's message. */
public final class DingHelper {

    private View bubble;

    public void attach(View view) {
        this.bubble = view;
    }

    public void bind(Activity activity, Message message) {
        if (bubble != null) {
            bubble.setContentDescription(TextUtils.isEmpty(message.privateExtension("dingId"))
                    ? null : activity.getString(R.string.lst_msg_tip_ding));
        }
    }
}
