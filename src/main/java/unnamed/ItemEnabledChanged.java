/*
 * Value event carrying an item name and its new enabled flag; two events are equal only when both
 * the name and the flag match.
 */
package unnamed;

public final class ItemEnabledChanged implements ItemEvent {
    public final String name;
    public final boolean value;

    public ItemEnabledChanged(String name, boolean value) {
        // A null name throws NullPointerException here, which lets hashCode call name.hashCode()
        // without a null check.
        name.getClass();
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemEnabledChanged)) {
            return false;
        }
        ItemEnabledChanged itemEnabledChanged = (ItemEnabledChanged) obj;
        return java.util.Objects.equals(this.name, itemEnabledChanged.name) && this.value == itemEnabledChanged.value;
    }

    @Override
    public final int hashCode() {
        // The hash is name.hashCode() * 31 plus Boolean.hashCode(value), which is 1231 for true
        // and 1237 for false.
        int nameHash = this.name.hashCode() * 31;
        return Boolean.hashCode(this.value) + nameHash;
    }

    @Override
    public final String toString() {
        return "ItemEnabledChanged(name=" + this.name + ", value=" + this.value + ")";
    }
}
