/*
 * Picks the Codec for a JSON element of a ParamRequest. A key derived from the element is looked
 * up first in the primary map, then in the fallback map, and when both miss the FallbackPayload
 * serializer is used.
 */
package unnamed;

import java.util.Map;

public final class SerializerResolver extends ContentSerializer {
    public static final SerializerResolver INSTANCE = new SerializerResolver(ReflectionFactory.INSTANCE.classOf(ParamRequest.class));

    @Override
    public final Codec findSerializer(JsonNode element) {
        element.getClass();
        String key = SerializerRegistry.typeKey(element);
        Codec fallback = null;
        Codec codec;
        if (key != null) {
            codec = (Codec) ((Map) SerializerRegistry.primaryMap.getValue()).get(key);
        } else {
            codec = null;
        }
        if (codec == null) {
            // typeKey is computed again for the fallback lookup, so a null key skips both maps and
            // goes straight to FallbackPayload.
            String fallbackKey = SerializerRegistry.typeKey(element);
            if (fallbackKey != null) {
                fallback = (Codec) ((Map) SerializerRegistry.fallbackMap.getValue()).get(fallbackKey);
            }
            if (fallback == null) {
                return (Codec) FallbackPayload.Companion.serializer();
            }
            return fallback;
        }
        return codec;
    }

    public SerializerResolver(KotlinClassRef classRef) {
        super(classRef);
    }
}
