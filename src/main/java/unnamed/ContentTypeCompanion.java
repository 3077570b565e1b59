/*
 * Returns the content-type codec held in ContentTypes.b, unwrapped through getValue.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.ContentTypes;

public final class ContentTypeCompanion {
    public final Codec serializer() {
        return (Codec) ContentTypes.b.getValue();
    }
}
