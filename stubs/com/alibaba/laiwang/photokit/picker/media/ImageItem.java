// Stand-in for the photo-kit SDK's picker item: one image (type 0) or video (type 1) of the device's media store,
// with its selection state.
package com.alibaba.laiwang.photokit.picker.media;

public class ImageItem {

    public interface OnItemStateChangedListener {
        void onItemStateChanged(ImageItem item, boolean selected);
    }

    private final int type;
    private final String contentPath;
    private String thumbnailPath;
    private String asyncThumbnailPath;
    private final long size;
    private final long date;
    private final long duration;
    private boolean selected;
    private long selectedTime;
    private OnItemStateChangedListener listener;

    public ImageItem(int type, String contentPath, String thumbnailPath, long size, long date) {
        this(type, contentPath, thumbnailPath, size, date, 0L);
    }

    public ImageItem(int type, String contentPath, String thumbnailPath, long size, long date, long duration) {
        this.type = type;
        this.contentPath = contentPath;
        this.thumbnailPath = thumbnailPath;
        this.size = size;
        this.date = date;
        this.duration = duration;
    }

    public void setOnItemStateChangedListener(OnItemStateChangedListener listener) {
        this.listener = listener;
    }

    public int getType() {
        return type;
    }

    public String getContentPath() {
        return contentPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getAsyncThumbnailPath() {
        return asyncThumbnailPath;
    }

    public void setAsyncThumbnailPath(String asyncThumbnailPath) {
        this.asyncThumbnailPath = asyncThumbnailPath;
    }

    public long getDate() {
        return date;
    }

    public boolean isSelected() {
        return selected;
    }

    public long getSelectedTime() {
        return selectedTime;
    }

    /** Sets the selection and its time, and tells the listener (the album model) of the change. */
    public void setSelected(boolean selected, long selectedTime) {
        this.selected = selected;
        this.selectedTime = selectedTime;
        if (listener != null) {
            listener.onItemStateChanged(this, selected);
        }
    }
}
