package unnamed;

/** What a chat request came to (LlmErrorResult implements it). */
public interface ChatResult {
}
