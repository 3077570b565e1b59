package unnamed;

import java.util.Map;

public final class RequestSerializerResolver extends SerializerSelector {
   public static final RequestSerializerResolver DEFAULT;

   static {
      DEFAULT = new RequestSerializerResolver(ClassRegistry.INSTANCE.classOf(ContentSerializable.class));
   }

   @Override
   public final Codec selectSerializer(ElementNode element) {
      // Throws NullPointerException for a null element.
      element.getClass();
      String method = RequestMethods.methodOf(element);
      if (method != null) {
         // Lookup order: request serializers first, then fallback serializers, then
         // CustomRequest's serializer for any method not found.
         Codec serializer = (Codec)((Map)RequestMethods.requestSerializers.getValue()).get(method);
         if (serializer != null) {
            return serializer;
         } else {
            serializer = (Codec)((Map)RequestMethods.fallbackSerializers.getValue()).get(method);
            return serializer == null ? (Codec)CustomRequest.Companion.serializer() : serializer;
         }
      } else {
         // A request with no method is logged before failWith. The null return is reached only if
         // failWith returns.
         RequestMethods.logger.log(new DeferredMessage(14, element));
         PreconditionKt.failWith("Missing 'method' for Request: ", element);
         return null;
      }
   }

   public RequestSerializerResolver(TypeRef type) {
      super(type);
   }
}
