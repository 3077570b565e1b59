/*
 * A companion whose serializer() always returns the shared InterceptedSerializer.INSTANCE
 * singleton.
 */
package unnamed;

public final class EnumSchemaCompanion {
   public final Codec serializer() {
      return InterceptedSerializer.INSTANCE;
   }
}
