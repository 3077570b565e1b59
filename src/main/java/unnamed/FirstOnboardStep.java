/*
 * Route object implementing AppRoute with the fixed key "first_onboard"; every instance equals
 * every other, so the shared INSTANCE, equals and the constant hash all agree.
 */
package unnamed;

public final class FirstOnboardStep implements AppRoute {

    public static final FirstOnboardStep INSTANCE = new FirstOnboardStep();

    @Override
    public final String getKey() {
        return "first_onboard";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FirstOnboardStep)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash is consistent with equals, which treats all instances of this type as
        // one.
        return 388617218;
    }

    @Override
    public final String toString() {
        return "FirstOnboard";
    }
}
