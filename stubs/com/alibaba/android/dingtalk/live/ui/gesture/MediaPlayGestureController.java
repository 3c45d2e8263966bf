// Small stand-in for the live player's gesture controller: on the view it watches, a double tap, a long press (held
// until the finger lifts), a horizontal drag (seek), a vertical drag on the left (brightness) or right half (volume)
// and a pinch (zoom) reach the listeners.
package com.alibaba.android.dingtalk.live.ui.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.alibaba.android.dingtalk.videokit.base.IVideoKit;

public class MediaPlayGestureController {

    public interface ITransformListener {
        void onTransform();

        void onReset();
    }

    public interface IAdjustListener {
        void updateBrightness(int progress);

        void updateVolume(int volume);

        void updateVideoProgress(long progress, long total);

        void longPress(boolean accelerate);
    }

    public interface IDoubleTapListener {
        boolean onDoubleTap();
    }

    public ITransformListener transformListener;
    public IAdjustListener adjustListener;
    public IDoubleTapListener doubleTapListener;
    private final View view;
    private boolean longPressing;
    private float scale = 1F;

    /** The player's position and duration give the seek gesture its range. */
    public MediaPlayGestureController(final View view, final IVideoKit player) {
        this.view = view;
        final GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return doubleTapListener != null && doubleTapListener.onDoubleTap();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                longPressing = true;
                if (adjustListener != null) {
                    adjustListener.longPress(true);
                }
            }

            @Override
            public boolean onScroll(MotionEvent start, MotionEvent e, float dx, float dy) {
                if (adjustListener == null || start == null) {
                    return false;
                }
                float moveX = e.getX() - start.getX();
                float moveY = start.getY() - e.getY();
                int height = Math.max(view.getHeight(), 1);
                if (Math.abs(moveX) > Math.abs(moveY)) {
                    long total = player.getDuration();
                    long progress = player.getCurrentPosition() + (long) (moveX / Math.max(view.getWidth(), 1) * total);
                    adjustListener.updateVideoProgress(Math.max(0, Math.min(total, progress)), total);
                } else if (start.getX() < view.getWidth() / 2F) {
                    adjustListener.updateBrightness((int) Math.max(0, Math.min(100, 50 + moveY * 100 / height)));
                } else {
                    adjustListener.updateVolume((int) Math.max(0, Math.min(100, 50 + moveY * 100 / height)));
                }
                return true;
            }
        });
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(view.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        scale = Math.max(1F, Math.min(3F, scale * detector.getScaleFactor()));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        if (transformListener != null) {
                            transformListener.onTransform();
                        }
                        return true;
                    }
                });
        view.setOnTouchListener((v, event) -> {
            scaleDetector.onTouchEvent(event);
            if (event.getActionMasked() == MotionEvent.ACTION_UP && longPressing) {
                longPressing = false;
                if (adjustListener != null) {
                    adjustListener.longPress(false);
                }
            }
            return detector.onTouchEvent(event);
        });
    }

    /** Back to the unzoomed view. */
    public void reset() {
        scale = 1F;
        view.setScaleX(1F);
        view.setScaleY(1F);
        if (transformListener != null) {
            transformListener.onReset();
        }
    }
}
