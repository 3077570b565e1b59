/*
 * Holds two shared preset instances, built once at class load with fixed case ids 11 and 12.
 */
package unnamed;

public final class Constants {
    public static final SharingStartedPolicy defaultSpec = new SharingStartedPolicy(11);
    public static final ThemeStyles fallbackSpec = new ThemeStyles(12);
}
