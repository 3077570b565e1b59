/*
 * Keeps the per-node animation state of a style: maps of start, end and previous values keyed by
 * int property ids, bit sets marking which ids hold values, and a cache object whose entry table
 * is touched only inside blocks synchronized on cache.a. Ids below 50 use bit id of stateFlags,
 * and ids from 50 use bit id - 50 of stateMask. release and animateNodes pack both into one long
 * by shifting the high part left by 50. updateStateValues stores resolved values through
 * setStateValue, release reconciles the cache with current values and gathers changed animations,
 * and animateNodes replays those matching a target.
 */
package unnamed;

import androidx.compose.foundation.style.StyleAnimations$EntryState;
import androidx.compose.foundation.style.b;
import androidx.compose.foundation.style.c;
import androidx.compose.runtime.h;

public final class StyleAnimationState implements ScrollDelegate, StyleModifier {
    public float alpha;
    public c style;
    public AnimationSet baseAnimations;
    public AnimationSet targetAnimations;
    public AnimationSet pendingAnimations;
    public AnimationSet changedAnimations;
    /**
     * Here and in endValues, only non-default values are stored, so a missing key reads as
     * AnimationDefaults.DEFAULT.
     */
    public MutableIntValueMap startValues;
    public MutableIntValueMap endValues;
    /**
     * Holds end values that setStateValue removed, used as a fallback when release resolves
     * current values.
     */
    public MutableIntValueMap previousValues;
    /**
     * Bit n marks id n for ids below 50. Bit 34 stays set only while property 34 resolved to both
     * a start and an end value.
     */
    public long stateFlags;
    /**
     * Uses bit id - 50 for ids from 50, so value 2 is property 51.
     */
    public int stateMask;
    /**
     * Compared with Sentinels.UNSET; when unset, the stored maps supply the value instead. The
     * same pair is read for properties 34 and 51.
     */
    public AnimationValue startState;
    public AnimationValue endState;
    /**
     * Set to null once its table is found empty, by release or animateNodes.
     */
    public b cache;

    /**
     * Throws NullPointerException through getClass once release has cleared style.
     */
    @Override
    public final Object getValue(h hVar) {
        c cVar = this.style;
        cVar.getClass();
        return StyleValues.read(cVar, hVar);
    }

    /**
     * Resolves properties 34 and 51 in turn. An UNSET pending state is replaced by the stored
     * value when the id's bit is set, by DEFAULT when no stored value exists, or by null when the
     * bit is clear. A pending value that is not UNSET is used as is. The id's bit is then
     * recomputed and the pair is stored through setStateValue before base animations are applied
     * with value.
     */
    public final void updateStateValues(long value) {
        AnimationValue start34 = this.startState;
        AnimationValue end34 = this.endState;
        AnimationValue end51 = null;
        Object obj = Sentinels.UNSET;
        if (start34 == obj) {
            if ((this.stateFlags & 0x400000000L) != 0L) {
                IntValueMap map = this.startValues;
                if (map != null) {
                    start34 = (AnimationValue) map.get(34);
                    if (start34 == null) {
                        start34 = AnimationDefaults.DEFAULT;
                    }
                } else {
                    start34 = AnimationDefaults.DEFAULT;
                }
            } else {
                start34 = null;
            }
        }
        if (end34 == obj) {
            if ((this.stateFlags & 0x400000000L) != 0L) {
                IntValueMap map = this.endValues;
                if (map != null) {
                    end34 = (AnimationValue) map.get(34);
                    if (end34 == null) {
                        end34 = AnimationDefaults.DEFAULT;
                    }
                } else {
                    end34 = AnimationDefaults.DEFAULT;
                }
            } else {
                end34 = null;
            }
        }
        // Example: startState UNSET with bit 34 clear gives start34 null, so bit 34 is cleared
        // even if endState holds a value.
        this.stateFlags = (start34 != null && end34 != null) ? 0x400000000L | this.stateFlags : this.stateFlags & ~0x400000000L;
        setStateValue(34, start34, end34);
        AnimationValue start51 = this.startState;
        AnimationValue currentEnd51 = this.endState;
        if (start51 == obj) {
            if ((this.stateMask & 2) != 0) {
                IntValueMap map = this.startValues;
                if (map != null) {
                    start51 = (AnimationValue) map.get(51);
                    if (start51 == null) {
                        start51 = AnimationDefaults.DEFAULT;
                    }
                } else {
                    start51 = AnimationDefaults.DEFAULT;
                }
            } else {
                start51 = null;
            }
        }
        // When endState is UNSET and bit 2 of stateMask is clear, end51 keeps its initial null.
        if (currentEnd51 == obj) {
            if ((this.stateMask & 2) != 0) {
                IntValueMap map = this.endValues;
                if (map != null) {
                    end51 = (AnimationValue) map.get(51);
                    if (end51 == null) {
                        end51 = AnimationDefaults.DEFAULT;
                    }
                } else {
                    end51 = AnimationDefaults.DEFAULT;
                }
            }
        } else {
            end51 = currentEnd51;
        }
        this.stateMask = (start51 != null && end51 != null) ? this.stateMask | 2 : this.stateMask & ~2;
        setStateValue(51, start51, end51);
        AnimationSet animationSet = this.baseAnimations;
        if (animationSet != null) {
            animationSet.apply(value);
        }
    }

