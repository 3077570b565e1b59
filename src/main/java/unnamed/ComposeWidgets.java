/*
 * Jetpack Compose helpers plus small packing utilities. themedButton picks a button style from the
 * current ThemeStyle, and titleBar forwards its arguments to ComposeUiHelpers2.topBarContent. Both
 * open a restart group and build a mask with two bits per argument (higher bit changed, lower bit
 * unchanged). They run or skip their body based on that mask, then store an update lambda on the
 * RestartScope so the same call can be replayed. The static long helpers keep a float's raw bits
 * in the low 32 bits and a tag byte in bits 32 to 39.
 */
package unnamed;

import com.elsalix.uikit.base.ThemeStyle;
import com.elsalix.uikit.infra.TitleDirection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ComposeWidgets {
    /**
     * Each call returns a new NoOpExceptionHandler built with a null argument.
     */
    public static NoOpExceptionHandler newBuilder() {
        NoOpExceptionHandler noOpExceptionHandler = new NoOpExceptionHandler(null);
        return noOpExceptionHandler;
    }

    public static final void themedButton(final ThemedButtonModel model, final String text, final Function0 onClick, final BallHost host, boolean enabled, final boolean filled, ComposeContext composer, final int i, final int i2) {
        // Each of these getClass calls throws NullPointerException for a null model, text or
        // onClick before any group is opened.
        model.getClass();
        text.getClass();
        onClick.getClass();
        composer.startRestartGroup(1502151560);
        int flags;
        // A slot that the caller left at zero in i is filled in by asking the composer. The pairs
        // are model 4/2, text 32/16, onClick 256/128, enabled 16384/8192 and filled 131072/65536.
        if ((i & 6) == 0) {
            flags = (composer.changed(model) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 48) == 0) {
            flags |= composer.changed(text) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            flags |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // The host slot always gets both bits (3072), and the host argument is not used when the
        // body runs.
        int hostFlags = flags | 3072;
        int enabledDefaulted = i2 & 8;
        // Bit 8 of i2 marks enabled as not supplied. Its slot gets both bits (27648 is 3072 plus
        // 24576), and enabled is forced to true inside the body.
        if (enabledDefaulted != 0) {
            hostFlags = flags | 27648;
        } else if ((i & 24576) == 0) {
            hostFlags |= composer.changedBoolean(enabled) ? 16384 : 8192;
        }
        int allFlags = (196608 & i) == 0 ? hostFlags | (composer.changedBoolean(filled) ? 131072 : 65536) : hostFlags;
        BallHost resultHost;
        // 74899 selects bit 1 plus the lower bit of the model, text, onClick, host, enabled and
        // filled slots. The comparison is true unless every one of those lower bits is set and bit
        // 1 is clear. For example, a changed text sets 32 rather than 16, so the sum misses 74898
        // and the body runs.
        if (composer.shouldExecute(allFlags & 1, (74899 & allFlags) != 74898)) {
            if (enabledDefaulted != 0) {
                enabled = true;
            }
            ThemeStyle themeStyle = (ThemeStyle) composer.consume(AppUtils.themeStyleLocal);
            int ordinal = themeStyle.ordinal();
            BallHost defaultHost = BallHostDefaults.Default;
            // Ordinal 0 takes the classic path and ordinals 1 and 2 take the material path. Any
            // other ordinal throws through CodeHelpers.unexpectedBranch.
            if (ordinal != 0) {
                if (ordinal != 1 && ordinal != 2) {
                    throw CodeHelpers.unexpectedBranch(composer, 458647784, false);
                }
                composer.startReplaceGroup(1333908631);
                Object remembered = composer.rememberedValue();
                // The remembered interaction source is reused. One is created only when the slot
                // holds SlotMarkers.EMPTY.
                Disposable interactionSource = (Disposable) (remembered == SlotMarkers.EMPTY ? InteractionSources.create(composer) : remembered);
                BallHost buttonHost;
                // Press scaling applies only to Material3Expressive with the button enabled. The
                // other branch still opens and closes its own group, so the slot layout stays
                // consistent across recompositions.
                if (themeStyle == ThemeStyle.Material3Expressive && enabled) {
                    composer.startReplaceGroup(1334028818);
                    buttonHost = PressEffects.pressScale(interactionSource, 0.0F, composer, 54, 6);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1334105202);
                    composer.endGroup(false);
                    buttonHost = defaultHost;
                }
                if (filled) {
                    composer.startReplaceGroup(1334192963);
                    ButtonDefaultValues defaults = ButtonColorDefaults.DEFAULTS;
                    LocalKey colorsLocal = ThemeLocals.colorsLocal;
                    ThemedButtonColors colors = ButtonColorDefaults.filledColors(((ThemeState) composer.consume(colorsLocal)).colors.accent, ((ThemeState) composer.consume(colorsLocal)).colors.onAccent, 0L, 0L, composer, 12);
                    androidx.compose.runtime.internal.a label = ComposeLambdas.rememberLambda(-1054441060, new ButtonLabel(text, 5), composer);
                    // Shifting right by 6 moves onClick's 256/128 down to 4/2 (kept by 0xe) and
                    // enabled's 16384/8192 down to 256/128 (kept by 0x380). This is how the
                    // material button receives those change bits.
                    int shifted = allFlags >> 6;
                    androidx.compose.material3.f.a(onClick, buttonHost, enabled, null, colors, null, null, interactionSource, label, composer, shifted & 0x380 | (shifted & 0xe | 0x36000000), 232);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1334857789);
                    ButtonDefaultValues defaults = ButtonColorDefaults.DEFAULTS;
                    LocalKey colorsLocal = ThemeLocals.colorsLocal;
                    ThemedButtonColors colors = ButtonColorDefaults.outlinedColors(((ThemeState) composer.consume(colorsLocal)).colors.neutral, ((ThemeState) composer.consume(colorsLocal)).colors.onNeutral, 0L, 0L, composer, 12);
                    androidx.compose.runtime.internal.a label = ComposeLambdas.rememberLambda(1278773137, new ButtonLabel(text, 6), composer);
                    int shifted = allFlags >> 6;
                    androidx.compose.material3.f.b(onClick, buttonHost, enabled, null, colors, null, null, interactionSource, label, composer, shifted & 0x380 | (shifted & 0xe | 0x36000000), 232);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1333176194);
                // The classic path applies the model to the default host, and its colors are
                // chosen separately for the container and the content.
                BallHost buttonHost = model.applyTo(defaultHost);
                long containerColor;
                if (filled) {
                    composer.startReplaceGroup(1333391985);
                    containerColor = ((ThemeState) composer.consume(ThemeLocals.colorsLocal)).colors.accent;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1333470849);
                    containerColor = ((ThemeState) composer.consume(ThemeLocals.colorsLocal)).colors.neutral;
                    composer.endGroup(false);
                }
                long contentColor;
                if (filled) {
                    composer.startReplaceGroup(1333606319);
                    contentColor = ((ThemeState) composer.consume(ThemeLocals.colorsLocal)).colors.onAccent;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1333686671);
                    contentColor = ((ThemeState) composer.consume(ThemeLocals.colorsLocal)).colors.onNeutral;
                    composer.endGroup(false);
                }
                // Shifting right by 3 and masking with 0x1c7e keeps three slots. Text moves to
                // 4/2, onClick to 32/16 and enabled to 2048/1024. The model, host and filled bits
                // are dropped.
                ClassicButtons.classicButton(text, onClick, buttonHost, enabled, containerColor, contentColor, composer, allFlags >> 3 & 0x1c7e);
                composer.endGroup(false);
            }
            // resultHost is what the replay lambda passes back as host: the default when the body
            // ran, and the caller's host when it was skipped.
            resultHost = defaultHost;
        } else {
            composer.skipToGroupEnd();
            resultHost = host;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda captures the original i and i2, so a replay recomputes the same flags and
            // defaults.
            scope.updateBlock = new ThemedButtonUpdateLambda(model, text, onClick, resultHost, enabled, filled, i, i2);
        }
    }

    public static final void titleBar(final KeyedItem item, final TitleDirection direction, final float f, final float f2, final BallHost ballHost, final boolean z, final float f3, final float f4, final boolean z2, final boolean z3, final boolean z4, final TitleBarColors titleBarColors, final float f5, final Function0 function0, final Function0 function02, final Function1 function1, final Function2 function2, final Function2 function22, ComposeContext composer, final int i) {
        item.getClass();
        direction.getClass();
        composer.startRestartGroup(-1999461323);
        // Direction is compared by its ordinal. 24576 gives the ballHost slot both bits, so that
        // argument never counts as changed.
        int flags = i | (composer.changed(item) ? 4 : 2) | (composer.changedInt(direction.ordinal()) ? 32 : 16) | (composer.changedFloat(f) ? 256 : 128)
                | (composer.changedFloat(f2) ? 2048 : 1024) | 24576;
        flags |= composer.changedBoolean(z) ? 131072 : 65536;
        flags |= composer.changedFloat(f3) ? 1048576 : 524288;
        flags |= composer.changedFloat(f4) ? 8388608 : 4194304;
        flags |= composer.changedBoolean(z2) ? 67108864 : 33554432;
        flags |= composer.changedBoolean(z3) ? 536870912 : 268435456;
        // The second mask covers z4 through function22 plus two slots compared against null. For
        // function0 and the first null slot the ternary is inverted, but the unchanged case still
        // sets the lower bit.
        int extraFlags = (composer.changedBoolean(z4) ? 4 : 2) | (composer.changedInstance(titleBarColors) ? 32 : 16) | (composer.changedFloat(f5) ? 256 : 128)
                | (!composer.changedInstance(function0) ? 1024 : 2048) | (composer.changedInstance(function02) ? 16384 : 8192)
                | (!composer.changedInstance(null) ? 65536 : 131072) | (composer.changedInstance(function1) ? 1048576 : 524288)
                | (composer.changedInstance(function2) ? 8388608 : 4194304) | (composer.changedInstance(function22) ? 67108864 : 33554432)
                | (composer.changedInstance(null) ? 536870912 : 268435456);
        BallHost resultHost;
        // 306783379 selects bit 1 plus the lower bit of all ten slots in a mask. extraFlags never
        // has bit 1 set, so its half of the test depends only on its ten slots.
        if (composer.shouldExecute(flags & 1, (flags & 306783379) != 306783378 || (extraFlags & 306783379) != 306783378)) {
            BallHost defaultHost = BallHostDefaults.Default;
            // Masking with 0x7ffffffe clears bit 1 and the sign bit of both masks before passing
            // them on.
            ComposeUiHelpers2.topBarContent(item, direction, f, f2, defaultHost, z, f3, f4, z2, z3, z4, titleBarColors, f5, function0, function02, function1, function2, function22, composer, flags & 0x7ffffffe, extraFlags & 0x7ffffffe);
            resultHost = defaultHost;
        } else {
            composer.skipToGroupEnd();
            resultHost = ballHost;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TitleBarUpdateLambda(item, direction, f, f2, resultHost, z, f3, f4, z2, z3, z4, titleBarColors, f5, function0, function02, function1, function2, function22, i);
        }
    }

    public static final void requireSpecified(long j) {
        UnitType[] types = UnitTypes.VALUES;
        // The tag occupies bits 32 to 39. A zero tag there means no unit type, and
        // StateChecks.fail is called.
        if ((j & 0xff00000000L) == 0L) {
            StateChecks.fail("Cannot perform operation for Unspecified type.");
        }
    }

    public static final long fromDouble(double d) {
        // The tag constant is 1 in bit 32. For example, fromInt(2) gives 0x1_40000000, since 2.0f
        // has the raw bits 0x40000000.
        return packFloatBits(4294967296L, (float) d);
    }

    public static final long fromInt(int i) {
        return packFloatBits(4294967296L, i);
    }

    public static final int extractBits(int i, int i2) {
        // Returns the 5-bit field starting at bit i2. For example, i = 0x60 and i2 = 5 give 3.
        return (i >> i2) & 31;
    }

    public static final long copyWithAlpha(long j, float f) {
        // A NaN or a factor of at least 1 returns j unchanged. Otherwise the existing alpha is
        // scaled, so alpha 0.8 with f = 0.5 becomes 0.4.
        return (Float.isNaN(f) || f >= 1.0f) ? j : ColorValues.withAlpha(j, ColorValues.alpha(j) * f);
    }

    public static final long packFloatBits(long j, float f) {
        // The & binds before the |. The 0xffffffffL mask stops a negative float such as -1.0f
        // (0xBF800000) from sign-extending over the tag bits.
        long packed = j | Float.floatToRawIntBits(f) & 0xffffffffL;
        UnitType[] types = UnitTypes.VALUES;
        return packed;
    }

    public abstract ResolvedType resolve(ResolutionContext context, ResolutionTarget target);
}
