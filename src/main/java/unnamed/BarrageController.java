/*
 * Wraps a barrage adapter that it installs on the given RecyclerView and passes adds, inserts,
 * updates, removals and listeners straight to it. On top of that it finds a comment by id by
 * scanning the adapter's items.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.avbase.barrage.BarrageAdapter;
import com.alibaba.android.avbase.barrage.BarrageViewHolderFactory;
import com.alibaba.android.avbase.barrage.IBarrageData;

import java.util.List;

/**
 * Drives a barrage list: its adapter, set on the list it is made with, and lookups by comment id.
 */
public final class BarrageController {

    public final BarrageAdapter adapter = new BarrageAdapter();

    public BarrageController(RecyclerView recyclerView) {
        // The adapter is set here once, and the list then shows whatever the controller's calls
        // put into it.
        recyclerView.setAdapter(adapter);
    }

    public void addItems(List<IBarrageData> data) {
        addItems(data, null);
    }

    public void addItems(List<IBarrageData> data, BarrageAdapter.DataOperateCallBack callBack) {
        adapter.addItems(data, callBack);
    }

    public void insertItem(IBarrageData data, int position, BarrageAdapter.DataOperateCallBack callBack) {
        adapter.insertItem(data, position, callBack);
    }

    /** The index of the comment with the id, or -1. */
    public int indexOf(long id) {
        // The scan is linear from the top, so the first match wins when ids repeat, and null items
        // are skipped.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            IBarrageData data = adapter.getItemData(i);
            if (data != null && data.getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public IBarrageData findItem(long id) {
        // When no comment has the id, the index -1 is handed to the adapter.
        return adapter.getItemData(indexOf(id));
    }

    public void removeItem(IBarrageData data) {
        // A null comment is ignored rather than handed to the adapter.
        if (data != null) {
            adapter.removeItem(data);
        }
    }

    public void updateItem(int index, IBarrageData data) {
        adapter.updateItem(index, data);
    }

    public void clear() {
        adapter.clear();
    }

    public void setItemLongClickListener(BarrageAdapter.ItemLongClickListener listener) {
        adapter.setItemLongClickListener(listener);
    }

    public void setViewFactory(BarrageViewHolderFactory.IViewFactory factory) {
        adapter.setViewFactory(factory);
    }
}
