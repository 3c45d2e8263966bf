package unnamed;

import java.lang.reflect.Type;

/** One field of a serialization scheme: its id, name (and the name's bytes, its key on the wire) and type. */
public final class FieldInfo {
    public int id;
    public String name;
    public byte[] nameBytes;
    public Type type;
}
