/*
 * Maps provider configurations between the editing form state, the stored entity and the rows of a
 * list screen. toEntity builds one SavedLlmConfig from the form, and toItems orders saved configs
 * by recency and marks the active one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class ConfigFieldSupport {
    /**
     * A name that is blank after trimming falls back to the preset's name. Endpoint, apiKey and
     * contextWindowText are passed as entered, without trimming.
     */
    public static final SavedLlmConfig toEntity(ConfigState configState) {
        ProviderPreset requestSource = configState.preset;
        String str = requestSource.getId();
        String str2 = configState.endpoint;
        String id = configState.configId;
        String obj = StringsKt.trim((CharSequence) configState.name).toString();
        if (StringsKt.isBlank(obj)) {
            obj = requestSource.getDisplayName();
        }
        String str3 = configState.model;
        String str4 = configState.apiKey;
        String str5 = configState.protocolId;
        boolean z = configState.supportsImages;
        // Prompt, proxy and maxTokensText are trimmed here too, and both trailing timestamps are
        // passed as 0.
        return new SavedLlmConfig(id, obj, str, str2, str4, str3, str5, z, StringsKt.trim((CharSequence) configState.prompt).toString(), StringsKt.trim((CharSequence) configState.proxy).toString(), configState.thinkingLevel, StringsKt.trim((CharSequence) configState.maxTokensText).toString(), configState.contextWindowText, 0L, 0L);
    }

    public static final ArrayList<ConfigItem> toItems(ConfigSnapshot configSnapshot) {
        Iterable<SavedLlmConfig> iterable = configSnapshot.configs;
        configSnapshot.getClass();
        // Sorts newest first by updatedAt, so entries updated at 5 and 9 come out as 9 then 5. The
        // sort is stable, so equal times keep their stored order.
        Iterable<SavedLlmConfig> sortedBy = CollectionsKt.sortedWith(iterable, (x, y) -> Long.compare(y.updatedAt, x.updatedAt));
        ArrayList<ConfigItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedBy, 10));
        Iterator it = sortedBy.iterator();
        while (it.hasNext()) {
            SavedLlmConfig savedLlmConfig = (SavedLlmConfig) it.next();
            ProviderPreset fromId = ProviderPresets.find(savedLlmConfig.provider);
            String str = savedLlmConfig.id;
            String str2 = savedLlmConfig.name;
            // A blank saved name shows the preset's display name, which also always serves as the
            // subtitle.
            if (StringsKt.isBlank(str2)) {
                str2 = fromId.getDisplayName();
            }
            String subtitle = fromId.getDisplayName();
            String str3 = savedLlmConfig.model;
            // The row is active only when its id equals activeId, so a null activeId marks no row.
            arrayList.add(new ConfigItem(str, str2, subtitle, str3, str.equals(configSnapshot.activeId)));
        }
        return arrayList;
    }
}
