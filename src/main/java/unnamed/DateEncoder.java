/*
 * Writes a java.util.Date's epoch milliseconds as one eight-byte big-endian long, which
 * DateDecoder reads back.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

import java.io.DataOutput;
import java.io.IOException;

/** Writes a date, as its milliseconds. */
public final class DateEncoder implements TypeEncoder {
    public static DateEncoder create() {
        return new DateEncoder();
    }

    @Override
    public void encode(DataOutput out, Object value) throws IOException {
        // The cast throws for a value that is not a Date, and a null value throws too.
        out.writeLong(((java.util.Date) value).getTime());
    }
}
