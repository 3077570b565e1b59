package unnamed

import android.content.Context
import kotlinx.coroutines.CompletableDeferred

/**
 * The application context, completed by App.onCreate; parts that start earlier await it.
 */
object AppContextHolder {
    @JvmField
    val holder: Lazy<CompletableDeferred<Context>> = lazy { CompletableDeferred() }
}
