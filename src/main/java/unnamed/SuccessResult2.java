/*
 * Immutable success value holding a quality score, quality parameters and a segment increment,
 * with value-style equality, hash and text forms.
 */
package unnamed;

public final class SuccessResult2 extends ConstantTable {
    public final double quality;
    public final QualityParameters parameters;
    public final int segmentIncrement;

    public SuccessResult2(double quality, QualityParameters parameters, int segmentIncrement) {
        this.quality = quality;
        this.parameters = parameters;
        this.segmentIncrement = segmentIncrement;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult2)) {
            return false;
        }
        SuccessResult2 success = (SuccessResult2) obj;
        // Unlike ==, Double.compare treats NaN as equal to NaN and treats 0.0 as different from
        // -0.0.
        if (Double.compare(this.quality, success.quality) != 0 || !Objects2.h(this.parameters, success.parameters) || this.segmentIncrement != success.segmentIncrement) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // parameters must be non-null here, because its hashCode is called directly.
        int hash = (Double.hashCode(this.quality) * 31) + this.parameters.hashCode();
        return Integer.hashCode(this.segmentIncrement) + (hash * 31);
    }

    @Override
    public final String toString() {
        // The text label is Success rather than the class name.
        return Strings.o(new StringBuilder("Success(quality=").append(this.quality).append(", parameters=").append(this.parameters).append(", segmentIncrement="), this.segmentIncrement, ')');
    }

    // Bit 4 of defaults resets the segment increment to 0.
    public SuccessResult2(double quality, int segmentIncrement, int defaults) {
        // The parameters always come from DefaultQualityParameters.b. For example, (0.5, 3, 4)
        // stores an increment of 0, while (0.5, 3, 0) keeps 3.
        this(quality, DefaultQualityParameters.b, (defaults & 4) != 0 ? 0 : segmentIncrement);
    }
}
