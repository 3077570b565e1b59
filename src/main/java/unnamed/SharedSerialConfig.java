/*
 * Builds one shared vc0 from an ij1 created with 12, once at class load.
 */
package unnamed;

public abstract class SharedSerialConfig {
    public static final vc0 DEFAULT_CONFIG;

    static {
        ij1 factory = new ij1(12);
        DEFAULT_CONFIG = new vc0(factory);
    }
}
