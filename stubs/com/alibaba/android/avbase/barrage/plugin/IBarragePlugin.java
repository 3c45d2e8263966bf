// Stand-in for the AV base library's barrage plug-in contract: the room's comment source, which loads comments into
// the barrage views attached to it.
package com.alibaba.android.avbase.barrage.plugin;

import com.alibaba.android.avbase.barrage.IBarrageData;

import java.util.List;

public interface IBarragePlugin {

    /** A barrage list a plug-in fills. */
    interface IBarrageView {
        void addBarrageOnPosition(IBarrageData data, int position, boolean scrollToPosition);

        void addBarrage(List<IBarrageData> barrageDatas, boolean needClear);

        int getItemCount();

        IBarrageData removeItem(long barrageId);

        void updateItem(IBarrageData data);

        void degradeBarrage(boolean degrade);
    }

    void getCommentList(IBarrageView view, boolean loadMore);

    void setWaitForStartSysMsg(boolean wait);

    void setLinkCids(List<String> linkCids);

    List<String> getLinkCids();

    void removeBarrageView(IBarrageView view);
}
