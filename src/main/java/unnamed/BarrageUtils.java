/*
 * Installs a long-press handler on a barrage list that copies the pressed item's text to the
 * clipboard and confirms with a toast. Both list frames in this code call it right after creating
 * their controller.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.alibaba.android.avbase.barrage.BarrageAdapter;
import com.alibaba.android.avbase.barrage.IBarrageData;

public final class BarrageUtils {

    public static void setupCopyToClipboard(final BarrageController controller, final Context context) {
        // With a null controller or context, only a log line is written and no listener is set.
        if (controller == null || context == null) {
            LiveLogger.log("BarrageUtils-setupCopyToClipboardLongClickListener controller=", controller, "; context=", context);
            return;
        }
        controller.setItemLongClickListener(new BarrageAdapter.ItemLongClickListener() {
            // Returns true for every position, so the long press is consumed even when the item is
            // not text and nothing is copied.
            @Override
            public final boolean onItemLongClickListener(View view, int position) {
                IBarrageData barrageData = controller.adapter.getItemData(position);
                if (barrageData instanceof BarrageTextData) {
                    String copyText = ((BarrageTextData) barrageData).text;
                    DDUtils.copyToClipboard(context, copyText);
                    ActivityUtils.showToast(R.string.dt_live_copied);
                }
                return true;
            }
        });
    }
}
