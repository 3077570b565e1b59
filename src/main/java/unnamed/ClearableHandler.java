package unnamed;

/** A handler that can drop what it holds and hands a failure on. */
public abstract class ClearableHandler {
    public abstract void clear();

    public abstract void propagate(Throwable thr);
}
