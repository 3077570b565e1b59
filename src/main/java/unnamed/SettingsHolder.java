/*
 * Plain mutable holder for a float ratio, an int count and a flag.
 */
package unnamed;

public final class SettingsHolder {
    public float ratio;
    public int count;
    public boolean enabled;
}
