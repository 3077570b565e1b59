/*
 * A delegating node that holds one source and returns it both as its delegate target and as its
 * element source.
 */
package unnamed;

public final class WrappedSource extends DelegatingNode {
    public final SourceImpl source;

    public WrappedSource(SourceImpl source) {
        this.source = source;
    }

    @Override
    public final DelegateTarget delegate() {
        return this.source;
    }

    @Override
    public final ElementSource element() {
        return this.source;
    }
}
