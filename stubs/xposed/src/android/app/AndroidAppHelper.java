// Stand-in for the Xposed framework's helper (not served here): the Application of the process the module is loaded in.
package android.app;

public final class AndroidAppHelper {
    private AndroidAppHelper() {
    }

    public static Application currentApplication() {
        return ActivityThread.currentApplication();
    }
}
