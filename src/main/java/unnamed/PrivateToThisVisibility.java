/*
 * Singleton visibility named private_to_this, passed false to its base, that renders its name as
 * private followed by an inline private-to-this marker.
 */
package unnamed;

public final class PrivateToThisVisibility extends ActionModeBase {
    public static final PrivateToThisVisibility PRIVATE_TO_THIS = new PrivateToThisVisibility("private_to_this", false);

    public PrivateToThisVisibility(String str, boolean z) {
        super(str, z);
    }

    @Override // unnamed.ActionModeBase
    public final String getName() {
        return "private/*private to this*/";
    }
}
