package unnamed;

public final class FloatPairArray extends Point2D {

    // Maps the pair at index through the transform; the packed result holds the first value in the high 32 bits
    public final void applyPairs(PointTransform transform, int index) {
        // index + 1 must be within values. The pair is overwritten in place.
        float val = this.values[index];
        float val2 = this.values[index + 1];
        long res = transform.apply(val, val2);

        this.values[index] = Float.intBitsToFloat((int) (res >> 32));
        // The mask keeps the low 32 bits, which hold the second value.
        this.values[index + 1] = Float.intBitsToFloat((int) (res & 0xffffffffL));
    }

    public FloatPairArray(float[] floatArray) {
        super(floatArray);
    }
}
