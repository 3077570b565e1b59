package unnamed

import android.content.Context
import kotlinx.coroutines.CompletableDeferred

/** The application context, completed by App at start. */
object AppContextHolder {
    val holder: Lazy<CompletableDeferred<Context>> = lazy { CompletableDeferred() }
}
