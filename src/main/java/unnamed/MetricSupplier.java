/*
 * Reads the host's metrics on every invoke, so results follow their current state: kinds 0 and 1
 * return the primary and secondary values, and any other kind returns upper bound minus lower
 * bound as a float.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MetricSupplier implements Function0 {
    public final int kind;
    public final MetricHost owner;

    public MetricSupplier(MetricHost host, int i) {
        this.kind = i;
        this.owner = host;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.metrics.primaryValue();
            case 1:
                return this.owner.metrics.secondaryValue();
            default:
                return (float) (this.owner.metrics.upperBound() - this.owner.metrics.lowerBound());
        }
    }
}
