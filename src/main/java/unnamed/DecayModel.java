/*
 * Models fling deceleration and angular offsets. One constructor scales a fixed decay rate by the
 * delegate's density, and simulate turns a velocity into a FlingInfo built from timeFor's
 * logarithm. computeOffset instead treats the two fields as the x and y of a center point.
 */
package unnamed;

public final class DecayModel {
    public final float coefficient;
    public final float decayRate;

    public DecayModel(float flingVelocity, ScrollDelegate scrollDelegate) {
        this.coefficient = flingVelocity;
        float decelerationRate = PhysicsConstants.DECELERATION_RATE;
        this.decayRate = scrollDelegate.getDensity() * 386.0878f * 160.0f * 0.84f;
    }

    public double timeFor(float f) {
        float[] fArr = LookupTables.VALUES;
        // Returns the natural log of 0.35·|f| divided by coefficient·decayRate; a zero velocity
        // gives negative infinity.
        return Math.log((double) (Math.abs(f) * 0.35f) / (this.coefficient * this.decayRate));
    }

    public final FlingInfo simulate(float f) {
        double timeFor = timeFor(f);
        double d = PhysicsConstants.DECELERATION_RATE;
        // With d the deceleration rate, this is coefficient·decayRate·exp(t·d/(d−1)). The next
        // line gives exp(t/(d−1))·1000, truncated to a long.
        float exp = (float) (Math.exp((d / (d - 1.0d)) * timeFor) * (double) (this.coefficient * this.decayRate));
        long exp2 = (long) (Math.exp(timeFor / (d - 1.0d)) * 1000.0d);
        return new FlingInfo(f, exp, exp2);
    }

    public final float computeOffset(Point2D point2D) {
        point2D.getClass();
        float a = AngleMath.angleOf(point2D.getX() - this.coefficient, point2D.getY() - this.decayRate) - AngleMath.angleOf(point2D.start[0] - this.coefficient, point2D.start[1] - this.decayRate);
        float tau = AngleMath.TAU;
        float positiveMod = AngleMath.positiveMod(a, tau);
        // The angle difference is wrapped against a full turn. A result within 1e-4 of a full turn
        // counts as no movement and returns 0.
        if (positiveMod > tau - 1.0E-4f) {
            return 0.0f;
        }
        return positiveMod;
    }

    public DecayModel(float coefficient, float decayRate) {
        this.coefficient = coefficient;
        this.decayRate = decayRate;
    }
}
