/*
 * Holds a Lottie player together with its load outcome, bounds and scale. It guards play and
 * destroy so that each runs at most once and is skipped when no player is set. isValid combines
 * these fields to say whether the animation has a ready load and a positive scaled size.
 */
package com.alipay.android.phone.businesscommon.advertisement.lottie;

import android.graphics.Rect;

import com.alipay.mobile.beehive.lottie.BeeLottiePlayer;

/**
 * @Description lottie播放器及其加载结果的持有类
 */
public class LottieHolder {

    private BeeLottiePlayer lottiePlayer;
    /**
     * lottie加载是否完成
     */
    private boolean ready;
    private boolean loaded;
    private Rect bounds;
    /**
     * 缩放系数
     */
    private float scale;
    private boolean destroyed;
    boolean played = false;

    /**
     * Requires a ready load, non-null bounds and a positive scaled width and height. Because scale
     * starts at 0, a holder whose scale was never set is invalid.
     */
    public boolean isValid(){
        if(!ready){
            return false;
        }
        if(bounds == null){
            return false;
        }
        if(getScaledWidth() <= 0){
            return false;
        }
        if(getScaledHeight() <= 0){
            return false;
        }
        return true;
    }

    public void setReady(boolean ready){
        this.ready = ready;
    }

    public void setLoaded(boolean loaded){
        this.loaded = loaded;
    }

    public void setBounds(Rect bounds){
        this.bounds = bounds;
    }

    public BeeLottiePlayer getLottiePlayer(){
        return lottiePlayer;
    }

    public void setLottiePlayer(BeeLottiePlayer lottiePlayer){
        this.lottiePlayer = lottiePlayer;
    }

    public void destroy(){
        if(lottiePlayer == null){
            return;
        }
        if(destroyed){
            return;
        }
        destroyed = true;
        lottiePlayer.destroy();
    }

    public void play(){
        if(lottiePlayer == null){
            return;
        }
        // Once set, played is never cleared here, so the player is started at most once per
        // holder.
        if(played){
            return;
        }
        played = true;
        lottiePlayer.play();
    }

    public void setVisibility(int visibility){
        if(lottiePlayer == null){
            return;
        }
        lottiePlayer.setVisibility(visibility);
    }

    public int getScaledWidth(){
        if(bounds == null){
            return 0;
        }
        // This is half the scaled bounds, truncated: a width of 300 at scale 1.5 gives (int)(450 /
        // 2) = 225.
        return (int) (bounds.width() * scale / 2);
    }

    public int getScaledHeight(){
        if(bounds == null){
            return 0;
        }
        return (int) (bounds.height() * scale / 2);
    }

    public void setScale(float scale){
        this.scale = scale;
    }
}
