/*
 * Replays one of two composable calls through Function2, chosen by which constructor built the
 * instance. The five-argument constructor sets mode 0. That mode calls composer.N with the changed
 * bits and then either provides a value derived from hostConfig around a remembered
 * HostContentLambda, or calls composer.Q. The six-argument constructor sets mode 1, which renders
 * a branch button from an icon, text, tint and click handler. subject, label and action hold
 * different types in each mode and are cast on every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsLambda implements Function2 {
    public final int mode;
    public final Object subject;
    public final Object label;
    public final boolean labelVisible;
    public final long tint;
    public final Object action;

    /**
     * The changed argument is not stored; mode 1 always passes updateChangedFlags(49) to the
     * button.
     */
    public SettingsLambda(k02 icon, String text, boolean labelVisible, long tint, Function0 onClick, int changed) {
        this.mode = 1;
        this.subject = icon;
        this.label = text;
        this.labelVisible = labelVisible;
        this.tint = tint;
        this.action = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        g46 unit = g46.a;
        switch (this.mode) {
            case 0: {
                HostConfig hostConfig = (HostConfig) this.subject;
                BallHost ballHost = (BallHost) this.label;
                PanelState panelState = (PanelState) this.action;
                po1 composer = (po1) obj;
                int changed = (Integer) obj2;
                // Passes the lowest bit of changed, and whether its two low bits differ from 2.
                // For changed = 2 the second argument is false, and for changed = 3 it is true.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    LocalProviders.provide(androidx.compose.ui.platform.p.t.a(hostConfig),
                            LambdaMemo.remember(1260045569, new HostContentLambda(this.tint, this.labelVisible, ballHost, panelState), composer), composer, 56);
                } else {
                    composer.Q();
                }
                break;
            }
            default: {
                k02 icon = (k02) this.subject;
                String text = (String) this.label;
                Function0 onClick = (Function0) this.action;
                po1 composer = (po1) obj;
                ((Integer) obj2).intValue();
                int flags = ValueHelper.updateChangedFlags(49);
                ComposeHelpers.renderBranchButton(icon, text, this.labelVisible, this.tint, onClick, composer, flags);
                break;
            }
        }
        return unit;
    }

    /**
     * Tint comes before labelVisible here, unlike the other constructor. ballHost is stored in
     * label and panelState in action.
     */
    public SettingsLambda(HostConfig hostConfig, long tint, boolean labelVisible, BallHost ballHost, PanelState panelState) {
        this.mode = 0;
        this.subject = hostConfig;
        this.tint = tint;
        this.labelVisible = labelVisible;
        this.label = ballHost;
        this.action = panelState;
    }
}
