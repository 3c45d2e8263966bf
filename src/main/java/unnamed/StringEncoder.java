/*
 * Encodes a string field for the obuf serializer, and StringDecoder reads it back.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

import java.io.DataOutput;
import java.io.IOException;

/** Writes text (UTF-8). */
public final class StringEncoder implements TypeEncoder {
    public static StringEncoder create() {
        return new StringEncoder();
    }

    @Override
    public void encode(DataOutput out, Object value) throws IOException {
        // A value that is not a String throws ClassCastException. Text encoding to more than 65535
        // bytes throws UTFDataFormatException.
        out.writeUTF((String) value);
    }
}
