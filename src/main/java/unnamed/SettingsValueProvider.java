/*
 * Produces, on each call, one value that depends on the enabled flag, picked by a type code fixed
 * at construction. The value can be a caption, title, body or label text style in normal or
 * selected form, a scrim spec, the flag itself, or a list of prompt label resources.
 */
package unnamed;

import com.elsalix.zafiro.R;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class SettingsValueProvider implements Function0 {
    public final boolean enabled;
    public final int valueProviderType;

    public SettingsValueProvider(int valueProviderType, boolean enabled) {
        this.valueProviderType = valueProviderType;
        this.enabled = enabled;
    }

    public final Object invoke() {
        // Codes 0, 2 and 4 give the plain style and 1, 3 and 5 the selected one. Code 9 gives the
        // plain label style, and every other code, such as 10, gives the selected label style.
        switch (this.valueProviderType) {
            case 0:
                return SettingsTextStyles.CaptionTextStyle.create(this.enabled);
            case 1:
                return SettingsTextStyles.CaptionTextStyle.createSelected(this.enabled);
            case 2:
                return SettingsTextStyles.TitleTextStyle.create(this.enabled);
            case 3:
                return SettingsTextStyles.TitleTextStyle.createSelected(this.enabled);
            case 4:
                return SettingsTextStyles.BodyTextStyle.create(this.enabled);
            case 5:
                return SettingsTextStyles.BodyTextStyle.createSelected(this.enabled);
            case 6:
                // Code 6 puts alpha 0.08 on the base color when enabled and 0.12 when disabled.
                return new ScrimSpec(4.0f, 26, Color2.withAlpha(Color2.base, this.enabled ? 0.08f : 0.12f));
            case 7:
                return Boolean.valueOf(this.enabled);
            case 8:
                // Code 8 gives a one-item list with the configure prompt label when enabled, and
                // the empty list otherwise.
                return this.enabled ? CollectionsUtils.singletonListOf(Integer.valueOf(R.string.ui_settings_configure_prompt_label)) : EmptyList.INSTANCE;
            case 9:
                return SettingsTextStyles.LabelTextStyle.create(this.enabled);
            default:
                return SettingsTextStyles.LabelTextStyle.createSelected(this.enabled);
        }
    }
}
