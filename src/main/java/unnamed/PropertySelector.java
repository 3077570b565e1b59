/*
 * A single Function1 class holds many small mappings, chosen by the selector number. They cover
 * ThemeScheme palettes and tone values, quoting strings, field getters on data entries and option
 * items and groups, setting stop flags, semantics edits, callback invocation, hashing and interval
 * formatting. Each case casts its argument to the type it expects, so callers must pair the
 * selector with the matching argument type.
 */
package unnamed;

import androidx.compose.material3.SheetValue;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PropertySelector implements Function1 {
    public final int $selector;

    /**
     * The MaterialDynamicColors argument is ignored; this constructor always selects case 1.
     */
    public PropertySelector(MaterialDynamicColors materialDynamicColors) {
        this.$selector = 1;
    }

    public PropertySelector(int i) {
        this.$selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // 100.0 is the result of cases 3 and 5 unless their branches replace it.
        double defaultValue = 100.0;
        // Selectors 0 to 28 have their own cases; any other value reaches the default, which reads
        // an OptionItem's id.
        switch (this.$selector) {
            case 0: {
                ThemeScheme scheme = (ThemeScheme) obj;
                scheme.getClass();
                // Returns a boxed Double: 60 for dark schemes and 50 otherwise.
                return scheme.isDark ? 60.0 : 50.0;
            }
            case 1: {
                ThemeScheme scheme = (ThemeScheme) obj;
                scheme.getClass();
                return MaterialDynamicColors.fromScheme(scheme);
            }
            case 2: {
                ThemeScheme scheme = (ThemeScheme) obj;
                scheme.getClass();
                return scheme.palette;
            }
            case 3: {
                ThemeScheme scheme = (ThemeScheme) obj;
                scheme.getClass();
                // Light schemes skip the interpolation and return 100.0.
                if (scheme.isDark) {
                    double contrast = scheme.contrastLevel;
                    // Piecewise linear over contrast: 4 up to 0, 4 -> 2 up to 0.5, 2 -> 0 up to 1, then 0
                    if (contrast <= -1.0) {
                        defaultValue = 4.0;
                    } else if (contrast < 0.0) {
                        double t = (contrast - -1.0) / 1.0;
                        // Both endpoints are 4, so every contrast from -1 to 0 gives 4.
                        defaultValue = t * 4.0 + (1.0 - t) * 4.0;
                    } else if (contrast < 0.5) {
                        // For example, a contrast of 0.25 gives t = 0.5 and 2 times 0.5 plus 4
                        // times 0.5, which is 3.0.
                        double t = (contrast - 0.0) / 0.5;
                        defaultValue = t * 2.0 + (1.0 - t) * 4.0;
                    } else if (!(contrast < 1.0)) {
                        defaultValue = 0.0;
                    } else {
                        // For example, a contrast of 0.75 gives t = 0.5 and a result of 1.0.
                        double t = (contrast - 0.5) / 0.5;
                        defaultValue = t * 0.0 + (1.0 - t) * 2.0;
                    }
                }
                return defaultValue;
            }
            case 4: {
                ThemeScheme scheme = (ThemeScheme) obj;
                scheme.getClass();
                return scheme.altPalette;
            }
            case 5: {
                ThemeScheme scheme = (ThemeScheme) obj;
                scheme.getClass();
                // A dark scheme gives 20.0; a light one keeps 100.0.
                return scheme.isDark ? 20.0 : defaultValue;
            }
            case 6: {
                ThemeScheme scheme = (ThemeScheme) obj;
                scheme.getClass();
                return scheme.palette;
            }
            case 7:
                ((ScopeToken) obj).getClass();
                return Unit.INSTANCE;
            case 8:
                // Wraps the string in double quotes, so abc becomes "abc"; case 9 does the same.
                return IllegalStateExceptions.concat("\"", (String) obj, "\"");
            case 9:
                return IllegalStateExceptions.concat("\"", (String) obj, "\"");
            case 10: {
                DataEntry entry = (DataEntry) obj;
                entry.getClass();
                return entry.first;
            }
            case 11: {
                DataEntry entry = (DataEntry) obj;
                entry.getClass();
                return entry.second;
            }
            case 12: {
                DataEntry entry = (DataEntry) obj;
                entry.getClass();
                return entry.third;
            }
            case 13: {
                DataEntry entry = (DataEntry) obj;
                entry.getClass();
                Map extras = entry.extras;
                String text = entry.text;
                // The pair holds the extras map first and the text second.
                return new Pair<>(extras, text);
            }
            case 14: {
                StopSignal signal = (StopSignal) obj;
                signal.getClass();
                // Cases 14 and 18 both only set stopped and return Unit.
                signal.stopped = true;
                return Unit.INSTANCE;
            }
            case 15: {
                SheetValue sheetValue = (SheetValue) obj;
                // Accepts every sheet value and returns true without inspecting it.
                return Boolean.TRUE;
            }
            case 16:
                androidx.compose.ui.semantics.f.j((SemanticsTarget) obj);
                return Unit.INSTANCE;
            case 17: {
                SemanticsTarget target = (SemanticsTarget) obj;
                target.set(androidx.compose.ui.semantics.d.y, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                StopSignal signal = (StopSignal) obj;
                signal.getClass();
                signal.stopped = true;
                return Unit.INSTANCE;
            }
            case 19: {
                String str = (String) obj;
                str.getClass();
                // Returns the boxed hashCode of the string; a null input throws
                // NullPointerException from getClass.
                return str.hashCode();
            }
            case 20: {
                Interval interval = (Interval) obj;
                return CodeHelpers.formatBounds(interval.start, interval.end, "[", ", ", ")");
            }
            case 21:
                return ((ValueBox) obj).value;
            case 22: {
                Function0 callback = ((CallbackHolder) obj).callback;
                // A null callback is skipped, and the result is Unit either way.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 23:
                // Always throws, so this selector never returns a value.
                throw IllegalStateExceptions.unexpected(obj);
            case 24:
                // Cases 24 to 28 and the default all return the id of an option item or group.
                return ((OptionItem) obj).id;
            case 25: {
                OptionGroup group = (OptionGroup) obj;
                group.getClass();
                return group.id;
            }
            case 26: {
                OptionItem item = (OptionItem) obj;
                item.getClass();
                return item.id;
            }
            case 27: {
                OptionItem item = (OptionItem) obj;
                item.getClass();
                return item.id;
            }
            case 28: {
                OptionGroup group = (OptionGroup) obj;
                group.getClass();
                return group.id;
            }
            default: {
                OptionItem item = (OptionItem) obj;
                item.getClass();
                return item.id;
            }
        }
    }
}
