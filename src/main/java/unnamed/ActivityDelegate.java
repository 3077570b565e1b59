/*
 * Adapts a HostActivity to the owner interfaces for the model store, back dispatcher, result
 * registry, saved state and lifecycle. Each getter forwards to a field or accessor of the wrapped
 * activity, which is stored in both activity and owner. A ChildManager and a Handler are created
 * once, in the constructor.
 */
package unnamed;

import android.os.Handler;

public final class ActivityDelegate implements ModelStoreOwner, BackDispatcherOwner, ValueProvider, SavedStateOwner {
    public final ChildManager helper;
    public final HostActivity activity;
    public final HostActivity owner;
    public final Handler handler;

    public ActivityDelegate(HostActivity activity) {
        this.activity = activity;
        // new Handler() with no Looper argument binds to the calling thread's looper, so this
        // constructor must run on a thread that has one, such as the main thread.
        Handler handler = new Handler();
        helper = new ChildManager();
        owner = activity;
        this.handler = handler;
    }

    @Override
    public final androidx.activity.c getBackDispatcher() {
        return activity.backDispatcher();
    }

    @Override
    public final ResultRegistry provide() {
        return activity.resultRegistry;
    }

    @Override
    public final ModelStore getModelStore() {
        return activity.modelStore();
    }

    @Override
    public final MultiRoleAdapter getSavedStateRegistry() {
        // Returns the controller's secondary object, not the controller itself; the cast throws
        // ClassCastException if that object is not a MultiRoleAdapter.
        return (MultiRoleAdapter) activity.savedStateRegistryController.secondary;
    }

    @Override
    public final LifecycleTracker getLifecycle() {
        return activity.lifecycleRegistry;
    }
}
