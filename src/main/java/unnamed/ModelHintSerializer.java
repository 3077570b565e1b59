package unnamed;

public final class ModelHintSerializer implements KSerializerBase {
    public static final ModelHintSerializer INSTANCE = new ModelHintSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // One element, name, at index 0; the indices used in deserialize and serialize must follow
        // this order.
        StackMapFrameInfo frame = new StackMapFrameInfo("io.modelcontextprotocol.kotlin.sdk.types.ModelHint", INSTANCE, 1);
        frame.addElement("name", false);
        descriptor = frame;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Codec[] childSerializers() {
        Codec[] serializers = new Codec[1];
        serializers[0] = ComposeUtils2.toStableNode(StringSerializer.INSTANCE);
        return serializers;
    }

    @Override
    public final ModelHint deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        FieldAccessor compositeCodec_ = decoder.beginStructure(serialDesc);
        boolean running_ = true;
        int index_ = 0;
        String stringField = null;

        while (running_) {
              // -1 means no more elements; any index other than 0 is rejected.
              int elementIndex_ = compositeCodec_.countItems(serialDesc);
              switch (elementIndex_) {
                 case -1:
                    running_ = false;
                    break;
                 case 0:
                    stringField = (String) compositeCodec_.readMessageOrDefault(serialDesc, 0, StringSerializer.INSTANCE, stringField);
                    // index_ records that the name was read; it stays 0 when the input omits the
                    // field and is passed to the ModelHint constructor.
                    index_ = 1;
                    break;
                 default:
                    Errors.unknownElementIndex(elementIndex_);
                    return null;
              }
        }

        compositeCodec_.release(serialDesc);
        return new ModelHint(index_, stringField);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        ModelHint hint = (ModelHint) value;
        SerialDescriptor serialDesc_ = descriptor;
        CompositeEncoder compositeCodec = encoder.beginStructure(serialDesc_);
        // The name is written as nullable, so a null name is encoded as null instead of failing.
        compositeCodec.encodeNullableElement(serialDesc_, 0, StringSerializer.INSTANCE, hint.name);
        compositeCodec.endStructure(serialDesc_);
    }
}
