/*
 * Base for SQLite statements that keep their connection, their SQL text and a closed flag, and
 * refuse work once that flag is set.
 */
package unnamed;

public abstract class ClosableStatement implements SqliteStatement {
    public boolean closed;
    public final SqliteConnection connection;
    public final String sql;

    public ClosableStatement(SqliteConnection connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public final void throwIfClosed() {
        if (this.closed) {
            RuntimeHelpers.throwWithCode(21, "statement is closed");
            // Keeps control from falling through if the helper ever returns.
            throw null;
        }
    }
}
