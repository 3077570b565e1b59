/*
 * Interface for objects that report one label string through getLabel.
 */
package unnamed;

public interface LabelProvider {
    String getLabel();
}
