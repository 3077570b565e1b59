/*
 * Returns the Codec obtained by calling getValue on Method$Defined.i.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.Method$Defined;

public final class DefinedMethodCompanion {
    public final Codec serializer() {
        return (Codec) Method$Defined.i.getValue();
    }
}
