/*
 * Static helpers that share no state, grouped by task. The Compose functions draw a steps card and
 * an animated section, with a wrapper that picks a section style from the theme; each one ends by
 * registering a lambda that reruns it with the same arguments. The remaining helpers rebuild
 * object arrays around a changed slot, convert a map of config values to JSON, move through
 * whitespace in a text buffer, apply type abbreviations, scan UTF-8 bytes, and change the case of
 * strings with an ASCII fast path.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.elsalix.uikit.base.ThemeStyle;
import com.elsalix.zafiro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UiUtils implements Resettable {

    public static final void StepsSection(@org.jetbrains.annotations.NotNull StepsGroup section, @org.jetbrains.annotations.Nullable UiModifier modifier, @org.jetbrains.annotations.Nullable Composer composer, int changed) {
        ArrayList steps = section.steps;
        composer.startRestartGroup(-116599671);
        // The section slot gets 4 when it has changed and 2 when it has not, and the bits 0x30 are
        // always set, so only section and the caller's bits decide the skip test.
        int dirty = (composer.changedInstance(section) ? 4 : 2) | changed | 0x30;
        UiModifier appliedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // With no steps nothing is drawn: the group is closed early and the restart block is
            // an ls4 rather than the fe6 used below.
            if (steps.isEmpty()) {
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new ls4(changed, 17, section);
                    return;
                }
                return;
            }
            // Expanded sections use the collapse-count plural and collapsed ones the wrapped-count
            // plural; with 3 steps, getQuantityString picks the form for 3 and formats 3 into it.
            int pluralsId = section.expanded ? R.plurals.ui_steps_collapse_count : R.plurals.ui_steps_wrapped_count;
            String title = section.title;
            HeaderIcon icon = new HeaderIcon(HeaderIcons.steps);
            int size = steps.size();
            Object[] formatArgs = {steps.size()};
            String quantityString = ((Resources) composer.consume(AndroidCompositionLocals_androidKt.c))
                    .getQuantityString(pluralsId, size, Arrays.copyOf(formatArgs, 1));
            boolean expanded = section.expanded;
            ToggleHandler onToggle = section.onToggle;
            ExpandOptions options = new ExpandOptions(7, false);
            CardHeader header = new CardHeader(title, icon, quantityString, null, null, false, false, expanded, false, false, options, onToggle, 3960);
            float padding = CardDimens.defaultPadding;
            Insets insets = new Insets(12.0F, 6.0F, 12.0F, 6.0F);
            androidx.compose.runtime.internal.a content = ComposableLambdas.remember(2885981, new cp0(14, section), composer);
            // The card receives the empty modifier, not the passed one, and this value is what the
            // restart block captures; the passed modifier is used only on the skip path.
            appliedModifier = UiModifiers.EMPTY;
            UiKit.ExpandableCard(header, appliedModifier, 0L, insets, content, composer, 24624, 4);
        } else {
            composer.skipToGroupEnd();
            appliedModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new fe6(changed, 0, section, appliedModifier);
        }
    }

    public static final void AnimatedSection(boolean visible, @org.jetbrains.annotations.NotNull Function0 onClick, @org.jetbrains.annotations.Nullable UiModifier modifier, float bottomPadding, @org.jetbrains.annotations.Nullable ThemeColors colors, @org.jetbrains.annotations.Nullable Composer composer, int changed) {
        ThemeColors resolvedColors = colors;
        composer.startRestartGroup(1777534590);
        int dirty;
        // Each parameter owns a 3-bit slot. When the caller's bits leave a slot empty, the
        // composer is asked and writes the changed or same value there, for example 4 or 2 for
        // visible and 32 or 16 for onClick.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(bottomPadding) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(colors) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(null) ? 131072 : 65536;
        }
        // The work is skipped only when bit 0 is clear and each of the six slots has its same bit
        // set; the mask keeps just those bits.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The fallback colors are remembered once per call site, and the EMPTY sentinel marks
            // the first composition.
            Object remembered = composer.rememberedValue();
            EmptySentinel empty = ComposerDefaults.EMPTY;
            if (remembered == empty) {
                remembered = DefaultThemeColors.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            ThemeColors effectiveColors = (ThemeColors) remembered;
            // Null colors are read from the theme local. The two replace groups give the slot
            // table the same shape whether or not the local is read.
            if (colors == null) {
                composer.startReplaceGroup(-1186230395);
                resolvedColors = (ThemeColors) composer.consume(ThemeLocals.colors);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1186231387);
                composer.endGroup(false);
            }
            // If the local is null as well, the remembered DefaultThemeColors instance is used.
            if (resolvedColors != null) {
                effectiveColors = resolvedColors;
            }
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = ScopeHelpers.createScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            LaunchScope scope = (LaunchScope) rememberedScope;
            boolean scopeChanged = composer.changed(scope);
            Object rememberedController = composer.rememberedValue();
            // The controller is rebuilt on first composition or when the remembered scope changes,
            // so it holds the current scope.
            if (scopeChanged || rememberedController == empty) {
                rememberedController = new SectionController(scope);
                composer.updateRememberedValue(rememberedController);
            }
            SectionController controller = (SectionController) rememberedController;
            Boolean darkTheme = (Boolean) composer.consume(AppThemeLocals.darkTheme);
            boolean isDarkTheme = darkTheme;
            SectionShape shape = SectionShapes.rounded;
            long containerColor = ((ColorValue) ColorTokens.container.resolve.invoke(darkTheme,
                    ((ThemeConfig) composer.consume(ThemeConfigLocals.current)).accent)).value;
            // Bottom padding is applied to the passed modifier, the enter and exit builders get
            // tweens of 160 and 100, and only the bits of the visible slot are forwarded from
            // dirty.
            androidx.compose.animation.a.f(visible, Paddings.padding(modifier, 0.0F, 0.0F, 0.0F, bottomPadding, 7),
                    androidx.compose.animation.h.c(UiKit.tween(160, 6, null), 2),
                    androidx.compose.animation.h.d(UiKit.tween(100, 6, null), 2), null,
                    ComposableLambdas.remember(-344466266,
                            new wf6(effectiveColors, shape, isDarkTheme, controller, containerColor, onClick), composer),
                    composer, dirty & 0xe | 0x30d80, 16);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures the original colors argument, so a rerun reads null
            // colors from the theme again.
            restartScope.updateBlock = new xw4(visible, onClick, modifier, bottomPadding, colors, changed);
        }
    }

    public static final void ThemedAnimatedSection(boolean visible, @org.jetbrains.annotations.NotNull Function0 onClick, @org.jetbrains.annotations.Nullable UiModifier modifier, float bottomPadding, @org.jetbrains.annotations.Nullable ThemeColors colors, @org.jetbrains.annotations.Nullable Composer composer, int changed) {
        composer.startRestartGroup(1670688618);
        // The first four slots are always computed from the composer, whatever the caller's bits
        // say, and fixed bits are set for the rest.
        int dirty = changed | (composer.changed(visible) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128) | (composer.changed(bottomPadding) ? 2048 : 1024) | 0x32000;
        ThemeColors resolvedColors;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.startDefaults();
            int dirtyWithDefaults;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyWithDefaults = dirty & ~0xe000;
                resolvedColors = colors;
            } else {
                // Unless the defaults are being skipped, colors come from ThemeLocals.colors and
                // the passed argument is not used; both branches clear the colors slot bits
                // (0xe000) before forwarding.
                resolvedColors = (ThemeColors) composer.consume(ThemeLocals.colors);
                dirtyWithDefaults = dirty & ~0xe000;
            }
            composer.endDefaults();
            // Ordinal 0 draws AnimatedSection with the resolved colors, ordinals 1 and 2 draw the
            // flat variant without colors, and any other ordinal throws.
            int ordinal = ((ThemeStyle) composer.consume(AppThemeLocals.themeStyle)).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1 && ordinal != 2) {
                    throw SharedHelpers.invalidBranch(composer, -785997632, false);
                }
                composer.startReplaceGroup(1404294074);
                FlatSections.FlatAnimatedSection(visible, onClick, modifier, bottomPadding, composer, dirtyWithDefaults & 0x1ffe | 0x6000);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1403931219);
                AnimatedSection(visible, onClick, modifier, bottomPadding, resolvedColors, composer, dirtyWithDefaults & 0x7fffe);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
            resolvedColors = colors;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Unlike AnimatedSection, this block captures the resolved colors, so a rerun passes
            // them in explicitly.
            scope.updateBlock = new vf6(visible, onClick, modifier, bottomPadding, resolvedColors, changed);
        }
    }

    @org.jetbrains.annotations.NotNull
    public static final Object[] insertPair(@org.jetbrains.annotations.NotNull Object[] $this$insertPair, int idx, @org.jetbrains.annotations.NotNull Object key, @org.jetbrains.annotations.NotNull Object value) {
        // The new array is two slots longer: elements before idx stay in place, the rest shift
        // right by two, and key and value fill the gap. For example, [a, b, c] with idx 1 gives
        // [a, key, value, b, c]; idx must lie between 0 and the length.
        Object[] result = new Object[$this$insertPair.length + 2];
        ArrayCopies.copyIntoWithMask($this$insertPair, result, 0, idx, 6);
        ArrayCopies.copyInto($this$insertPair, result, idx + 2, idx, $this$insertPair.length);
        result[idx] = key;
        result[idx + 1] = value;
        return result;
    }

    @org.jetbrains.annotations.NotNull
    public static final Object[] removePair(int idx, @org.jetbrains.annotations.NotNull Object[] $this$removePair) {
        // Drops the slots at idx and idx + 1, so [a, k, v, b] with idx 1 gives [a, b]; idx + 2
        // must not exceed the length.
        Object[] result = new Object[$this$removePair.length - 2];
        ArrayCopies.copyIntoWithMask($this$removePair, result, 0, idx, 6);
        ArrayCopies.copyInto($this$removePair, result, idx, idx + 2, $this$removePair.length);
        return result;
    }

    @org.jetbrains.annotations.NotNull
    public static final Object[] removeAt(int idx, @org.jetbrains.annotations.NotNull Object[] $this$removeAt) {
        // Drops one slot, so [a, b, c] with idx 1 gives [a, c]; an empty input fails when the
        // array of length -1 is allocated.
        Object[] result = new Object[$this$removeAt.length - 1];
        ArrayCopies.copyIntoWithMask($this$removeAt, result, 0, idx, 6);
        ArrayCopies.copyInto($this$removeAt, result, idx, idx + 1, $this$removeAt.length);
        return result;
    }

    @org.jetbrains.annotations.NotNull
    public static JSONObject toJson(@org.jetbrains.annotations.NotNull Map $this$toJson) throws JSONException {
        JSONObject object = new JSONObject();
        // Each key is cast to String and each value to ConfigValue. Text, flag and number values
        // are stored as their raw value; any other kind reaches noBranchMatched, and null is then
        // returned instead of a half-filled object.
        for (Map.Entry entry : (Set<Map.Entry>) $this$toJson.entrySet()) {
            String key = (String) entry.getKey();
            ConfigValue value = (ConfigValue) entry.getValue();
            if (value instanceof TextValue) {
                object.put(key, ((TextValue) value).value);
                continue;
            }
            if (value instanceof FlagValue) {
                object.put(key, ((FlagValue) value).value);
                continue;
            }
            if (value instanceof NumberValue) {
                object.put(key, ((NumberValue) value).value);
                continue;
            }
            WhenErrors.noBranchMatched();
            return null;
        }
        return object;
    }

    public static final int skipNonWhitespace(@org.jetbrains.annotations.NotNull TextBuffer $this$skipNonWhitespace, @org.jetbrains.annotations.NotNull TextRange range) {
        // Returns the index of the first whitespace character from range.start on, or range.end if
        // there is none, and leaves range unchanged; for example, "ab c" with range 0..4 returns
        // 2.
        int start = range.start;
        int end = range.end;
        if (start < end && !CharChecks.isWhitespace($this$skipNonWhitespace.charAt(start))) {
            while (++start < end && !CharChecks.isWhitespace($this$skipNonWhitespace.charAt(start))) {}
        }
        return start;
    }

    @org.jetbrains.annotations.NotNull
    public static final ConfigBuilder withAbbreviationOf(@org.jetbrains.annotations.NotNull ConfigBuilder $this$withAbbreviationOf, @org.jetbrains.annotations.NotNull TypeBase other) {
        // Takes the abbreviation carried by other, which is null unless other is an
        // AbbreviatedType, and reapplies it to this type.
        return applyAbbreviation($this$withAbbreviationOf, getAbbreviation(other));
    }

    @org.jetbrains.annotations.Nullable
    public static final TypeBase getAbbreviation(@org.jetbrains.annotations.NotNull TypeBase $this$getAbbreviation) {
        if ($this$getAbbreviation instanceof AbbreviatedType) {
            return ((AbbreviatedType) $this$getAbbreviation).getAbbreviation();
        }
        return null;
    }

    /**
     * Returns 0 when the range is valid UTF-8, -1 when it is malformed, or the pending
     * state of a sequence that the range ends in the middle of.
     */
    public static int findInvalidUtf8(@org.jetbrains.annotations.NotNull byte[] $this$findInvalidUtf8, int position, int limit) {
        // Skips the leading run of non-negative (ASCII) bytes, so an empty or all-ASCII range
        // returns 0 at once.
        for (; position < limit && $this$findInvalidUtf8[position] >= 0; position++) {}
        if (position >= limit) {
            return 0;
        }
        while (position < limit) {
            int next = position + 1;
            byte first = $this$findInvalidUtf8[position];
            if (first < 0) {
                // Signed values below -32 are two-byte lead bytes; leads below -62 are rejected,
                // and the following byte must be a continuation byte, at most -65.
                if (first < -32) {
                    if (next >= limit) {
                        // A two-byte lead as the last byte returns the lead itself as the pending
                        // state, which is a negative value other than -1.
                        return first;
                    }
                    if (first >= -62) {
                        position += 2;
                        if ($this$findInvalidUtf8[next] <= -65) {
                            continue;
                        }
                    }
                } else if (first < -16) {
                    // A three-byte lead with fewer than two bytes after it is handed to
                    // decodeUtf8Partial to pack the pending state.
                    if (next >= limit - 1) {
                        return decodeUtf8Partial($this$findInvalidUtf8, next, limit);
                    }
                    int thirdIndex = position + 2;
                    byte second = $this$findInvalidUtf8[next];
                    // After lead -32 the second byte must be at least -96, and after lead -19 it
                    // must be below -96; these are the standard UTF-8 limits on three-byte
                    // sequences.
                    if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                        position += 3;
                        if ($this$findInvalidUtf8[thirdIndex] <= -65) {
                            continue;
                        }
                    }
                } else {
                    if (next >= limit - 2) {
                        return decodeUtf8Partial($this$findInvalidUtf8, next, limit);
                    }
                    int thirdIndex = position + 2;
                    int second = $this$findInvalidUtf8[next];
                    if (second <= -65) {
                        second += 112;
                        // One arithmetic test on the lead and second byte rejects pairs outside
                        // the four-byte range; after it, the third and fourth bytes must be
                        // continuation bytes.
                        if (second + (first << 28) >> 30 == 0) {
                            int fourthIndex = position + 3;
                            if ($this$findInvalidUtf8[thirdIndex] <= -65) {
                                position += 4;
                                if ($this$findInvalidUtf8[fourthIndex] <= -65) {
                                    continue;
                                }
                            }
                        }
                    }
                }
                // Any failed check in a multi-byte sequence ends here with -1.
                return -1;
            }
            position = next;
        }
        return 0;
    }

    public static int decodeUtf8Pair(int b0, int b1) {
        // Accepts a lead of at most -12 and a continuation byte, and combines them by XOR with the
        // second byte shifted left 8; any other pair gives -1.
        if (b0 <= -12 && b1 <= -65) {
            return b0 ^ b1 << 8;
        }
        return -1;
    }

    public static int decodeUtf8Partial(@org.jetbrains.annotations.NotNull byte[] data, int p, int limit) {
        byte first = data[p - 1];
        // p is the index just after the lead byte. With 0 bytes remaining the lead (or -1) is
        // returned, 1 defers to decodeUtf8Pair, 2 packs three bytes, and any other count throws;
        // findInvalidUtf8 passes at most 2.
        int remaining = limit - p;
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining != 2) {
                    throw new AssertionError();
                }
                byte second = data[p];
                byte third = data[p + 1];
                if (first <= -12 && second <= -65 && third <= -65) {
                    return third << 16 ^ (second << 8 ^ first);
                }
                return -1;
            }
            return decodeUtf8Pair(first, data[p]);
        }
        if (first > -12) {
            return -1;
        }
        return first;
    }

    public static final int extractFiveBits(int utf16, int shift) {
        // Shifts right and keeps the low five bits; for example, 0x3E0 with shift 5 gives 31.
        return utf16 >> shift & 0x1f;
    }

    @org.jetbrains.annotations.NotNull
    public static final String toLowerAscii(@org.jetbrains.annotations.NotNull String $this$toLowerAscii) {
        // The first pass looks for the first character whose lowercase form differs; if there is
        // none, the input string is returned without any allocation.
        int length = $this$toLowerAscii.length();
        int index = 0;
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            }
            char ch = $this$toLowerAscii.charAt(index);
            // '[' follows 'Z', so A to Z become lowercase by adding 32, other ASCII stays as it
            // is, and other characters use Character.toLowerCase.
            if (('A' <= ch && ch < '[' ? (char) (ch + 32)
                    : ch >= '\0' && ch < '\u0080' ? ch : Character.toLowerCase(ch)) != ch) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return $this$toLowerAscii;
        }
        int capacity = $this$toLowerAscii.length();
        StringBuilder builder = new StringBuilder(capacity);
        // The unchanged prefix is copied in one append and conversion starts at the first
        // differing character, so "abC" copies "ab" and then appends "c".
        builder.append($this$toLowerAscii, 0, index);
        int last = $this$toLowerAscii.length() - 1;
        if (index <= last) {
            while (true) {
                int ch = $this$toLowerAscii.charAt(index);
                if (65 <= ch && ch < 91) {
                    ch += 32;
                    ch = (char) ch;
                } else if (ch < 0 || ch >= 128) {
                    ch = Character.toLowerCase((char) ch);
                }
                builder.append((char) ch);
                if (index == last) {
                    break;
                }
                index++;
            }
        }
        return builder.toString();
    }

    @org.jetbrains.annotations.NotNull
    public static final String toUpperAscii(@org.jetbrains.annotations.NotNull String $this$toUpperAscii) {
        int length = $this$toUpperAscii.length();
        int index = 0;
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            }
            char ch = $this$toUpperAscii.charAt(index);
            // '{' follows 'z', so a to z become uppercase by subtracting 32; otherwise this works
            // like toLowerAscii, and "ABc" becomes "ABC" after copying "AB".
            if (('a' <= ch && ch < '{' ? (char) (ch - 32)
                    : ch >= '\0' && ch < '\u0080' ? ch : Character.toUpperCase(ch)) != ch) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return $this$toUpperAscii;
        }
        int capacity = $this$toUpperAscii.length();
        StringBuilder builder = new StringBuilder(capacity);
        builder.append($this$toUpperAscii, 0, index);
        int last = $this$toUpperAscii.length() - 1;
        if (index <= last) {
            while (true) {
                int ch = $this$toUpperAscii.charAt(index);
                if (97 <= ch && ch < 123) {
                    ch -= 32;
                    ch = (char) ch;
                } else if (ch < 0 || ch >= 128) {
                    ch = Character.toUpperCase((char) ch);
                }
                builder.append((char) ch);
                if (index == last) {
                    break;
                }
                index++;
            }
        }
        return builder.toString();
    }

    public static final void skipWhitespace(@org.jetbrains.annotations.NotNull TextBuffer $this$skipWhitespace, @org.jetbrains.annotations.NotNull TextRange range) {
        int start = range.start;
        int end = range.end;
        // Moves range.start past leading whitespace in place, stopping at range.end. Nothing is
        // written when the range is empty or its first character is not whitespace; for example, "
        // x" with range 0..3 moves start to 2.
        if (start < end && CharChecks.isWhitespace($this$skipWhitespace.charAt(start))) {
            while (++start < end && CharChecks.isWhitespace($this$skipWhitespace.charAt(start))) {}
            range.start = start;
        }
    }

    public static final ConfigBuilder applyAbbreviation(ConfigBuilder $this$applyAbbreviation, TypeBase abbreviation) {
        if ($this$applyAbbreviation instanceof AbbreviatedType) {
            // An abbreviated type is unwrapped to its origin, repeatedly, before wrapping, so
            // wrappers never nest and the new abbreviation replaces the old one.
            return applyAbbreviation(((AbbreviatedType) $this$applyAbbreviation).getOrigin(), abbreviation);
        }
        // A null abbreviation, or one equal to the unwrapped type, returns the unwrapped type.
        // Otherwise simple and flexible types get their matching wrapper, and any other kind
        // reaches noBranchMatched, with null as the result.
        if (abbreviation != null && !abbreviation.equals($this$applyAbbreviation)) {
            if ($this$applyAbbreviation instanceof SimpleType) {
                return new SimpleTypeWithAbbreviation((SimpleType) $this$applyAbbreviation, abbreviation);
            }
            if ($this$applyAbbreviation instanceof FlexibleType) {
                return new FlexibleTypeWithAbbreviation((FlexibleType) $this$applyAbbreviation, abbreviation);
            }
            WhenErrors.noBranchMatched();
            $this$applyAbbreviation = null;
        }
        return $this$applyAbbreviation;
    }

    /**
     * Both Resettable hooks do nothing, because this class holds no state to clear.
     */
    @java.lang.Override
    public void clear() {

    }

    @java.lang.Override
    public void reset() {

    }
}
