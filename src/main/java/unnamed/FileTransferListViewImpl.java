/*
 * Shows DentryItem entries in a RecyclerView. The constructor wires a vertical layout, item
 * decoration and a FileTransferListViewAdapter, then gets a presenter from PresenterFactory.
 * setDentryList, updateDentry and removeDentry edit the adapter's items list directly and send the
 * matching RecyclerView notification, with positions offset by the adapter's header count. The
 * loading and error callbacks are empty.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;
import com.alibaba.dingtalk.cspace.functions.filetransfer.view.FileTransferItemDecoration;
import com.alibaba.dingtalk.cspace.functions.filetransfer.view.FileTransferListViewAdapter;
import com.alibaba.dingtalk.cspace.functions.filetransfer.view.FileTransferListViewContract;

import java.util.List;

public final class FileTransferListViewImpl implements FileTransferListViewContract.View {
    private RecyclerView recyclerView;
    private Context context;
    public FileTransferListViewAdapter adapter;
    private FileTransferListViewContract.Presenter presenter;
    private LinearLayoutManager layoutManager;

    /**
     * Keeps the adapter's presenter in step with this view's, once the adapter exists.
     */
    @Override
    public final void setPresenter(BasePresenter basePresenter) {
        this.presenter = (FileTransferListViewContract.Presenter) basePresenter;
        if (this.adapter != null) {
            this.adapter.presenter = this.presenter;
        }
    }

    public FileTransferListViewImpl(RecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
        // Keeps up to 3 off-screen item views ready, and lets the shared pool hold up to 21
        // recycled views of view type 2.
        this.recyclerView.setItemViewCacheSize(3);
        RecyclerView.RecycledViewPool recycledViewPool = this.recyclerView.getRecycledViewPool();
        if (recycledViewPool != null) {
            recycledViewPool.setMaxRecycledViews(2, 21);
        }
        this.adapter = new FileTransferListViewAdapter(this.context);
        RecyclerView targetView = this.recyclerView;
        if (this.layoutManager == null) {
            // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
            this.layoutManager = new LinearLayoutManager(this.context, 1, false);
        }
        targetView.setLayoutManager(this.layoutManager);
        this.recyclerView.addItemDecoration(new FileTransferItemDecoration(this.context));
        this.recyclerView.setAdapter(this.adapter);
        // With a null animator, change and remove notifications redraw rows at once, without the
        // default animations.
        this.recyclerView.setItemAnimator(null);
        // The presenter is created last, after the adapter is attached. It is assigned directly
        // rather than through setPresenter, so this line does not set adapter.presenter.
        this.presenter = PresenterFactory.create(this, this.context);
    }

    @Override
    public final FileTransferListViewContract.Presenter getPresenter() {
        return this.presenter;
    }

    @Override
    public final void setDentryList(List<DentryItem> items, boolean notifyChanged) {
        FileTransferListViewAdapter fileTransferListViewAdapter = this.adapter;
        fileTransferListViewAdapter.items.clear();
        if (!(items == null || items.isEmpty())) {
            fileTransferListViewAdapter.items.addAll(items);
        }
        if (notifyChanged) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void updateDentry(String key, DentryItem dentryItem) {
        FileTransferListViewAdapter fileTransferListViewAdapter = this.adapter;
        if (TextUtils.isEmpty(key) && dentryItem != null) {
            key = dentryItem.key;
        }
        if (!TextUtils.isEmpty(key)) {
            int i = 0;
            for (DentryItem existing : fileTransferListViewAdapter.items) {
                if (existing != null && key.equals(existing.key)) {
                    break;
                }
                i++;
            }
            if (i < fileTransferListViewAdapter.items.size()) {
                if (dentryItem != null) {
                    fileTransferListViewAdapter.items.set(i, dentryItem);
                }
                fileTransferListViewAdapter.notifyItemChanged(i + fileTransferListViewAdapter.getHeaderCount());
            }
        }
    }

    @Override
    public final void removeDentry(String key) {
        FileTransferListViewAdapter fileTransferListViewAdapter = this.adapter;
        if (!TextUtils.isEmpty(key)) {
            int i = 0;
            for (DentryItem dentryItem : fileTransferListViewAdapter.items) {
                if (dentryItem != null && key.equals(dentryItem.key)) {
                    break;
                }
                i++;
            }
            if (i < fileTransferListViewAdapter.items.size()) {
                fileTransferListViewAdapter.items.remove(i);
                fileTransferListViewAdapter.notifyItemRemoved(i + fileTransferListViewAdapter.getHeaderCount());
            }
        }
    }

    @Override
    public final boolean isActive() {
        return DisplayUtils.isActivityAlive(this.context);
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void dismissLoading() {
    }

    @Override
    public final void showError(String errorCode, String errorMessage) {
    }

    /**
     * Type 2 is the type buildResult gives new entries. DentryCache.refreshTimeLabels labels only
     * items that pass this check.
     */
    public static boolean isDirtyType(int type) {
        return type == 2;
    }
}
