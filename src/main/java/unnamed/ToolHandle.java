/*
 * Marker subtype of Handle that adds no members of its own.
 */
package unnamed;

public interface ToolHandle extends Handle {
}
