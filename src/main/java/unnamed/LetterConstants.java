/*
 * Builds a shared MultiRoleAdapter from 26 once, at class initialisation.
 */
package unnamed;

public abstract class LetterConstants {
    public static final MultiRoleAdapter alphabet = new MultiRoleAdapter(26);

    static {
        new ConversationState((byte) 0, 6);
    }
}
