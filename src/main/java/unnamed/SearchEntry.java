/*
 * Pairs a key string with a SearchMatcher as a DexKitQuery on the given bridge, printing them as
 * key = value.
 */
package unnamed;

import org.luckypray.dexkit.DexKitBridge;

public final class SearchEntry extends DexKitQuery {
    public final String key;
    public final SearchMatcher value;

    public SearchEntry(DexKitBridge dexKitBridge, String str, SearchMatcher matcher) {
        super(dexKitBridge);
        this.key = str;
        this.value = matcher;
    }

    public final String toString() {
        return this.key + " = " + this.value;
    }
}
