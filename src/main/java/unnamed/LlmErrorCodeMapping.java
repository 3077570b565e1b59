/*
 * Builds a lookup table once at class load. The table is sized to the number of LlmErrorCode
 * constants and gives positions 0 to 13 the case numbers 1 to 14 in a fixed, non-sequential order;
 * every other position stays 0.
 */
package unnamed;

import com.elsalix.zafiro.chat.LlmErrorCode;

public abstract class LlmErrorCodeMapping {
    public static final int[] $SwitchMap$com$niki914$zafiro$chat$LlmErrorCode;

    static {
        // Writes reach index 13, so the enum needs at least 14 constants. With fewer, an
        // ArrayIndexOutOfBoundsException escapes the catch blocks and class initialization fails.
        int[] is = new int[LlmErrorCode.values().length];
        // A NoSuchFieldError while reading the constant leaves only this slot at 0, and the
        // remaining assignments still run.
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            is[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            // Case numbers do not follow positions: index 8 gets 2 here while index 1 gets 12
            // further down.
            is[8] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            is[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            is[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            is[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            is[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            is[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            is[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            is[11] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            is[12] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            is[13] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            is[1] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            is[9] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            is[10] = 14;
        } catch (NoSuchFieldError e) {
        }
        // Assigned only after all fourteen steps, so the public field never holds a partly filled
        // table.
        $SwitchMap$com$niki914$zafiro$chat$LlmErrorCode = is;
    }
}
