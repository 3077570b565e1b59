/*
 * Singleton whose serializer() always returns HolderSerializer.INSTANCE.
 */
package unnamed;

public final class ModelPreferencesSerializerHolder {
    public static final ModelPreferencesSerializerHolder INSTANCE = new ModelPreferencesSerializerHolder();

    public final KSerializerType serializer() {
        return HolderSerializer.INSTANCE;
    }
}
