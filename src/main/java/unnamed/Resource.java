package unnamed;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@SerializableType
public final class Resource {
    public static final SerializerHolder4 Companion = new SerializerHolder4();

    /**
     * Only index 7 has an entry, which lines up with icons, the eighth field; every other entry is
     * null.
     */
    public static final ValueHolder2[] childSerializers = {null, null, null, null, null, null, null, kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new LazyDescriptorFactory(9)), null};

    public final String uri;

    public final String name;

    public final String description;

    public final String mimeType;

    public final Long size;
    public final String title;
    public final ImageAnnotations annotations;

    public final List icons;
    public final ImageMeta meta;

    public Resource(int seenMask, String uri, String name, String description, String mimeType, Long size, String title, ImageAnnotations imageAnnotations, List icons, ImageMeta meta) {
        // uri and name are required: bits 1 and 2 of seenMask must both be set, otherwise
        // throwMissingFields reports the missing ones against the descriptor.
        if (3 != (seenMask & 3)) {
            CommonHelpersKt.throwMissingFields(seenMask, 3, ResourceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.uri = uri;
        this.name = name;
        // Each optional field keeps its argument only when its bit is set (4 description, 8
        // mimeType, 16 size, 32 title, 64 annotations, 128 icons, 256 meta); otherwise it is null
        // whatever was passed. For example, seenMask 35 (1 + 2 + 32) keeps uri, name and title
        // only.
        if ((seenMask & 4) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((seenMask & 8) == 0) {
            this.mimeType = null;
        } else {
            this.mimeType = mimeType;
        }
        if ((seenMask & 16) == 0) {
            this.size = null;
        } else {
            this.size = size;
        }
        if ((seenMask & 32) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seenMask & 64) == 0) {
            this.annotations = null;
        } else {
            this.annotations = imageAnnotations;
        }
        if ((seenMask & 128) == 0) {
            this.icons = null;
        } else {
            this.icons = icons;
        }
        if ((seenMask & 256) == 0) {
            this.meta = null;
        } else {
            this.meta = meta;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resource)) {
            return false;
        }
        Resource resource = (Resource) obj;
        if (!Objects2.areEqual(this.uri, resource.uri) || !Objects2.areEqual(this.name, resource.name) || !Objects2.areEqual(this.description, resource.description) || !Objects2.areEqual(this.mimeType, resource.mimeType) || !Objects2.areEqual(this.size, resource.size) || !Objects2.areEqual(this.title, resource.title) || !Objects2.areEqual(this.annotations, resource.annotations) || !Objects2.areEqual(this.icons, resource.icons) || !Objects2.areEqual(this.meta, resource.meta)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // uri is hashed with no null check; every later field that is null adds 0. Each step
        // multiplies the running value by 31 before adding the next field.
        int withName = CodeHelpers.hashString(this.uri.hashCode() * 31, this.name, 31);
        String str = this.description;
        int withDescription = (withName + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.mimeType;
        int withMimeType = (withDescription + (str2 == null ? 0 : str2.hashCode())) * 31;
        Long sizeValue = this.size;
        int withSize = (withMimeType + (sizeValue == null ? 0 : sizeValue.hashCode())) * 31;
        String str3 = this.title;
        int withTitle = (withSize + (str3 == null ? 0 : str3.hashCode())) * 31;
        ImageAnnotations imageAnnotations = this.annotations;
        int withAnnotations = (withTitle + (imageAnnotations == null ? 0 : imageAnnotations.hashCode())) * 31;
        List list = this.icons;
        int withIcons = (withAnnotations + (list == null ? 0 : list.hashCode())) * 31;
        ImageMeta imageMeta = this.meta;
        // meta contributes the hash of its content field, not its own hashCode.
        return withIcons + (imageMeta != null ? imageMeta.content.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Output lists all nine fields in declaration order, with null fields printed as "null".
        StringBuilder builder = IllegalStateExceptions.startBuilder("Resource(uri=", this.uri, ", name=", this.name, ", description=");
        IllegalStateExceptions.appendPairs(builder, this.description, ", mimeType=", this.mimeType, ", size=");
        builder.append(this.size);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", annotations=");
        builder.append(this.annotations);
        builder.append(", icons=");
        builder.append(this.icons);
        builder.append(", meta=");
        builder.append(this.meta);
        builder.append(")");
        return builder.toString();
    }
}
