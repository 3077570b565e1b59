/*
 * Stores string values under keys lower-cased with Locale.ROOT, so get and put treat keys that
 * differ only in case as one entry; a missing key, or a stored null, reads back as an empty
 * string.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class CaseInsensitiveMap {
    public final LinkedHashMap values = new LinkedHashMap();

    public final String get(String key) {
        key.getClass();
        String lowerCase = key.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        String str = (String) this.values.get(lowerCase);
        return str == null ? "" : str;
    }

    public final void put(String key, String value) {
        key.getClass();
        String lowerCase = key.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        this.values.put(lowerCase, value);
    }
}
