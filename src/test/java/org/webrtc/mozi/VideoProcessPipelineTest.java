/*
 * Tests `VideoProcessPipeline`. The pipeline keeps an ordered list of `VideoEffect`s, where adding
 * an effect already present leaves it in its first place. On `filter` it runs only the working
 * effects in list order, passes the front-facing flag, and hands them the texture as OES.
 * `release` releases every effect in list order, including ones that are not working.
 */
package org.webrtc.mozi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import owt.conference.api.VideoEffect;

public class VideoProcessPipelineTest {
    /**
     * Records each filter and release call as a string, so the order of calls can be checked in
     * one list.
     */
    private final List<String> calls = new ArrayList<>();

    private VideoEffect effect(String name, boolean working) {
        return new VideoEffect() {
            public boolean isWorking() {
                return working;
            }

            public void filter(boolean frontFacing, EglBase eglBase, SurfaceTextureHelper.TextureInfo info) {
                // Records the name, front-facing flag and texture type each effect sees.
                calls.add(name + ":" + frontFacing + ":" + info.type);
            }

            public void release() {
                calls.add("release " + name);
            }
        };
    }

    @Test
    public void workingEffectsRunInOrderOnAnOesTexture() {
        VideoProcessPipeline pipeline = new VideoProcessPipeline();
        assertFalse(pipeline.isWorking());
        VideoEffect beauty = effect("beauty", true);
        pipeline.addEffectAtLast(beauty);
        pipeline.addEffectAtLast(effect("idle", false));
        pipeline.addEffectAtFirst(effect("background", true));
        // Beauty is already in the list, so adding it at the front again leaves it after
        // background, giving background, beauty, idle.
        pipeline.addEffectAtFirst(beauty);
        pipeline.setFrontFacing(false);
        SurfaceTextureHelper.TextureInfo info = new SurfaceTextureHelper.TextureInfo();
        // The texture is given as RGB, but the effects see OES, so the pipeline sets the type
        // before running them.
        info.type = VideoFrame.TextureBuffer.Type.RGB;

        pipeline.filter(EglBase.create(), info);
        pipeline.release();

        assertTrue(pipeline.isWorking());
        // Idle is skipped in filtering because it is not working, but it is still released, last
        // in list order.
        assertEquals(List.of("background:false:OES", "beauty:false:OES",
                "release background", "release beauty", "release idle"), calls);
    }
}
