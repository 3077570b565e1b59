package unnamed;

/** Something disposable: onDispose runs its cleanup. */
public abstract class DisposableBase {
    public abstract void onDispose();
}
