/*
 * Abstract base for request types; it adds nothing to the Message contract it implements.
 */
package unnamed;

public abstract class AbstractRequest implements Message {
}
