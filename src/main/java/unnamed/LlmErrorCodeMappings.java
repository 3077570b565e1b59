/*
 * Builds, once at class load, a table that maps LlmErrorCode ordinals to small case numbers used
 * when switching on an error code.
 */
package unnamed;

import com.elsalix.zafiro.chat.LlmErrorCode;

public abstract class LlmErrorCodeMappings {
    /**
     * Indexed by ordinal: ordinal 0 gives 1, ordinals 2 through 13 give their own number, ordinal
     * 1 gives 14, and any higher ordinal stays 0.
     */
    public static final int[] $SwitchMap$com$niki914$zafiro$chat$LlmErrorCode;

    static {
        // The array is sized to the enum's constant count, so the enum must have at least 14
        // constants. With fewer, a store throws ArrayIndexOutOfBoundsException, which the catches
        // do not handle, and class initialization fails.
        int[] mapping = new int[LlmErrorCode.values().length];
        // Each block catches NoSuchFieldError, so a constant that is absent at run time skips its
        // entry instead of failing initialization.
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            mapping[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            mapping[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            mapping[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            mapping[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            mapping[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            mapping[9] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            mapping[10] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            mapping[11] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            mapping[12] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            mapping[13] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            LlmErrorCode code = LlmErrorCode.ConfigRequired;
            // For example, a code with ordinal 1 maps to 14, and one with ordinal 5 maps to 5.
            mapping[1] = 14;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$niki914$zafiro$chat$LlmErrorCode = mapping;
    }
}
