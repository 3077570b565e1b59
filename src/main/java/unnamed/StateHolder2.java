package unnamed;

public final class StateHolder2 {
    /**
     * Each holder owns a store created together with it.
     */
    public final StateStore store = new StateStore();
}
