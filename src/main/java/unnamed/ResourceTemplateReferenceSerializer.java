/*
 * Serializer for the Model Context Protocol SDK's ResourceTemplateReference, represented here by
 * jg4 with fields uri and type. serialize opens a structure on the shared descriptor, writes uri
 * at element 0 and type at element 1, then closes it. deserialize reads elements in whatever order
 * the decoder reports until it gets -1, then builds jg4 from the values and a bit mask of the
 * fields that arrived.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.ReferenceType;

public final class ResourceTemplateReferenceSerializer implements KSerializerBase {

    public static final ResourceTemplateReferenceSerializer INSTANCE;
    private static final xt4 descriptor;

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        jg4 self = (jg4) value;
        self.getClass();
        xt4 desc;
        ec0 output = encoder
                .beginStructure(desc = INSTANCE.getDescriptor());

        // Element 1 uses the codec held in jg4.c[1]; uri at element 0 is written as a plain
        // string.
        ValueHolder2 $childSerializers[] = jg4.c;
        output.w(desc, 0, self.uri);

        output.o(desc, 1, (Codec) $childSerializers[1].getValue(), self.type);

        output.a(desc);
    }

    @Override
    public final Object deserialize(at0 decoder) {
        xt4 desc = getDescriptor();

        FieldAccessor input = decoder.c(desc);

        // Bit value 1 marks that uri was read and 2 marks type. For example, input containing only
        // uri gives 1, and both fields give 3.
        int field = 0;
        String uri = null;
        ReferenceType type = null;
        int index;
        boolean loop = true;
        while (loop) {
            // The returned value is treated as the next element index, and -1 ends the loop.
            index = input.countItems(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        ValueHolder2 f = jg4.c[1];
                        // The previously read type is passed back in, so a repeated element is
                        // decoded with the earlier value available.
                        type = (ReferenceType) input.readMessage(desc, 1, (Codec) f.getValue(), type);
                        field |= 2;
                    } else {
                        // Any index other than 0, 1 or -1 throws through Errors.throwUnknownField;
                        // the return is never reached normally.
                        Errors.throwUnknownField(index);
                        return null;
                    }
                } else {
                    uri = input.readString(desc, 0);
                    field |= 1;
                }
            } else {
                loop = false;
            }
        }
        input.release(desc);
        // Fields that never arrived are passed as null, with the mask telling the constructor
        // which were present.
        return new jg4(field, uri, type);

    }

    @Override
    public final Codec[] childSerializers() {
        ValueHolder2 $childSerializers[] = jg4.c;
        // The order must match the element indexes: the string codec nc5.a for uri, then the type
        // codec.
        return new Codec[]{nc5.a, (Codec) $childSerializers[1].getValue()};
    }

    @Override
    public final xt4 getDescriptor() {
        return descriptor;
    }

    static {

        // INSTANCE is created first because the descriptor's constructor receives it.
        INSTANCE = new ResourceTemplateReferenceSerializer();

        StackMapFrameInfo pluginDescriptor = new StackMapFrameInfo("io.modelcontextprotocol.kotlin.sdk.types.ResourceTemplateReference", INSTANCE, 2);

        // Elements are added in index order, so "uri" is 0 and "type" is 1, matching serialize and
        // deserialize.
        pluginDescriptor.addElement("uri", false);
        pluginDescriptor.addElement("type", true);
        descriptor = pluginDescriptor;
    }
}
