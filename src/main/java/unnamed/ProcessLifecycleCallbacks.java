/*
 * Turns per-activity lifecycle callbacks into one lifecycle for the whole process, kept in
 * ProcessLifecycleOwner. Pause and stop lower counters stored on the owner. When the last resumed
 * or started activity goes away, a delayed pause or an immediate ON_STOP follows. Before each
 * activity is created, a ProcessLifecycleActivityCallbacks is injected into it, and that object
 * does the matching increments on resume and start.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Lifecycle$Event;

public final class ProcessLifecycleCallbacks extends EmptyActivityCallbacks {
    final ProcessLifecycleOwner owner;

    public ProcessLifecycleCallbacks(ProcessLifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * Only on API levels below 29, the report fragment found by its tag gets the owner's
     * initializationListener. The cast means that fragment must already be there.
     */
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < 29) {
            int marker = LifecycleReportFragment.marker;
            Fragment fragment = activity.getFragmentManager()
                    .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            ((LifecycleReportFragment) fragment).listener = this.owner.initializationListener;
        }
    }

    public void onActivityPaused(Activity activity) {
        ProcessLifecycleOwner processLifecycleOwner = this.owner;
        processLifecycleOwner.resumedCounter--;
        // When the count reaches zero, the pause is not sent here. The owner's
        // delayedPauseRunnable is posted through its handler to run 700 ms later.
        if (processLifecycleOwner.resumedCounter == 0) {
            Handler handler = this.owner.handler;
            handler.postDelayed(this.owner.delayedPauseRunnable, 700);
        }
    }

    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        ReportFragments.injectIfNeededIn(activity, new ProcessLifecycleActivityCallbacks(this.owner));
    }

    public void onActivityStopped(Activity activity) {
        ProcessLifecycleOwner processLifecycleOwner = this.owner;
        processLifecycleOwner.startedCounter--;
        // ON_STOP goes out only after pauseSent is set. Setting stopSent lets the next first start
        // send ON_START again.
        if (processLifecycleOwner.startedCounter == 0 && this.owner.pauseSent) {
            this.owner.registry.handleLifecycleEvent(Lifecycle$Event.ON_STOP);
            this.owner.stopSent = true;
        }
    }
}
