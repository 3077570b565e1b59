package unnamed;

/**
 * Feature toggle with no state that returns false from every isEnabled call.
 */
public final class NeverEnabled implements FeatureToggle {
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
