/*
 * Pairs a feature with a progress fraction and gives them value-based equality, hashing and a
 * readable string form.
 */
package unnamed;

public final class ProgressableFeature {
    public final Feature feature;
    public final float progress;

    public ProgressableFeature(float progress, Feature feature) {
        this.progress = progress;
        this.feature = feature;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressableFeature)) {
            return false;
        }
        ProgressableFeature other = (ProgressableFeature) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.progress, other.progress) == 0 && FormatSizeIcons.areEqual(this.feature, other.feature);
    }

    public int hashCode() {
        // feature.hashCode is called directly, so feature must be non-null.
        return (Float.hashCode(this.progress) * 31) + this.feature.hashCode();
    }

    public String toString() {
        return "ProgressableFeature(progress=" + this.progress + ", feature=" + this.feature + ')';
    }
}
