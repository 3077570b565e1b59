/*
 * Lazily creates one shared SingletonHolder, using double-checked locking on the volatile instance
 * field.
 */
package unnamed;

public final class SingletonHolder extends HolderBase {

    public final HolderState state = new HolderState();

    public static volatile SingletonHolder instance = null;

    public static final HolderAction action = new HolderAction(0);

    public static SingletonHolder getInstance() {
        // Once the instance exists, this path skips the lock. The second null check inside the
        // lock stops two racing threads from both constructing an instance.
        if (instance != null) return instance;

        synchronized (SingletonHolder.class) {
            if (instance == null) {
                instance = new SingletonHolder();
            }
        }
        return instance;
    }
}
