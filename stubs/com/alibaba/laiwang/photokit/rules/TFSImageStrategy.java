// Stand-in for the photo kit's image-server size rule: with no image server to serve sized copies, an image is
// loaded at its own url.
package com.alibaba.laiwang.photokit.rules;

public class TFSImageStrategy {
    private static final TFSImageStrategy INSTANCE = new TFSImageStrategy();

    public static TFSImageStrategy a() {
        return INSTANCE;
    }

    /** The url of the image at (about) width x height; here the image's own url. */
    public String a(String url, int width, int height, boolean crop) {
        return url;
    }

    public static TFSImageStrategy getInstance() {
        return a();
    }

    public String getResizedUrl(String url, int width, int height) {
        return a(url, width, height, false);
    }
}
