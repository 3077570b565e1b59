/*
 * Final subclass of ChatErrorBase that adds no fields or behaviour of its own.
 */
package unnamed;

public final class ChatCompletionError extends ChatErrorBase {
}
