/*
 * A companion whose serializer() always returns the shared ToolsCapabilitySerializer.INSTANCE
 * singleton.
 */
package unnamed;

public final class ObjectSchemaCompanion {
   public final Codec serializer() {
      return ToolsCapabilitySerializer.INSTANCE;
   }
}
