/*
 * Implements a single two-argument function whose behaviour is picked by an integer variant fixed
 * at construction, with invoke switching on it each call. The variants compute half of a packed
 * float or a density-scaled constant, call composables, look up window insets, compare raw or
 * wrapped values for equality, filter a header name, add one to a counter, and save state or
 * styled text. Each case casts its arguments to its own types, so a caller must pair the variant
 * with matching arguments or get a ClassCastException.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

import com.elsalix.zafiro.app.ui.content.ContentScreens;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 implements Function2 {
    /**
     * Values 0 through 28 each have their own case. Every other value falls to the default, which
     * saves styled text.
     */
    public final int variant;

    public DispatchFunction2(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        VoidResult unit = VoidResult.INSTANCE;
        switch (this.variant) {
            case 0: {
                DensityProvider density = (DensityProvider) obj;
                PackedFloatSize size = (PackedFloatSize) obj2;
                density.getClass();
                // The low 32 bits of the packed value hold a float's bits, recovered with a mask
                // and intBitsToFloat and then halved; if those bits encode 40.0f, the result is
                // 20.0f. Cases 0, 1, 3 and 4 are identical, and the density is only null-checked.
                return Float.intBitsToFloat((int) (size.packedValue & 4294967295L)) / 2.0f;
            }
            case 1: {
                DensityProvider density = (DensityProvider) obj;
                PackedFloatSize size = (PackedFloatSize) obj2;
                density.getClass();
                return Float.intBitsToFloat((int) (size.packedValue & 4294967295L)) / 2.0f;
            }
            case 2: {
                DensityProvider density = (DensityProvider) obj;
                PackedFloatSize size = (PackedFloatSize) obj2;
                density.getClass();
                // Ignores the size and scales 24 by the density factor; a density of 2.0 gives
                // 48.0.
                return density.getDensity() * 24.0f;
            }
            case 3: {
                DensityProvider density = (DensityProvider) obj;
                PackedFloatSize size = (PackedFloatSize) obj2;
                density.getClass();
                return Float.intBitsToFloat((int) (size.packedValue & 4294967295L)) / 2.0f;
            }
            case 4: {
                DensityProvider density = (DensityProvider) obj;
                PackedFloatSize size = (PackedFloatSize) obj2;
                density.getClass();
                return Float.intBitsToFloat((int) (size.packedValue & 4294967295L)) / 2.0f;
            }
            case 5: {
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only null-checked. The composable receives changed flags
                // built from 1, not from the incoming value, and case 6 does the same for another
                // screen.
                PermissionSpecs.render(ValueHelper.updateChangedFlags(1), composer);
                return unit;
            }
            case 6: {
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                ContentScreens.render(ValueHelper.updateChangedFlags(1), composer);
                return unit;
            }
            case 7: {
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // The startGroup and end(false) calls bracket the reads so the composer's group
                // nesting stays balanced. The result wraps the current window insets together with
                // the fixed value 48.
                composer.startGroup(-511854661);
                // Reads that make sure the insets classes are initialized
                InsetsDefaults insetsDefaults = InsetsDefaults.INSTANCE;
                WeakHashMap viewMap = InsetsHolder.viewMap;
                WindowInsetsValue windowInsets = InsetsHolders.current(composer).windowInsets;
                SidedInsets sidedInsets = new SidedInsets(windowInsets, 48);
                composer.end(false);
                return sidedInsets;
            }
            case 8: {
                WrappedValue wrapped = (WrappedValue) obj2;
                wrapped.getClass();
                // Compares a raw first argument with the value inside a wrapper. Cases 9, 14 and
                // 15 do the same.
                return FormatSizeIcons.areEqual(obj, wrapped.value);
            }
            case 9: {
                WrappedValue wrapped = (WrappedValue) obj2;
                wrapped.getClass();
                return FormatSizeIcons.areEqual(obj, wrapped.value);
            }
            case 10:
                // Cases 10 to 13 compare both arguments directly, with no unwrapping.
                return FormatSizeIcons.areEqual(obj, obj2);
            case 11:
                return FormatSizeIcons.areEqual(obj, obj2);
            case 12:
                return FormatSizeIcons.areEqual(obj, obj2);
            case 13:
                return FormatSizeIcons.areEqual(obj, obj2);
            case 14: {
                WrappedValue wrapped = (WrappedValue) obj2;
                wrapped.getClass();
                return FormatSizeIcons.areEqual(obj, wrapped.value);
            }
            case 15: {
                WrappedValue wrapped = (WrappedValue) obj2;
                wrapped.getClass();
                return FormatSizeIcons.areEqual(obj, wrapped.value);
            }
            case 16: {
                WrappedValue first = (WrappedValue) obj;
                WrappedValue second = (WrappedValue) obj2;
                first.getClass();
                second.getClass();
                // Both arguments must be wrappers. getClass throws NullPointerException on a null
                // wrapper before the contents are compared, and cases 17, 20 and 21 are the same.
                return FormatSizeIcons.areEqual(first.value, second.value);
            }
            case 17: {
                WrappedValue first = (WrappedValue) obj;
                WrappedValue second = (WrappedValue) obj2;
                first.getClass();
                second.getClass();
                return FormatSizeIcons.areEqual(first.value, second.value);
            }
            case 18: {
                WrappedValue wrapped = (WrappedValue) obj;
                wrapped.getClass();
                // Mirrors case 8 with the wrapper in first position, as do cases 19, 22 and 23.
                return FormatSizeIcons.areEqual(wrapped.value, obj2);
            }
            case 19: {
                WrappedValue wrapped = (WrappedValue) obj;
                wrapped.getClass();
                return FormatSizeIcons.areEqual(wrapped.value, obj2);
            }
            case 20: {
                WrappedValue first = (WrappedValue) obj;
                WrappedValue second = (WrappedValue) obj2;
                first.getClass();
                second.getClass();
                return FormatSizeIcons.areEqual(first.value, second.value);
            }
            case 21: {
                WrappedValue first = (WrappedValue) obj;
                WrappedValue second = (WrappedValue) obj2;
                first.getClass();
                second.getClass();
                return FormatSizeIcons.areEqual(first.value, second.value);
            }
            case 22: {
                WrappedValue wrapped = (WrappedValue) obj;
                wrapped.getClass();
                return FormatSizeIcons.areEqual(wrapped.value, obj2);
            }
            case 23: {
                WrappedValue wrapped = (WrappedValue) obj;
                wrapped.getClass();
                return FormatSizeIcons.areEqual(wrapped.value, obj2);
            }
            case 24: {
                WrappedKey first = (WrappedKey) obj;
                WrappedKey second = (WrappedKey) obj2;
                first.getClass();
                second.getClass();
                // Any two non-null keys count as equal; a null key throws from getClass instead of
                // returning false.
                return Boolean.TRUE;
            }
            case 25: {
                String str = (String) obj;
                String str2 = (String) obj2;
                str.getClass();
                str2.getClass();
                // Returns false only for the name Content-Length in any letter case, so
                // "content-length" gives false and "Accept" gives true. The second string is only
                // null-checked.
                return !str.equalsIgnoreCase("Content-Length");
            }
            case 26: {
                int intValue = (Integer) obj;
                ContextElement element = (ContextElement) obj2;
                // Ignores the element and adds one to the integer accumulator, so three calls
                // starting from 0 give 3.
                return intValue + 1;
            }
            case 27: {
                SaveScope saveScope = (SaveScope) obj;
                StateHolderImpl holder = (StateHolderImpl) obj2;
                // Writes into the holder's own savedStates map, so entries whose keys have no
                // registry in the table are kept as they were.
                Map map = holder.savedStates;
                SlotMap registries = holder.registries;
                Object[] keys = registries.keys;
                Object[] values = registries.values;
                long[] metadata = registries.metadata;
                // Walks the occupied slots of the registry table, eight slots per metadata word
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // The constant equals the high-bit mask 0x8080808080808080. A word is
                        // skipped whole when each of its eight bytes has the high bit set and the
                        // low bit clear; otherwise its slots are checked one by one.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // For any group before lastGroup, group - lastGroup is negative, so
                            // the shift gives 0 and all 8 slots are scanned. For lastGroup, ~0 >>>
                            // 31 is 1, so only 7 slots are scanned.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A byte below 128 marks an occupied slot, and its entry sits at
                                // group * 8 + slot; group 2, slot 3 reads index 19.
                                if ((0xffL & slots) < 128L) {
                                    int index = (group << 3) + slot;
                                    Object key = keys[index];
                                    Map saved = ((StateRegistry) values[index]).performSave();
                                    // An empty save result removes the key so that a registry with
                                    // nothing to save leaves no stale entry.
                                    if (saved.isEmpty()) {
                                        map.remove(key);
                                    } else {
                                        map.put(key, saved);
                                    }
                                }
                                slots >>= 8;
                            }
                            // Only lastGroup scans 7 slots, so this ends the walk after it. The
                            // group == lastGroup check below ends it when that last word was
                            // skipped whole.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Reports nothing to save as null rather than as an empty map.
                return map.isEmpty() ? null : map;
            }
            case 28: {
                SaveScope saveScope = (SaveScope) obj;
                // The scope is only cast. The second argument is returned unchanged.
                return obj2;
            }
            default: {
                Object[] items = new Object[2];
                SaveScope saveScope = (SaveScope) obj;
                StyledText styledText = (StyledText) obj2;
                items[0] = styledText.text;
                // Saves styled text as a two-element list: the plain text first, then the
                // annotations saved through the annotation-list saver with the same scope.
                items[1] = Savers.save(styledText.annotations, Savers.annotationListSaver, saveScope);
                return ListUtils.listOf(items);
            }
        }
    }

    // The first argument is ignored.
    public DispatchFunction2(int i, int i1) {
        this.variant = i1;
    }
}
