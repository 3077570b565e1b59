package unnamed;

/** A switch that says whether a feature is on. */
public interface FeatureToggle {
    boolean isEnabled();
}
