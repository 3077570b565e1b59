/*
 * Holds one image item of MCP content: the image data string, its MIME type, optional annotations
 * and metadata, and a content-type tag that defaults to IMAGE. The six-argument constructor serves
 * deserialization. Its bitmask records which fields were present, missing required fields are
 * reported, and absent optional fields get defaults. Equality and hashing use data, mime type,
 * annotations and meta, but not the content type.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.ContentTypes;

import kotlin.LazyThreadSafetyMode;

/**
 * Image content data class.
 * 图像内容数据类。
 */
@SerialModel
public final class ImageContent implements McpContent {
    public static final ImageContentCompanion Companion = new ImageContentCompanion();
    /**
     * Only the fifth entry, for the content type, has a serializer. It is built lazily from a
     * ProviderFactory in publication mode, so concurrent first reads all see one published value;
     * the other entries are null.
     */
    public static final KSerializerArray[] childSerializers = {null, null, null, null, kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(18))};

    /**
     * Image data.
     * 图像数据。
     */
    public final String data;

    /**
     * MIME类型
     */
    public final String mimeType;

    /**
     * 内容的可选注释
     */
    public final ImageAnnotations annotations;

    /**
     * 附加元数据的可选属性
     */
    public final ImageMeta meta;

    public final ContentTypes contentType;


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageContent)) {
            return false;
        }
        ImageContent imageContent = (ImageContent) obj;
        if (!DescriptorKind.valuesEqual(this.data, imageContent.data)) {
            return false;
        }
        if (!DescriptorKind.valuesEqual(this.mimeType, imageContent.mimeType)) {
            return false;
        }
        if (!DescriptorKind.valuesEqual(this.annotations, imageContent.annotations)) {
            return false;
        }
        return DescriptorKind.valuesEqual(this.meta, imageContent.meta);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in with a factor of 31. A null annotations or meta adds 0, and meta is
        // hashed through its content field.
        int stringHash = CodeHelpers.hashString(this.data.hashCode() * 31, this.mimeType, 31);
        ImageAnnotations imageAnnotations = this.annotations;
        int hash = (stringHash + (imageAnnotations == null ? 0 : imageAnnotations.hashCode())) * 31;
        ImageMeta imageMeta = this.meta;
        return hash + (imageMeta != null ? imageMeta.content.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderHelpers.builderOf("ImageContent(data=", this.data, ", mimeType=", this.mimeType, ", annotations=");
        sb.append(this.annotations);
        sb.append(", meta=");
        sb.append(this.meta);
        sb.append(")");
        return sb.toString();
    }

    public ImageContent(int seenFields, String data, String mimeType, ImageAnnotations imageAnnotations, ImageMeta imageMeta, ContentTypes contentTypes) {
        // data and mimeType are required
        if (3 != (seenFields & 3)) {
            // Bits 1 and 2 mark data and mimeType. For example, seenFields 5 gives 5 & 3 = 1, not
            // 3, so throwMissingFields is called with the serializer's descriptor.
            CommonHelpersKt.throwMissingFields(seenFields, 3, ImageContentFieldSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.data = data;
        this.mimeType = mimeType;
        // Bit 4 marks annotations and bit 8 marks meta; each one that is absent becomes null.
        if ((seenFields & 4) == 0) {
            this.annotations = null;
        } else {
            this.annotations = imageAnnotations;
        }
        if ((seenFields & 8) == 0) {
            this.meta = null;
        } else {
            this.meta = imageMeta;
        }
        // Bit 16 marks an explicit content type; without it the type is IMAGE.
        if ((seenFields & 16) == 0) {
            this.contentType = ContentTypes.IMAGE;
        } else {
            this.contentType = contentTypes;
        }
    }

    /**
     * Same result as the bitmask constructor with only bits 1 and 2 set.
     */
    public ImageContent(String data, String mimeType) {
        this.data = data;
        this.mimeType = mimeType;
        this.annotations = null;
        this.meta = null;
        this.contentType = ContentTypes.IMAGE;
    }
}
