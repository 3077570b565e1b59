/*
 * Declares no members of its own and only joins the platform callback and context-menu listener
 * interfaces with several owner interfaces under one abstract type.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.view.View;

public abstract class ComponentFragmentBase implements ComponentCallbacks, View.OnCreateContextMenuListener, LifecycleProvider, StoreOwner, ViewModelOwner, RegistryOwner {
}
