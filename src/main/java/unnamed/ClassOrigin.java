/*
 * Pairs a class name, held by NamedElement, with its Java Class object.
 */
package unnamed;

public final class ClassOrigin extends NamedElement {
    public final Class javaClass;

    public ClassOrigin(ClassName className, Class cls) {
        super(className);
        this.javaClass = cls;
    }
}
