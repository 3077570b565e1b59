package unnamed;

/** The base class of ComponentBase; it names no members. */
public abstract class AbstractComponent {
}
