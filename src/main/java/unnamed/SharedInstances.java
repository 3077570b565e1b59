/*
 * Holds one static DerivedValueProvider, built on a ValueFactory given 23.
 */
package unnamed;

public abstract class SharedInstances {
  public static final DerivedValueProvider sharedInstance = new DerivedValueProvider(
      new ValueFactory(23));
}
