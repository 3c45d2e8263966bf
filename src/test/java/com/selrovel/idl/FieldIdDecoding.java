/*
 * Gathers the public fields annotated with FieldId on a Marshal subclass. For each one it decodes
 * a sample value under that field's id into a fresh instance. It then compares every annotated
 * field with a default-constructed baseline, which must differ only in the target field.
 */
package com.selrovel.idl;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Checks that decode(id, value) sets the field annotated @FieldId(id), and no other. */
public final class FieldIdDecoding {

    /**
     * The type must have a no-argument constructor; a failed assertion names the class, the field
     * and the id decoded.
     */
    public static void assertDecodedByFieldId(Class<? extends Marshal> type) throws Exception {
        List<Field> fields = new ArrayList<>();
        // getFields sees only public fields, inherited ones included, so annotated non-public
        // fields are never checked.
        for (Field field : type.getFields()) {
            if (field.isAnnotationPresent(FieldId.class)) {
                fields.add(field);
            }
        }
        // Default-constructed baseline giving each field's expected value when it is not the
        // decode target.
        Marshal blank = type.getDeclaredConstructor().newInstance();
        for (Field target : fields) {
            int id = target.getAnnotation(FieldId.class).value();
            Object value = sample(target.getType(), id);
            // A fresh instance per id keeps one decode from showing up in the next field's check.
            Marshal model = type.getDeclaredConstructor().newInstance();
            model.decode(id, value);
            for (Field field : fields) {
                String where = type.getSimpleName() + "." + field.getName() + " after decode(" + id + ")";
                // The target field must equal the sample value, and every other annotated field
                // must equal its baseline value.
                assertEquals(where, field == target ? value : field.get(blank), field.get(model));
            }
        }
    }

    /**
     * Derives the sample from the id where it can. For id 5 a String field gets "v5", an int or
     * Integer field 5, a long or Long field 5L, and a List field a one-element list [5]. Any
     * boolean field gets TRUE whatever the id.
     */
    private static Object sample(Class<?> type, int id) throws Exception {
        if (type == String.class) {
            return "v" + id;
        } else if (type == Integer.class || type == int.class) {
            return id;
        } else if (type == Long.class || type == long.class) {
            return (long) id;
        } else if (type == Boolean.class || type == boolean.class) {
            return Boolean.TRUE;
        } else if (type == List.class) {
            List<Object> list = new ArrayList<>();
            list.add(id);
            return list;
        }
        // Any other type gets a default-constructed instance, so it needs a no-argument
        // constructor.
        return type.getDeclaredConstructor().newInstance();
    }
}
