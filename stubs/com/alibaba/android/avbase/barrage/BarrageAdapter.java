// Stand-in for the AV base library's barrage list adapter: keeps the items in order and shows each as a text row
// (the item's text form), or as the view the page's factory makes.
package com.alibaba.android.avbase.barrage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BarrageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface DataOperateCallBack {
        void onAddComplete();
    }

    public interface ItemLongClickListener {
        boolean onItemLongClickListener(View view, int position);
    }

    private final List<IBarrageData> items = new ArrayList<>();
    private ItemLongClickListener longClickListener;
    private BarrageViewHolderFactory.IViewFactory viewFactory;

    public IBarrageData getItemData(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemLongClickListener(ItemLongClickListener listener) {
        longClickListener = listener;
    }

    public void setViewFactory(BarrageViewHolderFactory.IViewFactory factory) {
        viewFactory = factory;
        notifyDataSetChanged();
    }

    public void addItems(List<? extends IBarrageData> data, DataOperateCallBack callBack) {
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
        if (callBack != null) {
            callBack.onAddComplete();
        }
    }

    /** Inserts at the position, clamped into the list. */
    public void insertItem(IBarrageData data, int position, DataOperateCallBack callBack) {
        int index = Math.max(0, Math.min(position, items.size()));
        items.add(index, data);
        notifyItemInserted(index);
        if (callBack != null) {
            callBack.onAddComplete();
        }
    }

    public void removeItem(IBarrageData data) {
        int index = items.indexOf(data);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void updateItem(int position, IBarrageData data) {
        if (position >= 0 && position < items.size()) {
            items.set(position, data);
            notifyItemChanged(position);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        FrameLayout row = (FrameLayout) holder.itemView;
        row.removeAllViews();
        IBarrageData data = items.get(position);
        View content = viewFactory != null ? viewFactory.createView(row, data) : null;
        if (content == null) {
            TextView text = new TextView(row.getContext());
            text.setText(String.valueOf(data));
            content = text;
        }
        row.addView(content);
        row.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return longClickListener != null
                        && longClickListener.onItemLongClickListener(v, holder.getAdapterPosition());
            }
        });
    }
}
