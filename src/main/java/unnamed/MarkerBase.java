package unnamed;

/** The type ContentMarker extends; it names no members. */
public interface MarkerBase {
}
