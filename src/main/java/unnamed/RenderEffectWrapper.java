package unnamed;

public final class RenderEffectWrapper extends EffectSource {
    /**
     * The spec is ignored. Both constructors only pass host to the superclass.
     */
    public RenderEffectWrapper(EffectHost host, EffectSpec spec) {
        super(host);
    }

    public RenderEffectWrapper(EffectHost host) {
        super(host);
    }
}
