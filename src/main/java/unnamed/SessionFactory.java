package unnamed;

public interface SessionFactory {
    /**
     * A single abstract method, so a lambda can implement it.
     */
    SessionHandle a(String first, String second);
}
