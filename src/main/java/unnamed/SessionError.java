package unnamed;

/** Why a session call failed (SessionNotFound implements it). */
public interface SessionError {
}
