/*
 * Encodes a scheme's field list as big-endian ints and modified-UTF-8 strings into an in-memory
 * buffer, so a reader must read the values back in this same order.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Writes a scheme's description: the field count, then each field's id, name and type name. */
final class SchemeSerializer {
    private SchemeSerializer() {
    }

    static byte[] serialize(ProtoScheme scheme) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            FieldInfo[] fields = scheme.getFieldInfos();
            out.writeInt(fields.length);
            for (FieldInfo field : fields) {
                out.writeInt(field.id);
                out.writeUTF(field.name);
                out.writeUTF(field.type.getTypeName());
            }
        } catch (IOException e) {
            // writeUTF fails on a string over 65535 encoded bytes, and that error surfaces here
            // unchecked.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
