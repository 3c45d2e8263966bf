package unnamed;

import com.alibaba.android.avbase.barrage.IBarrageData;
import com.alibaba.android.dingtalk.live.barrage.live.BarrageDataConverter;

/**
 * Pushes converter updates into the list, finding the row by id so the entry shown for that item
 * is replaced.
 */
public final class RecordBarrageFrame$1 implements BarrageDataConverter.IUpdateItemListener {
    final RecordBarrageFrame frame;

    public RecordBarrageFrame$1(RecordBarrageFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void onUpdateItem(IBarrageData barrageData) {
        if (frame.controller != null) {
            int index = frame.controller.indexOf(barrageData.getId());
            frame.controller.updateItem(index, barrageData);
        }
    }
}
