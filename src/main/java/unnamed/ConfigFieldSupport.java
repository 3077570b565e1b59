package unnamed;

import com.elsalix.zafiro.R;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ConfigFieldSupport {
    public static final ProtoTypeList CONFIG_FIELDS;

    static {
        PathCommandBuilder builder = new PathCommandBuilder(1, false);
        builder.addCustomOp(R.string.ui_settings_configure_name_label, "name", new DispatchFunction1(10));
        builder.addCustomOp(R.string.ui_settings_configure_prompt_label, "prompt", new DispatchFunction1(13));
        builder.addCustomOp(R.string.ui_settings_configure_proxy_label, "proxy", new DispatchFunction1(14));
        builder.addCustomOp(R.string.ui_onboard_configure_endpoint_label, "endpoint", new DispatchFunction1(15));
        builder.addCustomOp(R.string.ui_onboard_configure_model_label, "model", new DispatchFunction1(16));
        builder.addCustomOp(R.string.ui_onboard_configure_api_key_label, "apiKey", new DispatchFunction1(17));
        builder.addCustomOp(R.string.ui_settings_configure_protocol_label, "protocol", new DispatchFunction1(18));
        builder.addCustomOp(R.string.ui_settings_configure_thinking_label, "thinking", new DispatchFunction1(19));
        builder.addCustomOp(R.string.ui_settings_configure_vision_label, "vision", new DispatchFunction1(20));
        builder.addCustomOp(R.string.ui_settings_configure_max_tokens_label, "maxTokens", new DispatchFunction1(11));
        builder.addCustomOp(R.string.ui_settings_configure_context_window_label, "contextWindow", new DispatchFunction1(12));
        // toList copies the builder's items once, during class initialization, so the fields
        // registered above are the whole set.
        CONFIG_FIELDS = new ProtoTypeList(CollectionsKt.toList(builder.items));
    }

    /**
     * A null provider is stored as an empty string. A name that is blank after trimming falls back
     * to the source's title. Unlike toRecord, endpoint, apiKey and contextWindowText are passed as
     * entered, without trimming.
     */
    public static final SavedLlmConfig toEntity(ConfigState configState) {
        RequestSource requestSource = configState.source;
        String str = configState.provider;
        if (str == null) {
            str = "";
        }
        String str2 = configState.endpoint;
        String id = requestSource.getId();
        String obj = TextUtils.trim(configState.name).toString();
        if (TextUtils.isBlank(obj)) {
            obj = requestSource.getTitle();
        }
        String str3 = configState.model;
        String str4 = configState.apiKey;
        String str5 = configState.protocol;
        boolean z = configState.supportsImages;
        return new SavedLlmConfig(str, str2, id, obj, str3, str4, str5, z, TextUtils.trim(configState.maxTokensText).toString(), configState.contextWindowText, configState.thinkingLevel, TextUtils.trim(configState.prompt).toString(), TextUtils.trim(configState.proxy).toString(), 0L, 0L);
    }

    /**
     * A blank saved name falls back to the provider's subtitle, not its title as in toEntity. An
     * item is marked selected only when its id equals selectedId, so an unmatched selectedId
     * selects nothing.
     */
    public static final ArrayList toItems(ConfigSnapshot configSnapshot) {
        Iterable<SavedLlmConfig> iterable = configSnapshot.configs;
        configSnapshot.getClass();
        Iterable sortedBy = CollectionsKt.sortedBy(iterable, new KeyFunction1(18));
        ArrayList arrayList = new ArrayList(CollectionMapper.sizeOrDefault(sortedBy, 10));
        Iterator it = sortedBy.iterator();
        while (it.hasNext()) {
            SavedLlmConfig savedLlmConfig = (SavedLlmConfig) it.next();
            RequestSource fromId = RequestSources.fromId(savedLlmConfig.provider);
            String str = savedLlmConfig.id;
            String str2 = savedLlmConfig.name;
            if (TextUtils.isBlank(str2)) {
                str2 = fromId.getSubtitle();
            }
            String subtitle = fromId.getSubtitle();
            String str3 = savedLlmConfig.model;
            arrayList.add(new ConfigItem(str, str2, subtitle, str3, str.equals(configSnapshot.selectedId)));
        }
        return arrayList;
    }

    /**
     * Trims every text field except model and protocol. A blank name falls back to the source's
     * title.
     */
    public static final Reference2 toRecord(ConfigState configState) {
        RequestSource requestSource = configState.source;
        String obj = TextUtils.trim(configState.name).toString();
        if (TextUtils.isBlank(obj)) {
            obj = requestSource.getTitle();
        }
        return new Reference2(TextUtils.trim(configState.endpoint).toString(), requestSource.getId(), obj, TextUtils.trim(configState.apiKey).toString(), configState.model, configState.protocol, configState.thinkingLevel, configState.supportsImages, TextUtils.trim(configState.maxTokensText).toString(), TextUtils.trim(configState.contextWindowText).toString(), TextUtils.trim(configState.prompt).toString(), TextUtils.trim(configState.proxy).toString());
    }
}
