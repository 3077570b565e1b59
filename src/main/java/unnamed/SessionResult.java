package unnamed;

/** What a session call came to (SuccessResult implements it). */
public interface SessionResult {
}
