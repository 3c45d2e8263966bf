package com.alibaba.lightapp.runtime.miniapp.media;

/**
 * A video player that a mini widget holds; MiniWidgetVideoManager records them per widget.
 */
public interface IPlayController {
}
