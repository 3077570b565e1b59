/*
 * Converts ImageContent to and from a structured encoding with five elements at indexes 0 to 4:
 * data, mimeType, annotations, _meta and type. The descriptor built in the static block fixes
 * those indexes. The switch in deserialize, the element calls in serialize and the array order in
 * childSerializers all follow them. deserialize takes elements in whatever order the decoder
 * yields them and records each element read as a bit in a mask, which it passes to the
 * ImageContent constructor.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.ContentTypes;

public final class ImageContentSerializer implements KSerializerBase {
   public static final ImageContentSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      FieldAccessor input = decoder.beginStructure(desc);
      LazyValue[] childSerializers = ImageContent.childSerializers;
      boolean reading = true;
      // Bits 1, 2, 4, 8 and 16 mark elements 0 to 4 as read. For example, input holding only data
      // and mimeType leaves the mask at 3.
      int mask = 0;
      String data = null;
      String mimeType = null;
      ImageAnnotations annotations = null;
      ImageMeta meta = null;
      ContentTypes contentType = null;

      while(reading) {
         int index = input.countItems(desc);
         // Index -1 ends the structure. Any index outside 0 to 4 is passed to
         // Errors.throwUnknownIndex, and no object is built.
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               data = input.readString(desc, 0);
               mask |= 1;
               break;
            case 1:
               mimeType = input.readString(desc, 1);
               mask |= 2;
               break;
            case 2:
               annotations = (ImageAnnotations)input.readMessageOrDefault(desc, 2, AnnotationsSerializer.INSTANCE, annotations);
               mask |= 4;
               break;
            case 3:
               meta = (ImageMeta)input.readMessageOrDefault(desc, 3, MetaSerializer.INSTANCE, meta);
               mask |= 8;
               break;
            case 4:
               contentType = (ContentTypes)input.readMessage(desc, 4, (Codec)childSerializers[4].getValue(), contentType);
               mask |= 16;
               break;
            default:
               Errors.throwUnknownIndex(index);
               return null;
         }
      }

      input.release(desc);
      return new ImageContent(mask, data, mimeType, annotations, meta, contentType);
   }

   @Override
   public Codec[] childSerializers() {
      LazyValue[] childSerializers = ImageContent.childSerializers;
      // Index 4 uses the same lazily held serializer from ImageContent that reading and writing
      // use, so all three agree on how type is encoded.
      return new Codec[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, ComposeUtils2.toStableNode(AnnotationsSerializer.INSTANCE), ComposeUtils2.toStableNode(MetaSerializer.INSTANCE), (Codec)childSerializers[4].getValue()};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(ValueEncoder encoder, Object value) {
      ImageContent content = (ImageContent)value;
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      LazyValue[] childSerializers = ImageContent.childSerializers;
      String data = content.data;
      String mimeType = content.mimeType;
      ImageAnnotations annotations = content.annotations;
      ImageMeta meta = content.meta;
      ContentTypes contentType = content.contentType;
      output.encodeStringElement(desc, 0, data);
      output.encodeStringElement(desc, 1, mimeType);
      // annotations and _meta are written only when they are non-null or when the output asks for
      // defaults. data, mimeType and type are written every time.
      if (output.shouldEncodeDefaults(desc) || annotations != null) {
         output.encodeNullableElement(desc, 2, AnnotationsSerializer.INSTANCE, annotations);
      }

      if (output.shouldEncodeDefaults(desc) || meta != null) {
         output.encodeNullableElement(desc, 3, MetaSerializer.INSTANCE, meta);
      }

      output.encodeElement(desc, 4, (Codec)childSerializers[4].getValue(), contentType);
      output.endStructure(desc);
   }

   static {
      ImageContentSerializer serializer = new ImageContentSerializer();
      INSTANCE = serializer;
      // Element names are added in index order, and _meta is the encoded name of the meta field.
      StackMapFrameInfo builder = new StackMapFrameInfo("io.modelcontextprotocol.kotlin.sdk.types.ImageContent", serializer, 5);
      builder.addElement("data", false);
      builder.addElement("mimeType", false);
      builder.addElement("annotations", true);
      builder.addElement("_meta", true);
      builder.addElement("type", true);
      descriptor = builder;
   }
}
