package com.alibaba.android.dingtalk.circle.profession.viewholder;

import android.view.View;

/**
 * A pager page that may hold a playing video: the pager selects, plays, pauses, mutes and seeks it.
 */
public interface IPlayableViewHolder {
    void destroy();

    View getPlayerView();

    boolean isPlayable();

    boolean isPlaying();

    void onSelected(boolean selected);

    void play();

    void setMute(boolean mute);

    void pause();

    void seekTo(int seconds);

    void showMoreActions();
}
