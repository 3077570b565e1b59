/*
 * Turns a stored settings string into a new one with one config saved under the given key. It
 * parses the snapshot, looks for an entry with that id, and builds a trimmed copy of the template.
 * It then either replaces the matching entries or appends the copy, and serializes the result. The
 * fields are fixed at construction, so each invoke applies the same update to whatever string it
 * receives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ItemUpdater implements Function1 {
    public final SavedLlmConfig template;

    public final long fallbackValue;

    public final String key;

    public ItemUpdater(SavedLlmConfig template, long fallbackValue, String key) {
        this.template = template;
        this.fallbackValue = fallbackValue;
        this.key = key;
    }

    @Override
    public final Object invoke(Object o) {
        String raw = (String) o;
        // getClass throws a NullPointerException here, so a null input fails before parsing.
        raw.getClass();
        ConfigSnapshot snapshot = ConfigSnapshotParser.parse(raw);
        String activeId = snapshot.activeId;
        List configs = snapshot.configs;

        // Linear search for the first config whose id equals key; found stays null when none
        // match, and that later means append rather than replace.
        Iterator iterator = configs.iterator();
        String key;
        Object found;
        do {
            boolean hasNext = iterator.hasNext();
            key = this.key;
            if (!hasNext) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!((SavedLlmConfig) found).id.equals(key));
        SavedLlmConfig existing = (SavedLlmConfig) found;
        SavedLlmConfig template = this.template;
        long fallbackValue = this.fallbackValue;

        // Positive creation time of the stored entry, else of the template, else the fallback
        long createdAt;
        if (existing != null && existing.createdAt > 0L) {
            createdAt = existing.createdAt;
        } else if (template.createdAt > 0L) {
            createdAt = template.createdAt;
        } else {
            // Example: the existing entry and the template both have createdAt 0 and fallbackValue
            // is 1000, so createdAt becomes 1000.
            createdAt = fallbackValue;
        }

        // Every text field is trimmed before saving, and a blank name falls back to the template's
        // model name.
        String name = StringsKt.trim((CharSequence) template.name).toString();
        String displayName = StringsKt.isBlank(name) ? StringsKt.trim((CharSequence) template.model).toString() : name;
        String endpoint = StringsKt.trim((CharSequence) template.endpoint).toString();
        String model = StringsKt.trim((CharSequence) template.model).toString();
        // Locale.ROOT keeps lowercasing independent of the device locale, so the same input always
        // yields the same protocol string.
        String protocol = StringsKt.trim((CharSequence) template.protocol).toString().toLowerCase(Locale.ROOT);
        protocol.getClass();
        // The copy takes key as its id, so the saved entry carries the key even if the template's
        // id differs; fallbackValue is also passed as the argument after createdAt.
        SavedLlmConfig updated = SavedLlmConfig.copy$default(template, key, displayName, endpoint, model, protocol,
                StringsKt.trim((CharSequence) template.prompt).toString(), StringsKt.trim((CharSequence) template.proxy).toString(),
                createdAt, fallbackValue, 7316);

        boolean replacing = existing != null;
        ArrayList list;
        if (replacing) {
            // Every entry whose id equals key is swapped for the updated copy, and all entries
            // keep their list order.
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(configs, 10));
            for (SavedLlmConfig config : (List<SavedLlmConfig>) configs) {
                if (config.id.equals(key)) {
                    config = updated;
                }
                list.add(config);
            }
        } else {
            // With no match, the copy is added at the end.
            list = new ArrayList<>(CollectionsKt.plus((java.util.Collection) configs, updated));
        }

        // The active id stays only when an existing entry was replaced and the id is still listed
        if (replacing && !configs.isEmpty()) {
            Iterator activeIterator = configs.iterator();
            while (activeIterator.hasNext()) {
                if (((SavedLlmConfig) activeIterator.next()).id.equals(activeId)) {
                    return ConfigSnapshotParser.toJson(ConfigSnapshot.copy(snapshot, activeId, null, list, 2));
                }
            }
            // The active id was not among the old configs, so the saved key becomes active.
            return ConfigSnapshotParser.toJson(ConfigSnapshot.copy(snapshot, key, null, list, 2));
        }
        // A newly appended config is made the active one.
        return ConfigSnapshotParser.toJson(ConfigSnapshot.copy(snapshot, key, null, list, 2));
    }
}
