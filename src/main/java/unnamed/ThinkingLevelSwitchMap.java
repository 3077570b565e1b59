/*
 * Lookup table for switches over ThinkingLevel. Slot 0 maps to case 1, every other slot stays 0,
 * and a NoSuchFieldError while reading OFF is ignored.
 */
package unnamed;

import com.elsalix.okia.message.ThinkingLevel;

public abstract class ThinkingLevelSwitchMap {
    public static final int[] $SwitchMap$com$niki914$okia$message$ThinkingLevel;

    static {
        int[] iArr = new int[ThinkingLevel.values().length];
        try {
            ThinkingLevel level = ThinkingLevel.OFF;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$niki914$okia$message$ThinkingLevel = iArr;
    }
}
