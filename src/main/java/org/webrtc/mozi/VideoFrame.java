// Plain stand-in for the native WebRTC fork's video frame: a buffer, its rotation and timestamp, as tests hand them in.
package org.webrtc.mozi;

public class VideoFrame {
    private final Buffer mBuffer;
    private final int mRotation;
    private final long mTimestampNs;
    private boolean mKeyframe;
    private long mSsrc;
    private int mExtraRotation;

    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        mBuffer = buffer;
        mRotation = rotation;
        mTimestampNs = timestampNs;
    }

    public VideoFrame(Buffer buffer, int rotation, long timestampNs, boolean keyframe, long ssrc) {
        this(buffer, rotation, timestampNs);
        mKeyframe = keyframe;
        mSsrc = ssrc;
    }

    public boolean isKeyframe() {
        return mKeyframe;
    }

    public long getSsrc() {
        return mSsrc;
    }

    /** Rotation that the capturer still has to apply on top of getRotation(). */
    public int getExtraRotation() {
        return mExtraRotation;
    }

    public void setExtraRotation(int extraRotation) {
        mExtraRotation = extraRotation;
    }

    public Buffer getBuffer() {
        return mBuffer;
    }

    public int getRotation() {
        return mRotation;
    }

    public long getTimestampNs() {
        return mTimestampNs;
    }

    public interface Buffer {
        int getWidth();

        int getHeight();
    }

    public interface I420Buffer extends Buffer {
    }

    public interface TextureBuffer extends Buffer {
        enum Type {
            OES, RGB
        }

        Type getType();
    }
}
