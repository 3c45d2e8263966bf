// Stand-in for the feed core library's image data contract: an image's loadable url.
package com.alibaba.android.dingtalk.feedscore.image;

public interface ImageDataInterface {

    class ImageInfo {
        public String url;
    }
}
