// Plain stand-in for the native WebRTC fork's camera texture helper: the filter contract it runs on each texture.
package org.webrtc.mozi;

public class SurfaceTextureHelper {
    public interface TextureFilter {
        boolean isWorking();

        void filter(EglBase eglBase, TextureInfo textureInfo);

        void release();
    }

    public static class TextureInfo {
        public int textureId;
        public VideoFrame.TextureBuffer.Type type;
        public int width;
        public int height;
    }
}
