/*
 * Marker interface that adds no members to ResultType.
 */
package unnamed;

public interface TypedMarker extends ResultType {
}
