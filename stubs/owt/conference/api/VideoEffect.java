// Stand-in for the media SDK's video effect contract (beauty, virtual background) run by VideoProcessPipeline.
package owt.conference.api;

import org.webrtc.mozi.EglBase;
import org.webrtc.mozi.SurfaceTextureHelper;

public interface VideoEffect {
    boolean isWorking();

    void filter(boolean frontFacing, EglBase eglBase, SurfaceTextureHelper.TextureInfo textureInfo);

    void release();
}
