/*
 * Decodes a string field for the obuf serializer and is the counterpart of StringEncoder.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;

import java.io.DataInput;
import java.io.IOException;

/** Reads text (UTF-8). */
public final class StringDecoder implements TypeDecoder {
    public static StringDecoder create() {
        return new StringDecoder();
    }

    @Override
    public Object decode(DataInput in) throws IOException {
        // readUTF expects a two-byte length followed by modified UTF-8 bytes.
        return in.readUTF();
    }
}
