/*
 * An icon source wrapping one FloatingBallState2, with equality and hash taken from that object
 * alone.
 */
package unnamed;

public final class VectorWrapper implements IconSource {
    public final FloatingBallState2 imageVector;

    public VectorWrapper(FloatingBallState2 imageVector) {
        super();
        this.imageVector = imageVector;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean equal;
            if (other instanceof VectorWrapper) {
                VectorWrapper that = (VectorWrapper) other;
                // imageVector must not be null, because equals and hashCode call methods on it
                // directly.
                if (this.imageVector.equals(that.imageVector)) {
                    equal = true;
                    return equal;
                }
            }

            equal = false;
            return equal;
        }
    }

    @Override
    public final int hashCode() {
        return this.imageVector.hashCode();
    }

    @Override
    public final String toString() {
        // The printed name is Vector rather than the class name, so output reads
        // Vector(imageVector=...).
        return "Vector(imageVector=" + this.imageVector + ')';
    }

}
