package unnamed;

/**
 * A transformation that converts a [Double] to another [Double].
 */
public interface DoubleTransform {

    /**
     * Transform the given [value].
     */
    double transform(double value);
}
