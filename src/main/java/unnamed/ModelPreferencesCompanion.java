package unnamed;

public final class ModelPreferencesCompanion {
   /**
    * Always returns the shared serializer singleton, not a new instance for each call.
    */
   public final Codec serializer() {
      return ModelPreferencesSerializer.INSTANCE;
   }
}
