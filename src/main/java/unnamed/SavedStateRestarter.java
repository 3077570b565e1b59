/*
 * Attaches a saved-state restarter to its owner, once, and only while the owner's lifecycle is
 * still INITIALIZED. performAttach runs the onAttach callback, then registers a RestarterObserver,
 * then sets attached. A call in any other lifecycle state, or a second call, goes to
 * Errors.illegalState instead.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle$State;

import java.util.LinkedHashMap;

public final class SavedStateRestarter {
	public final SavedStateOwner owner;
	public final TaskDispatcher2 onAttach;
	public boolean runOnNextRecreation;
	public Bundle restoredState;
	public boolean restored;
	public final ThemeStyles components;
	public boolean attached;

	public final LinkedHashMap providers;

	public SavedStateRestarter(SavedStateOwner owner, TaskDispatcher2 onAttach) {
		this.owner = owner;
		this.onAttach = onAttach;
		this.components = new ThemeStyles(15);
		this.providers = new LinkedHashMap();
		// runOnNextRecreation starts out true; restoredState and restored keep their default
		// values here.
		this.runOnNextRecreation = true;
	}

	public final void performAttach() {
		SavedStateOwner owner = this.owner;
		if (owner.getLifecycle().currentState != Lifecycle$State.INITIALIZED) {
			Errors.illegalState("Restarter must be created only during owner's initialization stage");
		} else {
			if (!this.attached) {
				this.onAttach.invoke();
				owner.getLifecycle().addObserver(new RestarterObserver(this));
				this.attached = true;
			} else {
				Errors.illegalState("SavedStateRegistry was already attached.");
			}
		}
	}
}
