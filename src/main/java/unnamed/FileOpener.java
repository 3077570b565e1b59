/*
 * One-method contract that opens and returns an SQLite connection for a given name.
 */
package unnamed;

public interface FileOpener {
    SqliteConnection open(String name);
}
