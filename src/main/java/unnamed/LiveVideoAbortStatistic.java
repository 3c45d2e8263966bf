/*
 * Adds player fields to the abort snapshot for live video. Projection, playback and open-business
 * type live in PlayerState, are added to every save by fillExtras, and each change calls the base
 * saveState. A normal end is reported on destroy only if playback had started.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;

import java.util.Map;

public abstract class LiveVideoAbortStatistic extends BaseLiveAbortStatistic implements IVideoStatusListener {
    /**
     * Separate from AbortState; its values reach storage only through fillExtras on each save.
     */
    private final PlayerState playerState = new PlayerState();

    @Override
    public void fillExtras(Map<String, String> extras) {
        extras.put("live_room_open_biz_type", playerState.openBizType);
        extras.put("live_projection", String.valueOf(playerState.projection));
        extras.put("live_play", String.valueOf(playerState.play));
    }

    public void refreshOpenBizType() {
        // Unlike the other setters, it saves even when the type is unchanged.
        final String bizType = getOpenBizType();
        if (!TextUtils.equals(playerState.openBizType, bizType)) {
            playerState.openBizType = bizType;
        }
        saveState();
    }

    protected abstract String getOpenBizType();

    protected final void setProjection(boolean projectionOpen) {
        if ((projectionOpen ? 1 : 0) != playerState.projection) {
            playerState.projection = (projectionOpen ? 1 : 0);
            saveState();
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onStart(IMediaPlayer mediaPlayer) {
        // Sets play to 1 on the first start; later starts with play already 1 write nothing.
        if (!isScreenOff(playerState.play)) {
            playerState.play = 1;
            saveState();
        }
    }

    @Override
    public void onPause(IMediaPlayer mediaPlayer) {

    }

    @Override
    public boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra, long downloadSpeed, Object obj) {
        return false;
    }

    @Override
    public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
        // A repeat of the last what/extra pair writes nothing; the callback returns false in both
        // cases.
        if (playerState.errorWhat == what && playerState.errorExtra == extra) {
            return false;
        }

        playerState.errorWhat = what;
        playerState.errorExtra = extra;
        saveState();
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {

    }

    @Override
    public void onEnd() {

    }

    @Override
    protected final boolean shouldReportOnDestroy() {
        // Needs the base permission and play equal to 1, so a session whose player never started
        // is cleared without an end report.
        return super.shouldReportOnDestroy() && isScreenOff(playerState.play);
    }

    /**
     * -1 means not set yet; openBizType starts as the text "null" until refreshOpenBizType stores
     * a value.
     */
    static final class PlayerState {

        //0: 投屏未打开； 1: 投屏打开
        int projection = -1;

        //0: 不播放； 1: 播放中
        int play = -1;

        //直播间打开的业务类型
        String openBizType = "null";

        int errorWhat;

        int errorExtra;
    }
}
