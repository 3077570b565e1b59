package unnamed;

/** The handle type that ToolHandle and Dismissible extend; it names no members. */
public interface Handle {
}
