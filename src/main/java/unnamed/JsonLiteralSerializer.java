/*
 * Codec for JsonLiteral. encode writes the literal's text through the most specific encoder call
 * it parses as, and decode reads a whole JSON element and accepts it only when it is a
 * JsonLiteral. A single stateless INSTANCE is shared, with a descriptor named after the
 * JsonLiteral class.
 */
package unnamed;

import kotlinx.serialization.json.JsonDecodingException;

public final class JsonLiteralSerializer implements Codec {
    public static final JsonLiteralSerializer INSTANCE = new JsonLiteralSerializer();
    public static final NamedDescriptor descriptor = DescriptorFactory.createDescriptor("kotlinx.serialization.json.JsonLiteral");

    @Override
    public final void encode(ValueEncoder encoder, Object value) {
        Boolean bool;
        JsonLiteral value2 = (JsonLiteral) value;
        String k = value2.content;
        // The encoder is checked as a JSON encoder before any value is written.
        ValueHelper.requireJsonEncoder(encoder);
        // Quoted literals are written as strings without parsing, so a quoted "42" stays a string.
        if (value2.isString) {
            encoder.encodeString(k);
            return;
        }
        SerialDescriptor serialDescriptor = value2.coerceToInlineType;
        if (serialDescriptor != null) {
            encoder.encodeInline(serialDescriptor).encodeString(k);
            return;
        }
        // Unquoted text is tried as a base-10 long first, so 42 is written through encodeLong.
        Number h = NumberParser.toLongOrNull(10, k);
        if (h != null) {
            encoder.encodeLong(h.longValue());
            return;
        }
        // Text that is not a signed long but parses through parseUnsignedLong is written as a long
        // through an inline encoder for ClientAppInfoSerializer's descriptor.
        LongsKt unsigned = ComposeUtils.parseUnsignedLong(k);
        if (unsigned != null) {
            long j = unsigned.data;
            encoder.encodeInline(ClientAppInfoSerializer.descriptor).encodeLong(j);
            return;
        }
        Number parsedDouble = DoubleParser.toDoubleOrNull(k);
        if (parsedDouble != null) {
            encoder.encodeDouble(parsedDouble.doubleValue());
            return;
        }
        // Only exact lowercase true and false become booleans; True or FALSE falls through to the
        // plain string write below.
        if (k.equals("true")) {
            bool = Boolean.TRUE;
        } else if (k.equals("false")) {
            bool = Boolean.FALSE;
        } else {
            bool = null;
        }
        if (bool != null) {
            encoder.encodeBoolean(bool.booleanValue());
            return;
        }
        encoder.encodeString(k);
    }

    @Override
    public final Object decode(Decoder decoder) {
        JsonDecoder jsonDecoder = ValueHelper.asJsonDecoder(decoder);
        JsonElement x = jsonDecoder.decodeJsonElement();
        if (!(x instanceof JsonLiteral)) {
            StringBuilder sb = new StringBuilder("Unexpected JSON element, expected JsonLiteral, had ");
            Class c = x.getClass();
            String message = CodeHelpers.appendClassName(ReflectionFactory.FACTORY, c, sb);
            // With verboseErrors on, the error also carries the element's minified text; otherwise
            // that part is null.
            String input = jsonDecoder.getJson().configuration.verboseErrors ? CommonHelpersKt.minify(x.toString(), -1).toString() : null;
            throw new JsonDecodingException(CommonHelpersKt.formatDecodingMessage(-1, message, null, null, input));
        }
        return (JsonLiteral) x;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