    /**
     * Detaches style and then returns early if the cache and both bit sets are empty or either
     * animation set is missing. Otherwise it compares target and base animations to find changed
     * ids, refreshes cache entries for ids derived from the state bits, and copies animations of
     * the ids that changed into changedAnimations.
     */
    public final void release() {
        c cVarC = this.style;
        // A second call throws NullPointerException here, since style is already null.
        cVarC.getClass();
        this.style = null;
        b bVar = this.cache;
        boolean hasEntries = false;
        if (bVar != null) {
            synchronized (bVar.a) {
                hasEntries = bVar.b.size != 0;
            }
        }
        // There is nothing to reconcile when the cache holds no entries and no state bit is set.
        if (!hasEntries && this.stateFlags == 0L && this.stateMask == 0) {
            return;
        }
        AnimationSet animationSet = this.baseAnimations;
        if (animationSet == null) {
            return;
        }
        AnimationSet animationSet2 = this.targetAnimations;
        if (animationSet2 == null) {
            return;
        }
        int highBits = AnimationBits.highBits(this.stateMask, this.stateFlags);
        long lowBits = AnimationBits.lowBits(this.stateMask, this.stateFlags);
        int changedHigh = animationSet2.computeMask(highBits, animationSet);
        long changedLow = animationSet2.computeBits(animationSet, lowBits);
        if (changedLow == 0L && changedHigh == 0) {
            return;
        }
        b bVar2 = this.cache;
        if (bVar2 == null) {
            bVar2 = new b();
            this.cache = bVar2;
        }
        // Clears bits 34 to 37, so those ids are never forced into the cache. They are refreshed
        // only when an entry already exists, and an equal value then counts as unchanged.
        long maskedLow = ~0x3c00000000L & changedLow;
        // Bits that must get a cache entry
        long requested = (long) AnimationBits.highBits(changedHigh, changedLow) << 50 | maskedLow;
        // Bits whose current value is compared with the cached one
        long remaining = (long) highBits << 50 | lowBits;
        IntValueMap start = this.startValues;
        IntValueMap end = this.endValues;
        IntValueMap previous = this.previousValues;
        long changed;
        synchronized (bVar2.a) {
            IntValueMap entries = bVar2.b;
            int[] keys = entries.keys;
            Object[] values = entries.values;
            long[] metadata = entries.metadata;
            int lastGroup = metadata.length - 2;
            // Marks every occupied entry of the table as untouched
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // Groups before the last scan 8 slots and the last scans 7, because for
                        // group equal to lastGroup, ~0 >>> 31 is 1, and otherwise the shifted
                        // value is 0.
                        int count = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < count; slot++) {
                            // A metadata byte below 128 marks an occupied slot; the shift below
                            // brings down the byte for the next slot.
                            if ((slots & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                int key = keys[index];
                                AnimationEntry entry = (AnimationEntry) values[index];
                                int ordinal = entry.state.ordinal();
                                // Only entries with state ordinal 1, 2 or 3 are reset; others keep
                                // their state.
                                if (ordinal == 1 || ordinal == 2 || ordinal == 3) {
                                    entry.state = StyleAnimations$EntryState.Untouched;
                                }
                            }
                            slots >>= 8;
                        }
                        if (count != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
            changed = 0L;
            long bit;
            // Walks the set bits of remaining from lowest to highest. Each index is an id, and ids
            // from 50 sit at their packed position.
            for (; remaining != 0L; remaining ^= bit) {
                int index = Long.numberOfTrailingZeros(remaining);
                AnimationValue current;
                // The current value comes from startValues, then previousValues, then endValues,
                // and finally DEFAULT.
                if (start == null || (current = (AnimationValue) start.get(index)) == null) {
                    if (previous != null) {
                        current = (AnimationValue) previous.get(index);
                    } else {
                        current = null;
                    }
                    if (current == null) {
                        if (end != null) {
                            current = (AnimationValue) end.get(index);
                        } else {
                            current = null;
                        }
                        if (current == null) {
                            current = AnimationDefaults.DEFAULT;
                        }
                    }
                }
                // bit must be assigned before the continue below, because the loop update clears
                // it from remaining; otherwise the loop would repeat the same index forever.
                bit = 1L << index;
                boolean isRequested = (requested & bit) != 0L;
                MutableIntValueMap entryMap = bVar2.b;
                AnimationEntry entry = (AnimationEntry) entryMap.get(index);
                if (entry != null) {
                    // An unrequested id whose cached value still matches is marked Unchanged and
                    // left out of changed.
                    if (!isRequested && FormatSizeIcons.areEqual(entry.value, current)) {
                        entry.state = StyleAnimations$EntryState.Unchanged;
                        continue;
                    }
                    entry.value = current;
                    entry.state = StyleAnimations$EntryState.Changed;
                } else if (isRequested) {
                    entryMap.set(index, new AnimationEntry(bVar2, current));
                }
                // Every other visited id counts as changed, including one that has no entry, was
                // not requested and so gets none.
                changed |= bit;
            }
            bVar2.c(cVarC);
        }
        if (changed != 0L) {
            AnimationSet animationSet3 = this.changedAnimations;
            if (animationSet3 == null) {
                animationSet3 = new AnimationSet();
                this.changedAnimations = animationSet3;
            }
            // Splits changed back into its low part and the part from bit 50. It then copies from
            // target animations and any pending animations into changedAnimations, and pending
            // animations are consumed.
            long low = 0x7ffffffffffffL & changed;
            int high = (int) (changed >> 50);
            long changedLowBits = AnimationBits.lowBits(high, low);
            int changedHighBits = AnimationBits.highBits(high, low);
            animationSet2.copyInto(animationSet3, changedLowBits, changedHighBits);
            AnimationSet animationSet4 = this.pendingAnimations;
            if (animationSet4 != null) {
                animationSet4.copyInto(animationSet3, changedLowBits, changedHighBits);
            }
            this.pendingAnimations = null;
        }
        boolean isEmpty;
        synchronized (bVar2.a) {
            isEmpty = bVar2.b.size == 0;
        }
        // An empty table releases the cache, so later calls see no cache.
        if (isEmpty) {
            this.cache = null;
        }
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    /**
     * Returns 0 without a cache. Otherwise it splits the occupied keys into a long part and an int
     * part and combines them through AnimationBits.
     */
    public final int getActiveMask() {
        b bVar = this.cache;
        int intBits = 0;
        if (bVar != null) {
            synchronized (bVar.a) {
            IntValueMap entries = bVar.b;
            int[] keys = entries.keys;
            Object[] values = entries.values;
            long[] metadata = entries.metadata;
            int lastGroup = metadata.length - 2;
            long longBits = 0L;
            // Collects the keys of all occupied entries; keys from 50 on go to the int part
            if (lastGroup >= 0) {
                int group = 0;
                intBits = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int count = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < count; slot++) {
                            if ((0xffL & slots) < 128L) {
                                int index = (group << 3) + slot;
                                int key = keys[index];
                                AnimationEntry entry = (AnimationEntry) values[index];
                                if (key < 50) {
                                    // Example: keys 3 and 51 give longBits 8 (1 << 3) and intBits
                                    // 2 (1 << 1).
                                    longBits |= 1L << (byte) key;
                                } else {
                                    key -= 50;
                                    intBits |= 1 << key;
                                }
                            }
                            slots >>= 8;
                        }
                        if (count != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
            return AnimationBits.intMask(intBits) | AnimationBits.longMask(longBits);
            }
        }
        return 0;
    }

    /**
     * Stores non-default start and end values for id, creating each map on first use, and removes
     * default or null ones. A removed end value moves into previousValues. Example: with endValues
     * {34: w}, setStateValue(34, v, null) leaves startValues {34: v}, endValues empty and
     * previousValues {34: w}.
     */
    public final void setStateValue(int id, AnimationValue start, AnimationValue end) {
        if (start != null && !start.equals(AnimationDefaults.DEFAULT)) {
            MutableIntValueMap map = this.startValues;
            if (map == null) {
                MutableIntValueMap empty = IntValueMaps.EMPTY;
                map = new MutableIntValueMap();
                this.startValues = map;
            }
            map.set(id, start);
        } else {
            MutableIntValueMap map = this.startValues;
            if (map != null) {
                AnimationValue removed = (AnimationValue) map.remove(id);
            }
        }
        if (end != null && !end.equals(AnimationDefaults.DEFAULT)) {
            MutableIntValueMap map = this.endValues;
            if (map == null) {
                MutableIntValueMap empty = IntValueMaps.EMPTY;
                map = new MutableIntValueMap();
                this.endValues = map;
            }
            map.set(id, end);
            return;
        }
        MutableIntValueMap map = this.endValues;
        if (map != null) {
            AnimationValue removed = (AnimationValue) map.get(id);
            map.remove(id);
            if (removed != null) {
                MutableIntValueMap previous = this.previousValues;
                if (previous == null) {
                    MutableIntValueMap empty = IntValueMaps.EMPTY;
                    previous = new MutableIntValueMap();
                    this.previousValues = previous;
                }
                previous.set(id, removed);
            }
        }
    }

    /**
     * Always merges animations into baseAnimations. With a cache present, it replays animations
     * from changedAnimations, falling back to targetAnimations, for the cached ids picked by
     * target.
     */
    public final void animateNodes(int target, AnimationSet animations) {
        AnimationSet base = this.baseAnimations;
        AnimationSet animationSet = base == null ? (this.baseAnimations = new AnimationSet()) : base;
        animationSet.addAll(animations);
        b bVar = this.cache;
        if (bVar != null) {
            AnimationSet animationSet2 = this.changedAnimations;
            if (animationSet2 == null) {
                animationSet2 = this.targetAnimations;
                if (animationSet2 == null) {
                    return;
                }
            }
            boolean z;
            synchronized (bVar.a) {
                z = bVar.b.size == 0;
            }
            // An empty cache table also drops changedAnimations.
            if (z) {
                this.changedAnimations = null;
                this.cache = null;
                return;
            }
            // Each target flag among 1, 2, 4, 8, 16 and 32 adds its long and int masks, so target
            // 5 selects MASK_1 and MASK_4 with INT_MASK_1 and INT_MASK_4.
            int flag1 = target & 1;
            long mask = flag1 != 0 ? AnimationBits.MASK_1 : 0L;
            int flag8 = target & 8;
            mask |= flag8 != 0 ? AnimationBits.MASK_8 : 0L;
            int flag2 = target & 2;
            mask |= flag2 != 0 ? AnimationBits.MASK_2 : 0L;
            int flag4 = target & 4;
            mask |= flag4 != 0 ? AnimationBits.MASK_4 : 0L;
            int flag32 = target & 0x20;
            mask |= flag32 != 0 ? AnimationBits.MASK_32 : 0L;
            int flag16 = target & 0x10;
            mask |= flag16 != 0 ? AnimationBits.MASK_16 : 0L;
            int intFlags = (flag1 != 0 ? AnimationBits.INT_MASK_1 : 0) | (flag8 != 0 ? AnimationBits.INT_MASK_8 : 0)
                    | (flag2 != 0 ? AnimationBits.INT_MASK_2 : 0) | (flag4 != 0 ? AnimationBits.INT_MASK_4 : 0)
                    | (flag32 != 0 ? AnimationBits.INT_MASK_32 : 0) | (flag16 != 0 ? AnimationBits.INT_MASK_16 : 0);
            long packed = bVar.b();
            // Splits the cache's packed bits at bit 50, as release does.
            int high = (int) (packed >> 50);
            long lowMask = AnimationBits.lowBits(high, 0x7ffffffffffffL & packed) & mask;
            int highMask = AnimationBits.highBits(high, lowMask) & intFlags;
            // Calls AnimationBits.apply only when some cached id survives the masks.
            if (lowMask != 0L || highMask != 0) {
                AnimationBits.apply(animationSet2, animationSet, bVar, lowMask, highMask, animations);
            }
        }
    }

    @Override
    public final float getScaleFactor() {
        return 1.0f;
    }
}
