/*
 * Subclass of ContextHolderBase built either empty or around a given ContextProvider.
 */
package unnamed;

public class ScopedContext extends ContextHolderBase {
    public ScopedContext() {
    }

    public ScopedContext(ContextProvider contextProvider) {
        super(contextProvider);
    }
}
