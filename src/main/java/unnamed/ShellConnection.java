package unnamed;

/** A connection to a shell (TerminalSession implements it). */
public interface ShellConnection {
}
