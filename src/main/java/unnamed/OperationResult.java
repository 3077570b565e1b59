package unnamed;

/** What an operation came to (the unexpected-error result implements it). */
public interface OperationResult {
}
