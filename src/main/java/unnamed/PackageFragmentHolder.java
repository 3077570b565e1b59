/*
 * Abstract holder that exposes a MeasuringModifier through a getter and setter named
 * packageFragment.
 */
package unnamed;

public abstract class PackageFragmentHolder implements ModifierElement {
    public abstract MeasuringModifier getPackageFragment();

    public abstract void setPackageFragment(MeasuringModifier packageFragment);
}
