/*
 * Implements ParameterizedType by hand so that a raw class and its element types can be passed
 * where reflective generic types are expected. It has no owner type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** A collection type with its element types, such as List of AuthOrgObject, for a scheme's field. */
public final class GenericTypeRef implements ParameterizedType {
    private final Class<?> rawType;
    private final Type[] typeArguments;

    public GenericTypeRef(Class<?> rawType, Type[] typeArguments) {
        this.rawType = rawType;
        this.typeArguments = typeArguments;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a copy, so callers cannot change the stored arguments through it.
        return typeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public String getTypeName() {
        // Builds a name such as "java.util.Map<java.lang.String,java.lang.Long>", with arguments
        // joined by a comma and no space.
        StringBuilder name = new StringBuilder(rawType.getName()).append('<');
        for (int i = 0; i < typeArguments.length; i++) {
            name.append(i > 0 ? "," : "").append(typeArguments[i].getTypeName());
        }
        return name.append('>').toString();
    }
}
