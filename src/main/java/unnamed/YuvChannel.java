package unnamed;

/**
 * A raw YUV input channel of a publication.
 */
public interface YuvChannel {
    void pushFrame(byte[] i420, int width, int height, long timestampNs);

    void close();
}
