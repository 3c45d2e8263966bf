/*
 * Renders one conference stream into an Android view and tracks its lifecycle. setStream records
 * the stream and layout, and while activated, bindStream hands them with scaling options to the
 * StreamLoader. A successful bind leads through StreamBindCallback and LoadTask to initRenderer,
 * which starts monitoring, counts live renderers and reports Prepared. inactivate, or clearing the
 * stream, releases the renderer before unbinding. Frames from the inner TextureRender or
 * SurfaceRender, or from a factory renderer, feed the monitor listeners and per-stream frame
 * stats, and state changes are posted through MoziThreadUtils to the RenderListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.view.View;

import com.alibaba.android.mozisdk.conf.McsError;
import com.alibaba.android.mozisdk.conf.RenderState;
import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;
import com.alibaba.android.mozisdk.mozi.client.McsStream;
import com.alibaba.android.mozisdk.mozi.client.MoziLocalStream;
import com.alibaba.android.mozisdk.mozi.client.RtcStream;
import com.alibaba.android.mozisdk.mozi.client.monitor.ClientMonitor;
import com.alibaba.android.mozisdk.mozi.client.render.McsEglRenderer;
import com.alibaba.android.mozisdk.mozi.client.render.McsRender;
import com.alibaba.android.mozisdk.mozi.client.render.RtcRender;
import com.alibaba.android.mozisdk.mozi.client.render.SurfaceViewRenderer;
import com.alibaba.android.mozisdk.mozi.client.render.TextureViewRender;
import com.alibaba.android.mozisdk.mozi.client.stream.StreamLoadStrategy;
import com.alibaba.android.mozisdk.mozi.client.stream.StreamLoader;
import com.alibaba.android.mozisdk.utils.DDLog;
import com.alibaba.doraemon.Doraemon;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.mozi.EglBase;
import org.webrtc.mozi.RendererCommon;
import org.webrtc.mozi.ThreadUtils;
import org.webrtc.mozi.VideoFrame;

import owt.conference.api.IRenderTarget;
import owt.conference.api.IVideoRender;
import owt.conference.api.VideoFrameType;
import owt.conference.api.VideoRenderFactory;
import owt.conference.egl.EglPool;

public class StreamRenderer implements RtcRender {

    /**
     * In AUTO the inner renders apply stream.shouldMirror() on every frame; ON and OFF come from
     * setMirror and stop that per-frame update.
     */
    public static final int MIRROR_MODE_AUTO = 0;
    public static final int MIRROR_MODE_ON = 1;
    public static final int MIRROR_MODE_OFF = 2;

    public int mirrorMode = MIRROR_MODE_AUTO;

    /**
     * Starts as the renderer's view and is replaced by the DependentAbilities wrapper when that
     * feature is supported, so getView may return a wrapper rather than the renderer's own view.
     */
    private View view;
    public final IVideoRender renderer;

    public McsStream stream;

    /**
     * render properties
     */
    boolean mirrorRendering;
    /**
     * mirrorRendering is copied into the EGL renderer only when an inner render is constructed.
     * fixRenderSize is also read live by the interceptors, onMeasure and onFrameResolutionChanged.
     */
    boolean fixRenderSize;
    boolean loadStrategyEnabled;

    /**
     * Null until the first posted updateRenderState runs, so getRenderState can return null early
     * on.
     */
    private RenderState renderState;
    private RenderOptions streamLayout;
    private RenderListener renderListener;
    private StreamChangeListener streamChangeListener;

    private ScaleController scaleController;
    /**
     * Chooses SurfaceRender over TextureRender, and the surface flag passed to a factory, when
     * RenderProvider builds the view.
     */
    RenderPolicy renderPolicy;

    boolean released;
    /**
     * True between a completed initRenderer and the next releaseRenderer; it keeps the
     * live-renderer count and monitoring start/stop paired.
     */
    private boolean initialized;
    /**
     * Set by activate and cleared by inactivate; only while it is true does setStream bind or
     * unbind, and LoadTask initializes.
     */
    boolean activated;

    /**
     * Consulted only when loadStrategyEnabled is set; otherwise loading starts at once and
     * stopping is deferred.
     */
    private StreamLoadStrategy loadStrategy;

    /**
     * monitor properties
     */
    private final List<McsRender.VideoMonitorListener> monitorListeners = new ArrayList<>();
    /**
     * The stream that monitoring was started with, kept so stopMonitoring gets the same stream
     * even if setStream has changed stream since.
     */
    private McsStream monitoredStream;

    private StreamLoader streamLoader;
    private EglBase.Context eglContext;
    /**
     * Package-visible so RenderProvider can hand it to a factory and the inner renders can give it
     * to their EGL renderers.
     */
    EglPool eglPool;

    public StreamRenderer(Context context, McsClientInterface client,
                          EglBase.Context eglContext, EglPool eglPool,
                          StreamLoader streamLoader,
                          VideoRenderFactory rendererFactory, RenderPolicy renderPolicy) {
        this.eglContext = eglContext;
        this.eglPool = eglPool;
        this.streamLoader = streamLoader;

        this.renderPolicy = renderPolicy;

        // The DependentAbilities listener is registered before the renderer exists, so it is
        // already among the monitor listeners when monitoring starts.
        DependentAbilities dependentAbilities = null;
        if (DependentAbilities.isSupported(client)) {
            DependentAbilities.setDependentAbilitiesEnable(client);
            dependentAbilities = DependentAbilities.create(context, client);
            addVideoMonitorListener(dependentAbilities);
        }

        // createRenderer is overridable and runs inside this constructor, so an override sees only
        // the fields assigned above.
        renderer = createRenderer(context, client, rendererFactory);

        this.view = renderer.getView();

        // Installs the default balanced/fit controller; the posted apply does nothing while stream
        // is still null, and bindStream reads the controller later.
        setScaleType(ScaleType.SCALE_ASPECT_BALANCED, ScaleType.SCALE_ASPECT_FIT);
        // The wrapper is built around the renderer's view only after the scale type is set.
        if (dependentAbilities != null) {
            this.view = DependentAbilities.attach(renderer.getView(), dependentAbilities);
        }
    }

    /**
     * The wrapper gets a RenderProvider, which decides between a factory renderer and an inner
     * TextureRender or SurfaceRender.
     */
    protected IVideoRender createRenderer(Context context, McsClientInterface client, VideoRenderFactory rendererFactory) {
        return new RenderViewWrapper(new RenderProvider(this, rendererFactory, context), context);
    }

    /**
     * Passed to every monitor listener callback so that subclasses can report a different render
     * type.
     */
    protected McsRender.RenderType getRenderType() {
        return McsRender.RenderType.MCS_RENDER;
    }

    /**
     * TextureView-based renderer whose callbacks use the enclosing StreamRenderer's stream, mirror
     * mode, logging and frame notifications.
     */
    public final class TextureRender extends TextureViewRender implements IVideoRender {

        /**
         * Last measured view size, guarded by its own monitor because the interceptor reads it
         * while layout and resolution changes write it; 0x0 marks a pending re-layout after an
         * aspect change.
         */
        private Point frameSize = new Point();
        /**
         * Makes onRenderFrame log the finish message once per reset of this flag.
         */
        private boolean firstFrameDone = false;

        public TextureRender(Context context) {
            super(context);

            // Called during construction, so it uses the outer fixRenderSize value at that moment.
            setFixRenderSize(fixRenderSize);

            getEglRenderer().setEglPool(eglPool);
            getEglRenderer().mirrorRendering = mirrorRendering;
            getEglRenderer().fpsRecorderEnabled = false;

            // Returns true when the view size and the EGL surface size disagree. In fixed-size
            // mode the EGL renderer decides through isSurfaceSizeChanged; otherwise the size
            // recorded by onMeasure is compared with surfaceWidth and surfaceHeight.
            getEglRenderer().renderInterceptor = new McsEglRenderer.RenderInterceptor() {
                @Override
                public boolean intercept(VideoFrame videoFrame, EglBase eglBase) {
                    if (videoFrame == null || eglBase == null) {
                        return false;
                    }

                    if (fixRenderSize) {
                        return getEglRenderer().isSurfaceSizeChanged(eglBase);
                    } else {
                        // Example: after an aspect change frameSize is 0x0 while the surface is
                        // 1280x720, so this returns true until onMeasure records 1280x720.
                        synchronized (frameSize) {
                            if (frameSize.x != getEglRenderer().surfaceWidth || frameSize.y != getEglRenderer().surfaceHeight) {
                                return true;
                            }
                            return false;
                        }
                    }
                }
            };

            log("init, streamId: " + StreamIdFormatter.format(stream) + ", McsTextureViewRender: " + hashCode() + ", McsEglRender: " + getEglRenderer().hashCode());
        }


        @Override
        public final String toString() {
            return "McsTextureViewRender@" + Integer.toHexString(hashCode());
        }

        @Override
        public final void reset() {
            super.reset();

            log("reset, streamId: " + StreamIdFormatter.format(stream) + ", McsTextureViewRender: " + hashCode());
        }

        @Override
        public final void release() {
            super.release();

            log("release, streamId: " + StreamIdFormatter.format(stream) + ", McsTextureViewRender: " + hashCode());
        }


        @Override
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // In fixed-size mode the recorded size is left alone, because the interceptor does not
            // read it in that mode.
            if (!fixRenderSize) {
                synchronized (frameSize) {
                    frameSize.set(getMeasuredWidth(), getMeasuredHeight());
                }
            }

            log("onMeasure(). New size: " + getMeasuredWidth() + "x" + getMeasuredHeight() + ", streamId: " + StreamIdFormatter.format(stream) + ", McsTextureViewRender: " + hashCode());
        }


        @Override
        public final void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
            super.onFrameResolutionChanged(videoWidth, videoHeight, rotation);

            // Quarter turns swap the sides: 640x480 with rotation 90 gives 720... more exactly
            // 480x640, while 0 or 180 keeps 640x480.
            final int rotatedWidth = rotation == 0 || rotation == 180 ? videoWidth : videoHeight;
            final int rotatedHeight = rotation == 0 || rotation == 180 ? videoHeight : videoWidth;

            // Captured after the super call and logged as the previous size.
            int pw = frameWidth, ph = frameHeight;

            // aspect ratio of the new frame differs from the previous one
            boolean resolutionChanged = frameHeight * rotatedWidth != frameWidth * rotatedHeight;

            // Cross-multiplying compares aspect ratios without division. With 1280x720 stored, a
            // new 640x360 gives 720*640 = 1280*360, so nothing is cleared; a new 720x1280 gives
            // 518400 against 1638400, so the image is cleared.
            if (resolutionChanged) {
                if (fixRenderSize) {
                    clearImage();
                } else {
                    synchronized (frameSize) {
                        // Clearing frameSize together with the image makes the interceptor report
                        // a mismatch until the next onMeasure.
                        frameSize.set(0, 0);
                        clearImage();
                    }
                }
            }

            log(String.format("onFrameResolutionChanged, pre: %sx%s, now: %sx%s, rotation: %s, streamId: %s", pw, ph, rotatedWidth, rotatedHeight, rotation, StreamIdFormatter.format(stream)) + ", " + this);
        }

        @Override
        public final void onFirstFrameRendered() {
            super.onFirstFrameRendered();
            // Resetting the flag lets the next onRenderFrame log its finish message again.
            firstFrameDone = false;

            log("onFirstFrameRendered, streamId: " + StreamIdFormatter.format(stream) + ", McsTextureViewRender: " + hashCode());
        }

        @Override
        public final void onFrame(VideoFrame videoFrame) {
            // Re-applied on every frame, so a change in stream.shouldMirror() takes effect while
            // in AUTO mode.
            if (stream != null && mirrorMode == MIRROR_MODE_AUTO) {
                renderer.setMirror(stream.shouldMirror());
            }

            // Only local camera streams are affected; remote and screen frames pass through
            // unchanged.
            boolean isLocalCameraStream = stream instanceof MoziLocalStream && StringUtils2.equals(stream.getVideoType(), "camera");
            if(isLocalCameraStream && videoFrame.getExtraRotation() != 0){
                // The frame is rebuilt from the same buffer and timestamp with rotation 0, so its
                // rotation is not applied when drawing.
                super.onFrame(new VideoFrame(videoFrame.getBuffer(), 0, videoFrame.getTimestampNs()));
            } else{
                super.onFrame(videoFrame);
            }

            // Reported after the frame is handed to the EGL renderer, feeding monitor listeners
            // and the stream's frame stats.
            notifyNewFrame(toFrameType(videoFrame));
        }

        @Override
        public final void onRenderFrame(VideoFrame frame) {
            if (!firstFrameDone) {
                firstFrameDone = true;
                log("onFirstFrameRenderFinish, streamId: " + StreamIdFormatter.format(stream) + ", McsTextureViewRender: " + hashCode());
            }

            notifyFrameRendered(toFrameType(frame));
        }

        /**
         * Ignored for this view type; the outer setZOrderMediaOverlay still forwards here.
         */
        @Override
        public final void setZOrderMediaOverlay(boolean isOverlay) {
        }


        @Override
        public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            log("onSurfaceTextureAvailable, streamId: " + StreamIdFormatter.format(stream) + ", width: " + width + ", height: " + height + ", McsTextureViewRender: " + hashCode());
            super.onSurfaceTextureAvailable(surface, width, height);
        }

        @Override
        public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            log("onSurfaceTextureDestroyed, streamId: " + StreamIdFormatter.format(stream) + ", McsTextureViewRender: " + hashCode());
            return super.onSurfaceTextureDestroyed(surface);
        }

        @Override
        public final IRenderTarget getRenderTarget() {
            return this;
        }
    }

    /**
     * SurfaceView-based renderer that mirrors TextureRender's setup and frame handling, but always
     * records its measured size and logs no first render-finish.
     */
    public final class SurfaceRender extends SurfaceViewRenderer implements IVideoRender {

        /**
         * Read by the interceptor, written by onMeasure and by aspect changes; guarded by its own
         * monitor.
         */
        private final Point frameSize = new Point();

        public SurfaceRender(Context context) {
            super(context);

            setFixRenderSize(fixRenderSize);

            getEglRenderer().setEglPool(eglPool);
            getEglRenderer().mirrorRendering = mirrorRendering;
            getEglRenderer().fpsRecorderEnabled = false;

            getEglRenderer().renderInterceptor = new McsEglRenderer.RenderInterceptor() {
                @Override
                public boolean intercept(VideoFrame videoFrame, EglBase eglBase) {
                    if (videoFrame == null || eglBase == null) {
                        return false;
                    }

                    if (fixRenderSize) {
                        return getEglRenderer().isSurfaceSizeChanged(eglBase);
                    } else {
                        synchronized (frameSize) {
                            if (frameSize.x != getEglRenderer().surfaceWidth || frameSize.y != getEglRenderer().surfaceHeight) {
                                return true;
                            }
                            return false;
                        }
                    }
                }
            };

            log("init, streamId: " + StreamIdFormatter.format(stream) + ", McsSurfaceViewRender: " + hashCode());
        }


        @Override
        public final String toString() {
            return "McsSurfaceViewRender@" + Integer.toHexString(hashCode());
        }

        @Override
        public final void reset() {
            super.reset();

            log("reset, streamId: " + StreamIdFormatter.format(stream) + ", McsSurfaceViewRender: " + hashCode());
        }

        @Override
        public final void release() {
            super.release();

            log("release, streamId: " + StreamIdFormatter.format(stream) + ", McsSurfaceViewRender: " + hashCode());
        }


        @Override
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // A zero width or height is re-measured as an exact 1x1, so the view keeps a non-zero
            // size.
            if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
            }

            // Updated even in fixed-size mode, unlike TextureRender.
            synchronized (frameSize) {
                frameSize.set(getMeasuredWidth(), getMeasuredHeight());
            }
        }


        @Override
        public final void onFirstFrameRendered() {
            super.onFirstFrameRendered();

            log("onFirstFrameRendered, streamId: " + StreamIdFormatter.format(stream) + ", " + this);
        }

        @Override
        public final void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
            super.onFrameResolutionChanged(videoWidth, videoHeight, rotation);

            final int rotatedWidth = rotation == 0 || rotation == 180 ? videoWidth : videoHeight;
            final int rotatedHeight = rotation == 0 || rotation == 180 ? videoHeight : videoWidth;

            int pw = frameWidth, ph = frameHeight;

            // aspect ratio of the new frame differs from the previous one
            boolean resolutionChanged = frameHeight * rotatedWidth != frameWidth * rotatedHeight;

            // Same aspect test as in TextureRender: the image is cleared only when the cross
            // products differ.
            if (resolutionChanged) {
                if (fixRenderSize) {
                    clearImage();
                } else {
                    synchronized (frameSize) {
                        frameSize.set(0, 0);
                        clearImage();
                    }
                }
            }

            log(String.format("onFrameResolutionChanged, pre: %sx%s, now: %sx%s, rotation: %s, streamId: %s", pw, ph, rotatedWidth, rotatedHeight, rotation, StreamIdFormatter.format(stream)) + ", " + this);
        }

        @Override
        public final void onFrame(VideoFrame videoFrame) {
            if (stream != null && mirrorMode == MIRROR_MODE_AUTO) {
                // Calls renderer.setMirror directly, as TextureRender does, so mirrorMode stays AUTO.
                renderer.setMirror(stream.shouldMirror());
            }

            boolean isLocalCameraStream = stream instanceof MoziLocalStream && StringUtils2.equals(stream.getVideoType(), "camera");
            if(isLocalCameraStream && videoFrame.getExtraRotation() != 0){
                super.onFrame(new VideoFrame(videoFrame.getBuffer(), 0, videoFrame.getTimestampNs()));
            } else{
                super.onFrame(videoFrame);
            }

            notifyNewFrame(toFrameType(videoFrame));
        }

        /**
         * Only forwards the rendered frame; no first-finish logging here.
         */
        @Override
        public final void onRenderFrame(VideoFrame frame) {
            notifyFrameRendered(toFrameType(frame));
        }

        @Override
        public final IRenderTarget getRenderTarget() {
            return this;
        }
    }


    /**
     * Every inner render logs through this method, so each line also carries the outer renderer's
     * identity.
     */
    void log(String msg) {
        DDLog.d("McsRenderImpl", "[McsRenderImpl] " + msg + ", " + this);
    }

    @Override
    public String toString() {
        return "McsRenderImpl@" + Integer.toHexString(hashCode());
    }

    /**
     * Defaults to policy 1, immediate load, when there is no enabled strategy; any other policy
     * value defers loading.
     */
    private boolean shouldLoadImmediately() {
        int policy = 1;
        if (loadStrategyEnabled && loadStrategy != null) {
            policy = loadStrategy.getStreamStartLoadPolicy();
        }
        return policy == 1;
    }

    /**
     * Defaults to policy 0 when there is no enabled strategy, so stopping is deferred unless the
     * strategy returns 1.
     */
    private boolean shouldStopLoadImmediately() {
        int policy = 0;
        if (loadStrategyEnabled && loadStrategy != null) {
            policy = loadStrategy.getStreamStopLoadPolicy();
        }
        return policy == 1;
    }

    @Override
    public void setRenderPolicy(RenderPolicy renderPolicy) {
        this.renderPolicy = renderPolicy;
    }

    @Override
    public RtcStream getStream() {
        return stream;
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * Applies at once through a posted task; bindStream also reads this controller, so it must not
     * be left null while a stream gets bound.
     */
    @Override
    public void setScaleController(ScaleController scaleController) {
        this.scaleController = scaleController;

        applyScaleType();
    }

    @Override
    public void setScaleType(ScaleType scaleType, ScaleType mismatchFullScreenType) {
        setScaleController(new ScaleTypeController(scaleType, mismatchFullScreenType));
    }

    /**
     * Fixes the mode to ON or OFF, which stops the per-frame AUTO mirroring in the inner renders.
     */
    @Override
    public void setMirror(boolean mirror) {
        renderer.setMirror(mirror);
        this.mirrorMode = mirror ? MIRROR_MODE_ON : MIRROR_MODE_OFF;
    }

    /**
     * Reports only an explicit ON; in AUTO this is false even when the stream is being mirrored.
     */
    @Override
    public boolean isMirror() {
        return mirrorMode == MIRROR_MODE_ON;
    }

    /**
     * A non-McsStream is ignored, while null is accepted and clears the current stream.
     */
    @Override
    public void setStream(RtcStream stream, RenderOptions streamLayout) {
        if (!(stream instanceof McsStream) && stream != null) {
            return;
        }

        McsStream notify = (McsStream) stream;
        // Setting the same stream with an equivalent layout does nothing, so listeners are not
        // told and the stream is not rebound.
        if (this.stream == notify && RenderOptions.isSame(streamLayout, this.streamLayout)) {
            return;
        }

        // The listener sees the old and new stream before the fields change.
        if (streamChangeListener != null) {
            streamChangeListener.onStreamChange(this.stream, notify);
        }

        final McsStream pre = this.stream;
        this.stream = notify;
        this.streamLayout = streamLayout;

        log("set stream, pre: " + StreamIdFormatter.format(pre) + ", new: " + StreamIdFormatter.format(this.stream));

        // While inactive, only the fields are updated; activate binds later.
        if (activated) {
            if (this.stream != null) {
                bindStream();
            } else {
                unbindStream();
            }
        }
    }

    /**
     * Idempotent; binds right away only if a stream is already set.
     */
    @Override
    public void activate() {
        if (activated) {
            return;
        }

        activated = true;

        if (stream != null) {
            bindStream();
        }
    }

    /**
     * Idempotent; releasing happens inside unbindStream.
     */
    @Override
    public void inactivate() {
        if (!activated) {
            return;
        }

        activated = false;

        unbindStream();
    }

    /**
     * Binding runs asynchronously; on a true result StreamBindCallback posts LoadTask, which calls
     * initRenderer.
     */
    private void bindStream() {
        boolean loadImmediately = shouldLoadImmediately();
        log("bindStream: " + StreamIdFormatter.format(stream) + ", isLoadImmediately=" + loadImmediately);
        StreamLoader.StreamBindOptions options = new StreamLoader.StreamBindOptions();
        // Scale types are converted by enum name, so each ScaleType name must exist in
        // RendererCommon.ScalingType or valueOf throws IllegalArgumentException.
        options.localScalingType = RendererCommon.ScalingType.valueOf(scaleController.getMatchScaleType(stream, true).name());
        options.localFullScreenScalingType = RendererCommon.ScalingType.valueOf(scaleController.getMisMatchScaleType(stream, true).name());
        options.remoteScalingType = RendererCommon.ScalingType.valueOf(scaleController.getMatchScaleType(stream, false).name());
        options.remoteFullScreenScalingType = RendererCommon.ScalingType.valueOf(scaleController.getMisMatchScaleType(stream, false).name());
        options.videoSpec = streamLayout;
        // Local streams ask the loader to keep their aspect ratio; remote streams do not.
        options.keepAspectRatio = stream instanceof MoziLocalStream;
        streamLoader.bind(stream, renderer, options, loadImmediately, new StreamBindCallback(this));
    }

    /**
     * Must run on the main thread, since releaseRenderer checks it.
     */
    private void unbindStream() {
        boolean stopImmediately = shouldStopLoadImmediately();
        log("unbindStream: " + StreamIdFormatter.format(stream) + ", isStopLoadImmediately=" + stopImmediately);
        // The renderer is released before the loader unbinds it; releasing does nothing if
        // initRenderer never ran.
        releaseRenderer();
        streamLoader.unbind(renderer, stopImmediately);
    }

    /**
     * Posts the scale controller's scaling types to the renderer unless released.
     */
    public final void applyScaleType() {
        if (released) {
            return;
        }

        // Posted, so it reads whichever controller and stream are current when it runs, not when
        // it was requested.
        MoziThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                // Without a controller or stream there is nothing to scale against, so the task
                // does nothing.
                if (scaleController == null || stream == null) {
                    return;
                }

                renderer.setScalingType(RendererCommon.ScalingType.valueOf(scaleController.getMatchScaleType(stream, true).name()),
                        RendererCommon.ScalingType.valueOf(scaleController.getMisMatchScaleType(stream, true).name()),
                        RendererCommon.ScalingType.valueOf(scaleController.getMatchScaleType(stream, false).name()),
                        RendererCommon.ScalingType.valueOf(scaleController.getMisMatchScaleType(stream, false).name())
                );
            }
        });
    }

    /**
     * Main thread only and idempotent through initialized; reached from LoadTask once a bind
     * reports success.
     */
    public final void initRenderer() {
        ThreadUtils.checkIsOnMainThread();

        if (initialized) {
            return;
        }


        // These events drive the render state and keep the stream's video size and scaling
        // current.
        renderer.init(eglContext, new RendererCommon.RendererEvents() {

            @Override
            public void onFirstFrameRendered() {
                updateRenderState(RenderState.Rendering);
            }

            @Override
            public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
                // Example: 1280x720 with rotation 270 is stored and reported as 720x1280.
                final boolean rotated = rotation != 0 && rotation != 180;
                final int rotatedWidth = rotated ? videoHeight : videoWidth;
                final int rotatedHeight = rotated ? videoWidth : videoHeight;

                if (stream != null) {
                    stream.setVideoSize(rotatedWidth, rotatedHeight);
                }
                // Scaling is reapplied because the controller chooses its types from the stream,
                // whose size just changed.
                applyScaleType();
                notifyFrameSizeChange(rotatedWidth, rotatedHeight);
            }
        });

        // Monitoring starts with the stream as it is now, and that same stream is used when
        // monitoring stops.
        monitoredStream = stream;
        for (McsRender.VideoMonitorListener listener : monitorListeners) {
            listener.startMonitoring(stream, getRenderType());
        }

        // The shared counter is raised here and lowered in releaseRenderer, so it counts
        // initialized renderers in all instances.
        RenderCounter renderCounter = RenderCounter.getInstance();
        renderCounter.renderCount++;
        // too many live renderers: treat as a leak
        if (renderCounter.renderCount >= RenderCounter.leakThreshold) {
            DDLog.w("RenderMonitor", "render leaking " + renderCounter.renderCount);
            // Debug builds fail fast with an exception; other builds only log and report.
            if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
                throw new IllegalStateException("Mcs Render leak " + renderCounter.renderCount);
            }
            // The error is reported once, after which reportLeak is cleared.
            if (renderCounter.reportLeak) {
                ClientMonitor.reportError(McsError.McsRenderLeak);
                renderCounter.reportLeak = false;
            }
        }

        // Set before Prepared is posted, so a later releaseRenderer call will balance the count.
        initialized = true;

        updateRenderState(RenderState.Prepared);
    }

    /**
     * 更新绑流状态，并回调
     *
     * @param state
     */
    public final void updateRenderState(final RenderState state) {
        // Posted, so the state is compared and listeners are called in order on the thread
        // MoziThreadUtils posts to.
        MoziThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                // Repeated states are dropped, so the listener sees each change only once.
                if (renderState == state) {
                    return;
                }

                log("updateRenderState: " + state + ", " + StreamIdFormatter.format(stream));

                renderState = state;
                if (renderListener != null) {
                    renderListener.onRenderStateChange(state);
                }
            }
        });
    }

    @Override
    public RenderState getRenderState() {
        return renderState;
    }

    @Override
    public boolean isSurfaceRender() {
        return renderPolicy == RenderPolicy.SurfaceView;
    }

    @Override
    public void setZOrderMediaOverlay(boolean isOverlay) {
        renderer.setZOrderMediaOverlay(isOverlay);
    }

    @Override
    public void setStreamLoadStrategy(StreamLoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
    }

    /**
     * Main thread only; does nothing before initRenderer, so the counter cannot be lowered without
     * a matching increment.
     */
    private void releaseRenderer() {
        ThreadUtils.checkIsOnMainThread();

        if (!initialized) {
            return;
        }

        // Stops monitoring with monitoredStream, so listeners receive the stream they started
        // with.
        for (McsRender.VideoMonitorListener listener : monitorListeners) {
            listener.stopMonitoring(monitoredStream, getRenderType());
        }

        renderer.release();

        // Matches the increment in initRenderer.
        RenderCounter.getInstance().renderCount--;

        initialized = false;

        updateRenderState(RenderState.Released);
    }

    @Override
    public void clearImage() {
        renderer.clearImage();
    }

    @Override
    public void setRenderListener(RenderListener renderListener) {
        this.renderListener = renderListener;
    }

    @Override
    public void setStreamChangeListener(StreamChangeListener streamChangeListener) {
        this.streamChangeListener = streamChangeListener;
    }

    /**
     * Null listeners and repeats are ignored, so each listener gets every callback once.
     */
    public final void addVideoMonitorListener(McsRender.VideoMonitorListener monitorListener) {
        if (monitorListener != null && !monitorListeners.contains(monitorListener)) {
            monitorListeners.add(monitorListener);
        }
    }

    /**
     * Listeners get the current stream; frames counted after setStream are credited to the new
     * stream's stats.
     */
    public final void notifyNewFrame(VideoFrameType frameType) {
        for (McsRender.VideoMonitorListener listener : monitorListeners) {
            listener.onNewFrame(stream, getRenderType(), frameType);
        }

        // A null stream or a stream without frame stats is skipped without error.
        FrameStats frameStats = stream != null ? stream.frameStats : null;
        if (frameStats != null) {
            frameStats.recordFrame();
        }
    }

    public final void notifyFrameRendered(VideoFrameType frameType) {
        for (McsRender.VideoMonitorListener listener : monitorListeners) {
            listener.onNewFrameRendered(stream, getRenderType(), frameType);
        }

        FrameStats frameStats = stream != null ? stream.frameStats : null;
        if (frameStats != null) {
            frameStats.recordFrameRendered();
        }
    }

    /**
     * Receives the rotated size from the resolution-change event.
     */
    public final void notifyFrameSizeChange(final int width, final int height) {
        for (McsRender.VideoMonitorListener listener : monitorListeners) {
            listener.onFrameSizeChange(stream, getRenderType(), width, height);
        }
    }

    /**
     * Classifies by buffer type: texture buffers, I420 buffers, and anything else as OTHER; the
     * frame must not be null.
     */
    public static VideoFrameType toFrameType(VideoFrame frame) {
        if (frame.getBuffer() instanceof VideoFrame.TextureBuffer) {
            return VideoFrameType.TEXTURE;
        } else if (frame.getBuffer() instanceof VideoFrame.I420Buffer) {
            return VideoFrameType.I420;
        }

        return VideoFrameType.OTHER;
    }
}
