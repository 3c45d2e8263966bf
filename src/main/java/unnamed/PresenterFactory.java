/*
 * Builds the presenter of the file-transfer list view. Each created presenter owns its own
 * transfer cache; resume refreshes that cache's time labels and then hands its rows to the view,
 * while pause and destroy do nothing.
 */
package unnamed;

import android.content.Context;

import com.alibaba.dingtalk.cspace.functions.filetransfer.view.FileTransferListViewContract;

/** Makes the presenters of the cloud space's views. */
public final class PresenterFactory {
    private PresenterFactory() {
    }

    /**
     * The context is not used; each call returns a new presenter with a fresh cache of its own.
     */
    public static FileTransferListViewContract.Presenter create(FileTransferListViewContract.View view, Context context) {
        return new FileTransferPresenter(view);
    }

    /** Shows the transfer cache's rows, labelled by time, each time the view resumes. */
    static final class FileTransferPresenter implements FileTransferListViewContract.Presenter {
        final DentryCache dentryCache = new DentryCache();
        private final FileTransferListViewContract.View view;

        FileTransferPresenter(FileTransferListViewContract.View view) {
            this.view = view;
        }

        @Override
        public void resume() {
            // The labels are refreshed before the rows go out, so each resume shows times that are
            // current as of that moment.
            dentryCache.refreshTimeLabels();
            view.setDentryList(dentryCache.cache.items, true);
        }

        @Override
        public void pause() {
        }

        @Override
        public void destroy() {
        }
    }
}
