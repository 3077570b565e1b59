package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.Method;

import java.util.Map;

public final class MethodSerializer implements Codec {
   public static final MethodSerializer INSTANCE = new MethodSerializer();
   public static final NamedDescriptor descriptor = DescriptorFactory.forName("io.modelcontextprotocol.kotlin.sdk.types.Method");
   public static final ValueHolder2 knownMethods = kotlin.a.b(new InitLambdas(16));

   @Override
   public final void encode(ValueEncoder encoder, Object value) {
      MethodDefined method = (MethodDefined)value;
      method.getClass();
      // Writes only the method's string value, so known and custom methods share one wire form.
      encoder.encodeString(method.getValue());
   }

   @Override
   public final Object decode(ValueDecoder decoder) {
      String name = decoder.decodeString();
      // Names missing from the known map come back as a CustomMethod and are not rejected.
      Method.Defined defined = (Method.Defined)((Map)knownMethods.getValue()).get(name);
      if (defined != null) {
         return defined;
      }

      return new CustomMethod(name);
   }

   @Override
   public final ValueDescriptor getDescriptor() {
      return descriptor;
   }
}
