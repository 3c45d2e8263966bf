/*
 * Base view for a draggable floating window: touches move it by rewriting its WindowManager layout
 * params, and on release it either reports a click or slides to the nearer left or right screen
 * edge. onTouchEvent records the press point and time on ACTION_DOWN. On ACTION_MOVE it applies
 * finger deltas, clamped by screenWidth and screenHeight. On ACTION_UP or ACTION_CANCEL it starts
 * an EdgeSnapTask on a fresh Timer. That task runs every 16 ms on the timer thread and posts each
 * layout update to the main handler. setParams must supply layoutParams before any drag or
 * release, since the move and snap code dereference it.
 */
package com.alibaba.dingtalk.flashminutes.offline.floatwindow.basewindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alibaba.dingtalk.flashminutes.offline.floatwindow.manager.FloatOnClickListener;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.MainHandler;

/**
 * 抽象悬浮窗
 */
public abstract class AbstractFloatWindow extends FrameLayout {

    protected Context context;

    public WindowManager windowManager;

    public WindowManager.LayoutParams layoutParams;

    protected int screenWidth;

    protected int screenHeight;

    /**
     * Raw coordinates of the previous touch event; each move applies only the delta since this
     * point, then replaces it.
     */
    protected float lastRawX;
    protected float lastRawY;

    /**
     * Raw coordinates of the ACTION_DOWN point, compared with the release point to tell a click
     * from a drag.
     */
    protected float downRawX;
    protected float downRawY;

    protected EdgeSnapTask snapTask;

    protected Timer timer;

    public long lastTime;

    protected FloatOnClickListener onClickListener;

    /**
     * Press time in milliseconds, compared with the release time for the under-100 ms click test.
     */
    protected BigDecimal pressTime;

    public AbstractFloatWindow(Context context) {
        this(context, null);
    }

    public AbstractFloatWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * No-op by default; subclasses may override it.
     */
    public void onReset() {

    }

    @Override public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();

                downRawX = event.getRawX();
                downRawY = event.getRawY();

                pressTime = BigDecimal.valueOf(System.currentTimeMillis());

                break;

            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastRawX;
                float dy = event.getRawY() - lastRawY;

                layoutParams.x += dx;
                layoutParams.y += dy;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();

                // Keeps the whole view on screen: x stays within 0 to screenWidth minus
                // getWidth(), and y within 0 to screenHeight minus getHeight().
                if (layoutParams.x < 0) {
                    layoutParams.x = 0;
                }
                if (layoutParams.x > screenWidth - getWidth()) {
                    layoutParams.x = screenWidth - getWidth();
                }

                if (layoutParams.y < 0) {
                    layoutParams.y = 0;
                }

                if (layoutParams.y > screenHeight - getHeight()) {
                    layoutParams.y = screenHeight - getHeight();
                }

                // A failed layout update is dropped and the drag goes on with the next move event.
                try {
                    windowManager.updateViewLayout(this, layoutParams);
                } catch (Exception e) {
                }

                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                boolean xMoveEndNear = Math.abs(event.getRawX() - downRawX) < ViewConfiguration.get(context).getScaledTouchSlop();
                boolean yMoveEndNear = Math.abs(event.getRawY() - downRawY) < ViewConfiguration.get(context).getScaledTouchSlop();

                BigDecimal now = BigDecimal.valueOf(System.currentTimeMillis());

                // a short press without movement counts as a click
                if (xMoveEndNear && yMoveEndNear && (Math.abs(now.subtract(pressTime).floatValue()) < 100)) {
                    if (null != onClickListener) {
                        onClickListener.onClick();
                    }
                    // Returning here for a click skips the edge snap below.
                    return false;
                }

                // Cancelling the old timer stops an earlier snap before the new one starts.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();

                // Created only after the new Timer is assigned, because the task captures the
                // timer field when it is constructed.
                snapTask = new EdgeSnapTask();

                try {
                    // First step runs at once, then one step every 16 ms.
                    timer.schedule(snapTask, 0, 16);
                } catch (Throwable t) {
                }
                break;
        }

        return true;
    }

    public void setFloatOnClickListener(FloatOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Moves the window step by step to the nearest horizontal screen edge.
     */
    final class EdgeSnapTask extends TimerTask {

        int step;

        int targetX;

        /**
         * Captured at construction so the task cancels the timer it runs on, even after the field
         * points at a newer timer.
         */
        final Timer ownTimer = timer;

        public EdgeSnapTask() {
            // Picks the side from the view's center. With screenWidth 1080, width 200 and x 600,
            // the center 700 is past 540, so targetX is 880 and step is (1080-600)/10 = 48. With x
            // 300 the center 400 is left of 540, so targetX is 0 and step is -30.
            if (layoutParams.x + getWidth() / 2 > screenWidth / 2) {
                targetX = screenWidth - getWidth();

                step = (screenWidth - layoutParams.x) / 10;
            } else {
                targetX = 0;

                step = -(layoutParams.x / 10);
            }
        }

        @Override
        public final void run() {

            // Jumps straight to the target when integer division made step 0, or when the
            // remaining distance fits in one step; for the 48-pixel example x goes 648, 696, 744,
            // 792, 840, then 880.
            if (step == 0 || Math.abs(targetX - layoutParams.x) <= Math.abs(step)) {
                layoutParams.x = targetX;
            } else {
                layoutParams.x += step;
            }

            // Window updates are posted through MainHandler's handler, not made on the timer
            // thread.
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        windowManager.updateViewLayout(AbstractFloatWindow.this, layoutParams);
                    } catch (Exception e) {

                    }
                }
            });

            // Stops both the task and its timer once the target is reached; the final position was
            // already posted above.
            if (layoutParams.x == targetX) {
                cancel();
                ownTimer.cancel();
            }

        }
    }

    public void setParams(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }
}
