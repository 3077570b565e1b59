/*
 * Stores a group of ErrorDetail2 values in one field without allocating a set for the common
 * cases. The field is null when the group is empty, holds the element itself when there is one,
 * and holds a ScatterSet when there are more. add promotes to a set on the second distinct
 * element, and remove demotes back to a single element or to null.
 */
package unnamed;

public final class ObjectSingleOrSet {
    public Object value;

    public ObjectSingleOrSet(Object obj) {
        this.value = obj;
    }

    public final void add(ErrorDetail2 errorDetail) {
        Object current = this.value;
        if (current == null) {
            this.value = errorDetail;
            return;
        }
        if (current instanceof ScatterSet) {
            ((ScatterSet) current).add(errorDetail);
        } else {
            // Adding the element already held changes nothing, so a set is only created for two
            // distinct values.
            if (current.equals(errorDetail)) {
                return;
            }
            ScatterSet emptySet = ScatterSets.EMPTY;
            ScatterSet set = new ScatterSet(2);
            set.insert((ErrorDetail2) current);
            set.insert(errorDetail);
            this.value = set;
        }
    }

    public final void remove(ErrorDetail2 errorDetail) {
        Object current = this.value;
        if (Objects2.equal(current, errorDetail)) {
            this.value = null;
        } else if (current instanceof ScatterSet) {
            ScatterSet set = (ScatterSet) current;
            set.remove(errorDetail);
            long[] control = set.keys;
            // Demotion keeps the invariant that a ScatterSet is only stored while it holds two or
            // more elements.
            if (set.size == 0) {
                this.value = null;
            } else if (set.size == 1) {
                Object[] array = set.values;
                int limit = control.length - 2;
                if (limit >= 0) {
                    int idx = 0;
                    // 扫描控制字节，取出仅剩的那个元素
                    while (true) {
                        long slots = control[idx];
                        if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                            // Each control word covers 8 slots. The expression gives 8 while idx
                            // is below limit and 7 when idx equals limit, because ~(idx - limit)
                            // >>> 31 is 1 only when idx - limit is 0.
                            int localCount = 8 - ((~(idx - limit)) >>> 31);
                            for (int slot = 0; slot < localCount; slot++) {
                                if ((slots & 255L) < 128L) {
                                    // A control byte below 128 marks an occupied slot; word idx
                                    // and slot s map to values[idx * 8 + s], so word 1, slot 2 is
                                    // values[10].
                                    this.value = array[(idx << 3) + slot];
                                    return;
                                }
                                slots >>= 8;
                            }
                            if (localCount != 8) {
                                break;
                            }
                        }
                        if (idx == limit) {
                            break;
                        }
                        idx++;
                    }
                }
                // Reached only if no occupied slot is found although the size was 1.
                PreconditionKt.illegalState("The ScatterSet is empty");
            }
        }
    }

    public ObjectSingleOrSet() {
    }
}
