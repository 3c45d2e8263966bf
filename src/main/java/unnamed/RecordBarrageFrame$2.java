package unnamed;

import android.support.v7.widget.RecyclerView;

public final class RecordBarrageFrame$2 extends RecyclerView.OnScrollListener {
    final RecordBarrageFrame frame;

    public RecordBarrageFrame$2(RecordBarrageFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Stopping at the bottom requests both history and comments. Each call checks its own busy
        // and end flags.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // idle and move to bottom
                if (!recyclerView.canScrollVertically(1)) {
                    frame.loadHistoryMessages();
                    frame.loadCommentList();
                }
                break;
        }
    }
}
