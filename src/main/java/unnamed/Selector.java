/*
 * Abstract matcher over NodeRef values that can copy itself and holds a list of children.
 */
package unnamed;

import java.util.ArrayList;

public abstract class Selector {

    public ArrayList children;

    public abstract boolean matches(NodeRef ref);

    public abstract Selector copy();

    public abstract boolean evaluate(NodeRef ref);
}
