/*
 * Step variant whose name can be read, dropped or reset, and which transforms through a visitor.
 */
package unnamed;

public interface NamedStep extends Step {

    NamedStep reset();

    ClassName getName();

    NamedStep withoutName();

    Object transform(Visitor visitor, Object v);
}
