package unnamed;

/** The base class of chat errors (ChatCompletionError). */
public abstract class ChatErrorBase {
}
