package com.alibaba.android.dingtalk.extension.service;

/**
 * The registry's built form of ImageService ("open_imageService").
 */
public final class ImageService$$Impl extends ImageService {
}
