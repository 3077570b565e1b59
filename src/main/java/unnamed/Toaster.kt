package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/** Short toasts from anywhere: posted to the main thread with the application context. */
object Toaster {
    fun show(@StringRes resId: Int) {
        val context = AppContextHolder.holder.value.getCompleted()
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, resId, Toast.LENGTH_SHORT).show() }
    }
}
