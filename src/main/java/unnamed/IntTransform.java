/*
 * Pairs an integer mapping from grid values with its inverse from pixels.
 */
package unnamed;

public interface IntTransform {
    int forward(int grid);
    int inverse(int pixels);
}
