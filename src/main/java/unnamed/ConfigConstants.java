/*
 * Exposes ConfigDefaults.DEFAULT as a shared static Config constant.
 */
package unnamed;

public abstract class ConfigConstants {

    public static final Config DEFAULT_CONFIG = ConfigDefaults.DEFAULT;
}
