/*
 * Pairs a parsed media type with a quality weight that must lie in [0, 1], rejected at
 * construction otherwise. Equality, hash and toString cover both fields.
 */
package unnamed;

public final class ContentTypeWithQuality {

    public final MediaTypeParser contentType;
    public final double quality;

    public ContentTypeWithQuality(MediaTypeParser contentType, double quality) {
        contentType.getClass();
        this.contentType = contentType;
        this.quality = quality;
        // Only 0.0 through 1.0 inclusive pass. For example, 1.5 and -0.1 throw, and NaN fails both
        // comparisons, so it throws too.
        if (!(0.0 <= quality ? (quality <= 1.0 ? true : false) : false)) {
            String message = "Quality should be in range [0, 1]: " + quality;
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ContentTypeWithQuality)) {
            return false;
        } else {
            ContentTypeWithQuality other = (ContentTypeWithQuality) o;
            if (!Objects2.h(this.contentType, other.contentType)) {
                return false;
            } else {
                // Double.compare treats 0.0 and -0.0 as different. Both pass the range check, so
                // two such instances are unequal, which matches Double.hashCode.
                return Double.compare(this.quality, other.quality) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.quality) + this.contentType.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ContentTypeWithQuality(contentType=" + this.contentType + ", quality=" + this.quality + ')';
    }
}
