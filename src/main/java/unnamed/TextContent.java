/*
 * Serializable text content item with required text and optional annotations and meta; contentType
 * stays TEXT unless deserialization supplies another value. The one-argument constructor builds
 * plain text, while the masked constructor takes only the fields whose presence bits are set and
 * throws when the text bit is missing. equals, hashCode and toString use text, annotations and
 * meta but not contentType.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.ContentTypes;

import kotlin.LazyThreadSafetyMode;

@Serializable2
public final class TextContent implements McpContent {

    public final ImageAnnotations annotations;
    public final ContentTypes contentType;

    public final McpRequest meta;

    public final String text;
    public static final TextContentCompanion Companion = new TextContentCompanion();
    /**
     * Only the fourth entry, matching contentType in field order, has a serializer. It is built
     * lazily in PUBLICATION mode, where concurrent threads may each build one but all see the
     * first one stored.
     */
    public static final ValueHolder2[] $childSerializers = {null, null, null, kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(12))};

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextContent)) {
            return false;
        }
        TextContent textContent = (TextContent) other;
        return k41.h(this.text, textContent.text) && k41.h(this.annotations, textContent.annotations) && k41.h(this.meta, textContent.meta);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.text.hashCode() * 31;
        ImageAnnotations imageAnnotations = this.annotations;
        int iHashCode2 = (iHashCode + (imageAnnotations == null ? 0 : imageAnnotations.hashCode())) * 31;
        McpRequest mcpRequest = this.meta;
        // meta adds its content's hash, as in BaseNotificationParams, and null annotations or meta
        // add 0.
        return iHashCode2 + (mcpRequest != null ? mcpRequest.content.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TextContent(text=" + this.text + ", annotations=" + this.annotations + ", meta=" + this.meta + ")";
    }

    /**
     * Plain text content with no annotations, no meta and type TEXT; str is not null-checked here.
     */
    public TextContent(String str) {
        this.text = str;
        this.annotations = null;
        this.meta = null;
        this.contentType = ContentTypes.TEXT;
    }

    // Deserialization constructor: bits in i mark which fields were present
    public TextContent(int i, String str, ImageAnnotations imageAnnotations, McpRequest mcpRequest, ContentTypes contentTypes) {
        // Bit 0 (text) is required: without it, throwMissingFields is called with the descriptor,
        // and throw null ends construction if that call returns.
        if (1 != (i & 1)) {
            CommonHelpersKt.throwMissingFields(i, 1, TextContentSerializer.INSTANCE.descriptor());
            throw null;
        }
        this.text = str;
        if ((i & 2) == 0) {
            this.annotations = null;
        } else {
            this.annotations = imageAnnotations;
        }
        if ((i & 4) == 0) {
            this.meta = null;
        } else {
            this.meta = mcpRequest;
        }
        // Example: i = 1 keeps text and defaults the rest to null, null and ContentTypes.TEXT,
        // while i = 15 takes all four arguments.
        if ((i & 8) == 0) {
            this.contentType = ContentTypes.TEXT;
        } else {
            this.contentType = contentTypes;
        }
    }
}
