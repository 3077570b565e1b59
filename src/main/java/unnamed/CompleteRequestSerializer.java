/*
 * Converts a CompleteRequest to and from a structured encoding with two elements: params at index
 * 0 and method at index 1. serialize writes both elements between one beginStructure and
 * endStructure pair. deserialize reads element indices in any order until the decoder reports -1,
 * records in a bit mask which elements arrived, and passes that mask to the CompleteRequest
 * constructor. Both directions use the static descriptor, so the static block must build it with
 * INSTANCE before either runs.
 */
package unnamed;

public final class CompleteRequestSerializer implements KSerializerBase {
   public static final CompleteRequestSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   private CompleteRequestSerializer() {
   }

   @Override
   public void serialize(ValueEncoder encoder, Object value) {
      CompleteRequest request = (CompleteRequest)value;
      // getClass throws NullPointerException on a null value, so nothing is written for a null
      // request.
      request.getClass();
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder compositeEncoder = (CompositeEncoder)encoder.beginStructure(serialDescriptor);
      compositeEncoder.encodeSerializableElement(serialDescriptor, 0, RequestParamsSerializer.INSTANCE, request.params);
      compositeEncoder.encodeSerializableElement(serialDescriptor, 1, MethodSerializer.INSTANCE, request.method);
      compositeEncoder.endStructure(serialDescriptor);
   }

   @Override
   public CompleteRequest deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      FieldAccessor compositeDecoder = (FieldAccessor)decoder.beginStructure(serialDescriptor);
      // Bit mask of the elements that were read
      int mask = 0;
      Object params = null;
      Object method = null;
      int running = 1;

      while(running != 0) {
         // countItems yields the next element index. -1 ends the loop, and any index other than 0
         // or 1 goes to Errors.unknownField, after which null is returned.
         int index = compositeDecoder.countItems(serialDescriptor);
         if (index != -1) {
            Object element;
            if (index != 0) {
               if (index != 1) {
                  Errors.unknownField(index);
                  return null;
               }

               element = compositeDecoder.readMessage(serialDescriptor, 1, MethodSerializer.INSTANCE, method);
               // Bit 2 marks method as read and bit 1 marks params, so input carrying only method
               // ends with mask 2, and input with both ends with mask 3.
               int updatedMask = mask | 2;
               method = (Method2)((Method2)element);
               mask = updatedMask;
            } else {
               element = compositeDecoder.readMessage(serialDescriptor, 0, RequestParamsSerializer.INSTANCE, params);
               mask |= 1;
               params = (RequestParams)((RequestParams)element);
            }
         } else {
            running = 0;
         }
      }

      compositeDecoder.release(serialDescriptor);
      // An element that never appeared stays null here, and the mask tells the constructor which
      // values were actually present.
      return new CompleteRequest(mask, (RequestParams)params, (Method2)method);
   }

   @Override
   public Codec[] childSerializers() {
      return new Codec[]{RequestParamsSerializer.INSTANCE, MethodSerializer.INSTANCE};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      CompleteRequestSerializer serializer = new CompleteRequestSerializer();
      INSTANCE = serializer;
      StackMapFrameInfo descriptorBuilder = new StackMapFrameInfo("io.modelcontextprotocol.kotlin.sdk.types.CompleteRequest", (KSerializerBase)INSTANCE, 2);
      descriptorBuilder.addElement("params", false);
      // The order of addElement calls fixes the indices the two methods rely on: params is element
      // 0 and method is element 1.
      descriptorBuilder.addElement("method", true);
      descriptor = (SerialDescriptor)descriptorBuilder;
   }
}
