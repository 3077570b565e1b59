/*
 * Gives each lifecycle callback an empty default body, so an implementer overrides only the events
 * it needs.
 */
package unnamed;

public interface SelectionObserver extends LifecycleObserver {
    default void onStart(LifecycleOwner owner) {
    }

    default void onStop(LifecycleOwner owner) {
    }

    default void onCreate(LifecycleOwner owner) {
    }

    default void onPause(LifecycleOwner owner) {
    }

    default void onResume(LifecycleOwner owner) {
    }

    default void onDestroy(LifecycleOwner owner) {
    }
}
