// Stand-in for the live module's converter of comments sent into a live to barrage rows (a text row each).
package com.alibaba.android.dingtalk.live.barrage.live;

import com.alibaba.android.avbase.barrage.IBarrageData;
import com.alibaba.android.dingtalk.live.im.model.BarrageMessage;

import java.util.ArrayList;
import java.util.List;

import unnamed.BarrageTextData;

public class BarrageDataConverter {

    /** Told when a row already shown gets new content. */
    public interface IUpdateItemListener {
        void onUpdateItem(IBarrageData barrageData);
    }

    private final IUpdateItemListener updateItemListener;

    public BarrageDataConverter(IUpdateItemListener updateItemListener) {
        this.updateItemListener = updateItemListener;
    }

    public List<IBarrageData> convert(List<BarrageMessage> messages) {
        List<IBarrageData> rows = new ArrayList<>();
        for (BarrageMessage message : messages) {
            if (message != null && message.liveContent != null) {
                rows.add(new BarrageTextData(message.timestamp, message.liveContent));
            }
        }
        return rows;
    }
}
