/*
 * Two-argument composable lambda that serves two call sites, chosen by the state set in the
 * constructor. State 0 renders SettingCardItemKt.SettingControl from a vx4 item and an o70 extra;
 * state 1 renders UiUtils.AnimatedSection from a gf3 modifier and a uo extra. The shared content
 * and extra fields hold differently typed values per state and are cast back in invoke, so each
 * instance must come from the constructor matching its state.
 */
package unnamed;

import com.elsalix.uikit.infra.component.settings.item.SettingCardItemKt;

import kotlin.jvm.functions.Function0;

public final class SettingsItemComposable implements kotlin.jvm.functions.Function2 {
    public final int state;
    public final Object content;
    public final float height;
    public final boolean enabled;
    public final Object extra;
    public final Function0 onClick;
    public final int flags;

    public SettingsItemComposable(vx4 item, float height, boolean enabled, o70 extra, Function0 onClick, int flags) {
        this.state = 0;
        this.content = item;
        this.height = height;
        this.enabled = enabled;
        this.extra = extra;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.state) {
            case 0:
                po1 composer = (po1) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming change value is only null-checked; the captured flags, with bit 1
                // set, are passed on through m71.L instead.
                int changed = m71.L(this.flags | 1);
                SettingCardItemKt.SettingControl((vx4) this.content, this.height, this.enabled, (o70) this.extra, this.onClick, composer, changed);
                return g46.a;
            default:
                po1 composer2 = (po1) composerArg;
                ((Integer) changedArg).getClass();
                int changed2 = m71.L(this.flags | 1);
                UiUtils.AnimatedSection(this.enabled, this.onClick, (gf3) this.content, this.height, (uo) this.extra, composer2, changed2);
                return g46.a;
        }
    }

    /**
     * Builds the state 1 variant used for AnimatedSection.
     */
    public SettingsItemComposable(boolean enabled, Function0 onClick, gf3 modifier, float height, uo extra, int flags) {
        this.state = 1;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = modifier;
        this.height = height;
        this.extra = extra;
        this.flags = flags;
    }
}
