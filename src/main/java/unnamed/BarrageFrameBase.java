package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.avbase.barrage.plugin.IBarragePlugin;

/**
 * A live room's comment list as the barrage plug-in fills it.
 */
public abstract class BarrageFrameBase implements IBarragePlugin.IBarrageView {

    /**
     * Shows the "jump to latest" view while the list is scrolled up from its end; tapping it scrolls to the end.
     */
    public static class MoveToLatestScrollListener extends RecyclerView.OnScrollListener {

        private final View moveToLatestView;

        public MoveToLatestScrollListener(final RecyclerView recyclerView, View moveToLatestView) {
            this.moveToLatestView = moveToLatestView;
            if (moveToLatestView != null) {
                moveToLatestView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null && adapter.getItemCount() > 0) {
                            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                        }
                        v.setVisibility(View.GONE);
                    }
                });
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (moveToLatestView != null) {
                moveToLatestView.setVisibility(recyclerView.canScrollVertically(1) ? View.VISIBLE : View.GONE);
            }
        }
    }
}
