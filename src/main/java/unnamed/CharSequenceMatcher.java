/*
 * Abstract CharSequence that subclasses extend with a test of whether another sequence matches.
 */
package unnamed;

public abstract class CharSequenceMatcher implements CharSequence {
    public abstract boolean matches(CharSequence charSequence);
}
