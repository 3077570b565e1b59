/*
 * Handles the post-start and post-resume callbacks of one activity for the shared owner, doing the
 * increments that pair with the decrements in ProcessLifecycleCallbacks.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle$Event;

public final class ProcessLifecycleActivityCallbacks extends EmptyActivityCallbacks {
    final ProcessLifecycleOwner owner;

    public ProcessLifecycleActivityCallbacks(ProcessLifecycleOwner owner) {
        this.owner = owner;
    }

    public void onActivityPostResumed(Activity activity) {
        this.owner.activityResumed();
    }

    public void onActivityPostStarted(Activity activity) {
        ProcessLifecycleOwner processLifecycleOwner = this.owner;
        processLifecycleOwner.startedCounter++;
        // Only the first start after an ON_STOP has been sent emits ON_START. Clearing stopSent
        // keeps later starts from sending it again.
        if (processLifecycleOwner.startedCounter == 1 && this.owner.stopSent) {
            this.owner.registry.handleLifecycleEvent(Lifecycle$Event.ON_START);
            this.owner.stopSent = false;
        }
    }
}
