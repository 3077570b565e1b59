/*
 * Static pass-through to the set of int arrays from CommonHelpersKt.loadEmojiExceptions.
 */
package unnamed;

import java.util.Set;

public abstract class EmojiExclusionSource {
    public static Set<int[]> emptyIntArraySet() {
        return CommonHelpersKt.loadEmojiExceptions();
    }
}
