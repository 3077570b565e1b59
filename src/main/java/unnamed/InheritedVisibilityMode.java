/*
 * ActionModeBase subtype whose shared INHERITED instance carries the text "inherited" and a false
 * flag.
 */
package unnamed;

public final class InheritedVisibilityMode extends ActionModeBase {
    public static final InheritedVisibilityMode INHERITED = new InheritedVisibilityMode("inherited", false);

    public InheritedVisibilityMode(String message, boolean z) {
        super(message, z);
    }
}
