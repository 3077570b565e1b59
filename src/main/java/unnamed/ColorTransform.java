/*
 * Converts one packed color between color spaces by going through x, y, z values. transform
 * unpacks the four channels, has destSpace produce x, y and z, and multiplies them by scaleFactors
 * when present. It then hands them with alpha to connectionSpace.fromXyza, targeting sourceSpace.
 * The first constructor derives the spaces and factors, the second takes them ready-made, and
 * every field is final.
 */
package unnamed;

public class ColorTransform {
    public final ColorSpace2 connectionSpace;
    public final ColorSpace2 destSpace;
    public final float[] scaleFactors;
    public final ColorSpace2 sourceSpace;

    public ColorTransform(ColorSpace2 space, ColorSpace2 otherSpace, int i) {
        // A space whose model matches this packed constant goes through MathUtils.adapt; any other
        // space is used as it is. The same test is applied to the second space on the next line.
        ColorSpace2 adaptedSpace = StateFlows.isSame(space.model, 12884901888L) ? MathUtils.adapt(space) : space;
        ColorSpace2 adaptedOther = StateFlows.isSame(otherSpace.model, 12884901888L) ? MathUtils.adapt(otherSpace) : otherSpace;
        float[] reference = WhitePoints.REFERENCE;
        float[] factors = null;
        // Factors are computed only when i is 3. For any other i, or when both or neither space
        // matches the model, scaleFactors stays null and transform does no scaling.
        if (i == 3) {
            boolean isRgb = StateFlows.isSame(space.model, 12884901888L);
            boolean otherIsRgb = StateFlows.isSame(otherSpace.model, 12884901888L);
            if (isRgb && otherIsRgb) {
                factors = null;
            } else if (isRgb || otherIsRgb) {
                // Exactly one side is RGB: scale by the ratio of its white point to the reference
                WhitePointValue whitePoint = ((androidx.compose.ui.graphics.colorspace.a) (!isRgb ? otherSpace : space)).d;
                // If space is the matching side, its white point is divided by the reference. If
                // otherSpace is, the reference is divided by its white point. For example, with
                // white point (2, 1, 4) and reference (1, 1, 2), the factors are (2, 1, 2) in the
                // first case and (0.5, 1, 0.5) in the second.
                float[] numerator = isRgb ? whitePoint.toArray() : reference;
                if (otherIsRgb) {
                    reference = whitePoint.toArray();
                }
                factors = new float[]{numerator[0] / reference[0], numerator[1] / reference[1], numerator[2] / reference[2]};
            }
        }
        // The roles cross over: the second argument becomes sourceSpace, while the adapted first
        // argument becomes destSpace, which transform reads colors from.
        this.sourceSpace = otherSpace;
        this.destSpace = adaptedSpace;
        this.connectionSpace = adaptedOther;
        this.scaleFactors = factors;
    }

    public ColorTransform(ColorSpace2 sourceSpace, ColorSpace2 destSpace, ColorSpace2 connectionSpace, float[] scaleFactors) {
        this.sourceSpace = sourceSpace;
        this.destSpace = destSpace;
        this.connectionSpace = connectionSpace;
        this.scaleFactors = scaleFactors;
    }

    public long transform(long j) {
        float red = ColorValues.red(j);
        float green = ColorValues.green(j);
        float blue = ColorValues.blue(j);
        float alpha = ColorValues.alpha(j);
        ColorSpace2 colorSpace2 = this.destSpace;
        long xy = colorSpace2.toXy(red, green, blue);
        // toXy returns two float bit patterns in one long, with x in the high 32 bits and y in the
        // low 32 bits.
        float x = Float.intBitsToFloat((int) (xy >> 32));
        float y = Float.intBitsToFloat((int) (xy & 0xffffffffL));
        float z = colorSpace2.toZ(red, green, blue);
        float[] factors = this.scaleFactors;
        if (factors != null) {
            x *= factors[0];
            y *= factors[1];
            z *= factors[2];
        }
        return this.connectionSpace.fromXyza(x, y, z, alpha, this.sourceSpace);
    }
}
