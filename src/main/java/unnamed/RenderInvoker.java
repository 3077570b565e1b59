/*
 * Two-argument callback that captures the parameters of BallContent.render. When invoked, it calls
 * render with those values, the composer argument cast to po1, and a flag value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderInvoker implements Function2 {

    public final boolean enabled;
    public final Function1 onChange;
    public final BallHost state;
    public final boolean visible;
    public final RenderConfig config;

    public RenderInvoker(boolean enabled, Function1 onChange, BallHost state, boolean visible, RenderConfig config, int flags) {
        super();
        this.enabled = enabled;
        this.onChange = onChange;
        this.state = state;
        this.visible = visible;
        this.config = config;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        po1 composer = (po1) composerObj;
        ((Integer) changed).getClass();
        // The flag passed to render comes from ValueHelper.updateFlags(1), not from the incoming
        // changed value.
        int frontColor = ValueHelper.updateFlags(1);
        BallContent.render(this.enabled, this.onChange, this.state, this.visible, this.config, composer, frontColor);
        return g46.a;
    }
}
