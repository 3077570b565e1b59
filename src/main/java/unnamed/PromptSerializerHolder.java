/*
 * Returns the shared TasksRequestsSerializer instance as this type's serializer.
 */
package unnamed;

public final class PromptSerializerHolder {

    public final Codec serializer() {
        return TasksRequestsSerializer.INSTANCE;
    }
}
