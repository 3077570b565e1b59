package unnamed;

import android.os.Build;

/**
 * Evaluated once when the class loads; the value never changes while the app runs.
 */
public abstract class SdkVersion {
    /** True on Android 14 (API 34) and later. */
    public static final boolean IS_ANDROID_14_OR_LATER = Build.VERSION.SDK_INT >= 34;
}
