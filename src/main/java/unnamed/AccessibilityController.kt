package unnamed

import android.content.ComponentName
import com.elsalix.zafiro.mod.feat.ZafiroAccessibilityService

/** The app's accessibility service: its [component], and the running service while it is connected. */
class AccessibilityController(val component: ComponentName) {
    @Volatile
    var service: ZafiroAccessibilityService? = null
}
