/*
 * Runs a chain of video effects over each camera texture as a SurfaceTextureHelper filter. Effects
 * sit in an ordered list, and every method that reads or changes the list holds the list's own
 * lock. Filtering passes the current front-facing flag to each working effect in list order.
 */
package org.webrtc.mozi;

import java.util.LinkedList;

import owt.conference.api.VideoEffect;

public class VideoProcessPipeline implements SurfaceTextureHelper.TextureFilter {

    private boolean mFrontFacing = true;
    private final LinkedList<VideoEffect> mEffects = new LinkedList<>();

    @Override
    public boolean isWorking() {
        synchronized (mEffects){
            return !mEffects.isEmpty();
        }
    }

    public void setFrontFacing(boolean front){
        mFrontFacing = front;
    }

    @Override
    public void filter(EglBase eglBase, SurfaceTextureHelper.TextureInfo textureInfo) {
        synchronized (mEffects){
            // Sets the texture type to OES on every call before any effect runs, even when no
            // effect is working.
            textureInfo.type = VideoFrame.TextureBuffer.Type.OES;

            for(VideoEffect effect : mEffects){
                if(effect.isWorking()){
                    effect.filter(mFrontFacing, eglBase, textureInfo);
                }
            }
        }
    }

    @Override
    public void release() {
        synchronized (mEffects){
            for(VideoEffect effect : mEffects){
                effect.release();
            }
        }
    }

    public void addEffectAtFirst(VideoEffect effect){
        synchronized (mEffects){
            // Duplicates are ignored, so an effect that is already present keeps its position.
            if(!mEffects.contains(effect)){
                mEffects.addFirst(effect);
            }
        }
    }

    public void addEffectAtLast(VideoEffect effect){
        synchronized (mEffects){
            if(!mEffects.contains(effect)){
                mEffects.addLast(effect);
            }
        }
    }
}
