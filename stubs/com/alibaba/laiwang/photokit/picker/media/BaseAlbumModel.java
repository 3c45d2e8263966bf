// Stand-in for the photo-kit SDK's album model base: the picker's view of an album model and the callback it reports to.
package com.alibaba.laiwang.photokit.picker.media;

import java.util.List;

public abstract class BaseAlbumModel implements ImageItem.OnItemStateChangedListener {

    public interface LoadAlbumCallback {
        void onFoldersInit();

        void onDataUpdate(String folderId);

        void onChooseStatusChange(ImageItem item);
    }

    public abstract void notifyChooseStatusChange(ImageItem item);

    public abstract List<ImageItem> getSelectedItems();
}
