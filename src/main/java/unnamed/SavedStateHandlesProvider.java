/*
 * Saves and restores state for a group of saved-state handles through a SavedStateRegistry.
 * restoreState pulls this provider's bundle out of the registry and merges it with any earlier
 * state. saveState writes that merged state plus each handle's current bundle. The restored flag
 * makes restoreState do its work only once between saves, and the handle store is created lazily
 * from the owner.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class SavedStateHandlesProvider implements SavedStateProvider {
    public boolean restored;
    public Bundle prevState;
    public final SavedStateRegistry savedStateRegistry;
    public final Lazy handlesLazy;

    public SavedStateHandlesProvider(SavedStateRegistry savedStateRegistry, StateOwner owner) {
        savedStateRegistry.getClass();
        this.savedStateRegistry = savedStateRegistry;

        // The handle store is built on the first getValue(), not in this constructor.
        this.handlesLazy = kotlin.a.b(new StoreInitializer(owner, 1));
    }

    @Override
    public final Bundle saveState() {
        Bundle bundleResult = BundleUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
        Bundle bundle = this.prevState;
        if (bundle != null) {
            bundleResult.putAll(bundle);
        }
        // Handle bundles are written after prevState, so a handle's key overwrites the same key
        // from earlier state. Empty handle bundles are left out.
        for (Map.Entry entry : (Set<Map.Entry>) ((HandleStore) this.handlesLazy.getValue()).handles.entrySet()) {
            String key = (String) entry.getKey();
            Bundle handleState = ((BundleSaver) ((SavedStateHandle) entry.getValue()).savedStateRegistry.savedStateProvider).saveState();
            if (!handleState.isEmpty()) {
                key.getClass();
                bundleResult.putBundle(key, handleState);
            }
        }
        // Clearing the flag lets the next restoreState merge the registry's state again.
        this.restored = false;
        return bundleResult;
    }

    public final void restoreState() {
        if (this.restored) {
            return;
        }

        Bundle bundle = this.savedStateRegistry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");

        Bundle restoredState = BundleUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));

        Bundle bundle2 = this.prevState;
        if (bundle2 != null) {
            restoredState.putAll(bundle2);
        }
        // Registry values are put last, so on a duplicate key they win over prevState.
        if (bundle != null) {
            restoredState.putAll(bundle);
        }
        this.prevState = restoredState;
        this.restored = true;
        // reading the lazy value creates the handle store
        HandleStore handleStore = (HandleStore) this.handlesLazy.getValue();
    }
}
