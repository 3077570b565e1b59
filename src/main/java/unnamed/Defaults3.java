/*
 * Exposes OptionValue.STANDARD as a static default shared by callers.
 */
package unnamed;

public abstract class Defaults3 {
    public static final OptionValue defaultValue = OptionValue.STANDARD;
}
