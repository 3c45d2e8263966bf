package unnamed;

import android.view.View;

import com.alibaba.wukong.im.Message;

/** Shows a service answer's actions under the bubble, and tags the row with its message. */
public final class SvrLayoutBinder {
    private SvrLayoutBinder() {
    }

    public static void bind(View convertView, Message message, int svrType, View layout, View checkAnswer, View feedback, View createTicket) {
        convertView.setTag(R.id.item_message_data, message);
        if (layout != null) {
            layout.setVisibility(svrType > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
