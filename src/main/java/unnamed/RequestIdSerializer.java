package unnamed;

/**
 * Picks the serializer for a request id from the shape of its JSON element.
 */
public final class RequestIdSerializer extends ContentBasedSerializer {
    public static final RequestIdSerializer INSTANCE = new RequestIdSerializer(ReflectionAccess.factory.createKClass(RequestId.class));

    public RequestIdSerializer(KotlinClassRef baseClass) {
        super(baseClass);
    }

    @Override
    public final Codec selectDeserializer(JsonValue element) {
        // String primitives map to string ids and primitives that parse as a long to number ids,
        // so "7" stays a string and 7 becomes a number; 1.5, objects and arrays are invalid.
        if (element instanceof JsonPrimitiveValue) {
            if (((JsonPrimitiveValue) element).isString()) {
                return (Codec) StringRequestId.Companion.serializer();
            }

            if (JsonElements.toLongOrNull((JsonPrimitiveValue) element) != null) {
                return (Codec) NumberRequestId.Companion.serializer();
            }
        }

        SerializationFailures.invalid("Invalid RequestId type: ", element);
        return null;
    }
}
