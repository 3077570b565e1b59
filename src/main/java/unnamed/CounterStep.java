package unnamed;

/**
 * Each call moves one counter by exactly one. The counters are not clamped, so repeated decrements
 * go below zero.
 */
public final class CounterStep {
    public final int kind;
    public final Object target;

    // kind 0 adjusts the counter of a po1 target, any other kind that of a CountedState target
    public CounterStep(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void decrement() {
        switch (this.kind) {
            case 0:
                ((po1) this.target).A--;
                break;
            // Any non-zero kind casts target to CountedState; a target of another type throws
            // ClassCastException.
            default:
                ((CountedState) this.target).count--;
                break;
        }
    }

    public final void increment() {
        switch (this.kind) {
            case 0:
                ((po1) this.target).A++;
                break;
            default:
                ((CountedState) this.target).count++;
                break;
        }
    }
}
