// Plain stand-in for the native WebRTC fork's video frame: a buffer, its rotation and timestamp, as tests hand them in.
package org.webrtc.mozi;

public class VideoFrame {
    private final Buffer mBuffer;
    private final int mRotation;
    private final long mTimestampNs;

    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        mBuffer = buffer;
        mRotation = rotation;
        mTimestampNs = timestampNs;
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
