/*
 * Backs the file transfer RecyclerView with the public items list, read directly on every call.
 * Adapter positions past the header count map to list indices, each row's view type is its item's
 * type, and every row is a plain TextView showing the item's key.
 */
package com.alibaba.dingtalk.cspace.functions.filetransfer.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DentryItem;

/** The file transfer rows, one text row per dentry item, after the headers (none here). */
public class FileTransferListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<DentryItem> items = new ArrayList<>();
    public FileTransferListViewContract.Presenter presenter;
    private final Context context;

    public FileTransferListViewAdapter(Context context) {
        this.context = context;
    }

    public int getHeaderCount() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Subtracting the header count turns an adapter position into a list index; with 0 headers
        // position 3 reads items[3]. A null entry reports type 0.
        DentryItem item = items.get(position - getHeaderCount());
        return item != null ? item.type : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder; the anonymous subclass is needed because
        // RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null item binds null text, which TextView shows as empty.
        DentryItem item = items.get(position - getHeaderCount());
        ((TextView) holder.itemView).setText(item == null ? null : item.key);
    }

    @Override
    public int getItemCount() {
        // Headers plus items, so positions match the offset subtracted above.
        return getHeaderCount() + items.size();
    }
}
