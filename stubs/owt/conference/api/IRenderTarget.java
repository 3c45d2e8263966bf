// Stand-in for the media SDK's render target: where a stream's frames are delivered.
package owt.conference.api;

import org.webrtc.mozi.VideoSink;

public interface IRenderTarget extends VideoSink {
}
