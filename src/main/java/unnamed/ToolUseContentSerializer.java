/*
 * Writes and reads ToolUseContent as a five-element structure: id, name, input, _meta and type at
 * indices 0 to 4. The serializer for type is not fixed here; serialize, deserialize and
 * childSerializers each fetch it from slot 4 of ToolUseContent.lazySerializers when they need it.
 * input and meta both use MetaSerializer, and only meta may be left out of the output.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.ContentTypes;

public final class ToolUseContentSerializer implements KSerializerBase {
    public static final ToolUseContentSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(final ValueEncoder encoder, final Object value) {
        final ToolUseContent toolUseContent = (ToolUseContent) value;
        toolUseContent.getClass();
        final SerialDescriptor descriptor = ToolUseContentSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        final ValueHolder2[] lazySerializers = ToolUseContent.lazySerializers;
        final String id = toolUseContent.id;
        final Meta meta = toolUseContent.meta;
        // id, name and input are written unconditionally and in index order.
        beginStructure.encodeStringElement(descriptor, 0, id);
        beginStructure.encodeStringElement(descriptor, 1, toolUseContent.name);
        beginStructure.encodeSerializableElement(descriptor, 2, MetaSerializer.INSTANCE, toolUseContent.input);
        // meta appears under the name _meta only when it is non-null or the encoder asks for
        // defaults; otherwise that element is absent.
        if (beginStructure.shouldEncodeElementDefault(descriptor) || meta != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, MetaSerializer.INSTANCE, meta);
        }
        // type is always written, with whatever serializer slot 4 resolves to.
        beginStructure.encodeSerializableElement(descriptor, 4, (Codec) lazySerializers[4].getValue(), toolUseContent.type);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = ToolUseContentSerializer.descriptor;
        final FieldAccessor beginStructure = decoder.beginStructure(descriptor);
        final ValueHolder2[] lazySerializers = ToolUseContent.lazySerializers;
        int i = 1;
        // Bits in n record which elements were read: 0x1 id, 0x2 name, 0x4 input, 0x8 _meta, 0x10
        // type. Input holding only id, name and input gives n = 0x7.
        int n = 0;
        String id = null;
        String name = null;
        Meta input = null;
        Meta meta = null;
        ContentTypes contentTypes = null;
        // Each pass asks countItems for the next index. -1 ends the loop, 0 to 4 each fill one
        // local, and anything else goes to Errors.unexpectedIndex with no object built.
        while (i != 0) {
            final int index = beginStructure.countItems(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4) {
                                    contentTypes = (ContentTypes) beginStructure.readMessage(descriptor, 4, (Codec) lazySerializers[4].getValue(), contentTypes);
                                    n |= 0x10;
                                    continue;
                                }
                                Errors.unexpectedIndex(index);
                                return null;
                            }
                            meta = (Meta) beginStructure.readMessageOrDefault(descriptor, 3, MetaSerializer.INSTANCE, meta);
                            n |= 0x8;
                            continue;
                        }
                        input = (Meta) beginStructure.readMessage(descriptor, 2, MetaSerializer.INSTANCE, input);
                        n |= 0x4;
                        continue;
                    }
                    name = beginStructure.readString(descriptor, 1);
                    n |= 0x2;
                    continue;
                }
                id = beginStructure.readString(descriptor, 0);
                n |= 0x1;
                continue;
            }
            i = 0;
        }
        beginStructure.release(descriptor);
        // Elements that were never read stay null and reach the constructor together with mask n.
        return new ToolUseContent(n, id, name, input, meta, contentTypes);
    }

    @Override
    public final Codec[] childSerializers() {
        final ValueHolder2[] lazySerializers = ToolUseContent.lazySerializers;
        // Entries follow element indices 0 to 4, and the _meta entry is wrapped because serialize
        // writes it as a nullable element.
        return new Codec[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, MetaSerializer.INSTANCE, ComposeUtils2.toStableNode(MetaSerializer.INSTANCE), (Codec) lazySerializers[4].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ToolUseContentSerializer.descriptor;
    }

    static {
        INSTANCE = new ToolUseContentSerializer();
        final StackMapFrameInfo stackMapFrameInfo = new StackMapFrameInfo("io.modelcontextprotocol.kotlin.sdk.types.ToolUseContent", ToolUseContentSerializer.INSTANCE, 5);
        stackMapFrameInfo.addElement("id", false);
        stackMapFrameInfo.addElement("name", false);
        stackMapFrameInfo.addElement("input", false);
        stackMapFrameInfo.addElement("_meta", true);
        stackMapFrameInfo.addElement("type", true);
        descriptor = stackMapFrameInfo;
    }
}
