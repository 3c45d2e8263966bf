package com.alibaba.android.dingtalk.circle.profession.data;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Whether the pager preloads the videos after the selected page, and how many: the config's
 * "circle"/"video_pre_download_count" (0, the default, turns it off).
 */
public final class VideoPreDownloadConfig {

    private final int preDownloadCount;

    private VideoPreDownloadConfig(int preDownloadCount) {
        this.preDownloadCount = preDownloadCount;
    }

    public static VideoPreDownloadConfig getConfig() {
        String value = GaeaConfigInterface.getString(GaeaConfigInterface.getInstance(), "circle", "video_pre_download_count", "0");
        int count;
        try {
            count = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            count = 0;
        }
        return new VideoPreDownloadConfig(Math.max(count, 0));
    }

    public boolean isEnabled() {
        return preDownloadCount > 0;
    }

    public int getPreDownloadCount() {
        return preDownloadCount;
    }
}
