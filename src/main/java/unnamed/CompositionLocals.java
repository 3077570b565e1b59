/*
 * Wraps UI content in the app theme. AppTheme resolves its defaulted arguments and builds a color
 * scheme from a seed color, the device's system colors, or fixed default schemes. It keeps a
 * remembered window-color effect in step with that scheme and provides the dark flag and style to
 * the content through lightColors and darkColors. The code follows the composer's restart-group
 * protocol: per-argument change bits are gathered in dirty, the body runs or is skipped based on
 * them, and on exit the scope receives an AppThemeUpdater so the call can be rerun with the same
 * arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.materialkolor.PaletteStyle;
import com.elsalix.uikit.base.ThemeStyle;

import kotlin.jvm.functions.Function0;

public abstract class CompositionLocals {
    /**
     * Composition local that AppTheme binds to the resolved dark boolean, whatever its name
     * suggests.
     */
    public static final DerivedValueProvider lightColors;
    /**
     * Composition local that AppTheme binds to the resolved ThemeStyle.
     */
    public static final DerivedValueProvider darkColors;

    /**
     * The trailing parameters follow the composer's calling convention. changed carries the change
     * bits the caller already knows. defaultFlags has one bit per omitted argument, as the default
     * block below shows: 1 for dark, 2 for matrix, 4 for seed, 8 for contrast and 16 for style.
     */
    public static final void AppTheme(
            boolean dark,
            boolean matrix,
            Color2 seed,
            boolean contrast,
            ThemeStyle style,
            androidx.compose.runtime.internal.a content,
            Composer composer,
            int changed,
            final int defaultFlags
    ) {

        // Opens the restart group that endRestartGroup closes at the end of the method; both calls
        // run on every path.
        composer.startRestartGroup(-952119085);

        // dirty starts from the caller's bits and adds dark's slot. It gets 4 when
        // composer.changed reports a new value, and 2 when the value is unchanged or dark is
        // defaulted, because the && skips the check then. Example: with changed 0 and a differing
        // dark, dirty becomes 4.
        int dirty = changed | ((defaultFlags & 1) == 0 && composer.changed(dark) ? 4 : 2);

        // matrix uses the same scheme one slot higher: 48 marks it as defaulted, otherwise 32
        // means changed and 16 means unchanged.
        int matrixDefault = defaultFlags & 2;
        if (matrixDefault != 0) {
            dirty |= 48;
        } else {
            dirty |= composer.changed(matrix) ? 32 : 16;
        }

        // seed's slot: 384 when defaulted, otherwise 256 when changed and 128 when unchanged.
        int seedDefault = defaultFlags & 4;
        if (seedDefault != 0) {
            dirty |= 384;
        } else {
            dirty |= composer.changed(seed) ? 256 : 128;
        }

        // contrast is compared only when the caller left its slot, masked by 3072, empty. A slot
        // the caller already filled is kept as passed in changed.
        int contrastDefault = defaultFlags & 8;
        if (contrastDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(contrast) ? 2048 : 1024;
        }

        // style is compared by ordinal, with -1 standing for null. A different constant sets
        // 16384, and an unchanged or defaulted style sets 8192.
        dirty |= (defaultFlags & 16) == 0 && composer.changed(style == null ? -1 : style.ordinal()) ? 16384 : 8192;

        // Skip the body when no input changed since the last composition
        if (composer.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
            // Default resolution runs inside its own defaults group, between startDefaults and
            // endDefaults.
            composer.startDefaults();
            // Defaults are computed when bit 1 of changed is clear or the composer reports earlier
            // defaults invalid. Otherwise the previous defaults group is skipped and the passed
            // values stand.
            if ((changed & 1) == 0 || composer.getDefaultsInvalid()) {
                if ((defaultFlags & 1) != 0) {
                    // An omitted dark follows ComposeUiHelpers2.isDarkTheme for the current
                    // composition.
                    dark = ComposeUiHelpers2.isDarkTheme(composer);

                    // The value did not come from the caller, so dark's slot bits are cleared. The
                    // invalidation check below then sees (0 ^ 6) = 6 > 4 and compares dark
                    // directly instead of trusting the slot.
                    dirty &= ~(0b1110);
                }

                if (matrixDefault != 0) {
                    // The remaining omitted arguments become matrix true, seed null and contrast
                    // true.
                    matrix = true;
                }

                if (seedDefault != 0) {
                    seed = null;
                }

                if (contrastDefault != 0) {
                    contrast = true;
                }

                if ((defaultFlags & 16) != 0) {
                    // An omitted style comes from ThemeStyles.defaultStyle(), and its slot is
                    // cleared just as dark's was.
                    style = ThemeStyles.defaultStyle();

                    dirty &= ~(0b1110000000000000);
                }
            } else {
                // Defaults were resolved on an earlier pass, so that group is skipped. Clearing
                // the same slots keeps dirty consistent with the branch above.
                composer.skipToGroupEnd();

                if ((defaultFlags & 1) != 0) {
                    dirty &= ~(0b1110);
                }

                if ((defaultFlags & 16) != 0) {
                    dirty &= ~(0b1110000000000000);
                }
            }

            composer.endDefaults();

            // Only Material3Expressive maps to the Expressive palette; every other style gets
            // TonalSpot. This palette is used only on the seed path.
            PaletteStyle paletteStyle1;

            switch (style) {

                case Material3Expressive -> {
                    paletteStyle1 = PaletteStyle.Expressive;

                }

                default -> {
                    paletteStyle1 = PaletteStyle.TonalSpot;

                }
            }

            // Assigned on exactly one path: from the seed, from system colors, or from the fixed
            // defaults.
            ColorScheme colorScheme;
            // A seed color takes priority over system colors: the whole scheme is generated from
            // seed.value, dark and the chosen palette.
            if (seed != null) {
                composer.startReplaceGroup(-158384497);

                // dirty >> 6 & 14 moves seed's slot down to the first position and dirty << 3 &
                // 112 moves dark's slot up to the second, matching fromSeed's first two
                // parameters. 384 is ORed in unchanged.
                colorScheme =
                        ColorSchemeBuilder.fromSeed(
                            seed.value,
                                dark,
                                paletteStyle1,
                                composer,
                                dirty >> 6 & 14 | 384 | dirty << 3 & 112

                        );
                // Every startReplaceGroup here is paired with end(false) on the same branch, so
                // the group structure stays balanced whichever scheme source runs.
                composer.end(false);
            } else {
                // System colors need matrix on and API 31 or later. Otherwise the fixed default
                // schemes below are used.
                if (matrix && Build.VERSION.SDK_INT >= 31) {
                    composer.startReplaceGroup(-614628593);
                    // The Android Context is read from the composition and then used to resolve
                    // every color resource in this branch.
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
                    if (dark) {
                        // Android 14+ exposes every role as a system color resource
                        if (Build.VERSION.SDK_INT >= 34) {
                            // Each role reads its matching dark system resource, except the
                            // inverse roles, which borrow the light ones: inversePrimary,
                            // inverseSurface and inverseOnSurface.
                            long primary = Builders.resolveColor(context, android.R.color.system_primary_dark);
                            long onPrimary = Builders.resolveColor(context, android.R.color.system_on_primary_dark);
                            long primaryContainer = Builders.resolveColor(context, android.R.color.system_primary_container_dark);
                            long onPrimaryContainer = Builders.resolveColor(context, android.R.color.system_on_primary_container_dark);
                            long inversePrimary = Builders.resolveColor(context, android.R.color.system_primary_light);
                            long secondary = Builders.resolveColor(context, android.R.color.system_secondary_dark);
                            long onSecondary = Builders.resolveColor(context, android.R.color.system_on_secondary_dark);
                            long secondaryContainer = Builders.resolveColor(context, android.R.color.system_secondary_container_dark);
                            long onSecondaryContainer = Builders.resolveColor(context, android.R.color.system_on_secondary_container_dark);
                            long tertiary = Builders.resolveColor(context, android.R.color.system_tertiary_dark);
                            long onTertiary = Builders.resolveColor(context, android.R.color.system_on_tertiary_dark);
                            long tertiaryContainer = Builders.resolveColor(context, android.R.color.system_tertiary_container_dark);
                            long onTertiaryContainer = Builders.resolveColor(context, android.R.color.system_on_tertiary_container_dark);
                            long background = Builders.resolveColor(context, android.R.color.system_background_dark);
                            long onBackground = Builders.resolveColor(context, android.R.color.system_on_background_dark);
                            long surface = Builders.resolveColor(context, android.R.color.system_surface_dark);
                            long onSurface = Builders.resolveColor(context, android.R.color.system_on_surface_dark);
                            long surfaceVariant = Builders.resolveColor(context, android.R.color.system_surface_variant_dark);
                            long onSurfaceVariant = Builders.resolveColor(context, android.R.color.system_on_surface_variant_dark);
                            long inverseSurface = Builders.resolveColor(context, android.R.color.system_surface_light);
                            long inverseOnSurface = Builders.resolveColor(context, android.R.color.system_on_surface_light);
                            long outline = Builders.resolveColor(context, android.R.color.system_outline_dark);
                            long outlineVariant = Builders.resolveColor(context, android.R.color.system_outline_variant_dark);
                            long surfaceBright = Builders.resolveColor(context, android.R.color.system_surface_bright_dark);
                            long surfaceDim = Builders.resolveColor(context, android.R.color.system_surface_dim_dark);
                            long surfaceContainer = Builders.resolveColor(context, android.R.color.system_surface_container_dark);
                            long surfaceContainerHigh = Builders.resolveColor(context, android.R.color.system_surface_container_high_dark);
                            long surfaceContainerHighest = Builders.resolveColor(context, android.R.color.system_surface_container_highest_dark);
                            long surfaceContainerLow = Builders.resolveColor(context, android.R.color.system_surface_container_low_dark);
                            long surfaceContainerLowest = Builders.resolveColor(context, android.R.color.system_surface_container_lowest_dark);
                            // Arguments are positional. The twentieth repeats system_primary_dark,
                            // the 0L entries and the two trailing integers pass through as
                            // written, and the fixed roles use the same *_fixed resources as the
                            // light branch.
                            colorScheme = LongArrayFactory.darkColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                    secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                                    tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                                    surfaceVariant, onSurfaceVariant, Builders.resolveColor(context, android.R.color.system_primary_dark),
                                    inverseSurface, inverseOnSurface, 0L, 0L, 0L, 0L, outline, outlineVariant, 0L, surfaceBright,
                                    surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                                    surfaceContainerLowest, surfaceDim,
                                    Builders.resolveColor(context, android.R.color.system_primary_fixed),
                                    Builders.resolveColor(context, android.R.color.system_primary_fixed_dim),
                                    Builders.resolveColor(context, android.R.color.system_on_primary_fixed),
                                    Builders.resolveColor(context, android.R.color.system_on_primary_fixed_variant),
                                    Builders.resolveColor(context, android.R.color.system_secondary_fixed),
                                    Builders.resolveColor(context, android.R.color.system_secondary_fixed_dim),
                                    Builders.resolveColor(context, android.R.color.system_on_secondary_fixed),
                                    Builders.resolveColor(context, android.R.color.system_on_secondary_fixed_variant),
                                    Builders.resolveColor(context, android.R.color.system_tertiary_fixed),
                                    Builders.resolveColor(context, android.R.color.system_tertiary_fixed_dim),
                                    Builders.resolveColor(context, android.R.color.system_on_tertiary_fixed),
                                    Builders.resolveColor(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0);
                        } else {
                            // Before API 34 the scheme is assembled from the tonal palette that
                            // AssertNotCallableHelpers.tonalPalette derives from the Context. For
                            // example, primary takes primary80 and onPrimary primary20, while the
                            // light branch uses primary40 and primary100.
                            ColorSchemeParts dynamicColorSchemeParts = AssertNotCallableHelpers.tonalPalette(context);
                            colorScheme = LongArrayFactory.darkColorScheme(dynamicColorSchemeParts.primary80, dynamicColorSchemeParts.primary20,
                                    dynamicColorSchemeParts.primary30, dynamicColorSchemeParts.primary90, dynamicColorSchemeParts.primary40,
                                    dynamicColorSchemeParts.secondary80, dynamicColorSchemeParts.secondary20, dynamicColorSchemeParts.secondary30,
                                    dynamicColorSchemeParts.secondary90, dynamicColorSchemeParts.tertiary80, dynamicColorSchemeParts.tertiary20,
                                    dynamicColorSchemeParts.tertiary30, dynamicColorSchemeParts.tertiary90, dynamicColorSchemeParts.neutral6,
                                    dynamicColorSchemeParts.neutral90, dynamicColorSchemeParts.neutral6, dynamicColorSchemeParts.neutral90,
                                    dynamicColorSchemeParts.neutral30, dynamicColorSchemeParts.neutral80, dynamicColorSchemeParts.primary80,
                                    dynamicColorSchemeParts.neutral90, dynamicColorSchemeParts.neutral20, 0L, 0L, 0L, 0L,
                                    dynamicColorSchemeParts.neutral60, dynamicColorSchemeParts.neutral30, dynamicColorSchemeParts.neutral0,
                                    dynamicColorSchemeParts.neutral24, dynamicColorSchemeParts.neutral12, dynamicColorSchemeParts.neutral17,
                                    dynamicColorSchemeParts.neutral22, dynamicColorSchemeParts.neutral10, dynamicColorSchemeParts.neutral4,
                                    dynamicColorSchemeParts.neutral6, dynamicColorSchemeParts.primary90, dynamicColorSchemeParts.primary80,
                                    dynamicColorSchemeParts.primary10, dynamicColorSchemeParts.primary30, dynamicColorSchemeParts.secondary90,
                                    dynamicColorSchemeParts.secondary80, dynamicColorSchemeParts.secondary10, dynamicColorSchemeParts.secondary30,
                                    dynamicColorSchemeParts.tertiary90, dynamicColorSchemeParts.tertiary80, dynamicColorSchemeParts.tertiary10,
                                    dynamicColorSchemeParts.tertiary30, 62914560, 0);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 34) {
                            // Mirror of the dark branch using the _light resources, with the
                            // inverse roles reading the dark ones.
                            long primary = Builders.resolveColor(context, android.R.color.system_primary_light);
                            long onPrimary = Builders.resolveColor(context, android.R.color.system_on_primary_light);
                            long primaryContainer = Builders.resolveColor(context, android.R.color.system_primary_container_light);
                            long onPrimaryContainer = Builders.resolveColor(context, android.R.color.system_on_primary_container_light);
                            long inversePrimary = Builders.resolveColor(context, android.R.color.system_primary_dark);
                            long secondary = Builders.resolveColor(context, android.R.color.system_secondary_light);
                            long onSecondary = Builders.resolveColor(context, android.R.color.system_on_secondary_light);
                            long secondaryContainer = Builders.resolveColor(context, android.R.color.system_secondary_container_light);
                            long onSecondaryContainer = Builders.resolveColor(context, android.R.color.system_on_secondary_container_light);
                            long tertiary = Builders.resolveColor(context, android.R.color.system_tertiary_light);
                            long onTertiary = Builders.resolveColor(context, android.R.color.system_on_tertiary_light);
                            long tertiaryContainer = Builders.resolveColor(context, android.R.color.system_tertiary_container_light);
                            long onTertiaryContainer = Builders.resolveColor(context, android.R.color.system_on_tertiary_container_light);
                            long background = Builders.resolveColor(context, android.R.color.system_background_light);
                            long onBackground = Builders.resolveColor(context, android.R.color.system_on_background_light);
                            long surface = Builders.resolveColor(context, android.R.color.system_surface_light);
                            long onSurface = Builders.resolveColor(context, android.R.color.system_on_surface_light);
                            long surfaceVariant = Builders.resolveColor(context, android.R.color.system_surface_variant_light);
                            long onSurfaceVariant = Builders.resolveColor(context, android.R.color.system_on_surface_variant_light);
                            long inverseSurface = Builders.resolveColor(context, android.R.color.system_surface_dark);
                            long inverseOnSurface = Builders.resolveColor(context, android.R.color.system_on_surface_dark);
                            long outline = Builders.resolveColor(context, android.R.color.system_outline_light);
                            long outlineVariant = Builders.resolveColor(context, android.R.color.system_outline_variant_light);
                            long surfaceBright = Builders.resolveColor(context, android.R.color.system_surface_bright_light);
                            long surfaceDim = Builders.resolveColor(context, android.R.color.system_surface_dim_light);
                            long surfaceContainer = Builders.resolveColor(context, android.R.color.system_surface_container_light);
                            long surfaceContainerHigh = Builders.resolveColor(context, android.R.color.system_surface_container_high_light);
                            long surfaceContainerHighest = Builders.resolveColor(context, android.R.color.system_surface_container_highest_light);
                            long surfaceContainerLow = Builders.resolveColor(context, android.R.color.system_surface_container_low_light);
                            long surfaceContainerLowest = Builders.resolveColor(context, android.R.color.system_surface_container_lowest_light);
                            colorScheme = LongArrayFactory.lightColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                    secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                                    tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                                    surfaceVariant, onSurfaceVariant, Builders.resolveColor(context, android.R.color.system_primary_light),
                                    inverseSurface, inverseOnSurface, 0L, 0L, 0L, 0L, outline, outlineVariant, 0L, surfaceBright,
                                    surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                                    surfaceContainerLowest, surfaceDim,
                                    Builders.resolveColor(context, android.R.color.system_primary_fixed),
                                    Builders.resolveColor(context, android.R.color.system_primary_fixed_dim),
                                    Builders.resolveColor(context, android.R.color.system_on_primary_fixed),
                                    Builders.resolveColor(context, android.R.color.system_on_primary_fixed_variant),
                                    Builders.resolveColor(context, android.R.color.system_secondary_fixed),
                                    Builders.resolveColor(context, android.R.color.system_secondary_fixed_dim),
                                    Builders.resolveColor(context, android.R.color.system_on_secondary_fixed),
                                    Builders.resolveColor(context, android.R.color.system_on_secondary_fixed_variant),
                                    Builders.resolveColor(context, android.R.color.system_tertiary_fixed),
                                    Builders.resolveColor(context, android.R.color.system_tertiary_fixed_dim),
                                    Builders.resolveColor(context, android.R.color.system_on_tertiary_fixed),
                                    Builders.resolveColor(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0);
                        } else {
                            // Light mapping from the same palette: background and surface both
                            // take neutral98, and their on-colors take neutral10.
                            ColorSchemeParts dynamicColorSchemeParts = AssertNotCallableHelpers.tonalPalette(context);
                            colorScheme = LongArrayFactory.lightColorScheme(dynamicColorSchemeParts.primary40, dynamicColorSchemeParts.primary100,
                                    dynamicColorSchemeParts.primary90, dynamicColorSchemeParts.primary10, dynamicColorSchemeParts.primary80,
                                    dynamicColorSchemeParts.secondary40, dynamicColorSchemeParts.secondary100, dynamicColorSchemeParts.secondary90,
                                    dynamicColorSchemeParts.secondary10, dynamicColorSchemeParts.tertiary40, dynamicColorSchemeParts.tertiary100,
                                    dynamicColorSchemeParts.tertiary90, dynamicColorSchemeParts.tertiary10, dynamicColorSchemeParts.neutral98,
                                    dynamicColorSchemeParts.neutral10, dynamicColorSchemeParts.neutral98, dynamicColorSchemeParts.neutral10,
                                    dynamicColorSchemeParts.neutral90, dynamicColorSchemeParts.neutral30, dynamicColorSchemeParts.primary40,
                                    dynamicColorSchemeParts.neutral20, dynamicColorSchemeParts.neutral95, 0L, 0L, 0L, 0L,
                                    dynamicColorSchemeParts.neutral50, dynamicColorSchemeParts.neutral80, dynamicColorSchemeParts.neutral0,
                                    dynamicColorSchemeParts.neutral98, dynamicColorSchemeParts.neutral94, dynamicColorSchemeParts.neutral92,
                                    dynamicColorSchemeParts.neutral90, dynamicColorSchemeParts.neutral96, dynamicColorSchemeParts.neutral100,
                                    dynamicColorSchemeParts.neutral87, dynamicColorSchemeParts.primary90, dynamicColorSchemeParts.primary80,
                                    dynamicColorSchemeParts.primary10, dynamicColorSchemeParts.primary30, dynamicColorSchemeParts.secondary90,
                                    dynamicColorSchemeParts.secondary80, dynamicColorSchemeParts.secondary10, dynamicColorSchemeParts.secondary30,
                                    dynamicColorSchemeParts.tertiary90, dynamicColorSchemeParts.tertiary80, dynamicColorSchemeParts.tertiary10,
                                    dynamicColorSchemeParts.tertiary30, 62914560, 0);
                        }
                    }

                    // With the Expressive style, the system scheme serves only as a source. A new
                    // scheme is generated from its primary color with the Expressive palette and
                    // replaces the system roles.
                    if (style == ThemeStyle.Material3Expressive) {
                        composer.startReplaceGroup(-614386359);

                        colorScheme =
                                ColorSchemeBuilder.fromSeed(
                                    colorScheme.primary,
                                        dark,
                                        PaletteStyle.Expressive,
                                        composer,
                                        805306752 | dirty << 3 & 112
                                );
                        composer.end(false);
                    } else {
                        // The empty replace group still gives the non-Expressive branch its own
                        // group, so both branches keep the same group depth.
                        composer.startReplaceGroup(-614127261);

                        composer.end(false);
                    }

                    // Closes the group opened before the Context was read.
                    composer.end(false);
                } else if (dark) {
                    // Fallback for matrix off or API below 31: DefaultSchemes.dark or
                    // DefaultSchemes.light, each behind its own empty replace group.
                    composer.startReplaceGroup(-158355454);

                    composer.end(false);

                    colorScheme = DefaultSchemes.dark;
                } else {
                    composer.startReplaceGroup(-158353501);

                    composer.end(false);

                    colorScheme = DefaultSchemes.light;
                }
            }

            // Reads the host View from the composition; the window-color effect below is bound to
            // it.
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);

            // When the view is in edit mode, as in layout previews, no window effect is created.
            if (!view.isInEditMode()) {
                composer.startReplaceGroup(-613634020);
                // The effect is rebuilt when the view instance, dark, contrast or colorScheme
                // changed. Single | keeps the view, contrast and colorScheme checks running even
                // after one is true, so colorScheme is recorded on every pass. For dark, (dirty &
                // 6) == 4 accepts a slot already marked changed, and (dirty & 7168) == 2048 reads
                // contrast's slot as set above.
                boolean invalid =
                        composer.changedInstance(view)
                                | (((dirty & 14) ^ 6) > 4 && composer.changed(dark)
                                || (dirty & 6) == 4)
                                | (dirty & 7168) == 2048
                                | composer.changed(colorScheme);

                Object effect = composer.rememberedValue();
                // A new WindowColorsEffect is created and remembered when the slot still holds
                // DefaultPoolHolder.DEFAULT_POOL, as on the first pass, or when invalid is true.
                // Otherwise the stored instance is reused.
                if (invalid || effect == DefaultPoolHolder.DEFAULT_POOL) {
                    effect = new WindowColorsEffect(view, contrast, colorScheme, dark);
                    composer.updateRememberedValue(effect);
                }

                // The remembered effect, used as a Function0, is passed to
                // ComposeHelpers.dispatchAfterLayout on every composition of this group.
                ComposeHelpers.dispatchAfterLayout((Function0) effect, composer);
            } else {
                // The edit-mode branch opens its own group so that the shared end(false) below
                // always closes exactly one group.
                composer.startReplaceGroup(-619054897);
            }

            composer.end(false);

            // The resolved dark flag and style, not the raw arguments, are what the content sees
            // through these locals.
            var darkProvided = lightColors.provides(dark);
            var styleProvided = darkColors.provides(style);
            // content is wrapped together with the chosen colorScheme into a remembered composable
            // lambda, which provideLocals then runs with both values bound.
            var themedContent = MiscUtils.rememberComposableLambda(-883842029, new ComposableBlock(colorScheme, 3, content), composer);
            Builders.provideLocals(new ProvidedValue[]{darkProvided, styleProvided}, themedContent, composer, 56);
        } else {
            // shouldExecute allowed skipping, so the body group is skipped and the previous output
            // stays.
            composer.skipToGroupEnd();
        }

        // When a scope is returned, it gets an AppThemeUpdater holding the argument values current
        // here, after default resolution, plus changed and defaultFlags, so AppTheme can be rerun
        // on recomposition.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new AppThemeUpdater(dark, matrix, seed, contrast, style, content, changed, defaultFlags);
        }
    }

    static {
        // The two providers differ only in the integer passed to their StaticValueSupplier.
        StaticValueSupplier lightFactory = new StaticValueSupplier(13);
        lightColors = new DerivedValueProvider(lightFactory);

        StaticValueSupplier darkFactory = new StaticValueSupplier(14);
        darkColors = new DerivedValueProvider(darkFactory);
    }
}
