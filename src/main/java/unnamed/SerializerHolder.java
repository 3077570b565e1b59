/*
 * Returns the shared ModelSerializer instance as this type's codec on every call.
 */
package unnamed;

public final class SerializerHolder {

  public final Codec serializer() {
    return ModelSerializer.INSTANCE;
  }
}
