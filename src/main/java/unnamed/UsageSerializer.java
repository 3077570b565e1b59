/*
 * A kotlinx.serialization serializer for TokenUsage, which has five optional long counters.
 * serialize writes a counter only when it is non-zero or the format asks for default values.
 * deserialize accepts the counters in any order, records each one it sees in a bitmask, and passes
 * that mask with the values to the TokenUsage constructor. Both directions share one static
 * descriptor whose element indices 0 to 4 match the counter order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UsageSerializer implements GeneratedSerializer<TokenUsage> {
    public static final UsageSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UsageSerializer usageSerializer = new UsageSerializer();
        INSTANCE = usageSerializer;
        // All five elements are declared with the optional flag set, so any of them may be missing
        // from the input.
        PluginGeneratedSerialDescriptor stackMapFrameInfo = new PluginGeneratedSerialDescriptor("com.elsalix.okia.message.Usage", usageSerializer, 5);
        stackMapFrameInfo.addElement("inputTokens", true);
        stackMapFrameInfo.addElement("outputTokens", true);
        stackMapFrameInfo.addElement("cacheReadTokens", true);
        stackMapFrameInfo.addElement("cacheWriteTokens", true);
        stackMapFrameInfo.addElement("reasoningTokens", true);
        descriptor = stackMapFrameInfo;
    }

    @Override
    public final void serialize(Encoder encoder, TokenUsage obj) {
        TokenUsage value = obj;
        value.getClass();
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure2 = encoder.beginStructure(descriptor2);
        // A zero counter is treated as the default and left out unless the format asks for
        // defaults. For example, inputTokens = 0 is skipped while outputTokens = 42 is always
        // written.
        if (beginStructure2.shouldEncodeElementDefault(descriptor2, 0) || value.inputTokens != 0) {
            beginStructure2.encodeLongElement(descriptor2, 0, value.inputTokens);
        }
        if (beginStructure2.shouldEncodeElementDefault(descriptor2, 1) || value.outputTokens != 0) {
            beginStructure2.encodeLongElement(descriptor2, 1, value.outputTokens);
        }
        if (beginStructure2.shouldEncodeElementDefault(descriptor2, 2) || value.cacheReadTokens != 0) {
            beginStructure2.encodeLongElement(descriptor2, 2, value.cacheReadTokens);
        }
        if (beginStructure2.shouldEncodeElementDefault(descriptor2, 3) || value.cacheWriteTokens != 0) {
            beginStructure2.encodeLongElement(descriptor2, 3, value.cacheWriteTokens);
        }
        if (beginStructure2.shouldEncodeElementDefault(descriptor2, 4) || value.reasoningTokens != 0) {
            beginStructure2.encodeLongElement(descriptor2, 4, value.reasoningTokens);
        }
        // endStructure must follow the last element so the encoder can close the structure.
        beginStructure2.endStructure(descriptor2);
    }

    @Override
    public final TokenUsage deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure2 = decoder.beginStructure(descriptor2);
        // Counters not found in the input keep 0.
        long inputTokens = 0;
        long outputTokens = 0;
        long cacheReadTokens = 0;
        long cacheWriteTokens = 0;
        long reasoningTokens = 0;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = beginStructure2.decodeElementIndex(descriptor2);
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                inputTokens = beginStructure2.decodeLongElement(descriptor2, 0);
                // Each counter sets its own bit: 1, 2, 4, 8 and 16 in descriptor order. Input
                // holding only outputTokens and reasoningTokens gives seen = 2 | 16 = 18.
                seen |= 1;
            } else if (index == 1) {
                outputTokens = beginStructure2.decodeLongElement(descriptor2, 1);
                seen |= 2;
            } else if (index == 2) {
                cacheReadTokens = beginStructure2.decodeLongElement(descriptor2, 2);
                seen |= 4;
            } else if (index == 3) {
                cacheWriteTokens = beginStructure2.decodeLongElement(descriptor2, 3);
                seen |= 8;
            } else if (index != 4) {
                // Any index outside 0 to 4 is rejected; index 4 is handled by the last branch.
                throw new UnknownFieldException(index);
            } else {
                reasoningTokens = beginStructure2.decodeLongElement(descriptor2, 4);
                seen |= 16;
            }
        }
        beginStructure2.endStructure(descriptor2);
        // The seen mask tells the constructor which counters were actually present.
        return new TokenUsage(seen, inputTokens, outputTokens, cacheReadTokens, cacheWriteTokens, reasoningTokens);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // Each of the five elements uses LongSerializer, in descriptor index order.
        KSerializer<?>[] codecArr = new KSerializer<?>[5];
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        codecArr[0] = longSerializer;
        codecArr[1] = longSerializer;
        codecArr[2] = longSerializer;
        codecArr[3] = longSerializer;
        codecArr[4] = longSerializer;
        return codecArr;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
