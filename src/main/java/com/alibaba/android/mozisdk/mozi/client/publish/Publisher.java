/*
 * Defines how local media is published under a string tag: starting and stopping publication,
 * looking up publication ids and state, muting one track kind, and creating YUV channels. It also
 * covers bitrate limits, video track enabling and audio stream roles keyed by id, plus the
 * observers that receive publish notifications. Results of asynchronous operations come back
 * through DDCallback.
 */
package com.alibaba.android.mozisdk.mozi.client.publish;

import com.alibaba.android.mozisdk.conf.config.PublishConfig;
import com.alibaba.android.mozisdk.utils.DDCallback;

import owt.base.MediaConstraints;

import unnamed.PublishResult;
import unnamed.YuvChannel;
import unnamed.YuvChannelConfig;

public interface Publisher {

    String getPublicationId(String tag);

    PublishConfig getPublishConfig();

    void applyPublishConfig(PublishConfig config);

    boolean isPublishing(String tag, MediaConstraints.TrackKind kind);

    boolean isPublishing(String tag);

    void mute(String tag,
              boolean mute,
              MediaConstraints.TrackKind kind,
              final DDCallback callback);

    void startPublish(final String tag,
                      final boolean autoAudio,
                      final boolean autoVideo,
                      final DDCallback<PublishResult> callback);

    YuvChannel createYuvChannel(YuvChannelConfig config);

    void stopPublish(final String tag);

    boolean setVideoMaxBitrate(String id, Integer maxBitrate);

    void enableVideoTrack(String id, boolean enabled);

    void setAudioStreamRole(String id, String localIp, final DDCallback callback);

    void addPublishObserver(PublishObserver publishObserver);

    void removePublishObserver(PublishObserver publishObserver);

}
