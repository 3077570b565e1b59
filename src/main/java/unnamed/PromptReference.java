/*
 * A prompt reference with a required name, an optional title and a reference type. The constructor
 * used by deserialization takes a bitmask of the fields that were present and fills defaults for
 * the rest. equals, hashCode and toString only look at name and title.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.ReferenceType;

import kotlin.LazyThreadSafetyMode;

@KeepGeneratedSerializer
public final class PromptReference implements ReferenceEntry {
    public static final PromptReferenceCompanion Companion = new PromptReferenceCompanion();
    /**
     * Only the third property, referenceType, has a child serializer, created lazily in
     * PUBLICATION mode; the two string properties use null here.
     */
    public static final ValueHolder2[] $childSerializers = {null, null, kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new LazyDescriptorFactory(3))};
    public final String name;
    public final String title;
    public final ReferenceType referenceType;

    public PromptReference(int seen, String name, String title, ReferenceType referenceType) {
        // Bit 0 (name) is required. For example, seen = 2 fails here, while seen = 5 keeps name
        // and referenceType and leaves title null.
        if (1 != (seen & 1)) {
            CommonHelpersKt.throwMissingFields(seen, 1, PromptReferenceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        if ((seen & 2) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seen & 4) == 0) {
            // An absent type defaults to ReferenceType.Prompt.
            this.referenceType = ReferenceType.Prompt;
        } else {
            this.referenceType = referenceType;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // referenceType is not compared, so two references that differ only in type are equal;
            // hashCode follows the same rule.
            if ((obj instanceof PromptReference) && Objects2.equal(this.name, ((PromptReference) obj).name) && Objects2.equal(this.title, ((PromptReference) obj).title)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.name.hashCode() * 31;
        String str = this.title;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return CodeHelpers.concat5("PromptReference(name=", this.name, ", title=", this.title, ")");
    }
}
