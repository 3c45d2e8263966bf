// Stand-in for the media SDK's frame kinds: a GPU texture or a YUV buffer.
package owt.conference.api;

public enum VideoFrameType {
    TEXTURE, I420, OTHER
}
