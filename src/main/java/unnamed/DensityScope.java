/*
 * Adds no members to ScrollDelegate; implementers take on its contract unchanged.
 */
package unnamed;

public interface DensityScope extends ScrollDelegate {
}
