package unnamed;

import com.alibaba.android.mozisdk.mozi.client.McsStream;

/**
 * The id and type of a stream as monitors record them; a missing stream has none.
 */
public final class StreamIdFormatter {
    private StreamIdFormatter() {
    }

    public static String getStreamId(McsStream stream) {
        return stream == null ? null : stream.getStreamId();
    }

    public static String getStreamType(McsStream stream) {
        return stream == null ? null : stream.getStreamType();
    }

    /** For logs: the stream's id, or "null". */
    public static String format(McsStream stream) {
        return stream == null ? "null" : stream.getStreamId();
    }
}
