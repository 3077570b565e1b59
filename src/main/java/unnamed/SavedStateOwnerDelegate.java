package unnamed;

import android.os.Bundle;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Bridges a StateSaveSource to the saved-state and lifecycle owner interfaces. The four state
 * methods forward directly to the source, while the registry and the lifecycle tracker are created
 * lazily. The constructor looks for a bundle stored under the registry key and, if one exists,
 * builds the registry and restores it from that bundle right away. It also registers a provider
 * under the same key with the source. getSavedStateRegistry later creates the registry with a null
 * restore if no bundle was found.
 */
public final class SavedStateOwnerDelegate implements StateSaveRegistry, SavedStateOwner {
    public final StateSaveSource registryOwner;
    public LifecycleTracker savedStateController;
    public MultiRoleAdapter savedStateRegistry;

    public SavedStateOwnerDelegate(StateSaveSource registryOwner) {
        this.registryOwner = registryOwner;
        Object savedState = registryOwner.takeRestored("androidx.savedstate.SavedStateRegistry");

        // Anything that is not a Bundle, including null, counts as no saved state, and the
        // registry is left for lazy creation.
        Bundle bundle = savedState instanceof Bundle ? (Bundle) savedState : null;
        if (bundle != null) {
            if (savedStateRegistry == null) {
                SavedStateRestarter helper = new SavedStateRestarter(this, new TaskDispatcher2(20, this));

                savedStateRegistry = new MultiRoleAdapter(helper);
                MultiRoleAdapter registryInternal = savedStateRegistry;

                registryInternal.restoreState(bundle);
            }
        }

        // The provider is a TaskDispatcher2 with case 19 bound to this object; the restarter in
        // the registry uses case 20.
        registryOwner.addProvider("androidx.savedstate.SavedStateRegistry", new TaskDispatcher2(19, this));
    }

    @Override
    public final boolean canSave(Object content) {
        return registryOwner.isSaveable(content);
    }

    @Override
    public final Map getSavedState() {
        return registryOwner.saveAll();
    }

    @Override
    public final Object consumeRestoredState(String key) {
        return registryOwner.takeRestored(key);
    }

    @Override
    public final ProviderEntry registerProvider(String key, Function0 content) {
        return registryOwner.addProvider(key, content);
    }

    @Override
    public final MultiRoleAdapter getSavedStateRegistry() {
        MultiRoleAdapter registry = savedStateRegistry;
        if (registry == null) {
            SavedStateRestarter helper = new SavedStateRestarter(this, new TaskDispatcher2(20, this));

            MultiRoleAdapter newRegistry = new MultiRoleAdapter(helper);
            savedStateRegistry = newRegistry;
            newRegistry.restoreState(null);

            registry = newRegistry;
        }
        // Callers receive the adapter's secondary object cast to MultiRoleAdapter, not the adapter
        // itself.
        return (MultiRoleAdapter) registry.secondary;
    }

    @Override
    public final LifecycleTracker getLifecycle() {
        LifecycleTracker controller = savedStateController;

        if (controller == null) {
            // Created on first request with this object as owner and false as the flag, then
            // reused on later calls.
            controller = new LifecycleTracker(this, false);
            savedStateController = controller;
        }
        return controller;
    }
}
