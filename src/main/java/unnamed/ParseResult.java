package unnamed;

/** What a parse came to (SuccessResult3 implements it). */
public interface ParseResult {
}
