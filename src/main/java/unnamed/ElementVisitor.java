/*
 * Callback interface: each visit call hands the implementer one ValueHelper to act on.
 */
package unnamed;

public interface ElementVisitor {
    void visit(ValueHelper valueHelper);
}
