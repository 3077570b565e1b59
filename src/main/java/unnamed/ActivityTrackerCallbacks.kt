package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.WindowManager
import com.elsalix.zafiro.app.wakelock.WakeLockHelper
import java.lang.ref.WeakReference

/**
 * Keeps [WakeLockHelper.activityRef] on the resumed activity and gives it the keep-screen-on flag
 * the current demands ask for.
 */
class ActivityTrackerCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        WakeLockHelper.activityRef = WeakReference(activity)
        if (WakeLockHelper.screenOnState.value) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (WakeLockHelper.activityRef?.get() === activity) WakeLockHelper.activityRef = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
