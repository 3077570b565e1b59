/*
 * Writes and reads ElicitRequestURLParams as a six-element structure described by a shared
 * descriptor: message, elicitationId and url, an optional task, an optional meta value carried on
 * the wire as _meta, and mode. serialize writes the elements in index order and wraps meta in
 * ImageMetaValue for ImageMetaSerializer. deserialize reads elements in whatever order the decoder
 * yields them, records each one in a bit mask and passes that mask to the constructor.
 * childSerializers lists one codec per element index. The static block creates INSTANCE before the
 * descriptor, because the descriptor refers back to it.
 */
package unnamed;

public final class ElicitRequestURLParamsSerializer implements KSerializerBase {
   public static final ElicitRequestURLParamsSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final void serialize(ValueEncoder encoder, Object obj) {
      ElicitRequestURLParams value = (ElicitRequestURLParams) obj;
      SerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      ImageMeta meta = value.meta;
      Task task = value.task;
      output.encodeStringElement(serialDesc, 0, value.message);
      output.encodeStringElement(serialDesc, 1, value.elicitationId);
      output.encodeStringElement(serialDesc, 2, value.url);
      // task is written only when it is non-null or output.f(serialDesc) returns true; otherwise
      // element 3 is left out of the output entirely.
      if (output.f(serialDesc) || task != null) {
         output.encodeNullableSerializableElement(serialDesc, 3, TaskSerializer.INSTANCE, task);
      }

      if (output.f(serialDesc) || meta != null) {
         // ImageMetaSerializer handles ImageMetaValue, so meta is wrapped before encoding, and a
         // null meta is passed as null.
         output.encodeNullableSerializableElement(serialDesc, 4, ImageMetaSerializer.INSTANCE, meta != null ? new ImageMetaValue(meta) : null);
      }

      output.encodeStringElement(serialDesc, 5, value.mode);
      output.endStructure(serialDesc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDesc = descriptor;
      FieldAccessor input = decoder.beginStructure(serialDesc);
      boolean readMore = true;
      // Bit mask of the fields that were present in the input
      int seenFields = 0;
      String message = null;
      String elicitationId = null;
      String url = null;
      Task task = null;
      ImageMeta meta = null;
      String mode = null;

      while (readMore) {
         // countItems returns the next element index to read, or -1 once the structure is
         // exhausted, which ends the loop.
         int index = input.countItems(serialDesc);
         switch (index) {
         case -1:
            readMore = false;
            break;
         case 0:
            message = input.readString(serialDesc, 0);
            seenFields |= 1;
            break;
         case 1:
            elicitationId = input.readString(serialDesc, 1);
            seenFields |= 2;
            break;
         case 2:
            url = input.readString(serialDesc, 2);
            seenFields |= 4;
            break;
         case 3:
            // The current task is passed as the previous value, so a repeated task element is read
            // through readMessageOrDefault together with what was read before.
            task = (Task) input.readMessageOrDefault(serialDesc, 3, TaskSerializer.INSTANCE, task);
            seenFields |= 8;
            break;
         case 4: {
            // Meta is wrapped for the read and unwrapped afterwards; a null result clears meta.
            ImageMetaValue wrapped = (ImageMetaValue) input.readMessageOrDefault(serialDesc, 4, ImageMetaSerializer.INSTANCE, meta != null ? new ImageMetaValue(meta) : null);
            if (wrapped != null) {
               meta = wrapped.value;
            } else {
               meta = null;
            }

            seenFields |= 16;
            break;
         }
         case 5:
            mode = input.readString(serialDesc, 5);
            seenFields |= 32;
            break;
         default:
            // An index outside 0 to 5 is reported, and deserialization returns null instead of
            // building a value.
            Errors.reportUnknownIndex(index);
            return null;
         }
      }

      input.release(serialDesc);
      // Each element sets its own bit (message 1, elicitationId 2, url 4, task 8, meta 16, mode
      // 32), so input holding only message, url and mode gives mask 37, which tells the
      // constructor which fields were absent.
      return new ElicitRequestURLParams(seenFields, message, elicitationId, url, task, meta, mode);
   }

   @Override
   public final Codec[] childSerializers() {
      Codec taskSerializer = ComposeUtils2.toStableNode(TaskSerializer.INSTANCE);
      Codec metaSerializer = ComposeUtils2.toStableNode(ImageMetaSerializer.INSTANCE);
      Codec[] serializers = new Codec[6];
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      serializers[0] = stringSerializer;
      serializers[1] = stringSerializer;
      serializers[2] = stringSerializer;
      // The order must match the descriptor's element indices, because encoders and decoders
      // address elements by index.
      serializers[3] = taskSerializer;
      serializers[4] = metaSerializer;
      serializers[5] = stringSerializer;
      return serializers;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      INSTANCE = new ElicitRequestURLParamsSerializer();
      // INSTANCE is assigned first because the descriptor is constructed with a reference to it; 6
      // is the element count.
      GeneratedDescriptor generated = new GeneratedDescriptor("io.modelcontextprotocol.kotlin.sdk.types.ElicitRequestURLParams", INSTANCE, 6);
      generated.addElement("message", false);
      generated.addElement("elicitationId", false);
      generated.addElement("url", false);
      // Only task, _meta and mode are added with the flag set to true.
      generated.addElement("task", true);
      generated.addElement("_meta", true);
      generated.addElement("mode", true);
      descriptor = generated;
   }
}
