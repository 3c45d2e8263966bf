/*
 * Reads the eight-byte big-endian long that DateEncoder writes and wraps it as a java.util.Date.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;

import java.io.DataInput;
import java.io.IOException;

/** Reads a date, as its milliseconds. */
public final class DateDecoder implements TypeDecoder {
    public static DateDecoder create() {
        return new DateDecoder();
    }

    @Override
    public Object decode(DataInput in) throws IOException {
        return new java.util.Date(in.readLong());
    }
}
