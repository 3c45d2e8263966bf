/*
 * Builds a ProtoScheme by reflection: the constructor collects the public non-static fields and
 * sorts them by name, and a field's id is its index in that sorted array. setFieldValue,
 * getFieldValue, getFieldInfos and the encoder and decoder arrays all index the same array, so
 * ids, infos and codecs stay aligned. Codecs are chosen recursively from each field's generic
 * type, building a fresh FieldsScheme for every nested model type.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;
import com.alibaba.obuf.android.serialization.TypeEncoder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Scheme of a model class read from its public instance fields (its own and inherited): ids follow the fields' name
 * order, and each field's codec follows its declared type (text, numbers, flags, dates, lists, maps, nested models).
 */
public class FieldsScheme extends ProtoScheme {
    private final Class<?> type;
    private final Field[] fields;

    public FieldsScheme(Class<?> type) {
        this.type = type;
        List<Field> instanceFields = new ArrayList<>();
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                instanceFields.add(field);
            }
        }
        // getFields returns fields in no fixed order, so sorting makes ids repeatable; with fields
        // b, a and c, a gets id 0, b 1 and c 2, and adding a field named aa would shift b and c to
        // 2 and 3.
        instanceFields.sort(Comparator.comparing(Field::getName));
        fields = instanceFields.toArray(new Field[0]);
    }

    @Override
    public Object createInstance() {
        try {
            // The model class needs an accessible no-argument constructor; any reflective failure
            // becomes an IllegalStateException naming the class.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName(), e);
        }
    }

    @Override
    public void setFieldValue(Object obj, int fieldId, Object value) {
        try {
            // fieldId must lie in 0..fields.length-1, and a value of the wrong type makes
            // Field.set throw IllegalArgumentException, which is not caught here.
            fields[fieldId].set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(fields[fieldId].getName(), e);
        }
    }

    @Override
    public Object getFieldValue(Object obj, int fieldId) {
        try {
            return fields[fieldId].get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(fields[fieldId].getName(), e);
        }
    }

    @Override
    public FieldInfo[] getFieldInfos() {
        FieldInfo[] infos = new FieldInfo[fields.length];
        for (int i = 0; i < fields.length; i++) {
            infos[i] = new FieldInfo();
            infos[i].id = i;
            infos[i].name = fields[i].getName();
            // Encoded with the platform default charset.
            infos[i].nameBytes = infos[i].name.getBytes();
            infos[i].type = fields[i].getGenericType();
        }
        return infos;
    }

    @Override
    public void registerEncoders(TypeEncoder encoder) {
        TypeEncoder[] encoders = new TypeEncoder[fields.length];
        for (int i = 0; i < fields.length; i++) {
            // Index i of the encoder array is the codec of field id i.
            encoders[i] = encoderFor(fields[i].getGenericType());
        }
        ((EncoderRegistry) encoder).register(encoders, this);
    }

    @Override
    public void registerDecoders(TypeDecoder decoder, boolean isProtobuf) {
        TypeDecoder[] decoders = new TypeDecoder[fields.length];
        for (int i = 0; i < fields.length; i++) {
            decoders[i] = decoderFor(fields[i].getGenericType(), isProtobuf);
        }
        ((DecoderRegistry) decoder).register(decoders, this);
    }

    @Override
    public byte[] serialize() {
        return SchemeSerializer.serialize(this);
    }

    private static TypeEncoder encoderFor(Type fieldType) {
        // A parameterized type whose raw class is a Map gets a map codec of its two arguments and
        // any other gets a list codec of its first, so Map<String, List<Long>> becomes a map of
        // string keys to lists of longs. Type arguments must be classes or parameterized types,
        // since the fallback casts to Class.
        if (fieldType instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) fieldType).getActualTypeArguments();
            return Map.class.isAssignableFrom((Class<?>) ((ParameterizedType) fieldType).getRawType())
                    ? MapEncoder.create(encoderFor(args[0]), encoderFor(args[1])) : ListEncoder.create(encoderFor(args[0]));
        }
        // Primitive and boxed types share a codec.
        if (fieldType == String.class) {
            return StringEncoder.create();
        } else if (fieldType == long.class || fieldType == Long.class) {
            return LongEncoder.create();
        } else if (fieldType == int.class || fieldType == Integer.class) {
            return IntEncoder.create();
        } else if (fieldType == boolean.class || fieldType == Boolean.class) {
            return BooleanEncoder.create();
        } else if (fieldType == Date.class) {
            return DateEncoder.create();
        }
        // Any other class is treated as a nested model and described by a new scheme on each call.
        return new FieldsScheme((Class<?>) fieldType).toEncoder();
    }

    private static TypeDecoder decoderFor(Type fieldType, boolean isProtobuf) {
        if (fieldType instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) fieldType).getActualTypeArguments();
            return Map.class.isAssignableFrom((Class<?>) ((ParameterizedType) fieldType).getRawType())
                    ? new MapDecoder(decoderFor(args[0], isProtobuf), decoderFor(args[1], isProtobuf))
                    : new ListDecoder(decoderFor(args[0], isProtobuf));
        }
        if (fieldType == String.class) {
            return StringDecoder.create();
        } else if (fieldType == long.class || fieldType == Long.class) {
            return LongDecoder.create();
        } else if (fieldType == int.class || fieldType == Integer.class) {
            return IntDecoder.create();
        } else if (fieldType == boolean.class || fieldType == Boolean.class) {
            return BooleanDecoder.create();
        } else if (fieldType == Date.class) {
            return DateDecoder.create();
        }
        return new FieldsScheme((Class<?>) fieldType).toDecoder(isProtobuf);
    }
}
