package unnamed;

/**
 * Single-method contract that builds a FactoryResult from content and options.
 */
public interface ResultFactory {

    public FactoryResult create(FactoryContent content, FactoryOptions options);
}
